/*
 * Covers the signed-in home shell under Robolectric: the welcome toolbar, dashboard tiles, menus
 * and bottom bar, voice commands, notifications, password change, profile photo, policy switching
 * and logout. The opens helper taps a path, waits for the expected fragment in
 * fragment_placeholder, dismisses any dialog on top and backs out to MainFragment, so consecutive
 * calls each start from the dashboard. Results from device apps, such as speech results, camera
 * shots and gallery picks, are delivered through the shadow activity's pending start-for-result.
 * Some tests clear the ConfigurationParameter singleton through reflection to act as a fresh
 * process, and others queue failing server answers with answerNext before the tap that sends them.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.fragment.*;
import com.rendavik.app.fragment.calculator.HealthToolsFragment;
import com.rendavik.app.fragment.health_record.HealthRecordFragment;
import com.rendavik.app.fragment.hra.HRAListFragment;
import com.rendavik.app.fragment.offarat.RendavikOfferFragment;
import com.rendavik.app.fragment.offarat.WellnessOffaratFragment;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.request.RegistrationRequest;
import com.rendavik.app.response.InsertFCMResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** J6 home shell, J7 dashboard, J8 notifications, J9 change password, J10 profile, J11 switch policy and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private final AppHarness app = new AppHarness();
    /**
     * The application context, used for preferences and for direct web service calls made outside
     * any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void boot() {
        AppHarness.boot();
    }

    /**
     * Returns the fragment in fragment_placeholder, or null when that container is empty.
     */
    private Fragment shown() {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    /** Taps in order, checks the screen in fragment_placeholder, closes a dialog over it and goes back home. */
    private void opens(Class<?> screen, String... taps) {
        for (String t : taps) {
            app.tap(t);
        }
        // isInstance returns false for null, so an empty placeholder keeps the wait going instead
        // of failing at once.
        app.waitFor(() -> screen.isInstance(shown()));
        // A screen may open with a dialog over it; the dialog is dismissed so the back link
        // underneath can be tapped.
        Dialog over = ShadowDialog.getLatestDialog();
        if (over != null && over.isShowing()) {
            over.dismiss();
        }
        app.tap("tv_BackLink");
        // Waiting for MainFragment here means the next call always starts from the dashboard.
        app.waitFor(() -> shown() instanceof MainFragment);
    }

    /** Gives the result the device's activity (recogniser, camera, gallery) would return to the last request. */
    private void answer(String action, Intent result) {
        // Takes the next pending start-for-result and checks that its intent names the expected
        // action, putting the intent in the failure message.
        IntentForResult asked = shadowOf(app.activity).getNextStartedActivityForResult();
        assertTrue(asked.intent.toString(), asked.intent.toString().contains(action));
        // Delivers RESULT_OK with the given data for that same intent, as the device app would.
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        app.settle();
    }

    /**
     * Taps the centre button and answers the recogniser with a single phrase; asked is true only
     * when the microphone permission still has to be granted.
     */
    private void say(String phrase, boolean asked) {
        app.tap("centre");
        if (asked) {
            app.allow();
        }
        answer(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
    }

    @Test
    public void homeShellNamesTheMemberStoresTheDeviceAndDispatchesItsMenu() throws Exception {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        // The greeting has a line break between the welcome word and the member's name.
        assertEquals("Welcome \nAli Hasan Al-Sayed", HomeActivity.mToolBarTextView.getText().toString());
        // Registering the same member again after sign-in returns the already-registered message,
        // so signing in must already have stored the device.
        InsertFCMResponse device = new InsertFCMResponse();
        device.setMemberCode("780925116");
        device.setAppType("Android");
        assertEquals("Device already registered", Utils.getWebService(context).insertFCM(device).execute().body().getMessage());

        opens(ContactUsFragment.class, "iv_menu", "Contact Us");
        opens(AboutUsFragment.class, "iv_menu", "About Us");
        opens(NotificationFragment.class, "iv_menu", "Notification");
        opens(ChangePasswordFragment.class, "iv_menu", "Change Password");
        app.tap("iv_menu");
        // This member signs in with a chosen policy and sees Switch Policy; the member in the
        // notifications test signs in without one and does not.
        assertTrue(app.visibleText().contains("Switch Policy"));
    }

    @Test
    public void rotationKeepsTheScreenShownOverTheDashboard() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Claims");
        app.recreate();
        assertTrue(shown() instanceof ClaimFragment);
        app.tap("Back");
        assertTrue(shown() instanceof MainFragment);
    }

    @Test
    public void refusingTheMicrophoneLeavesTheDashboardOpen() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("centre");
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        // Feeds back a denial for the exact request the activity made, using its request code and
        // permissions.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        app.settle();
        assertFalse(app.activity.isFinishing());
        assertTrue(shown() instanceof MainFragment);
    }

    @Test
    public void startFromANotificationSignsInAgainAndItsOkOpensNotifications() {
        app.signIn("780925116", "Sayed2026", "RDV/IND/2026/1182");
        ReflectionHelpers.setStaticField(ConfigurationParameter.class, "m_instance", null); // a new process
        // The title and body extras make HomeActivity show the notification, and it must sign in
        // again on its own, restoring the policy chosen earlier.
        app.launch(HomeActivity.class, new Intent(context, HomeActivity.class)
                .putExtra("title", "Flu vaccination season").putExtra("body", "Vaccines at all network clinics"));
        app.waitFor(() -> app.visibleText().contains("Vaccines at all network clinics"));
        assertEquals("Welcome \nAli Hasan Al-Sayed", HomeActivity.mToolBarTextView.getText().toString());
        // The restored policy ID must equal the one that the individual policy gets in the
        // switch-policy test.
        assertEquals(5002, ConfigurationParameter.getInstance().SelectedPolicyID);
        app.tap("btn_Ok");
        app.waitFor(() -> shown() instanceof NotificationFragment);
    }

    @Test
    public void startFromANotificationWithoutAWorkingSignIn() {
        ReflectionHelpers.setStaticField(ConfigurationParameter.class, "m_instance", null); // a new process, nobody signed in
        app.launch(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("title", "Reminder").putExtra("body", "Renew"));
        // With nobody signed in, closing the notification and opening the menu leaves the
        // dashboard in place.
        app.tap("iv_close");
        app.tap("iv_menu");
        assertTrue(shown() instanceof MainFragment);

        // The stored credentials make the relaunch try to sign in; the queued 404 makes that
        // sign-in fail, which leads to the login step.
        Utils.saveUserPreference(context, "national_id", "850614237");
        Utils.saveUserPreference(context, "password", "Haddad85");
        AppHarness.answerNext("api/Login/Login", 404, "{\"Message\":\"Not found\"}");
        app.launch(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("title", "Reminder").putExtra("body", "Renew"));
        app.waitFor(() -> app.activity instanceof LoginStepActivity_2);
        assertEquals("Data not found", AppHarness.lastToast());
    }

    @Test
    public void dashboardTilesMenusBarAndVoiceOpenTheirScreens() {
        app.signIn("850614237", "Haddad85", null);
        opens(EcardFragment.class, "E-Card");
        opens(NetworkHospitalFragment.class, "Providers");
        opens(MemberDetailsFragment.class, "Coverage");
        opens(ClaimFragment.class, "Claims");
        opens(HealthRecordFragment.class, "Medical Records");
        opens(HealthToolsFragment.class, "Health Calculator");
        opens(HRAListFragment.class, "Health Tools");
        // The two top-bar buttons open different menus: one holds Contact Us and About Us, the
        // other the wellness and offers screens.
        opens(ContactUsFragment.class, "action_bar_left_bmb_rendavik", "Contact Us");
        opens(AboutUsFragment.class, "action_bar_left_bmb_rendavik", "About Us");
        opens(WellnessOffaratFragment.class, "action_bar_left_bmb", "Wellness");
        opens(RendavikOfferFragment.class, "action_bar_left_bmb", "Rendavik Offers");
        opens(CallCenterFragment.class, "item 1");
        opens(FeedbackFragment.class, "item 2");
        opens(ProfileFragment.class, "item 3");

        // The first voice use asks for the microphone, and the recognised word claim opens
        // ClaimFragment.
        say("claim", true);
        app.waitFor(() -> shown() instanceof ClaimFragment);
        app.tap("tv_BackLink");
        // A phrase that is not a command produces a spoken apology and no navigation; the
        // permission is already granted, so there is no prompt.
        say("open claim", false);
        assertTrue(shadowOf(HomeActivity.tts).getLastSpokenText().startsWith("Sorry I didn't get that"));

        Activity home = app.activity;
        // item 0 restarts HomeActivity, so a new activity instance replaces the old one.
        app.tap("item 0");
        assertTrue(app.activity != home && app.activity instanceof HomeActivity);
    }

    @Test
    public void notificationsListNewestFirstInTheSavedLanguage() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("iv_menu");
        assertFalse(app.visibleText().contains("Switch Policy"));
        app.tap("Notification");
        // Waits until all four notifications are listed, then checks that the first title shown is
        // the newest.
        app.waitFor(() -> ((LinearLayout) app.viewWithId("ll_notification_list")).getChildCount() == 4);
        assertTrue(app.visibleText().contains("Back | Welcome  Tariq Salman Al-Haddad | Notifications | Call centre hours during the holidays"));

        // Saving language_id 2 makes the next load of the list return the Arabic text.
        Utils.saveUserPreference(context, "language_id", "2");
        app.tap("tv_BackLink");
        app.tap("iv_menu");
        app.tap("Notification");
        app.waitFor(() -> app.visibleText().contains("ساعات مركز الاتصال خلال العطلات"));
    }

    private void login(String cpr, String password) {
        app.type("et_CPR", cpr);
        app.type("et_Password", password);
        app.tap("btn_Login");
    }

    /**
     * Fills the three fields in order and submits; the local checks run before any request is
     * sent.
     */
    private void changePassword(String old, String fresh, String again) {
        app.type("et_oldPass", old);
        app.type("et_new_password", fresh);
        app.type("et_confim_password", again);
        app.tap("btn_submit");
    }

    @Test
    public void changedPasswordChecksTheOldOneAndOnlyTheNewOneSignsIn() throws Exception {
        // Registers a member used only by this test, then signs in with that password.
        RegistrationRequest member = new RegistrationRequest();
        member.setCPR("820311458");
        member.setDOB("1982-03-11");
        member.setMobile("36001122");
        member.setEmailID("maryam@mail.example");
        member.setPassword("Maryam82");
        Utils.getWebService(context).Registration(member).execute();
        app.signIn("820311458", "Maryam82", null);
        app.tap("iv_menu");
        app.tap("Change Password");
        // Submitting the empty form fails on the old password first.
        app.tap("btn_submit");
        assertEquals("Please enter old password !!", AppHarness.lastToast());
        changePassword("Maryam82", "Janahi2027", "Janahi2028");
        assertEquals("new password & confirm password not match !!", AppHarness.lastToast());
        // A mismatched confirmation is caught locally, but a wrong old password needs a server
        // reply, so the test waits for that toast.
        changePassword("Wrong123", "Janahi2027", "Janahi2027");
        app.waitFor(() -> "The current password is incorrect".equals(AppHarness.lastToast()));

        changePassword("Maryam82", "Janahi2027", "Janahi2027");
        app.waitFor(() -> app.visibleText().contains("Password change successfully"));
        app.tap("OK");
        app.waitFor(() -> app.activity instanceof LoginStepActivity_2);
        // After a successful change the stored password is cleared, so the old password must fail
        // and only the new one signs in.
        assertEquals("", Utils.getStringUserPreference(context, "password"));
        login("820311458", "Maryam82");
        app.waitFor(() -> "Invalid CPR No. or password".equals(AppHarness.lastToast()));
        login("820311458", "Janahi2027");
        app.waitFor(() -> app.activity instanceof HomeActivity);

        app.tap("iv_menu");
        app.tap("Change Password");
        // A 500 from the server gives the generic error toast and leaves the form open.
        AppHarness.answerNext("api/Login/ChangePassword", 500, "{\"Message\":\"An error has occurred.\"}");
        changePassword("Janahi2027", "Janahi2029", "Janahi2029");
        app.waitFor(() -> "Something went wrong.".equals(AppHarness.lastToast()));
        assertTrue(shown() instanceof ChangePasswordFragment);
    }

    /** The device's media store: one picture whose file path is given by the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the test can set it before setupContentProvider creates the provider
         * instance.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI and selection and returns one row with a single value, which fits only a
         * query for one column such as DATA.
         */
        @Override public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{path});
            return c;
        }
        /**
         * Every URI is reported as a PNG image.
         */
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Reads the bitmap now in the profile image; the cast assumes the ImageView holds a
     * BitmapDrawable.
     */
    private Bitmap photo() {
        return ((BitmapDrawable) ((ImageView) app.viewWithId("profile_image")).getDrawable()).getBitmap();
    }

    @Test
    public void profileShowsTheMemberAndAPhotoFromCameraOrGallery() throws Exception {
        app.signIn("880102553", "Fakhro88", null);
        app.tap("item 3");
        app.waitFor(() -> shown() instanceof ProfileFragment);
        assertEquals("Khalid Ebrahim Fakhro|+973 3370 8812|khalid.fakhro@mail.example|880102553", String.join("|",
                ((TextView) app.viewWithId("tv_UserName")).getText(), ((TextView) app.viewWithId("tv_mobileno")).getText(),
                ((TextView) app.viewWithId("tv_Email")).getText(), ((TextView) app.viewWithId("tv_MemberCode")).getText()));

        app.tap("iv_add_photo");
        app.allow();
        app.tap("Take Photo");
        // A 160 by 120 camera bitmap ends up 800 by 600, so the photo is scaled up and keeps its
        // 4:3 shape.
        answer(MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
        assertEquals(800, photo().getWidth());
        assertEquals(600, photo().getHeight());

        // The gallery picture is written as a real 90 by 120 PNG file, which the app reads back
        // through the path that the media store returns.
        File picture = File.createTempFile("gallery", ".png");
        ImageIO.write(new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB), "png", picture);
        Gallery.path = picture.getPath();
        // Registers Gallery under the media store authority so that the picked content URI
        // resolves to the temporary file.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        app.tap("iv_add_photo"); // granted by now: no question
        app.tap("Choose from Gallery");
        answer(Intent.ACTION_CHOOSER, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // 90 by 120 becomes 600 by 800, keeping the portrait 3:4 shape.
        assertEquals(600, photo().getWidth());
        assertEquals(800, photo().getHeight());
    }

    @Test
    public void switchPolicyRestartsHomeOnTheChosenOneAndLogoutClearsTheSignIn() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        Activity first = app.activity;
        app.tap("iv_menu");
        app.tap("Switch Policy");
        // The policy list comes from the server, so the test waits for the other policy to appear.
        app.waitFor(() -> app.viewWithText("RDV/IND/2026/1182") != null);
        app.tap("RDV/IND/2026/1182");
        app.tap("tv_btn_done");
        // Done restarts home, so a new HomeActivity instance must replace the first one.
        app.waitFor(() -> app.activity != first && app.activity instanceof HomeActivity);
        assertEquals(5002, ConfigurationParameter.getInstance().SelectedPolicyID);
        assertEquals("RDV/IND/2026/1182", Utils.getStringUserPreference(context, "policy_no"));

        Activity home = app.activity;
        app.tap("iv_menu");
        app.tap("Logout");
        app.click(app.viewWithText("Yes"));
        // Idles the main looper so the work posted by logout runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // peek, unlike get, leaves the started intent recorded; logout must start SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        // Logout clears both the stored CPR and the chosen policy.
        assertEquals("", Utils.getStringUserPreference(context, "national_id"));
        assertEquals("", Utils.getStringUserPreference(context, "policy_no"));
    }
}
