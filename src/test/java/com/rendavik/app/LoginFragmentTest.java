/*
 * Robolectric tests of the login screen: each test opens LoginStepActivity_2 directly, types a CPR
 * number and password and taps login, then checks where the app goes, which policy
 * ConfigurationParameter holds, or the toast shown. Replies come through AppHarness, and
 * answerNext lets a test queue one reply for a given endpoint.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.utils.ConfigurationParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: the login form checks its fields, signs in against the API and picks the policy. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private final AppHarness app = new AppHarness();

    @Before
    public void openLogin() {
        AppHarness.boot();
        app.launch(LoginStepActivity_2.class, new Intent(RuntimeEnvironment.getApplication(), LoginStepActivity_2.class));
    }

    private void login(String cpr, String password) {
        app.type("et_CPR", cpr);
        app.type("et_Password", password);
        app.tap("btn_Login");
    }

    @Test
    public void memberWithOnePolicyReachesHome() {
        login("850614237", "Haddad85");
        app.waitFor(() -> app.activity instanceof HomeActivity);
        // A member with one policy skips the policy choice, and that policy is selected.
        assertEquals("RDV/GRP/2026/0562", ConfigurationParameter.getInstance().SelectedPolicy);
    }

    @Test
    public void memberWithSeveralPoliciesChoosesOne() {
        login("780925116", "Sayed2026");
        app.waitFor(() -> app.visibleText().contains("RDV/IND/2026/1182"));
        app.tap("tv_btn_done");
        // Done without a choice shows a toast and stays on the login screen.
        assertEquals("Please select policy", AppHarness.lastToast());
        assertTrue(app.activity instanceof LoginStepActivity_2);
        app.tap("RDV/IND/2026/1182");
        app.tap("tv_btn_done");
        app.waitFor(() -> app.activity instanceof HomeActivity);
        assertEquals(5002, ConfigurationParameter.getInstance().SelectedPolicyID);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("850614237", "wrong");
        app.waitFor(() -> "Invalid CPR No. or password".equals(AppHarness.lastToast()));
        assertTrue(app.activity instanceof LoginStepActivity_2);
    }

    @Test
    public void anEmptyPolicyListOrAnHttpErrorShowsAMessage() {
        // A 200 reply with an empty Data list shows the server's own Message.
        AppHarness.answerNext("api/Login/Login", 200, "{\"Status\":200,\"Success\":true,\"Message\":\"No policies\",\"Data\":[]}");
        login("850614237", "Haddad85");
        app.waitFor(() -> "No policies".equals(AppHarness.lastToast()));
        AppHarness.answerNext("api/Login/Login", 404, "{\"Message\":\"Not found\"}");
        login("850614237", "Haddad85");
        // The 404 reply shows a fixed message in place of the server's Message.
        app.waitFor(() -> "Data not found".equals(AppHarness.lastToast()));
        assertTrue(app.activity instanceof LoginStepActivity_2);
    }

    @Test
    public void blankFieldsAndSpacesAreRefused() {
        login("850614237", "");
        // An empty field is refused before any request is sent, and a space in the password is
        // refused too.
        assertEquals("Blank value not allowed", AppHarness.lastToast());
        login("850614237", "Haddad 85");
        assertEquals("Space not allowed!!", AppHarness.lastToast());
    }
}
