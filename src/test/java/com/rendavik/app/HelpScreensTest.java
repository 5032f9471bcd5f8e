/*
 * Exercises the help screens of the signed-in app under Robolectric: the about page, call centre
 * and SOS dialling, feedback submission, the grid home and the hospital network search. Dialling
 * is checked by reading the next activity started by the harness activity and decoding its tel:
 * URI; no started activity means no call was placed. Server failures are forced by queuing an
 * answer with answerNext before the tap that sends that request. Screens that are normally reached
 * from elsewhere are placed into fragment_placeholder directly with Config.slideFragment.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.fragment.HospitaNetworkFragment;
import com.rendavik.app.fragment.MainFragment_1;
import com.rendavik.app.services.WebService;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17 about us, J18 call centre, J19 feedback, and the caller-started grid home and hospital network. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    private final AppHarness app = new AppHarness();

    /**
     * Resets shared state, then sets the language radio choice to 1 before any screen is built.
     */
    @Before
    public void boot() {
        AppHarness.boot();
        ConfigurationParameter.getInstance().SelectedRadioButton = 1; // English, as SplashActivity starts the app
    }

    /**
     * Takes the next started activity's intent and returns its data URI with percent escapes
     * decoded, so spaces in the number read as spaces; if no activity was started, the getData
     * call throws NullPointerException.
     */
    private String dialled() {
        return Uri.decode(shadowOf(app.activity).getNextStartedActivity().getData().toString());
    }

    /** Taps the grid home's tile at the given position. */
    private void tile(int position) {
        RecyclerView grid = (RecyclerView) app.viewWithId("rec_main");
        // A RecyclerView binds view holders only for positions near the screen, so without this
        // scroll findViewHolderForAdapterPosition can return null.
        grid.scrollToPosition(position);
        app.settle();
        // The click goes to the tile's mainItem child, not to the row itself.
        app.click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainItem));
        app.settle();
    }

    private void show(Fragment caller) {
        Config.slideFragment(caller, "", ((FragmentActivity) app.activity).getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        app.settle();
    }

    @Test
    public void aboutUsShowsTheServersHtml() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("iv_menu");
        app.tap("About Us");
        WebView page = (WebView) app.viewWithId("webView");
        // The page is loaded as a data string with a base URL, so the check reads the last
        // loadDataWithBaseURL call instead of a loaded URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h2>About Rendavik</h2>"));

        app.tap("tv_BackLink");
        // A 200 answer with Success true but an empty Data list shows the server's Message as a
        // toast.
        AppHarness.answerNext("api/Master/GetAboutUs_Details", 200, "{\"Status\":200,\"Success\":true,\"Message\":\"No page\",\"Data\":[]}");
        app.tap("iv_menu");
        app.tap("About Us");
        assertEquals("No page", AppHarness.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        app.tap("tv_BackLink");
        // A 404 shows the generic not-found toast rather than the body's Message.
        AppHarness.answerNext("api/Master/GetAboutUs_Details", 404, "{\"Message\":\"Not found\"}");
        app.tap("iv_menu");
        app.tap("About Us");
        assertEquals("Data not found", AppHarness.lastToast());
    }

    @Test
    public void callCentreDials() {
        app.signIn("850614237", "Haddad85", null);
        // item 1 is the bottom bar entry that opens the call centre screen.
        app.tap("item 1");
        app.click(app.viewWithId("tv_Outside_Bahrain"));
        assertEquals("tel:+973 1711 8800", dialled());
    }

    @Test
    public void feedbackNeedsAllFourFieldsAndIsStored() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("item 2");
        // Each row holds a field id, the value to type, and the toast expected when submitting
        // while that field is still empty; because the loop submits before typing, the fields are
        // checked in this order.
        String[][] fields = {{"et_Name", "Ali Sayed", "Please Enter Name"}, {"et_Mobile_Number", "36001234", "Please Enter Mobile Number"},
                {"et_Email_ID", "ali.sayed", "Please Enter Email"}, {"et_Message", "Quick approval, thanks.", "Please Enter Message"}};
        for (String[] f : fields) {
            app.tap("btn_submit");
            assertEquals(f[2], AppHarness.lastToast());
            app.type(f[0], f[1]);
        }
        app.tap("btn_submit");
        assertEquals("Please try again...", AppHarness.lastToast()); // the server refuses the address
        app.type("et_Email_ID", "ali.sayed@mail.example");
        app.tap("btn_submit");
        assertTrue(AppHarness.lastToast().matches("Thank you, your feedback has been received \\(reference FB-\\d{5}\\)\\."));
        // After a successful submission the form is gone, so btn_submit is no longer found.
        assertNull(app.viewWithId("btn_submit"));

        // Second round: the form is filled and sent, its dialog is cancelled, and back is pressed
        // before the reply; the form must still be gone afterwards.
        app.tap("item 2");
        for (String[] f : fields) {
            app.type(f[0], f[1]);
        }
        app.click(app.viewWithId("btn_submit"));
        ShadowDialog.getLatestDialog().cancel(); // the user leaves before the answer comes
        app.activity.onBackPressed();
        app.settle();
        assertNull(app.viewWithId("btn_submit"));
    }

    @Test
    public void gridHomeReachesSosThatDialsAndHealthTips() {
        ConfigurationParameter.getInstance().SelectedLanguage = null; // a new user: language sheet, labels
        app.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.tap("English");
        app.tap("OK");
        app.type("et_CPR", "850614237");
        app.type("et_Password", "Haddad85");
        app.tap("btn_Login");
        app.waitFor(() -> app.activity instanceof HomeActivity);
        // The grid home is shown directly, and scrolling to position 7 brings the SOS tile on
        // screen so its label can be tapped.
        show(new MainFragment_1());
        ((RecyclerView) app.viewWithId("rec_main")).scrollToPosition(7);
        app.settle();
        app.tap("SOS");
        assertTrue(app.visibleText().contains("Emergency Services | Police, Fire and Ambulance | 999"));
        ViewGroup rows = (ViewGroup) app.viewWithId("ll_type1");
        app.click(rows.getChildAt(0).findViewById(R.id.iv_call));
        assertEquals("tel:999", dialled());
        app.click(rows.getChildAt(5).findViewById(R.id.iv_call)); // "-": no number to dial
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        app.tap("tv_BackLink");
        ((RecyclerView) app.viewWithId("rec_main")).scrollToPosition(10);
        app.settle();
        app.tap("Health Tips");
        assertTrue(app.visibleText().contains("Drink at least eight glasses of water a day."));
    }

    @Test
    public void hospitalNetworkCountryOnTheWheelCityAndCategoryGiveDoctorsThatDialAndOutliveRotation() throws Exception {
        app.signIn("850614237", "Haddad85", null);
        WebService api = Utils.getWebService(app.activity);
        // The country and category lists are fetched synchronously with execute and passed to the
        // fragment's constructor, as a caller would do.
        show(new HospitaNetworkFragment(api.getCountryDeatils(1).execute().body().getData(), api.getCategory(1).execute().body().getData()));
        app.recreate(); // a rotation keeps the screen and its lists
        assertEquals("Bahrain", ((TextView) app.viewWithId("sp_state")).getText().toString());
        app.tap("sp_state");
        app.tap("Saudi Arabia");
        app.tap("OK");
        app.tap("rl_city");
        assertTrue(app.visibleText().contains("Saudi Arabia | Al Khobar | Dammam"));
        // Partial text in a different case is typed into the search box before the city is picked.
        app.type("et_cityname", "KHO");
        app.settle();
        app.tap("Al Khobar");
        app.tap("rl_category");
        app.type("et_categoryname", "hosp");
        app.tap("Hospital");
        app.tap("rl_city");
        app.tap("btn_submit");
        app.waitFor(() -> app.visibleText().contains("Dr. Salma Al-Ghanim"));
        // Recreating after the results load checks that the doctor list survives rotation before
        // its phone number is dialled.
        app.recreate();
        app.click(app.viewWithId("tv_mobileno"));
        assertEquals("tel:+966 55 410 7731", dialled());
    }

    @Test
    public void gridContactTileShowsTheBranchOrTheServersErrorAndSosOutlivesRotation() {
        app.signIn("850614237", "Haddad85", null);
        show(new MainFragment_1());
        // The contact tile makes two requests; a 404 on the branch list, and later one on the
        // branch details, each end in the not-found toast.
        AppHarness.answerNext("api/Master/GetBranch", 404, "{\"Message\":\"Not found\"}");
        tile(8);
        assertEquals("Data not found", AppHarness.lastToast());
        AppHarness.answerNext("api/Master/GetBranchDetails", 404, "{\"Message\":\"Not found\"}");
        // The toast record is reset so that the second assertion cannot pass on the toast left by
        // the first failure.
        ShadowToast.reset();
        tile(8);
        assertEquals("Data not found", AppHarness.lastToast());
        // After a failure the grid stays in place instead of opening the contact screen.
        assertTrue(((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder) instanceof MainFragment_1);
        tile(8);
        // A Google Play services prompt may appear in this environment; OK is tapped only when it
        // is shown.
        if (app.viewWithText("Google Play services") != null) {
            app.tap("OK");
        }
        assertTrue(app.visibleText().contains("Rendavik Head Office - Manama | Floor 9, Almoayyed Gate Tower"));

        app.tap("tv_BackLink");
        // Tile 7 is SOS; recreating the activity checks that its list survives rotation.
        tile(7);
        app.recreate();
        assertTrue(app.visibleText().contains("Police, Fire and Ambulance | 999"));
    }
}
