// Backend replacement for the app's REST API (services/WebService.java), the directions service and the HRA save service: a small in-memory server for local runs and tests; not the real backend.
package com.rendavik.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Serves the app's endpoints on 127.0.0.1 from the data set in data.json, keeping every change
 * (users, passwords, feedback, health and vital records, HRAs, devices, mails) in memory only.
 * Replies use the app's envelope: Status 200 / Success true / Data on success; a refusal or a
 * miss is HTTP 200 with Status 400 or 404, Success false and a Message (Data as the app reads it).
 */
public class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    private static final String[] NETWORKS = {"", "Basic", "Standard", "Premium"};

    interface Route {
        Object handle(Web.Req r) throws Exception;
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Web.Raw> files = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private final Random random = new Random();
    private final Map<String, Web.Raw> nextAnswers = new HashMap<>();

    public static Backend start(int port) throws IOException {
        return start(port, new File("stubs/backend/data.json"));
    }

    public static Backend start(int port, File data) throws IOException {
        Backend backend = new Backend(port, data);
        backend.server.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + port + "/ with " + data.getPath());
        return backend;
    }

    /** The next request to path gets this HTTP status and JSON body, as a failing server would answer: for tests of error paths. */
    public synchronized void answerNext(String path, int status, String json) {
        nextAnswers.put(path.toLowerCase(Locale.ROOT), new Web.Raw(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Arguments: [port, default 18089] [data file, default stubs/backend/data.json]. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data.json");
        final Backend backend = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        new CountDownLatch(1).await();
    }

    private Backend(int port, File data) throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String table : new String[]{"feedback", "devices"}) {
            db.add(table, new JsonArray());
        }
        pool = Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::exchange);

        // start and sign-in
        get("api/Master/MobileVersion", this::mobileVersion);
        get("api/Language/GetLanguage", r -> ok("Languages", arr(rows("languages"))));
        get("api/Language/GetLabel", this::labels);
        get("api/Login/Login", this::login);
        get("api/Login/ForgotPassword", this::forgotPassword);
        post("api/Login/Registration", this::registration);
        post("api/Notification/InsertFCM", this::insertFcm);
        post("api/Login/ChangePassword", this::changePassword);
        get("api/Notification/GetNotification", this::notifications);
        // coverage and claims
        get("api/PolicyDetails/GetPolicyDetails", this::policyDetails);
        get("api/GetFamilyDetails/GetFamilyDetails", this::familyDetails);
        get("api/CoverageDetails/GetCoverageDetails", this::coverage);
        get("api/GetFamilyDetails/GetIcardDetails", this::ecard);
        get("api/PreAuthList/GetPreauthListbyMemberID", r -> preauthList(r, r.q("MemberID"), ""));
        get("api/PreAuthList/GetPreauthList", r -> preauthList(r, "", r.q("FilterBy")));
        get("api/PreAuthList/GetPreauthDetailsByPreauthID", this::preauthDetails);
        get("api/ClaimDetails/GetClaimDetailsByMemberId", r -> claimList(r, r.q("MemberId")));
        get("api/ClaimDetails/GetclaimDetails", r -> claimList(r, ""));
        get("api/ClaimDetails/GetclaimDetailsByclaimid", this::claimDetails);
        post("api/ClaimFormPDF/UploadClaimPDF", this::uploadClaimPdf);
        post("api/ClaimFormPDF/SendClaimPDFToMail", this::sendClaimPdf);
        // providers and contact
        get("api/Master/GetCategory", this::categories);
        get("api/Master/GetNearestProviderlist", this::nearestProviders);
        get("api/Master/ProviderSerach", this::providerSearch);
        get("api/Master/GetProviderlist", this::providerList);
        get("api/Master/GetBranch", this::branches);
        get("api/Master/GetBranchDetails", this::branchDetails);
        get("api/Master/GetAboutUs_Details", this::aboutUs);
        post("api/Master/InsertFeedback", this::insertFeedback);
        get("api/Master/GetSOSDetails", this::sos);
        get("api/Master/GetcountryList", this::countries);
        get("api/Master/GetcityList", this::cities);
        get("api/Master/GetProviderAndHospital", this::providerAndHospital);
        get("api/Master/GetDoctorList", this::doctors);
        get("maps/api/directions/json", this::directions);
        // offers and records
        get("api/Master/GetServiceCatgoryDetails", r -> ok("Service categories", arr(rows("serviceCategories"), "CategoryID", "CategoryName")));
        get("api/Master/GetServiceSubCatgoryDetails", r -> ok("Service sub-categories", arr(rows("serviceSubCategories"), "CategoryID", "CategoryName")));
        get("api/OfferAT/GetOfferDetails", r -> offers(r, false));
        get("api/OfferAT/GetOfferDetailsMail", r -> offers(r, true));
        get("api/EPHealthRecord/GetPatientHealthRecord", this::healthRecords);
        post("api/EPHealthRecord/DeleteEPHealthRecordDetails", this::deleteHealthRecord);
        post("api/EPHealthRecord/SavePatientHealthRecord", this::saveHealthRecord);
        get("api/Master/GetMobileSpecialityReportType", r -> ok("Report types", arr(rows("reportTypes"))));
        get("api/Master/GetVitaltypeList", r -> ok("Vital types", arr(rows("vitalTypes"))));
        get("api/EPHealthRecord/GetVitalRecord", this::vitalRecords);
        post("api/EPHealthRecord/SaveVitalRecord", this::saveVitalRecord);
        // health risk assessment
        get("api/HRA/GetHRAdetails", this::hraList);
        post("api/HRA/SaveHRA", this::saveHra);
        // the rest of the interface
        get("api/Master/GetMemberList", this::memberList);
        get("api/Master/GetMembertypelist", r -> ok("Member types", arr(rows("memberTypes"))));
        get("api/GetFamilyDetails/GetBenefitDeatils", this::benefits);
        post("api/Registration/CheckUser", this::checkUser);
        post("api/Registration/InsertUser", this::insertUser);
        post("api/Registration/InsertUserDetails", this::insertUserDetails);
        post("api/Language/ForgetPassword", this::forgetPassword);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void get(String path, Route route) {
        routes.put("GET " + path.toLowerCase(Locale.ROOT), route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path.toLowerCase(Locale.ROOT), route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = Web.decode(ex.getRequestURI().getRawPath()).replaceAll("^/+", "");
            Web.Req req = new Web.Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Host"));
            String key = path.toLowerCase(Locale.ROOT);
            Route route = routes.get(req.method + " " + key);
            synchronized (this) {
                if (nextAnswers.containsKey(key)) {
                    reply = nextAnswers.remove(key);
                } else if ("GET".equals(req.method) && key.startsWith("files/")) {
                    reply = file(path.substring(6));
                } else if (route != null) {
                    reply = route.handle(req);
                } else if (routes.containsKey("GET " + key) || routes.containsKey("POST " + key)) {
                    reply = error(405, "The requested resource does not support http method '" + req.method + "'.");
                } else {
                    reply = error(404, "No HTTP resource was found that matches the request URI '" + path + "'.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "An error has occurred: " + e);
        }
        Web.Raw raw = reply instanceof Web.Raw ? (Web.Raw) reply
                : new Web.Raw(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.code, raw.data.length == 0 ? -1 : raw.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.data);
        }
    }

    private static Web.Raw error(int code, String message) {
        return new Web.Raw(code, "application/json; charset=utf-8", GSON.toJson(obj("Message", message)).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(String message, Object data) {
        return obj("Status", 200, "Success", true, "Message", message, "Data", data);
    }

    /** A refusal or a miss: HTTP 200, the given Status, Success false; data as the caller reads it (may be null). */
    private static JsonObject fail(int status, String message, Object data) {
        return obj("Status", status, "Success", false, "Message", message, "Data", data);
    }

    private static final JsonArray NONE = new JsonArray();

    // ---------------------------------------------------------------- JSON and data helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], v instanceof JsonElement ? ((JsonElement) v).deepCopy() : prim(v));
            }
        }
        return o;
    }

    private static JsonElement prim(Object v) {
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    private static JsonArray arr(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(keys.length == 0 ? row : pick(row, keys));
        }
        return a;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (row.has(k)) {
                o.add(k, row.get(k).deepCopy());
            }
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        try {
            return (int) Math.round(Double.parseDouble(str(o, k)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(name)) {
            if (str(row, key).equalsIgnoreCase(String.valueOf(value))) {
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject find(String name, String key, Object value) {
        List<JsonObject> list = where(name, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private int nextId(String name, String key) {
        int max = 0;
        for (JsonObject row : rows(name)) {
            max = Math.max(max, num(row, key));
        }
        return max + 1;
    }

    private static int lang(Web.Req r) {
        return r.qi("Lang_id", 1) == 2 ? 2 : 1;
    }

    /** The field in the asked language (key + "_ar" for language 2), else the English one. */
    private static String tr(JsonObject o, String key, int lang) {
        String ar = str(o, key + "_ar");
        return lang == 2 && !ar.isEmpty() ? ar : str(o, key);
    }

    private static LocalDate date(String s) {
        String t = s == null ? "" : s.trim();
        for (String p : new String[]{"dd/MM/uuuu", "uuuu-MM-dd", "dd-MM-uuuu", "d/M/uuuu", "uuuu/MM/dd"}) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p));
            } catch (DateTimeParseException e) {
                // next pattern
            }
        }
        return null;
    }

    private static Comparator<JsonObject> newestFirst(String dateKey, String idKey) {
        return Comparator.comparing((JsonObject o) -> date(str(o, dateKey)), Comparator.nullsFirst(Comparator.<LocalDate>naturalOrder()))
                .thenComparing(o -> num(o, idKey)).reversed();
    }

    private static String count(int n, String noun) {
        return n + " " + noun + (n == 1 ? "" : "s");
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return at < 2 ? email : email.charAt(0) + "***" + email.charAt(at - 1) + email.substring(at);
    }

    private static String url(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** "Sends" a mail: kept in the in-memory outbox and printed, as there is no mail server here. */
    private void mail(String to, String subject, String text) {
        outbox.add(obj("To", to, "Subject", subject, "Text", text, "Date", DMY.format(LocalDate.now())));
        System.out.println("[backend] mail to " + to + ": " + subject + " | " + text);
    }

    private String issueOtp(String cpr, String mobile) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        otps.put(cpr, otp);
        System.out.println("[backend] SMS to " + mobile + ": your Rendavik OTP is " + otp);
        return "An OTP has been sent to your mobile number ending " + mobile.substring(Math.max(0, mobile.length() - 4));
    }

    // ---------------------------------------------------------------- members and policies

    private JsonObject user(String cpr) {
        return find("users", "CPR", cpr);
    }

    private List<JsonObject> enrollments(String cpr) {
        return where("members", "CPR", cpr);
    }

    private JsonObject enrollment(String cpr, int policyId) {
        for (JsonObject m : enrollments(cpr)) {
            if (num(m, "PolicyID") == policyId) {
                return m;
            }
        }
        return null;
    }

    private List<JsonObject> family(JsonObject member) {
        return where("members", "FamilyID", num(member, "FamilyID"));
    }

    private JsonObject policy(JsonObject member) {
        return find("policies", "PolicyID", num(member, "PolicyID"));
    }

    private JsonObject plan(JsonObject member) {
        return find("plans", "PlanId", num(member, "PlanId"));
    }

    private String insurerName(int id) {
        return str(find("insurers", "InsuranceID", id), "InsuranceName");
    }

    private String corporateName(int id) {
        return str(find("corporates", "CorporateID", id), "CorporateName");
    }

    private boolean policyHasPlan(JsonObject policy, int planId) {
        for (JsonElement e : policy.getAsJsonArray("Plans")) {
            if (e.getAsInt() == planId) {
                return true;
            }
        }
        return false;
    }

    /** The family of the member with this CPR in this policy, optionally only one of its members; null when unknown. */
    private List<JsonObject> scope(String cpr, int policyId, String memberId) {
        JsonObject me = enrollment(cpr, policyId);
        if (me == null) {
            return null;
        }
        List<JsonObject> fam = family(me);
        if (!memberId.isEmpty()) {
            fam.removeIf(m -> !str(m, "MemberID").equals(memberId));
            if (fam.isEmpty()) {
                return null;
            }
        }
        return fam;
    }

    private static int age(JsonObject member, LocalDate on) {
        LocalDate dob = date(str(member, "DOB"));
        return dob == null || on == null ? 0 : Period.between(dob, on).getYears();
    }

    // ---------------------------------------------------------------- start and sign-in

    private Object mobileVersion(Web.Req r) {
        List<JsonObject> found = where("versions", "App_Name", r.q("App_Name"));
        if (found.isEmpty()) {
            return fail(404, "No published version was found for the application '" + r.q("App_Name") + "'", NONE);
        }
        return ok("Latest version of " + str(found.get(0), "App_Name"), arr(found));
    }

    private Object labels(Web.Req r) {
        int id = r.qi("Lang_id", 0);
        if (find("languages", "LangId", id) == null) {
            return fail(404, "Language not found", NONE);
        }
        JsonArray data = new JsonArray();
        int n = 0;
        for (JsonObject label : rows("labels")) {
            String text = str(label, String.valueOf(id));
            data.add(obj("LabelID", ++n, "LabelKey", str(label, "Key"), "LabelName", text.isEmpty() ? str(label, "1") : text));
        }
        return ok("Labels", data);
    }

    private Object login(Web.Req r) {
        String cpr = r.q("UserName");
        String password = r.query.getOrDefault("Password", "");
        if (cpr.isEmpty() || password.isEmpty()) {
            return fail(400, "CPR No. and password are required", NONE);
        }
        JsonObject user = user(cpr);
        if (user == null) {
            return fail(404, "CPR No. " + cpr + " is not registered. Please register first.", NONE);
        }
        if (!str(user, "Password").equals(password)) {
            return fail(400, "Invalid CPR No. or password", NONE);
        }
        JsonArray data = new JsonArray();
        for (JsonObject m : enrollments(cpr)) {
            JsonObject p = policy(m);
            data.add(obj("PrimaryMember", str(m, "FullName"), "PolicyNo", str(p, "PolicyNo"), "PolicyID", num(p, "PolicyID"),
                    "ClientTypeID", num(p, "ClientTypeID"), "MemberID", num(m, "MemberID"), "FamilyID", num(m, "FamilyID"),
                    "CorproateID", num(p, "CorporateID"), "PlanId", num(m, "PlanId"), "InsuranceID", num(p, "InsuranceID"),
                    "MobileNo", str(user, "MobileNo").isEmpty() ? str(m, "MobileNo") : str(user, "MobileNo"),
                    "EmailID", str(user, "EmailID").isEmpty() ? str(m, "EmailID") : str(user, "EmailID"),
                    "UserID", num(user, "UserID")));
        }
        if (data.size() == 0) {
            return fail(404, "No active policy was found for CPR No. " + cpr, NONE);
        }
        return ok("Login successful", data);
    }

    private Object forgotPassword(Web.Req r) {
        JsonObject user = user(r.q("CPR"));
        if (user == null) {
            String message = "CPR No. " + r.q("CPR") + " is not registered";
            return fail(404, message, message);
        }
        String email = str(user, "EmailID");
        mail(email, "Your Rendavik password", "Your password is " + str(user, "Password"));
        return ok("Password sent", "Your password has been sent to your registered e-mail " + mask(email));
    }

    private Object registration(Web.Req r) {
        JsonObject b = r.json();
        if (b == null) {
            return fail(400, "The registration details are missing", "");
        }
        String cpr = str(b, "CPR").trim(), password = str(b, "Password"), email = str(b, "EmailID").trim(), mobile = str(b, "Mobile").trim();
        if (cpr.isEmpty() || password.isEmpty() || str(b, "DOB").trim().isEmpty() || email.isEmpty() || mobile.isEmpty()) {
            return fail(400, "All fields are required", "");
        }
        List<JsonObject> members = enrollments(cpr);
        if (members.isEmpty()) {
            return fail(404, "CPR No. " + cpr + " was not found in any active policy", "");
        }
        LocalDate dob = date(str(b, "DOB"));
        if (dob == null || !dob.equals(date(str(members.get(0), "DOB")))) {
            return fail(400, "The date of birth does not match our records", "");
        }
        if (user(cpr) != null) {
            return fail(400, "CPR No. " + cpr + " is already registered. Please sign in.", "");
        }
        if (password.length() < 6 || password.contains(" ")) {
            return fail(400, "The password must have at least 6 characters and no spaces", "");
        }
        if (!EMAIL.matcher(email).matches()) {
            return fail(400, "Please enter a valid e-mail address", "");
        }
        table("users").add(obj("UserID", nextId("users", "UserID"), "CPR", cpr, "Password", password, "MobileNo", mobile, "EmailID", email));
        return ok("Registration successful. Please sign in with your CPR No. and password.", "Registered");
    }

    private Object insertFcm(Web.Req r) {
        JsonObject b = r.json();
        String member = str(b, "MemberCode").trim(), token = str(b, "FCMID").trim(), app = str(b, "AppType").trim();
        if (member.isEmpty()) {
            return fail(400, "MemberCode is required", "MemberCode is required");
        }
        for (JsonObject d : rows("devices")) {
            if (str(d, "MemberCode").equals(member) && str(d, "FCMID").equals(token)) {
                d.addProperty("AppType", app);
                return obj("Status", 200, "Success", true, "Message", "Device already registered", "Data", "Updated",
                        "MemberCode", member, "FCMID", token, "AppType", app);
            }
        }
        table("devices").add(obj("MemberCode", member, "FCMID", token, "AppType", app, "Date", DMY.format(LocalDate.now())));
        return obj("Status", 200, "Success", true, "Message", "Device registered", "Data", "Saved",
                "MemberCode", member, "FCMID", token, "AppType", app);
    }

    private Object changePassword(Web.Req r) {
        JsonObject user = user(r.q("CPR"));
        String old = r.query.getOrDefault("OldPassword", ""), fresh = r.query.getOrDefault("NewPassword", "");
        String refusal = user == null ? "CPR No. " + r.q("CPR") + " is not registered"
                : !str(user, "Password").equals(old) ? "The current password is incorrect"
                : fresh.length() < 6 || fresh.contains(" ") ? "The new password must have at least 6 characters and no spaces"
                : fresh.equals(old) ? "The new password must differ from the current one" : null;
        if (refusal != null) {
            return fail(user == null ? 404 : 400, refusal, refusal);
        }
        user.addProperty("Password", fresh);
        return ok("Password changed", "Password changed successfully");
    }

    private Object notifications(Web.Req r) {
        int lang = lang(r);
        List<JsonObject> list = rows("notifications");
        list.sort(newestFirst("NotificationDate", "NotificationID"));
        JsonArray data = new JsonArray();
        for (JsonObject n : list) {
            data.add(obj("NotificationID", num(n, "NotificationID"), "Title", tr(n, "Title", lang),
                    "Description", tr(n, "Description", lang), "NotificationDate", str(n, "NotificationDate")));
        }
        return data.size() == 0 ? fail(404, "No notifications", NONE) : ok("Notifications", data);
    }

    // ---------------------------------------------------------------- coverage and claims

    private Object policyDetails(Web.Req r) {
        int policyId = r.qi("PolicyID", 0);
        JsonArray data = new JsonArray();
        for (JsonObject m : enrollments(r.q("MemberCode"))) {
            JsonObject p = policy(m);
            if (policyId == 0 || num(p, "PolicyID") == policyId) {
                data.add(obj("PolicyID", num(p, "PolicyID"), "InsuranceID", num(p, "InsuranceID"), "InsuranceName", insurerName(num(p, "InsuranceID")),
                        "CorporateID", num(p, "CorporateID"), "CorporateName", corporateName(num(p, "CorporateID")), "FullName", str(m, "FullName"),
                        "MemberCode", str(m, "CPR"), "MemberID", num(m, "MemberID"), "PolicyTypeID", num(p, "PolicyTypeID"), "BranchID", num(p, "BranchID"),
                        "class", str(plan(m), "ClassName"), "PlanId", num(m, "PlanId"), "PolicyNo", str(p, "PolicyNo"),
                        "PolicyStart", str(p, "PolicyStart"), "PolicyEnd", str(p, "PolicyEnd")));
            }
        }
        return data.size() == 0 ? fail(404, "No policy was found for this member", NONE) : ok("Policy details", data);
    }

    private Object familyDetails(Web.Req r) {
        JsonObject me = enrollment(r.q("MemberCode"), r.qi("PolicyID", 0));
        if (me == null) {
            return fail(404, "No family details were found for this member and policy", NONE);
        }
        JsonObject p = policy(me);
        JsonArray data = new JsonArray();
        for (JsonObject m : family(me)) {
            data.add(obj("FullName", str(m, "FullName"), "MemberCode", str(m, "CPR"), "MemberID", num(m, "MemberID"),
                    "PolicyID", num(p, "PolicyID"), "PolicyNo", str(p, "PolicyNo"), "PolicyStart", str(p, "PolicyStart"),
                    "PolicyEnd", str(p, "PolicyEnd"), "CorporateName", corporateName(num(p, "CorporateID")),
                    "Class_Name", str(plan(m), "ClassName"), "Relation", str(m, "Relation"), "Gender", str(m, "Gender")));
        }
        return ok("Family details", data);
    }

    private Object coverage(Web.Req r) {
        JsonObject p = find("policies", "PolicyID", r.qi("PolicyID", 0));
        JsonObject plan = find("plans", "PlanId", r.qi("PlanId", 0));
        if (p == null || plan == null || num(p, "InsuranceID") != r.qi("InsuranceID", 0)
                || num(p, "CorporateID") != r.qi("CorporateID", 0) || !policyHasPlan(p, num(plan, "PlanId"))) {
            return fail(404, "No coverage was found for this policy and plan", NONE);
        }
        JsonObject row = pick(plan, "PlanId", "PlanNo", "ClassName", "AreaOfCover", "OverallLimit", "Inpatient", "Oupatient",
                "Optical", "Dental", "Maternity", "DEDIP", "DEDOP", "NetworkCategory");
        return ok("Coverage details", arr(Arrays.asList(row)));
    }

    private Object ecard(Web.Req r) {
        List<JsonObject> fam = where("members", "FamilyID", r.qi("FamilyID", -1));
        int memberId = r.qi("MemberID", 0);
        if (memberId != 0) {
            fam.removeIf(m -> num(m, "MemberID") != memberId);
        }
        if (fam.isEmpty()) {
            return fail(404, "No e-card was found for this member", NONE);
        }
        JsonArray data = new JsonArray();
        for (JsonObject m : fam) {
            JsonObject p = policy(m);
            data.add(obj("MemberName", str(m, "FullName"), "CPR", str(m, "CPR"), "PolicyNo", str(p, "PolicyNo"),
                    "MemberID", str(m, "MemberID"), "CorporateName", corporateName(num(p, "CorporateID")),
                    "InsuranceName", insurerName(num(p, "InsuranceID")), "ClassName", str(plan(m), "ClassName"),
                    "PolicyStartDate", str(p, "PolicyStart"), "PolicyEndDate", str(p, "PolicyEnd"),
                    "Relation", str(m, "Relation"), "NetworkCategory", str(plan(m), "NetworkCategory"), "DEDOP", str(plan(m), "DEDOP")));
        }
        return ok("E-card", data);
    }

    /** Gross, approved, discount, rejected and net amounts of a claim or approval, from its lines. */
    private static JsonObject totals(JsonObject c) {
        double gross = 0, approved = 0, discount = 0, rejected = 0;
        List<JsonObject> lines = new ArrayList<>();
        for (String key : new String[]{"Services", "Medicines"}) {
            if (c.has(key)) {
                for (JsonElement e : c.getAsJsonArray(key)) {
                    lines.add(e.getAsJsonObject());
                }
            }
        }
        for (JsonObject line : lines) {
            double amount = line.has("Amount") ? dbl(line, "Amount") : dbl(line, "UnitPrice") * num(line, "Qty");
            gross += amount;
            approved += dbl(line, "ApprovedAmount");
            discount += dbl(line, "Discount");
            if (!str(line, "Status").equalsIgnoreCase("Pending")) {
                rejected += amount - dbl(line, "ApprovedAmount") - dbl(line, "Discount");
            }
        }
        double net = Math.max(0, approved - dbl(c, "TotalDeductibles") - dbl(c, "FinalCoinsurance"));
        return obj("TotalGross", round2(gross), "TotalApproved", round2(approved), "TotalDiscount", round2(discount),
                "TotalRejected", round2(rejected), "TotalDeductibles", dbl(c, "TotalDeductibles"),
                "FinalCoinsurance", dbl(c, "FinalCoinsurance"), "FinalNetAmount", round2(net));
    }

    private Object claimList(Web.Req r, String memberId) {
        List<JsonObject> fam = scope(r.q("MemberCode"), r.qi("PolicyID", 0), memberId);
        if (fam == null) {
            return fail(404, "No member was found for this policy", NONE);
        }
        Map<Integer, JsonObject> byId = new HashMap<>();
        fam.forEach(m -> byId.put(num(m, "MemberID"), m));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows("claims")) {
            if (byId.containsKey(num(c, "MemberID"))) {
                found.add(c);
            }
        }
        found.sort(newestFirst("ReceivedDate", "ClaimID"));
        JsonArray data = new JsonArray();
        for (JsonObject c : found) {
            JsonObject m = byId.get(num(c, "MemberID"));
            JsonObject t = totals(c);
            data.add(obj("ClaimID", num(c, "ClaimID"), "ClaimNo", str(c, "ClaimNo"), "Type", str(c, "Type"),
                    "TreatmentStartDate", str(c, "TreatmentStartDate"), "ReceivedDate", str(c, "ReceivedDate"),
                    "FinalPayableAmount", t.get("FinalNetAmount"), "TotalGross", t.get("TotalGross"), "ClaimStatus", str(c, "ClaimStatus"),
                    "MemberID", num(m, "MemberID"), "Name", str(m, "FullName"), "CPRNO", str(m, "CPR"),
                    "ProviderName", str(find("providers", "ProviderID", num(c, "ProviderID")), "Providername")));
        }
        return ok(data.size() == 0 ? "No claims found" : "Claims", data);
    }

    private static JsonArray diagnoses(JsonObject c, Object glId) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("Diagnoses")) {
            JsonObject d = e.getAsJsonObject();
            out.add(obj("AutoID", ++n, "DiagnosisID", num(d, "DiagnosisID"), "DiagnosisName", str(d, "DiagnosisName"),
                    "DiagnosisCode", str(d, "DiagnosisCode"), "GLID", glId, "Remark", ""));
        }
        return out;
    }

    private static final List<String> STATUSES = Arrays.asList("Pending", "Under Process", "Approved", "Partially Approved", "Rejected", "Settled");
    private static final List<String> SERVICE_TYPES = Arrays.asList("Consultation", "Laboratory", "Radiology", "Procedure", "Room",
            "Investigations", "Maternity", "Dental", "Pharmacy");

    private static int statusId(String status) {
        return STATUSES.indexOf(status) + 1;
    }

    private static JsonArray serviceLines(JsonObject c, String status) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("Services")) {
            JsonObject s = e.getAsJsonObject();
            double amount = dbl(s, "Amount"), discount = dbl(s, "Discount");
            out.add(obj("AutoID", ++n, "MedCatId", SERVICE_TYPES.indexOf(str(s, "MedCatName")) + 1, "MedCatName", str(s, "MedCatName"), "MedicationID", n, "Medecdescription", str(s, "Medecdescription"),
                    "Amount", amount, "ApprovedAmount", dbl(s, "ApprovedAmount"), "Discount", discount, "TotalAmount", round2(amount - discount),
                    "DiscountPercentage", amount == 0 ? 0.0 : round2(discount * 100 / amount), "ClaimStatus", status, "Status", str(s, "Status"), "Remarks", ""));
        }
        return out;
    }

    private Object claimDetails(Web.Req r) {
        JsonObject c = find("claims", "ClaimID", r.q("Claimid"));
        if (c == null || r.q("Claimid").isEmpty()) {
            return fail(404, "Claim " + r.q("Claimid") + " was not found", null);
        }
        JsonObject m = find("members", "MemberID", num(c, "MemberID"));
        JsonObject p = policy(m), plan = plan(m), t = totals(c);
        JsonObject principal = family(m).get(0);
        for (JsonObject f : family(m)) {
            if (num(f, "MemberTypeID") == 1) {
                principal = f;
            }
        }
        JsonObject provider = find("providers", "ProviderID", num(c, "ProviderID"));
        boolean network = !str(c, "Type").equalsIgnoreCase("Reimbursement");
        JsonObject head = obj("ClaimID", num(c, "ClaimID"), "ClaimNo", str(c, "ClaimNo"), "BenefitName", str(c, "BenefitName"),
                "BenefitClassName", str(c, "BenefitClassName"), "BenefitClassID", benefitClass(str(c, "BenefitName")), "TreatmentstartDate", str(c, "TreatmentStartDate"),
                "TreatmentEndDate", str(c, "TreatmentEndDate"), "RecivedDate", str(c, "ReceivedDate"), "ProviderID", num(c, "ProviderID"),
                "ProviderName", str(provider, "Providername"), "ClaimStatus", str(c, "ClaimStatus"), "Name", str(m, "FullName"),
                "CPRNO", str(m, "CPR"), "Class", str(plan, "ClassName"), "PlanID", num(plan, "PlanId"), "PlanNo", str(plan, "PlanNo"),
                "CorporateId", num(p, "CorporateID"), "CorporateName", corporateName(num(p, "CorporateID")), "PolicyID", num(p, "PolicyID"),
                "PolicyNo", str(p, "PolicyNo"), "PolicyStartDate", str(p, "PolicyStart"), "PolicyEndDate", str(p, "PolicyEnd"),
                "PolicyTypeId", num(p, "PolicyTypeID"), "InsurerID", num(p, "InsuranceID"), "InsuranceCompany", insurerName(num(p, "InsuranceID")),
                "InvoiceNo", str(c, "InvoiceNo"), "Remarks", str(c, "Remarks"), "PrimaryMemberName", str(principal, "FullName"),
                "EmployeeNo", str(m, "EmployeeNo"), "IsNetworkProvider", network ? 1 : 0, "ExGratia", false,
                "NetAmount", t.get("TotalApproved"), "FinalPayableAmount", t.get("FinalNetAmount"), "CoInsuranceAmount", t.get("FinalCoinsurance"),
                "ClaimStatusID", statusId(str(c, "ClaimStatus")), "BenefitId", benefitClass(str(c, "BenefitName")), "GLID", 0,
                "Deductible", (int) Math.round(dbl(c, "TotalDeductibles")), "CoInsurance", (int) Math.round(dbl(c, "FinalCoinsurance")),
                "MemberStartDate", str(p, "PolicyStart"), "MemberEndDate", str(p, "PolicyEnd"),
                "IsMaternityCovered", !str(plan, "Maternity").equalsIgnoreCase("Not covered"),
                "OnlineClaimNo", network ? "" : str(c, "ClaimNo"));
        for (String k : t.keySet()) {
            head.add(k, t.get(k));
        }
        JsonArray meds = new JsonArray();
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("Medicines")) {
            JsonObject d = e.getAsJsonObject();
            double amount = round2(dbl(d, "UnitPrice") * num(d, "Qty"));
            meds.add(obj("AutoID", ++n, "MedicationID", n, "Medecdescription", str(d, "Medecdescription"), "UnitPrice", dbl(d, "UnitPrice"),
                    "Qty", num(d, "Qty"), "Amount", amount, "ApprovedAmount", dbl(d, "ApprovedAmount"), "Discount", 0.0, "TotalAmount", amount,
                    "DiscountPercentage", 0.0, "ClaimStatus", str(c, "ClaimStatus"), "Status", str(d, "Status"), "Remarks", ""));
        }
        JsonObject sum = obj("TotalGrossAmount", t.get("TotalGross"), "TotalApproved", t.get("TotalApproved"),
                "TotalDiscountAmount", t.get("TotalDiscount"), "TotalRejected", t.get("TotalRejected"), "NetAmount", t.get("FinalNetAmount"));
        JsonObject data = obj("Table", arr(Arrays.asList(head)), "Table1", diagnoses(c, 0), "Table2", serviceLines(c, str(c, "ClaimStatus")),
                "Table3", meds, "Table4", arr(Arrays.asList(sum)), "Table5", new JsonArray(), "Table6", new JsonArray());
        return ok("Claim details", data);
    }

    private Object preauthList(Web.Req r, String memberId, String filter) {
        List<JsonObject> fam = scope(r.q("MemberCode"), r.qi("PolicyID", 0), memberId);
        if (fam == null) {
            return fail(404, "No member was found for this policy", null);
        }
        Map<Integer, JsonObject> byId = new HashMap<>();
        fam.forEach(m -> byId.put(num(m, "MemberID"), m));
        boolean all = filter.isEmpty() || filter.equalsIgnoreCase("All") || filter.equals("0");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : rows("preauths")) {
            if (byId.containsKey(num(a, "MemberID")) && (all || filter.equalsIgnoreCase(str(a, "GLStatus"))
                    || filter.equalsIgnoreCase(str(a, "SubBenefit")))) {
                found.add(a);
            }
        }
        found.sort(newestFirst("ReceivedDate", "GLID"));
        JsonArray table = new JsonArray();
        for (JsonObject a : found) {
            JsonObject m = byId.get(num(a, "MemberID"));
            table.add(obj("GLID", num(a, "GLID"), "GLNo", str(a, "GLNo"), "MemberID", num(m, "MemberID"), "Mode", str(a, "Mode"),
                    "Name", str(m, "FullName"), "CPRNO", str(m, "CPR"), "ProviderID", num(a, "ProviderID"),
                    "ProviderName", str(find("providers", "ProviderID", num(a, "ProviderID")), "Providername"),
                    "PolicyNo", str(policy(m), "PolicyNo"), "GLStatus", str(a, "GLStatus"),
                    "DoctorName", str(find("doctors", "DoctorID", num(a, "DoctorID")), "DoctorName"),
                    "TreatmentDate", str(a, "TreatmentDate"), "ReceivedDate", str(a, "ReceivedDate"),
                    "benefitclassid", benefitClass(str(a, "SubBenefit")), "SubBenefit", str(a, "SubBenefit")));
        }
        return ok(table.size() == 0 ? "No approvals found" : "Approvals", obj("Table", table));
    }

    private static final List<String> BENEFIT_CLASSES = Arrays.asList("Inpatient", "Outpatient", "Maternity", "Dental", "Optical", "Pharmacy");

    private static int benefitClass(String subBenefit) {
        return BENEFIT_CLASSES.indexOf(subBenefit) + 1;
    }

    private Object preauthDetails(Web.Req r) {
        JsonObject a = find("preauths", "GLID", r.q("PreauthID"));
        if (a == null) {
            return fail(404, "Approval " + r.q("PreauthID") + " was not found", null);
        }
        JsonObject m = find("members", "MemberID", num(a, "MemberID"));
        JsonObject p = policy(m), t = totals(a);
        JsonObject doctor = find("doctors", "DoctorID", num(a, "DoctorID"));
        JsonObject head = obj("PreauthID", num(a, "GLID"), "PreauthNo", str(a, "GLNo"), "TreatmentDate", str(a, "TreatmentDate"),
                "ProviderID", num(a, "ProviderID"), "ProviderName", str(find("providers", "ProviderID", num(a, "ProviderID")), "Providername"),
                "DoctorID", num(doctor, "DoctorID"), "DoctorName", doctor == null ? "Not specified" : str(doctor, "DoctorName"),
                "CPRNO", str(m, "CPR"), "EmpCode", str(m, "EmployeeNo"), "Name", str(m, "FullName"), "MemberID", num(m, "MemberID"),
                "Age", age(m, date(str(a, "TreatmentDate"))), "RelationID", num(m, "MemberTypeID"), "PolicyID", num(p, "PolicyID"),
                "PolicyNO", str(p, "PolicyNo"), "PolicyStartDate", str(p, "PolicyStart"), "PolicyEndDate", str(p, "PolicyEnd"),
                "InsurerID", num(p, "InsuranceID"), "InsuranceName", insurerName(num(p, "InsuranceID")), "CorporateID", num(p, "CorporateID"),
                "CorporateName", corporateName(num(p, "CorporateID")), "ClassName", str(plan(m), "ClassName"), "MedicalCardNo", str(m, "MemberID"),
                "GLStatus", str(a, "GLStatus"), "BenefitName", str(a, "BenefitName"), "BenefitClassName", str(a, "BenefitClassName"),
                "BenefitClassID", benefitClass(str(a, "SubBenefit")), "BenefitID", benefitClass(str(a, "BenefitName")),
                "ClaimStatusID", statusId(str(a, "GLStatus")), "Memberid1", num(m, "MemberID"), "CorporateName1", corporateName(num(p, "CorporateID")),
                "Network", num(find("providers", "ProviderID", num(a, "ProviderID")), "Tier") <= num(plan(m), "NetworkTier") ? "In Network" : "Out of Network",
                "Remark", str(a, "Remark"));
        for (String k : t.keySet()) {
            head.add(k, t.get(k));
        }
        head.addProperty("FinalCoinsurance", (int) Math.round(dbl(a, "FinalCoinsurance")));
        JsonObject data = obj("Table", arr(Arrays.asList(head)), "Table1", diagnoses(a, num(a, "GLID")),
                "Table2", serviceLines(a, str(a, "GLStatus")));
        return ok("Approval details", data);
    }

    private static final String[] CLAIM_FORMS = {"", "Medical Reimbursement Claim Form", "Dental Reimbursement Claim Form", "Optical Reimbursement Claim Form"};

    /** Makes the claim form PDF of the member, kept under files/claimform/; null when member or option is unknown. */
    private String[] claimForm(Web.Req r) {
        JsonObject m = find("members", "MemberID", r.qi("MemberID", -1));
        int option = r.qi("Option", 0);
        if (m == null || option < 1 || option >= CLAIM_FORMS.length) {
            return null;
        }
        JsonObject p = policy(m);
        String name = "ClaimForm_" + str(m, "CPR") + "_" + num(m, "MemberID") + "_" + option + ".pdf";
        List<String> lines = new ArrayList<>(Arrays.asList(
                "Member name: " + str(m, "FullName"), "CPR No.: " + str(m, "CPR"), "Member ID: " + num(m, "MemberID"),
                "Policy No.: " + str(p, "PolicyNo") + "    Class: " + str(plan(m), "ClassName"),
                "Corporate: " + corporateName(num(p, "CorporateID")), "Insurer: " + insurerName(num(p, "InsuranceID")), "",
                "To be completed by the treating doctor:", "Date of treatment: ____________    Provider: ______________________________",
                "Diagnosis and ICD code: ________________________________________________________",
                "Treatment given: _______________________________________________________________", "",
                "Invoice total (BHD): __________    Attach original invoices, receipts and reports.", "",
                "Member declaration: I declare the information above is true and complete.",
                "Signature: ____________________    Date: ____________", "",
                "Send the completed form within 90 days of treatment to claims@rendavik.example or any Rendavik branch."));
        files.put("claimform/" + name, new Web.Raw(200, "application/pdf", Web.pdf("Rendavik - " + CLAIM_FORMS[option], lines)));
        return new String[]{str(m, "CPR"), name, r.base + "files/claimform/" + name, str(m, "FullName")};
    }

    private Object uploadClaimPdf(Web.Req r) {
        if (r.qi("Option", 0) < 1 || r.qi("Option", 0) >= CLAIM_FORMS.length) {
            return fail(400, "Please choose a claim form (medical, dental or optical)", NONE);
        }
        String[] form = claimForm(r);
        if (form == null) {
            return fail(404, "No claim form is available for this member", NONE);
        }
        return ok("Claim form ready", arr(Arrays.asList(obj("CPR", form[0], "FileName", form[1], "FileURL", form[2]))));
    }

    private Object sendClaimPdf(Web.Req r) {
        String email = r.q("EmailID");
        if (!EMAIL.matcher(email).matches()) {
            return fail(400, "Please enter a valid e-mail address", "Please enter a valid e-mail address");
        }
        if (r.qi("Option", 0) < 1 || r.qi("Option", 0) >= CLAIM_FORMS.length) {
            return fail(400, "Please choose a claim form (medical, dental or optical)", "Please choose a claim form (medical, dental or optical)");
        }
        String[] form = claimForm(r);
        if (form == null) {
            return fail(404, "No claim form is available for this member", "No claim form is available for this member");
        }
        mail(email, "Rendavik claim form for " + form[3], "Attached: " + form[1] + " (" + form[2] + ")");
        return ok("Mail sent", "The claim form has been sent to " + email);
    }

    // ---------------------------------------------------------------- providers and contact

    private Object categories(Web.Req r) {
        int lang = lang(r);
        JsonArray data = new JsonArray();
        for (JsonObject c : rows("categories")) {
            data.add(obj("MedCatID", str(c, "MedCatID"), "Name", tr(c, "Name", lang)));
        }
        return ok("Provider categories", data);
    }

    private JsonObject providerRow(JsonObject p, int lang) {
        JsonObject city = find("cities", "CityID", num(p, "CityID"));
        JsonObject country = find("countries", "CountryID", num(city, "CountryID"));
        return obj("ProviderID", num(p, "ProviderID"), "Providername", str(p, "Providername"), "MedCatID", str(p, "MedCatID"),
                "CategoryName", tr(find("categories", "MedCatID", str(p, "MedCatID")), "Name", lang),
                "Address1", str(p, "Address1"), "Address2", str(p, "Address2"), "CityID", num(p, "CityID"), "CityName", tr(city, "CityName", lang),
                "CountryName", tr(country, "CountryName", lang), "PhoneNo", str(p, "PhoneNo"), "Email", str(p, "Email"),
                "Latitude", p.get("Latitude"), "Longitude", p.get("Longitude"), "Network", NETWORKS[num(p, "Tier")]);
    }

    /**
     * Providers in the network of the member's plan in the policy PolicyNo (all when no policy is
     * given), of category memberType and city cityID when given; null when the policy is unknown.
     */
    private List<JsonObject> networkProviders(Web.Req r) {
        int tier = 3;
        if (!r.q("PolicyNo").isEmpty()) {
            JsonObject p = find("policies", "PolicyNo", r.q("PolicyNo"));
            if (p == null) {
                return null;
            }
            JsonObject me = enrollment(r.q("MemberCode"), num(p, "PolicyID"));
            if (me != null) {
                tier = num(plan(me), "NetworkTier");
            } else {
                tier = 0;
                for (JsonElement e : p.getAsJsonArray("Plans")) {
                    tier = Math.max(tier, num(find("plans", "PlanId", e.getAsInt()), "NetworkTier"));
                }
            }
        }
        String category = r.q("memberType");
        int city = r.qi("cityID", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : rows("providers")) {
            if (num(p, "Tier") <= tier && (category.isEmpty() || category.equals("0") || category.equals(str(p, "MedCatID")))
                    && (city == 0 || city == num(p, "CityID"))) {
                list.add(p);
            }
        }
        return list;
    }

    private Object nearestProviders(Web.Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.q("CurrentLatitude"));
            lng = Double.parseDouble(r.q("CurrentLongitude"));
        } catch (NumberFormatException e) {
            return fail(400, "Your current location is required", NONE);
        }
        int distance = r.qi("Distance", 0);
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || distance <= 0) {
            return fail(400, "A valid location and a search distance are required", NONE);
        }
        List<JsonObject> list = networkProviders(r);
        if (list == null) {
            return fail(404, "Policy " + r.q("PolicyNo") + " was not found", NONE);
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : list) {
            double km = Web.haversine(lat, lng, dbl(p, "Latitude"), dbl(p, "Longitude"));
            if (km <= distance) {
                JsonObject row = providerRow(p, lang(r));
                row.addProperty("Distance", round2(km));
                near.add(row);
            }
        }
        near.sort(Comparator.comparingDouble(o -> dbl(o, "Distance")));
        if (near.isEmpty()) {
            return fail(404, "No network provider was found within " + distance + " km of your location", NONE);
        }
        return ok(count(near.size(), "provider") + " within " + distance + " km", arr(near));
    }

    private Object providerSearch(Web.Req r) {
        String text = r.q("ProviderName").toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            return fail(400, "Please enter a provider name to search", NONE);
        }
        List<JsonObject> list = networkProviders(r);
        if (list == null) {
            return fail(404, "Policy " + r.q("PolicyNo") + " was not found", NONE);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list) {
            JsonObject row = providerRow(p, lang(r));
            String hay = (str(row, "Providername") + " " + str(row, "Address1") + " " + str(row, "Address2") + " " + str(row, "CityName")).toLowerCase(Locale.ROOT);
            if (hay.contains(text)) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing(o -> str(o, "Providername")));
        return found.isEmpty() ? fail(404, "No network provider matches \"" + r.q("ProviderName") + "\"", NONE)
                : ok(count(found.size(), "provider") + " found", arr(found));
    }

    private Object providerList(Web.Req r) {
        List<JsonObject> list = networkProviders(r);
        if (list == null) {
            return fail(404, "Policy " + r.q("PolicyNo") + " was not found", NONE);
        }
        List<JsonObject> rows = new ArrayList<>();
        list.forEach(p -> rows.add(providerRow(p, lang(r))));
        rows.sort(Comparator.comparing(o -> str(o, "Providername")));
        return rows.isEmpty() ? fail(404, "No network provider was found in this category", NONE) : ok(count(rows.size(), "provider"), arr(rows));
    }

    private Object providerAndHospital(Web.Req r) {
        int category = r.qi("Category", 0), city = r.qi("CityID", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows("providers")) {
            if ((category == 0 || category == num(p, "MedCatID")) && (city == 0 || city == num(p, "CityID"))) {
                found.add(providerRow(p, lang(r)));
            }
        }
        return found.isEmpty() ? fail(404, "No provider was found for this category and city", NONE) : ok(count(found.size(), "provider"), arr(found));
    }

    private Object doctors(Web.Req r) {
        int category = r.qi("CategoryID", 0), speciality = r.qi("SpecialityID", 0), country = r.qi("CountryID", 0), city = r.qi("CityID", 0);
        JsonArray data = new JsonArray();
        for (JsonObject d : rows("doctors")) {
            JsonObject p = find("providers", "ProviderID", num(d, "ProviderID"));
            JsonObject c = find("cities", "CityID", num(p, "CityID"));
            if ((category == 0 || category == num(p, "MedCatID")) && (speciality == 0 || speciality == num(d, "SpecialityID"))
                    && (country == 0 || country == num(c, "CountryID")) && (city == 0 || city == num(p, "CityID"))) {
                JsonObject row = providerRow(p, lang(r));
                data.add(obj("DoctorID", num(d, "DoctorID"), "DoctorName", str(d, "DoctorName"), "SpecialityID", num(d, "SpecialityID"),
                        "Speciality", str(find("specialities", "SpecialityID", num(d, "SpecialityID")), "Speciality"),
                        "Gender", str(d, "Gender"), "Age", num(d, "Age"), "ProviderName", str(p, "Providername"),
                        "CityName", str(row, "CityName"), "CountryName", str(row, "CountryName"),
                        "MobileNo", str(d, "MobileNo"), "PhoneNo", str(d, "PhoneNo")));
            }
        }
        return data.size() == 0 ? fail(404, "No doctor was found for this search", NONE) : ok(count(data.size(), "doctor"), data);
    }

    private Object branches(Web.Req r) {
        return ok("Branches", arr(rows("branches"), "BranchID", "BranchName"));
    }

    private Object branchDetails(Web.Req r) {
        JsonObject b = find("branches", "BranchID", r.qi("BranchID", 0));
        return b == null ? fail(404, "Branch not found", NONE) : ok("Branch details", arr(Arrays.asList(b)));
    }

    private Object aboutUs(Web.Req r) {
        JsonObject page = find("aboutUs", "LangId", lang(r));
        return ok("About us", arr(Arrays.asList(obj("Content", str(page, "Content")))));
    }

    private Object insertFeedback(Web.Req r) {
        JsonObject b = r.json();
        String refusal = b == null || str(b, "MemberCode").trim().isEmpty() ? "Please sign in to send feedback"
                : str(b, "Description").trim().isEmpty() ? "Please write your feedback before sending it"
                : !str(b, "EmailId").trim().isEmpty() && !EMAIL.matcher(str(b, "EmailId").trim()).matches() ? "Please enter a valid e-mail address" : null;
        if (refusal != null) {
            return fail(400, refusal, refusal);
        }
        int id = nextId("feedback", "FeedbackID");
        String ref = String.format(Locale.ROOT, "FB-%05d", id);
        JsonObject row = pick(b, "MemberCode", "Name", "MobileNo", "EmailId", "Description");
        row.addProperty("FeedbackID", id);
        row.addProperty("Date", DMY.format(LocalDate.now()));
        table("feedback").add(row);
        return ok("Thank you, your feedback has been received (reference " + ref + ").", ref);
    }

    private Object sos(Web.Req r) {
        int lang = lang(r);
        JsonArray data = new JsonArray();
        for (JsonObject s : rows("sos")) {
            data.add(obj("SOSID", num(s, "SOSID"), "SOSName", tr(s, "SOSName", lang), "PhoneNo", str(s, "PhoneNo")));
        }
        return ok("SOS numbers", data);
    }

    private Object countries(Web.Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject c : rows("countries")) {
            data.add(obj("CountryID", num(c, "CountryID"), "CountryName", tr(c, "CountryName", lang(r))));
        }
        return ok("Countries", data);
    }

    private Object cities(Web.Req r) {
        if (find("countries", "CountryID", r.qi("CountryID", 0)) == null) {
            return fail(404, "Country not found", NONE);
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : where("cities", "CountryID", r.qi("CountryID", 0))) {
            data.add(obj("CityID", num(c, "CityID"), "CityName", tr(c, "CityName", lang(r))));
        }
        return data.size() == 0 ? fail(404, "No city is listed for this country", NONE) : ok("Cities", data);
    }

    /** A route for GoogleDirection: two straight legs (north-south, then east-west), distance by haversine. */
    private Object directions(Web.Req r) {
        // Origin and destination must each be a plain "lat,lng" pair in range; anything else gets
        // INVALID_REQUEST with no routes. Google's Directions API also accepts addresses and place
        // IDs there. No "key" parameter is read, so a request with no API key or any key is
        // answered, where Google refuses it with REQUEST_DENIED. The waypoints, alternatives and
        // avoid parameters are ignored as well.
        double[] from = latLng(r.q("origin")), to = latLng(r.q("destination"));
        if (from == null || to == null) {
            return obj("status", "INVALID_REQUEST", "error_message", "origin and destination must be lat,lng", "routes", new JsonArray());
        }
        String mode = r.q("mode").isEmpty() ? "driving" : r.q("mode").toLowerCase(Locale.ROOT);
        // Travel time uses a fixed speed per mode (walking 5, bicycling 15, transit 25, anything
        // else 40 km/h), not road, traffic or timetable data as in Google's service. Transit steps
        // therefore carry no transit_details. For example, 10 km driving gives 900 s, shown as "15
        // mins".
        double kmh = mode.equals("walking") ? 5 : mode.equals("bicycling") ? 15 : mode.equals("transit") ? 25 : 40;
        double[] corner = {to[0], from[1]};
        JsonArray steps = new JsonArray();
        List<double[]> all = new ArrayList<>();
        double totalM = 0;
        // The route is not along roads: it is always one leg of two straight steps, first due
        // north or south to the corner point (destination latitude, origin longitude), then due
        // east or west. Each step's polyline holds five evenly spaced points. The overview
        // polyline joins them without repeating the shared corner. Its distance is the haversine
        // length of the two steps, so it is never shorter than the straight-line distance.
        for (double[][] leg : new double[][][]{{from, corner}, {corner, to}}) {
            List<double[]> pts = new ArrayList<>();
            for (int i = 0; i <= 4; i++) {
                pts.add(new double[]{leg[0][0] + (leg[1][0] - leg[0][0]) * i / 4, leg[0][1] + (leg[1][1] - leg[0][1]) * i / 4});
            }
            double m = Web.haversine(leg[0][0], leg[0][1], leg[1][0], leg[1][1]) * 1000;
            totalM += m;
            all.addAll(all.isEmpty() ? pts : pts.subList(1, pts.size()));
            steps.add(obj("start_location", obj("lat", leg[0][0], "lng", leg[0][1]), "end_location", obj("lat", leg[1][0], "lng", leg[1][1]),
                    "distance", distanceJson(m), "duration", durationJson(m, kmh), "polyline", obj("points", Web.polyline(pts)),
                    "travel_mode", mode.toUpperCase(Locale.ROOT), "html_instructions", leg[1][0] == leg[0][0]
                            ? "Head " + (leg[1][1] >= leg[0][1] ? "east" : "west") : "Head " + (leg[1][0] >= leg[0][0] ? "north" : "south")));
        }
        JsonObject leg = obj("start_location", obj("lat", from[0], "lng", from[1]), "end_location", obj("lat", to[0], "lng", to[1]),
                "distance", distanceJson(totalM), "duration", durationJson(totalM, kmh), "steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = obj("summary", "Route by Rendavik directions", "legs", legs, "overview_polyline", obj("points", Web.polyline(all)));
        JsonArray routes = new JsonArray();
        routes.add(route);
        return obj("status", "OK", "routes", routes);
    }

    private static double[] latLng(String s) {
        String[] parts = s.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject distanceJson(double meters) {
        String text = meters < 1000 ? Math.round(meters) + " m" : String.format(Locale.US, "%.1f km", meters / 1000);
        return obj("text", text, "value", Math.round(meters));
    }

    private static JsonObject durationJson(double meters, double kmh) {
        long seconds = Math.round(meters / 1000 / kmh * 3600);
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String text = minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : (minutes / 60) + (minutes / 60 == 1 ? " hour " : " hours ") + (minutes % 60) + " mins";
        return obj("text", text, "value", seconds);
    }

    // ---------------------------------------------------------------- offers

    private Object offers(Web.Req r, boolean mail) {
        int category = r.qi("CategoryID", 0);
        JsonObject cat = find("serviceCategories", "CategoryID", category);
        if (cat == null) {
            cat = find("serviceSubCategories", "CategoryID", category);
        }
        if (cat == null) {
            return fail(404, "Offer category " + category + " was not found", NONE);
        }
        Set<Integer> cats = new HashSet<>();
        cats.add(category);
        where("serviceSubCategories", "ParentID", category).forEach(s -> cats.add(num(s, "CategoryID")));
        JsonObject policy = find("policies", "PolicyID", r.qi("PolicyId", 0));
        JsonArray data = new JsonArray();
        for (JsonObject o : rows("offers")) {
            if (!cats.contains(num(o, "CategoryID")) || !applies(o, "InsuranceID", r.qi("InsuranceID", 0))
                    || !applies(o, "CorporateID", r.qi("CorporateID", 0)) || !applies(o, "PolicyID", r.qi("PolicyId", 0))
                    || !applies(o, "PlanId", r.qi("PlanId", 0))) {
                continue;
            }
            JsonObject p = find("providers", "ProviderID", num(o, "ProviderID"));
            JsonObject row = providerRow(p, 1);
            JsonObject oc = find("serviceCategories", "CategoryID", num(o, "CategoryID"));
            data.add(obj("OfferTransID", num(o, "OfferTransID"), "Insurance", insurerName(r.qi("InsuranceID", 0)),
                    "CorporateName", corporateName(r.qi("CorporateID", 0)), "PolicyNo", str(policy, "PolicyNo"),
                    "Plan", str(find("plans", "PlanId", r.qi("PlanId", 0)), "ClassName"), "ProviderName", str(p, "Providername"),
                    "PhoneNo", str(p, "PhoneNo"), "BusinessEmail", str(p, "Email"), "latitude", p.get("Latitude"), "longitude", p.get("Longitude"),
                    "Address", str(row, "Address1") + ", " + str(row, "Address2"),
                    "ProviderLogo", p.get("Logo").getAsBoolean() ? r.base + "files/logo/" + num(p, "ProviderID") + ".png" : "",
                    "OfferServiceName", str(o, "OfferServiceName"),
                    "CategoryName", str(oc != null ? oc : find("serviceSubCategories", "CategoryID", num(o, "CategoryID")), "CategoryName"),
                    "EffectiveDateTo", str(o, "EffectiveDateTo")));
        }
        if (data.size() == 0) {
            return fail(404, "No " + str(cat, "CategoryName") + " offer is available for your plan", NONE);
        }
        if (!mail) {
            return ok(count(data.size(), str(cat, "CategoryName") + " offer") + " for your plan", data);
        }
        JsonObject user = user(r.q("CPR"));
        if (user == null) {
            return fail(404, "CPR No. " + r.q("CPR") + " is not registered", NONE);
        }
        StringBuilder text = new StringBuilder("Offers for " + r.q("MemberName") + ":");
        for (JsonElement e : data) {
            text.append(" ").append(str(e.getAsJsonObject(), "OfferServiceName")).append(" at ").append(str(e.getAsJsonObject(), "ProviderName")).append(";");
        }
        mail(str(user, "EmailID"), "Your Rendavik " + str(cat, "CategoryName") + " offers", text.toString());
        return ok("The offer details have been sent to " + mask(str(user, "EmailID")), data);
    }

    private static boolean applies(JsonObject offer, String key, int value) {
        return num(offer, key) == 0 || num(offer, key) == value;
    }

    // ---------------------------------------------------------------- health and vital records

    private String fileUrl(Web.Req r, JsonObject row, String folder, String idKey) {
        return str(row, "FileName").isEmpty() ? "" : r.base + "files/" + folder + "/" + num(row, idKey) + "/" + url(str(row, "FileName"));
    }

    private Object healthRecords(Web.Req r) {
        List<JsonObject> list = where("healthRecords", "PrimaryMemberCode", r.q("PrimaryMemberCode"));
        if (list.isEmpty()) {
            return fail(404, "No health record was found", NONE);
        }
        list.sort(newestFirst("HRdate", "EPHRID"));
        JsonArray data = new JsonArray();
        for (JsonObject h : list) {
            JsonObject row = pick(h, "EPHRID", "MemberCode", "FullName", "Categoryid", "Categoryname", "HRdate", "Description", "Remark", "FileName");
            row.addProperty("FileURL", fileUrl(r, h, "health", "EPHRID"));
            data.add(row);
        }
        return ok(count(data.size(), "health record"), data);
    }

    private Object deleteHealthRecord(Web.Req r) {
        JsonObject h = find("healthRecords", "EPHRID", r.q("EPID"));
        if (h == null || r.q("EPID").isEmpty()) {
            return fail(404, "Health record " + r.q("EPID") + " was not found", "Not found");
        }
        table("healthRecords").remove(h);
        files.keySet().removeIf(k -> k.startsWith("health/" + num(h, "EPHRID") + "/"));
        return ok("Health record deleted", "Deleted");
    }

    private static String part(Map<String, Web.Part> parts, String name) {
        for (Map.Entry<String, Web.Part> e : parts.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().text();
            }
        }
        return "";
    }

    private static Web.Part attachment(Map<String, Web.Part> parts) {
        for (Web.Part p : parts.values()) {
            if (p.filename != null && !p.filename.isEmpty() && p.data.length > 0) {
                return p;
            }
        }
        return null;
    }

    /** The member's name for a CPR (the given name when there is one). */
    private String memberName(String cpr, String given) {
        if (!given.isEmpty()) {
            return given;
        }
        List<JsonObject> m = enrollments(cpr);
        return m.isEmpty() ? "" : str(m.get(0), "FullName");
    }

    private Object saveHealthRecord(Web.Req r) {
        Map<String, Web.Part> parts = r.parts();
        String member = part(parts, "MemberCode"), primary = part(parts, "PrimaryMemberCode");
        JsonObject type = find("reportTypes", "ID", part(parts, "Categoryid"));
        LocalDate day = date(part(parts, "HRDate"));
        String refusal = member.isEmpty() || primary.isEmpty() ? "The member is required"
                : enrollments(member).isEmpty() ? "CPR No. " + member + " was not found in any policy"
                : type == null ? "Please select a valid report type"
                : day == null ? "Please enter a valid date"
                : day.isAfter(LocalDate.now()) ? "The date cannot be in the future"
                : part(parts, "Description").isEmpty() ? "Please enter a description" : null;
        if (refusal != null) {
            return fail(400, refusal, refusal);
        }
        int id = nextId("healthRecords", "EPHRID");
        Web.Part file = attachment(parts);
        String fileName = file == null ? "" : file.filename.replaceAll("[\\\\/:*?\"<>|]", "_");
        table("healthRecords").add(obj("EPHRID", id, "PrimaryMemberCode", primary, "MemberCode", member,
                "FullName", memberName(member, part(parts, "FullName")), "Categoryid", num(type, "ID"), "Categoryname", str(type, "Type"),
                "HRdate", DMY.format(day), "Description", part(parts, "Description"), "Remark", part(parts, "Remark"), "FileName", fileName));
        if (file != null) {
            files.put("health/" + id + "/" + fileName, new Web.Raw(200,
                    file.contentType == null ? "application/octet-stream" : file.contentType, file.data));
        }
        return ok("Health record saved", String.valueOf(id));
    }

    private Object vitalRecords(Web.Req r) {
        int type = r.qi("VitaltypeID", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : where("vitalRecords", "PrimaryMemberCode", r.q("PrimaryMemberCode"))) {
            if ((r.q("MemberCode").isEmpty() || r.q("MemberCode").equals(str(v, "MemberCode"))) && (type == 0 || type == num(v, "VitalTypeID"))) {
                list.add(v);
            }
        }
        if (list.isEmpty()) {
            return fail(404, "No vital record was found", NONE);
        }
        list.sort(newestFirst("Date", "VTRecordID"));
        JsonArray data = new JsonArray();
        for (JsonObject v : list) {
            JsonObject t = find("vitalTypes", "VitalTypeID", num(v, "VitalTypeID"));
            JsonObject row = pick(v, "VTRecordID", "MemberCode", "FullName", "VitalTypeID", "Date", "Value", "Description", "FileName");
            row.addProperty("VitalTypeName", str(t, "VitalTypeName"));
            row.addProperty("Unit", str(t, "Unit"));
            row.addProperty("FileURL", fileUrl(r, v, "vital", "VTRecordID"));
            data.add(row);
        }
        return ok(count(data.size(), "vital record"), data);
    }

    private Object saveVitalRecord(Web.Req r) {
        Map<String, Web.Part> parts = r.parts();
        String member = part(parts, "MemberCode"), primary = part(parts, "PrimaryMemberCode"), value = part(parts, "Value");
        JsonObject type = find("vitalTypes", "VitalTypeID", part(parts, "VitalTypeID"));
        LocalDate day = date(part(parts, "Date"));
        int id = 0;
        try {
            id = Integer.parseInt(part(parts, "VTRecordID").isEmpty() ? "0" : part(parts, "VTRecordID"));
        } catch (NumberFormatException e) {
            id = -1;
        }
        JsonObject existing = id > 0 ? find("vitalRecords", "VTRecordID", id) : null;
        String refusal = member.isEmpty() || primary.isEmpty() ? "The member is required"
                : enrollments(member).isEmpty() ? "CPR No. " + member + " was not found in any policy"
                : type == null ? "Please select a valid vital type"
                : day == null ? "Please enter a valid date"
                : day.isAfter(LocalDate.now()) ? "The date cannot be in the future"
                : value.isEmpty() ? "Please enter the value" : null;
        if (refusal == null && id != 0 && existing == null) {
            return fail(404, "Vital record " + part(parts, "VTRecordID") + " was not found", "Not found");
        }
        if (refusal != null) {
            return fail(400, refusal, refusal);
        }
        if (existing == null) {
            id = nextId("vitalRecords", "VTRecordID");
            existing = new JsonObject();
            table("vitalRecords").add(existing);
        }
        Web.Part file = attachment(parts);
        String fileName = file == null ? str(existing, "FileName") : file.filename.replaceAll("[\\\\/:*?\"<>|]", "_");
        for (Map.Entry<String, JsonElement> e : obj("VTRecordID", id, "PrimaryMemberCode", primary, "MemberCode", member,
                "FullName", memberName(member, part(parts, "FullName")), "VitalTypeID", num(type, "VitalTypeID"), "Date", DMY.format(day),
                "Value", value, "Description", part(parts, "Description"), "FileName", fileName).entrySet()) {
            existing.add(e.getKey(), e.getValue());
        }
        if (file != null) {
            files.put("vital/" + id + "/" + fileName, new Web.Raw(200,
                    file.contentType == null ? "application/octet-stream" : file.contentType, file.data));
        }
        return ok(str(type, "VitalTypeName") + " record saved", String.valueOf(id));
    }

    // ---------------------------------------------------------------- health risk assessment

    private Object hraList(Web.Req r) {
        List<JsonObject> list = where("hras", "MemberCode", r.q("MemberCode"));
        list.removeIf(h -> num(h, "HRAStatus") != 1);
        if (list.isEmpty()) {
            return fail(404, "No health risk assessment was found", NONE);
        }
        list.sort(Comparator.comparing((JsonObject o) -> num(o, "HRANo")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject h : list) {
            data.add(obj("HRANo", num(h, "HRANo"), "Age", num(h, "Age"), "Gender", str(h, "Gender"), "BloodGroup", str(h, "BloodGroup"),
                    "Height", num(h, "Height"), "Weight", num(h, "Weight"), "Waist", num(h, "Waist"), "MemberCode", str(h, "MemberCode"),
                    "AssessmentFor", str(h, "AssessmentFor").isEmpty() ? "Self" : str(h, "AssessmentFor"),
                    "strAssessmentDate", str(h, "AssessmentDate"), "HRAStatus", num(h, "HRAStatus"),
                    "FullName", memberName(str(h, "MemberCode"), ""), "FileName", "HRA_Report_" + num(h, "HRANo") + ".pdf",
                    "FileURL", r.base + "files/hra/HRA_Report_" + num(h, "HRANo") + ".pdf"));
        }
        return ok(count(data.size(), "assessment"), data);
    }

    /**
     * The HRA wizard posts the whole questionnaire at each step: HRANo 0 makes a new one under the
     * serial numbers assigned here (HRANo, SrNo), else it is updated; HRAStatus 1 puts it in the list.
     */
    private Object saveHra(Web.Req r) {
        JsonObject b = r.json();
        if (b == null) {
            return new Web.Raw(400, "application/json; charset=utf-8",
                    GSON.toJson(fail(400, "The assessment is missing", null)).getBytes(StandardCharsets.UTF_8));
        }
        String cpr = str(b, "MemberCode").trim();
        JsonObject hra = num(b, "HRANo") > 0 ? find("hras", "HRANo", num(b, "HRANo")) : null;
        String refusal = cpr.isEmpty() ? "MemberCode is required"
                : enrollments(cpr).isEmpty() ? "CPR No. " + cpr + " was not found in any policy"
                : num(b, "HRANo") > 0 && (hra == null || !str(hra, "MemberCode").equals(cpr)) ? "Assessment " + num(b, "HRANo") + " was not found" : null;
        if (refusal != null) {
            return new Web.Raw(refusal.endsWith("not found") ? 404 : 400, "application/json; charset=utf-8",
                    GSON.toJson(fail(refusal.endsWith("not found") ? 404 : 400, refusal, null)).getBytes(StandardCharsets.UTF_8));
        }
        if (hra == null) {
            hra = obj("HRANo", nextId("hras", "HRANo"), "SrNo", nextId("hras", "SrNo"), "AssessmentDate", DMY.format(LocalDate.now()));
            table("hras").add(hra);
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonNull() && !Arrays.asList("HRANo", "SrNo", "UserID", "AssessmentDate").contains(e.getKey())) {
                hra.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        hra.addProperty("UserID", num(user(cpr), "UserID"));
        hra.addProperty("FullName", memberName(cpr, ""));
        if (!hra.has("Gender")) {
            hra.addProperty("Gender", "");
        }
        if (!hra.has("HRAStatus")) {
            hra.addProperty("HRAStatus", 0);
        }
        return ok("Assessment " + num(hra, "HRANo") + " saved", arr(Arrays.asList(hra)));
    }

    /** The HRA report: the answers and a few risks worked out from them. */
    private byte[] hraReport(JsonObject h) {
        List<String> lines = new ArrayList<>();
        lines.add("Member: " + memberName(str(h, "MemberCode"), "") + "    CPR No.: " + str(h, "MemberCode"));
        lines.add("Assessment No.: " + num(h, "HRANo") + "    Date: " + str(h, "AssessmentDate") + "    For: " + (str(h, "AssessmentFor").isEmpty() ? "Self" : str(h, "AssessmentFor"))
                + "    Status: " + (num(h, "HRAStatus") == 1 ? "Completed" : "In progress"));
        lines.add("Age: " + num(h, "Age") + "    Gender: " + str(h, "Gender") + "    Blood group: " + str(h, "BloodGroup"));
        double height = dbl(h, "Height") / 100, weight = dbl(h, "Weight");
        lines.add("Height: " + num(h, "Height") + " cm    Weight: " + weight + " kg    Waist: " + dbl(h, "Waist") + " cm");
        lines.add("");
        lines.add("Findings:");
        if (height > 0 && weight > 0) {
            double bmi = weight / (height * height);
            lines.add(String.format(Locale.US, "- Body mass index %.1f: %s", bmi,
                    bmi < 18.5 ? "underweight" : bmi < 25 ? "healthy weight" : bmi < 30 ? "overweight" : "obese"));
        }
        double sys = dbl(h, "SystolicBloodPressure"), dia = dbl(h, "DiastolicBloodPressure");
        if (sys > 0 && dia > 0) {
            lines.add(String.format(Locale.US, "- Blood pressure %.0f/%.0f mmHg: %s", sys, dia,
                    sys >= 140 || dia >= 90 ? "high, see your doctor" : sys >= 130 || dia >= 85 ? "high-normal, check again in 3 months" : "normal"));
        }
        double sugar = dbl(h, "FastingBloodSugar");
        if (sugar > 0) {
            lines.add(String.format(Locale.US, "- Fasting blood sugar %.0f mg/dL: %s", sugar,
                    sugar >= 126 ? "in the diabetes range" : sugar >= 100 ? "raised (pre-diabetes range)" : "normal"));
        }
        double chol = dbl(h, "TotalCholestrol");
        if (chol > 0) {
            lines.add(String.format(Locale.US, "- Total cholesterol %.0f mg/dL: %s", chol, chol >= 240 ? "high" : chol >= 200 ? "borderline high" : "desirable"));
        }
        if (str(h, "Smoking").equalsIgnoreCase("Yes")) {
            lines.add("- Smoking: the largest avoidable risk; ask about the stop-smoking programme");
        }
        lines.add("");
        lines.add("This report summarises your own answers and is not a diagnosis.");
        return Web.pdf("Rendavik Health Risk Assessment", lines);
    }

    // ---------------------------------------------------------------- files

    private Object file(String path) {
        Web.Raw stored = files.get(path);
        if (stored != null) {
            return stored;
        }
        String[] p = path.split("/");
        if (p.length == 2 && p[0].equals("logo") && p[1].endsWith(".png")) {
            JsonObject provider = find("providers", "ProviderID", p[1].replace(".png", ""));
            if (provider != null && provider.get("Logo").getAsBoolean()) {
                int id = num(provider, "ProviderID");
                return new Web.Raw(200, "image/png", Web.png(96, 0x2060a0 + id * 0x0a1d37 & 0xffffff));
            }
        } else if (p.length == 2 && p[0].equals("hra")) {
            JsonObject h = find("hras", "HRANo", p[1].replaceAll("\\D", ""));
            if (h != null) {
                return new Web.Raw(200, "application/pdf", hraReport(h));
            }
        } else if (p.length == 3 && p[0].equals("health")) {
            JsonObject h = find("healthRecords", "EPHRID", p[1]);
            if (h != null && str(h, "FileName").equals(p[2])) {
                return new Web.Raw(200, "application/pdf", Web.pdf(str(h, "Categoryname") + " - " + str(h, "FullName"), Arrays.asList(
                        "Date: " + str(h, "HRdate"), "CPR No.: " + str(h, "MemberCode"), "", str(h, "Description"), "", "Remark: " + str(h, "Remark"))));
            }
        }
        return error(404, "File not found: " + path);
    }

    // ---------------------------------------------------------------- the rest of the interface

    private Object memberList(Web.Req r) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject me : enrollments(r.q("PrimaryMemberCode"))) {
            for (JsonObject m : family(me)) {
                seen.putIfAbsent(str(m, "CPR"), obj("MemberCode", str(m, "CPR"), "FullName", str(m, "FullName"),
                        "MemberID", num(m, "MemberID"), "Relation", str(m, "Relation")));
            }
        }
        return seen.isEmpty() ? fail(404, "No member was found for this CPR No.", NONE) : ok("Members", arr(new ArrayList<>(seen.values())));
    }

    private Object benefits(Web.Req r) {
        JsonObject p = find("policies", "PolicyID", r.q("PolicyID"));
        if (p == null) {
            p = find("policies", "PolicyNo", r.q("PolicyID"));
        }
        JsonObject plan = null;
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("Plans")) {
                JsonObject candidate = find("plans", "PlanId", e.getAsInt());
                if (str(candidate, "ClassName").equalsIgnoreCase(r.q("ClassName"))) {
                    plan = candidate;
                }
            }
        }
        if (plan == null) {
            return fail(404, "No benefits were found for this policy and class", NONE);
        }
        String[][] names = {{"Area of cover", "AreaOfCover"}, {"Overall limit", "OverallLimit"}, {"Inpatient", "Inpatient"},
                {"Outpatient", "Oupatient"}, {"Optical", "Optical"}, {"Dental", "Dental"}, {"Maternity", "Maternity"},
                {"Deductible (inpatient)", "DEDIP"}, {"Deductible (outpatient)", "DEDOP"}, {"Network", "NetworkCategory"}};
        JsonArray data = new JsonArray();
        for (String[] n : names) {
            data.add(obj("BenefitName", n[0], "Details", str(plan, n[1])));
        }
        return ok("Benefits of " + str(plan, "ClassName"), data);
    }

    private Object checkUser(Web.Req r) {
        JsonObject b = r.json();
        String cpr = str(b, "NationalID").trim(), mobile = str(b, "MobileNo").trim();
        List<JsonObject> members = enrollments(cpr);
        String refusal = cpr.isEmpty() || mobile.isEmpty() ? "CPR No. and mobile number are required"
                : members.isEmpty() ? "CPR No. " + cpr + " was not found in any active policy"
                : user(cpr) != null ? "CPR No. " + cpr + " is already registered. Please sign in." : null;
        if (refusal != null) {
            return fail(members.isEmpty() && !cpr.isEmpty() ? 404 : 400, refusal, refusal);
        }
        return ok("OTP sent", issueOtp(cpr, mobile));
    }

    private Object insertUser(Web.Req r) {
        JsonObject b = r.json();
        String cpr = str(b, "NationalID").trim(), password = str(b, "Password"), email = str(b, "EmailID").trim();
        String refusal = cpr.isEmpty() || !otps.containsKey(cpr) ? "Please ask for an OTP first"
                : !otps.get(cpr).equals(str(b, "OTP").trim()) ? "The OTP is incorrect"
                : user(cpr) != null ? "CPR No. " + cpr + " is already registered. Please sign in."
                : password.length() < 6 || password.contains(" ") ? "The password must have at least 6 characters and no spaces"
                : !email.isEmpty() && !EMAIL.matcher(email).matches() ? "Please enter a valid e-mail address" : null;
        if (refusal != null) {
            return fail(400, refusal, refusal);
        }
        otps.remove(cpr);
        table("users").add(obj("UserID", nextId("users", "UserID"), "CPR", cpr, "Password", password,
                "MobileNo", str(b, "MobileNo").trim(), "EmailID", email));
        return ok("Registration successful. Please sign in with your CPR No. and password.", "Registered");
    }

    private Object insertUserDetails(Web.Req r) {
        JsonObject b = r.json();
        JsonObject user = user(str(b, "NationalID").trim());
        String email = str(b, "EmailID").trim();
        String refusal = user == null ? "CPR No. " + str(b, "NationalID") + " is not registered"
                : !str(user, "Password").equals(str(b, "Password")) ? "The password is incorrect"
                : !email.isEmpty() && !EMAIL.matcher(email).matches() ? "Please enter a valid e-mail address" : null;
        if (refusal != null) {
            return fail(user == null ? 404 : 400, refusal, refusal);
        }
        if (!str(b, "MobileNo").trim().isEmpty()) {
            user.addProperty("MobileNo", str(b, "MobileNo").trim());
        }
        if (!email.isEmpty()) {
            user.addProperty("EmailID", email);
        }
        return ok("Your contact details have been updated", "Updated");
    }

    private Object forgetPassword(Web.Req r) {
        String cpr = r.q("NationalID");
        JsonObject user = user(cpr);
        if (user == null) {
            String message = "CPR No. " + cpr + " is not registered";
            return fail(404, message, message);
        }
        if (r.q("OTP").isEmpty()) {
            return ok("OTP sent", issueOtp(cpr, str(user, "MobileNo")));
        }
        if (!r.q("OTP").equals(otps.get(cpr))) {
            return fail(400, "The OTP is incorrect", "The OTP is incorrect");
        }
        otps.remove(cpr);
        mail(str(user, "EmailID"), "Your Rendavik password", "Your password is " + str(user, "Password"));
        return ok("Password sent", "Your password has been sent to your registered e-mail " + mask(str(user, "EmailID")));
    }
}
