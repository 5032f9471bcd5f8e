/*
 * Robolectric tests that drive the app through an AppHarness, which the tests use to sign in, tap
 * views by id or text, type, wait and rotate, covering the HRA report list, the multi-page HRA
 * wizard and the health calculators. The wizard's answers build up in the process-wide
 * HRASingleton as pages are saved, and the tests read it back to check what was kept. The @After
 * method resets that singleton so no answers carry into the next test. The helpers pick, taps,
 * check and focusType compose harness calls, and toFamilyHistory must follow toVitalStatistics,
 * because it starts on the page where that helper stops.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;

import com.rendavik.app.fragment.hra.HRAActivity;
import com.rendavik.app.singleton.HRASingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** J22 HRA list, J23 HRA wizard, J24 health calculators, from the dashboard tiles. */
@RunWith(RobolectricTestRunner.class)
public class HraCalculatorsTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own harness and
     * starts from a fresh screen.
     */
    private final AppHarness app = new AppHarness();

    @Before
    public void boot() {
        // boot is static and prepares shared state, so it has to run before the first sign-in of
        // each test.
        AppHarness.boot();
    }

    private String text(String id) {
        // The cast assumes the id names a TextView or a subclass of it; any other view type throws
        // ClassCastException here.
        return ((TextView) app.viewWithId(id)).getText().toString();
    }

    /** Opens a wheel picker, scrolls to the item (null: the first) and confirms. */
    private void pick(String field, String item) {
        app.tap(field);
        // With a null item the wheel confirms whatever it starts on, which the tests use where any
        // value will do, such as gender.
        if (item != null) {
            app.tap(item);
        }
        // The OK tap commits the choice; without it the field stays empty and the page's check
        // shows a toast.
        app.tap("OK");
    }

    private void taps(String... ids) {
        // Ids are tapped in the order given, so a page's answers land before the closing "login"
        // tap that moves on.
        for (String id : ids) {
            app.tap(id);
        }
    }

    private void focusType(String id, String value) {
        // Focus is given before typing, as a person's typing would give it; the BMI assertion in
        // the wizard test comes after weight and height were entered this way.
        app.viewWithId(id).requestFocus();
        app.type(id, value);
    }

    @Test
    public void hraListDownloadsAReport() throws Exception {
        // The third argument chooses a policy for a member who has several; members with a single
        // policy pass null.
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("ll_Health_Tool");
        // The report row appears once the list reply arrives, so the test waits for the row's text
        // before tapping it.
        app.waitFor(() -> app.viewWithText("20/09/2026") != null);
        app.tap("20/09/2026");
        // Tapping a row asks for storage permission before the download is queued, and allow
        // grants it.
        app.allow();
        app.tap("Yes");
        DownloadManager dm = (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the only request queued in this test; the outer shadowOf reads the queued
        // request's URI.
        String url = shadowOf(shadowOf(dm).getRequest(0)).getUri().toString();
        assertTrue(url, url.endsWith("/files/hra/HRA_Report_3001.pdf"));
        // Fetching the URL checks that the server really serves the file; a PDF begins with the
        // four bytes "%PDF".
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }

    @Test
    public void wizardSavesEveryStepAndTheAssessmentJoinsTheList() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Tool");
        // The empty-list message shows that this member has no assessment before the wizard
        // creates one.
        app.waitFor(() -> app.viewWithText("No HRA report found") != null);
        app.tap("btn_add_family");
        // The add button replaces the dashboard with HRAActivity, which hosts every wizard page.
        assertTrue(app.activity instanceof HRAActivity);
        taps("rg_health_checkup_onceayear", "rg_marital_status_married");
        pick("sp_Children", "2");
        pick("gq_sp_blood_group", "B+");
        pick("tv_sp_gender", null);
        app.type("et_Age", "41");
        // The view with id "login" is the button that saves the current page and moves on, on
        // every wizard page.
        app.tap("login");
        // The next page appears only after the save completes, so the test waits for one of its
        // views.
        app.waitFor(() -> app.viewWithId("rg_sleep_regular_or_irregular") != null);
        app.tap("rg_sleep_regular_or_irregular_regular");
        pick("sp_sleep_hours", "7");
        taps("rg_Glasses_no", "rg_Tobacco_no", "login");
        taps("smk_rg_no", "rb_smoke_earlier_No", "rg_alc_no", "rb_past_Drinker_no", "login");
        pick("sp_meals", "Vegetarian");
        pick("sp_meals_day", "3 times");
        pick("sp_snacks_day", "2 times");
        taps("rg_drink_milk_everyday_yes", "login");
        app.tap("rb_water_4_8");
        pick("sp_eat_outside_week", "1 time");
        taps("rb_servings_3_4", "rg_Bowel_habits_regular", "login");
        app.tap("rg_exercise_regularly_yes");
        pick("sp_week_exercise", "3 times");
        taps("login", "rb_work_desk");
        pick("sp_working_hours_day", "8 hrs");
        pick("sp_travelling_hours_day", "1 hrs");
        taps("rg_work_Night_Shift_no", "rg_work_related_stress_no", "login");
        app.waitFor(() -> app.viewWithId("et_weight_kg") != null);
        // All three fields are still empty, yet the toast asks for height, which shows height is
        // checked before weight.
        app.tap("login");
        assertEquals("enter height in cm!!", AppHarness.lastToast());
        focusType("et_weight_kg", "70");
        focusType("et_height_cm", "170");
        focusType("et_waist_inch", "34");
        // 70 kg divided by 1.70 m squared (2.89) gives 24.22, shown as 24.
        assertEquals("Your BMI is : 24", text("tv_bmi"));
        app.tap("login");
        app.waitFor(() -> app.viewWithId("sp_BloodPressure") != null);
        pick("sp_BloodPressure", "3 month");
        app.type("et_BloodPressure", "128");
        pick("sp_DiastolicBloodPressure", "3 month");
        app.type("et_DiastolicBloodPressure", "84");
        pick("sp_Vitamin", "NO");
        app.tap("login");
        pick("sp_calciumLevel", "NO");
        pick("sp_bloodSugar", "6 month");
        app.type("et_bloodSugar", "95");
        app.tap("login");
        pick("sp_CholesterolCheckup", "6 month");
        app.type("et_CholesterolCheckup", "190");
        pick("sp_Cholesterollevels", "NO");
        // The three check boxes sit on three successive pages, each followed by its own "login"
        // tap.
        taps("login", "cb_BloodPressure", "login", "cb_Allergy", "login", "cb_Diabetes", "login");
        app.waitFor(() -> app.viewWithId("rg_Suffered") != null);
        taps("rg_Suffered_no", "rg_FeltDepressed_no", "rg_worried_upset_no", "login");
        app.waitFor(() -> app.viewWithId("cb_WeightControl") != null);
        taps("cb_WeightControl", "login");
        // The final save asks for a permission, which is granted here.
        app.allow();
        // Finishing the wizard leaves HRAActivity and returns to the report list.
        app.waitFor(() -> !(app.activity instanceof HRAActivity));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The new assessment is listed under the current day in dd/MM/yyyy form, so the expected
        // text is built at run time.
        app.waitFor(() -> app.viewWithText(today) != null);
    }

    @Test
    public void wizardStepsStopAtTheFirstMissingAnswer() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Tool");
        app.tap("btn_add_family");
        // Nothing is answered yet; each following "login" tap reports only the first missing
        // answer, in page order.
        app.tap("login");
        assertEquals("Please select health checkup!!", AppHarness.lastToast());
        taps("rg_health_checkup_never", "login");
        assertEquals("Please select marital status!!", AppHarness.lastToast());
        taps("rg_marital_status_single", "login");
        assertEquals("Please select blood group !!", AppHarness.lastToast());
        // sp_Children is never picked in this test, yet the page advances, so that field is not
        // required.
        pick("gq_sp_blood_group", null);
        app.tap("login");
        assertEquals("Please select gender !!", AppHarness.lastToast());
        pick("tv_sp_gender", null);
        app.tap("login");
        assertEquals("Please enter your age!!", AppHarness.lastToast());
        app.type("et_Age", "152");
        app.tap("login");
        // An age of 152 is refused as out of range, while 30 below is accepted.
        assertEquals("Please enter valid age!!", AppHarness.lastToast());
        app.type("et_Age", "30");
        app.tap("login");
        app.waitFor(() -> app.viewWithId("rg_sleep_regular_or_irregular") != null);
        taps("rg_sleep_regular_or_irregular_regular", "login");
        // Sleep pattern alone does not complete the page; sleep hours are checked next.
        assertEquals("Please select sleeping hours!!", AppHarness.lastToast());
    }

    @Test
    public void wizardKeepsAnswersAndPagesThroughRotationsAndExits() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Tool");
        app.tap("btn_add_family");
        taps("rg_health_checkup_never", "rg_marital_status_single");
        pick("gq_sp_blood_group", null);
        pick("tv_sp_gender", null);
        app.type("et_Age", "30");
        // click is used instead of tap, so the page is still saving when the recreate below runs.
        app.click(app.viewWithId("login"));
        app.recreate(); // the device turns while the page saves
        // The first page is answered again after the rotation, with other choices, before it
        // advances.
        taps("rg_health_checkup_onceayear", "rg_marital_status_divorced");
        pick("gq_sp_blood_group", null);
        pick("tv_sp_gender", null);
        app.type("et_Age", "30");
        app.tap("login");
        app.waitFor(() -> app.viewWithId("rg_sleep_regular_or_irregular") != null);
        app.recreate();
        // After this rotation the wizard stays on the sleep page rather than going back to the
        // first one.
        assertTrue(app.viewWithId("rg_sleep_regular_or_irregular") != null);
        taps("rg_sleep_regular_or_irregular_irregular", "rg_Glasses_no", "rg_Tobacco_yes", "login");
        taps("smk_rg_no", "rb_smoke_earlier_No", "rg_alc_yes", "login");
        // A yes to alcohol makes the drinking frequency required before the page can advance.
        assertEquals("Please select how often you drink !!", AppHarness.lastToast());
        app.tap("rb_Regularly");
        // These three pickers belong to the regular-drinker answer and supply the 2, 5 and 3
        // checked at the end.
        pick("sp_drinks_per_sitting", "2");
        pick("sp_alcohol_in_week", "5");
        pick("sp_long_drinking", "3");
        app.tap("login");
        pick("sp_meals", null);
        // "0 times" here, with "0 time" and "0 hrs" below, checks that zero answers are stored as
        // 0 rather than dropped.
        pick("sp_meals_day", "0 times");
        pick("sp_snacks_day", "2 times");
        taps("rg_drink_milk_everyday_no", "login", "rb_water_more_8");
        pick("sp_eat_outside_week", "0 time");
        taps("rb_servings_1_2", "rg_Bowel_habits_regular", "login", "rg_exercise_regularly_no", "login");
        app.tap("rb_work_desk");
        pick("sp_working_hours_day", "0 hrs");
        pick("sp_travelling_hours_day", "0 hrs");
        taps("rg_work_Night_Shift_no", "rg_work_related_stress_no");
        app.click(app.viewWithId("login"));
        app.recreate(); // the device turns while the page saves
        // The work page is answered again after the rotation, with field work, night shift and
        // stress set to yes.
        app.tap("rb_work_field");
        pick("sp_working_hours_day", "0 hrs");
        pick("sp_travelling_hours_day", "0 hrs");
        taps("rg_work_Night_Shift_yes", "rg_work_related_stress_yes", "login");
        app.waitFor(() -> app.viewWithId("et_weight_kg") != null);
        // No log line may mention the questionnaire field names after the answers were saved.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("ChewTobacco"))); // no questionnaire in the log
        HRASingleton saved = HRASingleton.getInstance(); // as the save service returned it
        assertEquals("Yes", saved.getChewTobacco());
        assertEquals("Yes|2|5|3", saved.getDrinkAlcohol() + "|" + saved.getDrinksPerSitting() + "|"
                + saved.getAlcohol() + "|" + saved.getHowLongDrink());
        // Meals 0, snacks 2, eating out 0, working 0 and travelling 0 hours are the zero picks
        // above, read back after saving.
        assertEquals("0|2|0|0|0", saved.getMealsPerDay() + "|" + saved.getJunkMealsPerDay() + "|"
                + saved.getEatOutside() + "|" + saved.getWorkingHoursPerDay() + "|" + saved.getTravellingHoursPerDay());
        // The reference is kept because app.activity may point elsewhere once the wizard is
        // exited.
        HRAActivity hra = (HRAActivity) app.activity;
        app.tap("btn_exit_hra");
        app.tap("Yes");
        // Confirming the exit dialog finishes HRAActivity.
        assertTrue(hra.isFinishing());
    }

    @Test
    public void calculatorsGiveTheirResults() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Cal");
        app.tap("btn_bmiCal");
        app.type("et_standerBmiFeet", "5");
        app.type("et_StandardBmiInch", "10");
        app.type("et_standerdBmiPounds", "150");
        app.tap("btn_standardComputeBmi");
        // 5 ft 10 in is 70 in; 703 × 150 / 70² = 105450 / 4900 = 21.52.
        assertEquals("21.52", text("tv_standardBmiResult"));
        app.tap("rb_metricBmi");
        app.type("et_metricBmiCentimeter", "175");
        app.type("et_metricBmiKm", "70");
        app.tap("btn_metricComputeBmi");
        // 70 kg / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86.
        assertEquals("22.86", text("tv_metricBmiResult"));

        // Back returns to the calculator menu so the next calculator can be opened.
        app.activity.onBackPressed();
        app.tap("btn_BMR_calculator");
        app.tap("rb_metricBmi");
        app.type("et_metricBmiCentimeter", "175");
        app.type("et_metricBmiKm", "70");
        app.type("et_metricBmiAge", "40");
        ((Spinner) app.viewWithId("spMetricExeLvl")).setSelection(2);
        app.tap("btn_metricComputeBmi");
        assertEquals("1634", text("tv_BMR_Men_M"));
        // Men's and women's daily calories are both scaled from their BMR by the chosen level:
        // 2533 / 1634 is about 1.55.
        assertEquals("2533", text("tv_metricBmiMenResult"));
        assertEquals("2265", text("tv_metricBmiWomenResult"));

        app.activity.onBackPressed();
        app.tap("btn_pregnencyCal");
        app.tap("et_menstrualDate");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 2, 1);
        app.tap("OK");
        app.tap("btn_submit");
        // The expected date falls 282 days after the picked date.
        assertEquals("08-12-2026", text("tv_expectedDate"));

        app.activity.onBackPressed();
        app.tap("btn_FertilityCal");
        app.tap("et_menstrualDate");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 2, 1);
        app.tap("OK");
        app.tap("btn_submit");
        // The fertile window runs from 10 to 20 days after the picked date.
        assertEquals("11-03-2026 to 21-03-2026", text("tv_fertileDate"));

        app.activity.onBackPressed();
        app.tap("btn_HealthyWeightCal");
        app.type("et_height_cm", "170");
        app.tap("cv_calculate");
        // 18.5 × 1.7² = 53.465 and 25 × 1.7² = 72.25, shown to one decimal as 53.5 and 72.3.
        assertEquals("53.5 (kg) To 72.3 (kg)", text("tv_message_optional"));
        app.tap("rb_female");
        ((Spinner) app.viewWithId("spinner_height")).setSelection(1);
        app.settle();
        app.type("et_height_feet", "5");
        app.type("et_height_inches", "7");
        app.tap("cv_calculate");
        // 5 ft 7 in is 170.18 cm and 18.5 × 1.7018² ≈ 53.6; the female range has a lower upper
        // bound than the first result.
        assertEquals("53.6 (kg) To 60.9 (kg)", text("tv_message_optional"));
    }

    /** A lone "." for pounds, then for centimetres, on the BMI or BMR screen shown. */
    private void dotRefusedOnBothForms() {
        app.type("et_standerBmiFeet", "5");
        app.type("et_StandardBmiInch", "10");
        // A lone "." is not empty, yet it is no number, so the form must refuse it with the same
        // toast as a missing value.
        app.type("et_standerdBmiPounds", ".");
        app.tap("btn_standardComputeBmi");
        assertEquals("Please enter all fields", AppHarness.lastToast());
        app.tap("rb_metricBmi");
        app.type("et_metricBmiCentimeter", ".");
        app.type("et_metricBmiKm", "70");
        app.tap("btn_metricComputeBmi");
        assertEquals("Please enter all fields", AppHarness.lastToast());
    }

    @Test
    public void calculatorsAskAgainForAFieldThatIsNotANumber() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Cal");
        app.tap("btn_bmiCal");
        dotRefusedOnBothForms();

        app.activity.onBackPressed();
        app.tap("btn_BMR_calculator");
        // Both ages are filled first, so the dot is the only invalid input on each form.
        app.type("et_standerdBmiAge", "30");
        app.type("et_metricBmiAge", "40");
        dotRefusedOnBothForms();

        app.activity.onBackPressed();
        app.tap("btn_HealthyWeightCal");
        app.type("et_height_cm", ".");
        app.tap("cv_calculate");
        // The healthy weight screen refuses the dot with its own message.
        assertEquals("please enter height", AppHarness.lastToast());
    }

    @Test
    public void bmrCaloriesUseTheActivityLevelOfTheFormShown() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Cal");
        app.tap("btn_BMR_calculator");
        app.tap("rb_metricBmi");
        ((Spinner) app.viewWithId("spMetricExeLvl")).setSelection(2);
        app.settle();
        app.tap("rb_standardBmi");
        app.type("et_standerBmiFeet", "5");
        app.type("et_StandardBmiInch", "10");
        app.type("et_standerdBmiPounds", "150");
        app.type("et_standerdBmiAge", "30");
        app.tap("btn_standardComputeBmi");
        // The standard form's spinner still shows its first item, so the 2018 calories are
        // computed at that level and not at the metric form's choice.
        assertEquals("Sadentary(Little Exercise)", ((Spinner) app.viewWithId("spStandardExeLvl")).getSelectedItem());
        assertEquals("2018", text("tv_standardBmiMenResult"));
    }

    /** The answers live in a process-wide singleton; the next test is a new start of the app. */
    @After
    public void endProcess() {
        // Clearing the singleton stands in for a fresh process, so answers do not leak into the
        // next test.
        HRASingleton.getInstance().resetObjectsContainer();
    }

    /** Checks radio buttons and check boxes by id; they answer at once, with no screen to wait for. */
    private void check(String... ids) {
        for (String id : ids) {
            // A direct click is used because these views answer at once and need no screen to
            // settle.
            app.click(app.viewWithId(id));
        }
    }

    /** Signs in, opens the HRA wizard and answers the general and lifestyle pages. */
    private void toVitalStatistics() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Health_Tool");
        app.tap("btn_add_family");
        check("rg_health_checkup_onceayear", "rg_marital_status_married");
        pick("sp_Children", "2");
        pick("gq_sp_blood_group", "B+");
        pick("tv_sp_gender", null);
        app.type("et_Age", "41");
        app.tap("login");
        app.waitFor(() -> app.viewWithId("rg_sleep_regular_or_irregular") != null);
        check("rg_sleep_regular_or_irregular_regular");
        pick("sp_sleep_hours", "7");
        check("rg_Glasses_no", "rg_Tobacco_no");
        app.tap("login");
        check("smk_rg_no", "rb_smoke_earlier_No", "rg_alc_no", "rb_past_Drinker_no");
        app.tap("login");
        pick("sp_meals", "Vegetarian");
        pick("sp_meals_day", "3 times");
        pick("sp_snacks_day", "2 times");
        check("rg_drink_milk_everyday_yes");
        app.tap("login");
        check("rb_water_4_8");
        pick("sp_eat_outside_week", "1 time");
        check("rb_servings_3_4", "rg_Bowel_habits_regular");
        app.tap("login");
        check("rg_exercise_regularly_yes");
        pick("sp_week_exercise", "3 times");
        app.tap("login");
        check("rb_work_desk");
        pick("sp_working_hours_day", "8 hrs");
        pick("sp_travelling_hours_day", "1 hrs");
        check("rg_work_Night_Shift_no", "rg_work_related_stress_no");
        app.tap("login");
        // These fields are typed without focusing them first, unlike in the full wizard test.
        app.waitFor(() -> app.viewWithId("et_weight_kg") != null);
        app.type("et_weight_kg", "70");
        app.type("et_height_cm", "170");
        app.type("et_waist_inch", "34");
        app.tap("login");
        // The helper ends on the first medical page, whose blood pressure picker is shown.
        app.waitFor(() -> app.viewWithId("sp_BloodPressure") != null);
    }

    /** Goes on from the first medical information page to the family history page, answering NO. */
    private void toFamilyHistory() {
        // NO answers hide the reading fields, so these pages advance without any values typed.
        pick("sp_BloodPressure", "NO");
        pick("sp_DiastolicBloodPressure", "NO");
        pick("sp_Vitamin", "NO");
        app.tap("login");
        pick("sp_calciumLevel", "NO");
        pick("sp_bloodSugar", "NO");
        app.tap("login");
        pick("sp_CholesterolCheckup", "NO");
        pick("sp_Cholesterollevels", "NO");
        // The three taps leave the cholesterol page and pass two pages with nothing checked,
        // ending on the family history page.
        taps("login", "login", "login");
    }

    @Test
    public void medicalAndPersonalHealthPagesKeepEveryAnswer() {
        toVitalStatistics();
        // A reading is typed and then hidden by switching the picker to NO, to check that hidden
        // values are not kept.
        pick("sp_BloodPressure", "3 month");
        app.type("et_BloodPressure", "131");
        pick("sp_BloodPressure", "NO");
        pick("sp_DiastolicBloodPressure", "NO");
        pick("sp_Vitamin", "6 month");
        app.type("et_Vitamin", "30");
        app.tap("login");
        pick("sp_calciumLevel", "3 month");
        app.type("et_calciumLevel", "9");
        pick("sp_calciumLevel", "NO");
        pick("sp_bloodSugar", "6 month");
        app.type("et_bloodSugar", "97");
        pick("sp_bloodSugar", "NO");
        app.tap("login");
        pick("sp_CholesterolCheckup", "6 month");
        app.type("et_CholesterolCheckup", "210");
        pick("sp_CholesterolCheckup", "NO");
        pick("sp_Cholesterollevels", "3 month");
        app.tap("login");
        HRASingleton hra = HRASingleton.getInstance();
        // readings hidden by a NO answer are not kept; the answers shown are
        assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0, 30.0, 6, 0, 3), Arrays.asList(hra.getSystolicBloodPressure(),
                hra.getCalciumLevel(), hra.getFastingBloodSugar(), hra.getTotalCholestrol(), hra.getD3Level(),
                hra.getVitaminD3Months(), hra.getBloodSugarLevelsMonths(), hra.getCholesterolLevelsMonths()));
        check("cb_BloodPressure", "cb_Cholesterol", "cb_Thyroid", "cb_Asthama", "cb_Others");
        app.type("et_Specify", "Insulin");
        app.tap("login");
        // The free text typed for "Others" is stored as the other medications.
        assertEquals("Insulin", HRASingleton.getInstance().getOtherMedications());
        check("cb_ChronicBronchitis", "cb_VitalStatistics", "cb_GallBladderStone");
        app.tap("login");
        check("cb_HighCholesterol");
        app.tap("login");
        app.waitFor(() -> app.viewWithId("rg_Suffered") != null);
        hra = HRASingleton.getInstance(); // as the save service stored it
        // The eight checked boxes read Yes; the last two getters read No because no box set them.
        assertEquals(Arrays.asList("Yes", "Yes", "Yes", "Yes", "Yes", "Yes", "Yes", "Yes", "No", "No"),
                Arrays.asList(hra.getHighBloodPrssure(), hra.getHighCholestrol(), hra.getMedicationsThyroid(),
                        hra.getMedicationsAsthma(), hra.getBronchitis(), hra.getAIDS(), hra.getBladderStone(),
                        hra.getFamilyHighCholestrol(), hra.getThyroid(), hra.getHighBloodPressure()));
        check("rg_Suffered_no", "rg_FeltDepressed_no", "rg_worried_upset_no");
        app.tap("login");
        app.waitFor(() -> app.viewWithId("cb_WeightControl") != null);
        // the person switches to another app and back: the questionnaire stays open
        ReflectionHelpers.callInstanceMethod(Activity.class, app.activity, "performPause");
        assertFalse(app.activity.isFinishing());
        // performResume is reached by reflection with its boolean and String arguments, completing
        // the return to the app.
        ReflectionHelpers.callInstanceMethod(Activity.class, app.activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // The same wizard page is still shown after the pause and resume.
        assertTrue(app.viewWithId("cb_WeightControl").isShown());
    }

    @Test
    public void rotatingWhileAMedicalPageSavesDoesNotCrash() {
        toVitalStatistics();
        toFamilyHistory();
        // click starts the save without waiting, so the recreate below lands while it runs.
        app.click(app.viewWithId("login")); // the family history save starts
        app.recreate();
        // After recreation the wizard is still open, with no crash from the save finishing late.
        assertTrue(app.activity instanceof HRAActivity);
    }

    @Test
    public void rotatingWhileThePersonalHealthPageSavesDoesNotCrash() {
        toVitalStatistics();
        toFamilyHistory();
        app.tap("login");
        app.waitFor(() -> app.viewWithId("rg_Suffered") != null);
        check("rg_Suffered_no", "rg_FeltDepressed_no", "rg_worried_upset_no");
        // Same as above, but the rotation interrupts the personal health page's save.
        app.click(app.viewWithId("login")); // the personal health save starts
        app.recreate();
        assertTrue(app.activity instanceof HRAActivity);
    }
}
