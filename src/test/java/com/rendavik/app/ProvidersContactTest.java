/*
 * Drives the provider network and contact screens through AppHarness under Robolectric, as a
 * signed-in member. Each test taps views by text or id, feeds location fixes, and checks the
 * visible text, toasts and the intents the screen starts. The @Before step boots the harness and
 * signs in before every test. Helpers pop the next started intent, dismiss the Google Play
 * services prompt, feed a spoken phrase back as a recognizer result, and look for a still-showing
 * IOSProgress wait dialog. Server failures are queued with answerNext before the action that sends
 * the request.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationListener;
import com.rendavik.app.fragment.MainFragment;
import com.rendavik.app.fragment.NavigationFragment;
import com.rendavik.app.fragment.NetworkHospitalFragment;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** J15 provider network, J16 contact us (menu, voice "contact", navigate). */
@RunWith(RobolectricTestRunner.class)
public class ProvidersContactTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own harness and no
     * view state carries over between tests.
     */
    private final AppHarness app = new AppHarness();

    @Before
    public void signIn() {
        AppHarness.boot();
        ConfigurationParameter.getInstance().SelectedRadioButton = 1; // English, as SplashActivity starts the app
        app.signIn("850614237", "Haddad85", null);
    }

    /** The intent the last tap started (dial, share, mail), unwrapped from a chooser. */
    private Intent started() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next one. If the tap started nothing it returns null, and the getAction call below
        // throws, failing the test.
        Intent i = shadowOf(app.activity).getNextStartedActivity();
        // A share or mail sent through a chooser arrives as ACTION_CHOOSER, with the real intent
        // in EXTRA_INTENT. Unwrapping it lets callers check the number, text or address the same
        // way whether or not a chooser was used.
        return Intent.ACTION_CHOOSER.equals(i.getAction()) ? (Intent) i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    /**
     * Entries into screens that may raise the Play services prompt go through here, so that dialog
     * is not left covering the screen for the next step.
     */
    private void open(String textOrId) {
        app.tap(textOrId);
        playServicesOk();
    }

    private void playServicesOk() {
        if (app.viewWithText("Google Play services") != null) { // this device has none: the person taps OK
            app.tap("OK");
        }
    }

    /**
     * Returns the fragment now in the main placeholder, which is how the tests tell which screen
     * shows after a voice command, a failure or a recreate.
     */
    private Fragment shown() {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    /** A location fix delivered to the providers screen while the person does nothing else yet. */
    private void fixNow(double lat, double lng) {
        // Unlike app.fix, this calls the shown fragment's onLocationChanged directly and does not
        // settle afterwards, so the test decides when the looper runs. The cast throws if the
        // shown fragment is not a LocationListener.
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        ((LocationListener) shown()).onLocationChanged(l);
    }

    private boolean waiting() {
        // Scans every dialog shown so far and returns true only for an IOSProgress still on
        // screen, so tests can check that a search's wait indicator was dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof IOSProgress && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private void say(String phrase) {
        // Record-audio permission is granted before the tap, so the tap is expected to start the
        // recognizer, which the next lines check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.tap("centre");
        Intent asked = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // Builds the reply a recognizer gives: EXTRA_RESULTS as a one-element list holding the
        // phrase. It is delivered with RESULT_OK against the same request intent, so the activity
        // matches it to its own request.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase)));
        shadowOf(app.activity).receiveResult(asked, Activity.RESULT_OK, heard);
        // Lets the command's requests and fragment change finish before the Play services prompt
        // is checked.
        app.settle();
        playServicesOk();
    }

    @Test
    public void nearbyProvidersFromALocationFixOpenDetailsThatDial() {
        open("ll_Providers");
        app.fix(26.2300, 50.5800);
        app.waitFor(() -> app.visibleText().contains("Pearl Gate Pharmacy"));
        // indexOf returns -1 for a missing name, so this also fails unless both pharmacies are
        // shown. For the fix at 26.2300, 50.5800, Pearl Gate must be listed ahead of Oasis Care.
        assertTrue(app.visibleText().indexOf("Pearl Gate Pharmacy") < app.visibleText().indexOf("Oasis Care Pharmacy"));
        app.tap("Pearl Gate Pharmacy");
        assertTrue(app.visibleText().contains("Shop 12, Road 1705 Block 317, Manama | Manama, Bahrain | Phone : +973 1721 6655"));
        app.click(app.viewWithId("btn_provider_call"));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Uri.decode makes the check independent of how the spaces and '+' in the number were
        // encoded in the tel: URI.
        assertEquals("tel:+973 1721 6655", Uri.decode(dial.getData().toString()));
    }

    @Test
    public void categoryPickAndTypedSearchWithTheirEmptyAnswers() {
        open("ll_Providers");
        app.fix(51.5, -0.12); // far from every provider
        // A fix with no provider within 15 km gives this toast instead of a list; the category and
        // typed searches below must still work afterwards.
        assertEquals("No network provider was found within 15 km of your location", AppHarness.lastToast());
        app.tap("sp_Category");
        // Typing into the category filter narrows the choices; the visible text must end with the
        // typed PHAR followed by Pharmacy.
        app.type("et_categoryname", "PHAR");
        app.settle();
        assertTrue(app.visibleText().endsWith("PHAR | Pharmacy"));
        app.tap("Pharmacy");
        // Picking the category lists its providers in this order, with the city selector still
        // unset.
        assertTrue(app.visibleText().contains("Pharmacy | Select City | Oasis Care Pharmacy | Shop 4, Road 1207 | Bahrain | Pearl Gate Pharmacy"));
        assertFalse(app.visibleText().contains("Palm Court")); // not in this member's network

        app.type("et_provider", "ar"); // two letters: no search
        app.settle();
        // The pharmacy list from the category pick is still shown, which proves the two-letter
        // text left it unchanged.
        assertTrue(app.visibleText().contains("Oasis Care Pharmacy"));
        app.type("et_provider", "seef");
        app.settle();
        // 'Seef' appears in Brightsight Optical's address, not its name, so this match shows the
        // search also covers address text.
        assertTrue(app.visibleText().endsWith("Brightsight Optical | Unit 118, Seef Arcade | Bahrain"));
        app.type("et_provider", "nowhere");
        app.settle();
        assertEquals("No network provider matches \"nowhere\"", AppHarness.lastToast());
    }

    @Test
    public void contactUsFromTheMenuSharesMailsDialsAndNavigates() {
        // iv_menu opens the menu; its 'Contact Us' entry is then tapped through open, which also
        // clears any Play services prompt.
        app.tap("iv_menu");
        open("Contact Us");
        assertTrue(app.visibleText().contains("Rendavik Head Office - Manama | Floor 9, Building 2811 | Road 2832, Block 428, Seef"));
        app.click(app.viewWithId("tv_share"));
        // The shared text joins the address lines with newlines, so the last address line and the
        // country must appear as one string split by a newline.
        assertTrue(started().getStringExtra(Intent.EXTRA_TEXT).contains("Road 2832, Block 428, Seef\nKingdom of Bahrain"));
        app.click(app.viewWithId("tv_bm_Email"));
        assertEquals("care@rendavik.example", started().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        app.click(app.viewWithId("tv_Inside"));
        assertEquals("tel:8000 4466", Uri.decode(started().getData().toString()));

        // A fix is given before Navigate so the route has a starting point. The wait accepts any
        // distance in m or km and any duration, since only their presence is checked.
        app.fix(26.2300, 50.5800);
        app.tap("tv_Navigate");
        app.waitFor(() -> app.visibleText().matches(".*Distance : [0-9.]+ k?m \\| Duration : [0-9].*"));
        // The destination field is filled from the office name and the first address line, joined
        // by a comma with no space.
        assertTrue(((EditText) app.viewWithId("et_To_Location")).getText().toString().startsWith("Rendavik Head Office - Manama,Floor 9"));
    }

    @Test
    public void voiceCommandContactOpensContactUs() {
        say("Contact");
        // The spoken phrase must put the contact screen in the placeholder; the class is checked
        // by its simple name.
        assertEquals("ContactUsFragment", ((FragmentActivity) app.activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_placeholder).getClass().getSimpleName());
        // the fields show the branch the server gave
        assertTrue(app.visibleText().contains("Rendavik Head Office - Manama | Floor 9, Almoayyed Gate Tower | Road 2832, Block 428, Seef"
                + " | Kingdom of Bahrain | care@rendavik.example | +973 8000 4466 | +973 1711 8800"));
        app.click(app.viewWithId("tv_share"));
        // Shared text starts with the office name and the server's first address line, so sharing
        // uses the same branch data as the fields.
        assertTrue(started().getStringExtra(Intent.EXTRA_TEXT).startsWith("Rendavik Head Office - Manama\nFloor 9, Almoayyed Gate Tower"));
    }

    @Test
    public void voiceContactWhenTheBranchServiceFailsShowsItsErrorOnTheDashboard() {
        // The first branch request fails; the command must show a toast and leave MainFragment in
        // place instead of opening the contact screen.
        AppHarness.answerNext("api/Master/GetBranch", 404, "{\"Message\":\"Not found\"}");
        say("contact");
        assertEquals("Data not found", AppHarness.lastToast());
        assertTrue(shown() instanceof MainFragment);

        // Now GetBranch gets the harness's normal answer and the details request fails. The toast
        // is reset so this check cannot pass on the first attempt's message.
        AppHarness.answerNext("api/Master/GetBranchDetails", 404, "{\"Message\":\"Not found\"}");
        ShadowToast.reset();
        say("contact");
        assertEquals("Data not found", AppHarness.lastToast());
        assertTrue(shown() instanceof MainFragment);
    }

    @Test
    public void navigationKeepsItsDestinationOnRotation() {
        app.tap("iv_menu");
        open("Contact Us");
        app.tap("tv_Navigate");
        // Recreating the activity must bring back the navigation fragment with its destination
        // text still filled in.
        app.recreate();
        assertTrue(shown() instanceof NavigationFragment);
        assertTrue(((EditText) app.viewWithId("et_To_Location")).getText().toString().startsWith("Rendavik Head Office - Manama,Floor 9"));
    }

    @Test
    public void providersOutliveRotationAnswersForALeftScreenAndRepeatedFixes() {
        open("ll_Providers");
        app.recreate(); // the system rebuilds the screen from its saved state
        playServicesOk();
        assertTrue(shown() instanceof NetworkHospitalFragment);
        // The category prompt shows that the rebuilt fragment drew its first state.
        assertTrue(app.visibleText().contains("Select Category"));

        fixNow(26.2300, 50.5800); // the nearby search is sent ...
        app.recreate(); // ... and answers after the screen it was sent from is gone
        playServicesOk();
        // The reply that arrives for the destroyed fragment must leave the rebuilt providers
        // screen in place.
        assertTrue(shown() instanceof NetworkHospitalFragment);

        fixNow(26.2300, 50.5800); // fixes keep coming while the first search is pending
        fixNow(26.2301, 50.5801);
        app.settle();
        // After settling, the two fixes' searches end with the provider list shown and no
        // IOSProgress still showing.
        assertTrue(app.visibleText().contains("Pearl Gate Pharmacy"));
        assertFalse(waiting());
    }

    @Test
    public void providerSearchesTheServerCannotAnswerShowItsErrorAndEndTheWait() {
        open("ll_Providers");
        // All three provider endpoints are set to fail before any request is sent. Each later
        // check resets the toast first, so it sees only the message from the action just taken.
        AppHarness.answerNext("api/Master/GetNearestProviderlist", 404, "{\"Message\":\"Not found\"}");
        AppHarness.answerNext("api/Master/GetProviderlist", 404, "{\"Message\":\"Not found\"}");
        AppHarness.answerNext("api/Master/ProviderSerach", 404, "{\"Message\":\"Not found\"}");
        app.fix(26.2300, 50.5800);
        assertEquals("Data not found", AppHarness.lastToast());
        ShadowToast.reset();
        app.tap("sp_Category");
        app.tap("Pharmacy");
        assertEquals("Data not found", AppHarness.lastToast());
        // The category request's failure must also close its wait dialog, not only show the toast.
        assertFalse(waiting());
        ShadowToast.reset();
        app.type("et_provider", "seef");
        app.settle();
        assertEquals("Data not found", AppHarness.lastToast());
        assertFalse(waiting());
    }
}
