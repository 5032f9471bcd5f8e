/*
 * Runs the sign-in side jobs under Robolectric through AppHarness: the first-start language sheet,
 * forgot password from the login step, and new-member registration. Each test boots the harness,
 * launches an activity with an explicit intent, taps and types by view id or text, and checks
 * toasts, the fragment in content_frame, and saved preferences. Registration tests share
 * openRegistration, which accepts the terms, and fill, which types the form and sets the birth
 * date through the real DatePickerDialog. Server faults are queued with answerNext before the
 * submit that sends the request; later submits get the harness's normal answers.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.activities.PreLoginActivity;
import com.rendavik.app.fragment.BottonDialogFragment;
import com.rendavik.app.fragment.LoginFragment;
import com.rendavik.app.fragment.RegisterFragment;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Utils;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J2 language sheet, J4 forgot password, J5 registration. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    private final AppHarness app = new AppHarness();
    /**
     * The application context, used to build launch intents and to read saved preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void boot() {
        AppHarness.boot();
    }

    /**
     * Returns the fragment now in content_frame; the tests wait on it to see whether login or
     * registration is shown.
     */
    private Object screen() {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void languageSheetSavesTheChoiceLoadsLabelsAndShowsLogin() {
        ConfigurationParameter.getInstance().SelectedLanguage = null; // as in a new process
        app.launch(SplashActivity.class, new Intent(context, SplashActivity.class));
        app.waitFor(() -> app.visibleText().contains("Select Language"));
        app.tap("tv_btn_ok");
        // Confirming with no language chosen is refused with a toast, and the sheet stays open for
        // the choice below.
        assertEquals("Blank value not allowed", AppHarness.lastToast());
        app.recreate(); // a rotation: the restored sheet keeps its languages and is the only one
        // After recreate, exactly one BottonDialogFragment must be attached, so restoring the
        // saved sheet does not add a second copy.
        assertEquals(1, ((FragmentActivity) app.activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottonDialogFragment).count());

        app.tap("العربية");
        app.tap("tv_btn_ok");
        app.waitFor(() -> screen() instanceof LoginFragment);
        assertTrue(app.activity instanceof PreLoginActivity);
        // Choosing the Arabic entry must save language id 2 and load the Arabic labels into
        // ConfigurationParameter before the login screen is reached.
        assertEquals("2", Utils.getStringUserPreference(context, "language_id"));
        assertEquals("تسجيل الدخول", ConfigurationParameter.getInstance().lblsignin);
    }

    @Test
    public void forgotPasswordMailsKnownMembersAndRefusesOthers() {
        app.launch(LoginStepActivity_2.class, new Intent(context, LoginStepActivity_2.class));
        app.tap("tv_forgot");
        app.tap("btn_submit");
        assertEquals("Enter CPR No.", AppHarness.lastToast());
        app.type("et_cpr", "111222333");
        app.tap("btn_submit");
        // The CPR is typed into the still-open form and submitted again without tapping tv_forgot.
        app.waitFor(() -> "CPR No. 111222333 is not registered".equals(AppHarness.lastToast()));

        app.tap("tv_forgot");
        app.type("et_cpr", "850614237");
        app.tap("btn_submit");
        // String.valueOf turns a null toast into "null", so the wait keeps polling instead of
        // throwing before any toast is shown.
        app.waitFor(() -> String.valueOf(AppHarness.lastToast()).startsWith("Your password has been sent"));
    }

    private void openRegistration() {
        app.tap("tv_Register");
        app.tap("tv_btn_agree");
        // Accepting the terms must lead to RegisterFragment in content_frame; the wait polls until
        // it does.
        app.waitFor(() -> screen() instanceof RegisterFragment);
    }

    /** Fills the form; the birth date through the date picker (month from 0, as the picker counts). */
    private void fill(String cpr, int year, int month, int day, String password, String again) {
        app.type("et_cpr_no", cpr);
        app.tap("iv_date");
        // Tapping iv_date must open a DatePickerDialog as the latest dialog; otherwise the cast
        // fails the test.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // updateDate only moves the picker; pressing the positive button, as a person would,
        // delivers the date to the dialog's listener.
        app.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        app.settle();
        app.type("et_mobile", "36005566");
        app.type("et_emailid", "huda@mail.example");
        app.type("et_Password", password);
        app.type("et_rePassword", again);
        // ckh_terms is toggled, not set, so each tap flips the box; the tests below rely on this.
        app.tap("ckh_terms");
    }

    @Test
    public void newMemberRegistersAfterTheTermsAndThenSignsIn() {
        app.launch(LoginStepActivity_2.class, new Intent(context, LoginStepActivity_2.class));
        app.tap("tv_Register");
        // Disagreeing with the terms must leave the login step for PreLoginActivity, so the next
        // launch starts over.
        app.tap("tv_btn_disagree");
        assertTrue(app.activity instanceof PreLoginActivity);

        app.launch(LoginStepActivity_2.class, new Intent(context, LoginStepActivity_2.class));
        openRegistration();
        fill("900715229", 1990, 6, 15, "Huda1990", "Huda1990");
        // The picker counts months from 0, so month 6 is July and 1990, 6, 15 shows as 1990-07-15.
        assertEquals("1990-07-15", ((EditText) app.viewWithId("et_dob")).getText().toString());
        app.tap("btn_submit");
        app.waitFor(() -> screen() instanceof LoginFragment);
        // Registration must return to the login fragment with this toast; the new CPR and password
        // then sign in to HomeActivity.
        assertTrue(AppHarness.lastToast().startsWith("Registration successful"));

        app.type("et_CPR", "900715229");
        app.type("et_Password", "Huda1990");
        app.tap("btn_Login");
        app.waitFor(() -> app.activity instanceof HomeActivity);
    }

    @Test
    public void registrationRefusesBlankFieldsMismatchedPasswordsAndAnExistingMember() {
        app.launch(LoginStepActivity_2.class, new Intent(context, LoginStepActivity_2.class));
        openRegistration();
        app.tap("btn_submit");
        // An empty form is refused at the first field checked, the CPR.
        assertEquals("Please CPR No.", AppHarness.lastToast());
        fill("850614237", 1985, 5, 14, "Haddad85", "Haddad86");
        app.tap("btn_submit");
        // Mismatched passwords are refused before any request is sent, so the existing-member
        // answer is not reached yet.
        assertEquals("Password and rePassword should be same", AppHarness.lastToast());

        app.type("et_rePassword", "Haddad85");
        // This tap unticks the box that fill ticked, to test the terms check; the tap after the
        // toast ticks it again.
        app.tap("ckh_terms");
        app.tap("btn_submit");
        assertEquals("Please check Terms and Condition", AppHarness.lastToast());
        app.tap("ckh_terms");
        app.tap("btn_submit");
        app.waitFor(() -> screen() instanceof LoginFragment);
        // The server refuses a known CPR, and the app still returns to the login fragment with
        // this message.
        assertEquals("CPR No. 850614237 is already registered. Please sign in.", AppHarness.lastToast());
    }

    @Test
    public void registrationIsSentAgainAfterABrokenReplyOrAnHttpError() {
        app.launch(LoginStepActivity_2.class, new Intent(context, LoginStepActivity_2.class));
        openRegistration();
        fill("850614237", 1985, 5, 14, "Haddad85", "Haddad85");
        // A 200 reply whose body is only '{' cannot be parsed, so the test waits for the
        // unreachable-server dialog and dismisses it with OK.
        AppHarness.answerNext("api/Login/Registration", 200, "{");
        app.tap("btn_submit");
        app.waitFor(() -> app.visibleText().contains("The server could not be reached"));
        app.tap("OK");
        // A 500 reply gives a toast and keeps the form open. The third submit has no queued fault,
        // so it gets the normal answer for a known CPR.
        AppHarness.answerNext("api/Login/Registration", 500, "{\"Message\":\"An error has occurred.\"}");
        app.tap("btn_submit");
        app.waitFor(() -> "Something went wrong.".equals(AppHarness.lastToast()));
        assertTrue(screen() instanceof RegisterFragment);
        app.tap("btn_submit");
        app.waitFor(() -> screen() instanceof LoginFragment);
        assertEquals("CPR No. 850614237 is already registered. Please sign in.", AppHarness.lastToast());
    }
}
