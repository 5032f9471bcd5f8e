/*
 * Launches SplashActivity through AppHarness and waits for where it leads. With nothing saved it
 * goes to PreLoginActivity; a saved login whose policy matches goes to HomeActivity. A saved
 * policy number that differs asks the member to sign in again. HTTP errors, an outdated app
 * version and no network each show a message. Saved sign-in is written to user preferences before
 * launch, and faults are queued with answerNext or set on Robolectric shadows.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.activities.PreLoginActivity;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the splash checks the published version, then routes by the saved sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final AppHarness app = new AppHarness();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void boot() {
        AppHarness.boot();
    }

    private void splash() {
        app.launch(SplashActivity.class, new Intent(context, SplashActivity.class));
    }

    @Test
    public void firstStartGoesToPreLogin() {
        splash();
        app.waitFor(() -> app.activity instanceof PreLoginActivity);
    }

    @Test
    public void savedLoginGoesHomeOrAsksToLoginAgainWhenThePolicyChanged() {
        // national_id, password and policy_no form the saved sign-in the splash reads; with this
        // policy number the launch must reach HomeActivity.
        Utils.saveUserPreference(context, "national_id", "850614237");
        Utils.saveUserPreference(context, "password", "Haddad85");
        Utils.saveUserPreference(context, "policy_no", "RDV/GRP/2026/0562");
        splash();
        app.waitFor(() -> app.activity instanceof HomeActivity);

        // Only the policy number changes; the relaunch must show the policy-changed dialog, whose
        // OK leads to the login step.
        Utils.saveUserPreference(context, "policy_no", "RDV/GRP/2020/0001");
        splash();
        app.waitFor(() -> app.visibleText().contains("Policy details have changed"));
        app.tap("OK");
        app.waitFor(() -> app.activity instanceof LoginStepActivity_2);
    }

    @Test
    public void httpErrorsOnTheVersionOrTheSavedLoginAreShownAndLoginLeadsToTheLoginScreen() {
        // The version check fails with 404 and must show a toast; the launch is then repeated with
        // a saved login.
        AppHarness.answerNext("api/Master/MobileVersion", 404, "{\"Message\":\"Not found\"}");
        splash();
        app.waitFor(() -> "Data not found".equals(AppHarness.lastToast()));

        Utils.saveUserPreference(context, "national_id", "850614237");
        Utils.saveUserPreference(context, "password", "Haddad85");
        // A 401 on the saved login must send the person to the login step with a generic toast.
        AppHarness.answerNext("api/Login/Login", 401, "{\"Message\":\"Unauthorized\"}");
        splash();
        app.waitFor(() -> app.activity instanceof LoginStepActivity_2);
        assertEquals("Something went wrong.", AppHarness.lastToast());
    }

    @Test
    public void changedVersionAsksForAnUpdate() {
        // Setting the installed versionName to 0.9 makes it differ from the backend's version, so
        // the splash must stay put and ask for an update.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
        splash();
        app.waitFor(() -> app.visibleText().contains("Please Update Application To Latest Version"));
        assertTrue(app.activity instanceof SplashActivity);
    }

    @Test
    public void noNetworkShowsAMessage() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no connection when the active network info is null.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash();
        app.waitFor(() -> "Please Check Internet Connection".equals(AppHarness.lastToast()));
    }
}
