/*
 * Drives the signed-in app through its coverage, e-card and claims screens under Robolectric,
 * tapping views and then checking the resulting text, fragments, toasts and dialogs. Each test
 * signs in as a member whose family size and policy select the branch under test, then steps
 * through the screens in the order a user would. Failure paths are forced by queuing a server
 * answer with answerNext before the tap that sends that request. The last test builds claim
 * fragments itself and fills shared ConfigurationParameter fields before showing
 * ClaimDetailsFragment.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rendavik.app.fragment.ClaimDetailsFragment;
import com.rendavik.app.fragment.MemberDetailsFragment;
import com.rendavik.app.fragment.PolicyFragment;
import com.rendavik.app.fragment.PreAuthClaimDetailsFragment;
import com.rendavik.app.fragment.PreAuthClaimFragment;
import com.rendavik.app.response.GetPreauthDeatilsResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J12 coverage, J13 e-card, J14 claims hub, and the caller-started claim screens. */
@RunWith(RobolectricTestRunner.class)
public class CoverageClaimsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own harness
     * object.
     */
    private final AppHarness app = new AppHarness();

    @Before
    public void boot() {
        // boot is called on the class, not on app, so what it prepares is shared static state
        // rather than part of this instance.
        AppHarness.boot();
    }

    /**
     * Returns the fragment now in fragment_placeholder, the container the screens are swapped
     * into, or null when nothing has been added there.
     */
    private Fragment shown() {
        return ((FragmentActivity) app.activity).getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    private String text(String id) {
        // The cast throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) app.viewWithId(id)).getText().toString();
    }

    /**
     * Opens the picker first so that the member's entry exists to be tapped.
     */
    private void pickMember(String picker, String name) {
        app.tap(picker);
        app.tap(name);
    }

    /**
     * Puts a fragment built by the test into fragment_placeholder through Config.slideFragment,
     * then settles so the transaction and its views are in place before the test looks them up.
     */
    private void show(Fragment fragment) {
        Config.slideFragment(fragment, "", ((FragmentActivity) app.activity).getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        app.settle();
    }

    @Test
    public void familyOfOneOpensTheMembersCoverageInThreePages() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Coverage");
        // The coverage text depends on a server reply, so the test waits for it rather than
        // asserting straight after the tap.
        app.waitFor(() -> app.visibleText().contains("BHD 10,000 per person per policy year"));
        // With a single member, the tile goes straight to MemberDetailsFragment and shows no
        // member list.
        assertTrue(shown() instanceof MemberDetailsFragment);
        assertEquals("Tariq Salman Al-Haddad", text("tv_membername"));
        // The carousel's second child holds the page dots; clicking dot 1 and then dot 2 moves to
        // the second and third coverage pages.
        ViewGroup dots = (ViewGroup) ((ViewGroup) app.viewWithId("customCarouselView")).getChildAt(1);
        app.click(dots.getChildAt(1));
        assertTrue(app.visibleText().contains("Covered up to BHD 800 per year"));
        app.click(dots.getChildAt(2));
        assertTrue(app.visibleText().contains("DED (IP) : BHD 100 per admission"));

        app.tap("tv_BackLink");
        // The 404 is queued after returning to the dashboard and before the tile is tapped again,
        // so only this second opening takes the error path.
        AppHarness.answerNext("api/CoverageDetails/GetCoverageDetails", 404, "{\"Message\":\"Not found\"}");
        app.tap("ll_Coverage");
        app.waitFor(() -> "Data not found".equals(AppHarness.lastToast()));
        // The latest dialog must not be left showing once the error toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void largerFamilyListsMembersAndOpensTheTappedOne() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("ll_Coverage");
        // With several members, the tile opens PolicyFragment as a list instead of the details
        // screen.
        app.waitFor(() -> shown() instanceof PolicyFragment);
        // Splitting on the policy line yields one more piece than there are occurrences, so length
        // minus one counts the listed members; four here.
        assertEquals(4, app.visibleText().split("Policy No : RDV/GRP/2026/0417").length - 1);
        app.tap("Zainab Ali Al-Sayed");
        app.waitFor(() -> app.visibleText().contains("BHD 50,000 per person per policy year"));
        assertEquals("Zainab Ali Al-Sayed", text("tv_membername"));
        assertEquals("Class : Class A - Gold", text("tv_Class"));
        app.recreate(); // rotation: the same member shows again
        assertEquals("Zainab Ali Al-Sayed", text("tv_membername"));
    }

    @Test
    public void ecardTileShowsTheMembersCard() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_E_card");
        app.waitFor(() -> app.visibleText().contains("Member ID : 70301"));
        assertTrue(app.visibleText().contains("Policy No : RDV/GRP/2026/0562"));
    }

    @Test
    public void approvalsFilterByMemberAndOpenDetails() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("ll_Claims");
        app.tap("lbl_headingApproval");
        // The approvals list arrives from the server, so the test waits for one of the known
        // numbers.
        app.waitFor(() -> app.visibleText().contains("PA-26-011254"));
        assertTrue(app.visibleText().contains("PA-26-012890") && app.visibleText().contains("PA-26-010477"));
        // Choosing a member filters the list: the other member's approval disappears while the
        // chosen member's approval stays tappable.
        pickMember("sp_Member_Name", "Hasan Ali Al-Sayed");
        assertFalse(app.visibleText().contains("PA-26-011254"));
        app.tap("PA-26-010477");
        app.waitFor(() -> app.visibleText().contains("Insurance Approval - Dental"));
        assertEquals("RDV/GRP/2026/0417", text("tv_Policy_No"));
        app.recreate();
        assertEquals("Insurance Approval - Dental", text("txthead"));
        assertEquals("PA-26-010477", text("tv_PreauthNo"));
    }

    @Test
    public void outOfNetworkShowsReimbursementsFilterByMemberAndOpenDetails() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("ll_Claims");
        app.tap("lbl_headingOutnetwork");
        app.waitFor(() -> app.visibleText().contains("CLM-26-004581"));
        assertTrue(app.visibleText().contains("CLM-26-005102") && app.visibleText().contains("CLM-26-006230"));
        assertFalse(app.visibleText().contains("CLM-26-003377"));
        pickMember("sp_Member_Name1", "Hasan Ali Al-Sayed");
        assertFalse(app.visibleText().contains("CLM-26-004581"));
        app.tap("CLM-26-005102");
        app.waitFor(() -> app.visibleText().contains("Cash Claim - Reimbursement"));
        assertEquals("RDV/GRP/2026/0417", text("tv_Policy_No"));
        assertEquals("CLM-26-005102", text("tv_PreauthNo"));
        app.recreate();
        assertEquals("Cash Claim - Reimbursement", text("txthead"));
        assertEquals("CLM-26-005102", text("tv_PreauthNo"));
    }

    @Test
    public void memberWithoutApprovalsOrClaimsGetsTheEmptyMessages() {
        // On the individual policy, this member has neither approvals nor claims, so each picker
        // choice ends in the empty-list toast.
        app.signIn("780925116", "Sayed2026", "RDV/IND/2026/1182");
        app.tap("ll_Claims");
        app.tap("lbl_headingApproval");
        pickMember("sp_Member_Name", "Ali Hasan Al-Sayed");
        assertEquals("No Approval Claims Found", AppHarness.lastToast());
        app.tap("lbl_headingOutnetwork");
        pickMember("sp_Member_Name1", "Ali Hasan Al-Sayed");
        assertEquals("No Claims Found", AppHarness.lastToast());
        // After the empty out-of-network result, the shared openOutnetworkFlag is left at Close.
        assertEquals("Close", ConfigurationParameter.getInstance().openOutnetworkFlag);
    }

    @Test
    public void cashClaimFormIsDownloadedAndMailed() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("ll_Claims");
        app.tap("lbl_submitCashClaim");
        app.tap("Dental claim form");
        app.tap("btn_download_claim_form");
        // The file name includes the signed-in CPR and the member ID that the e-card test shows
        // for the same member.
        assertEquals("Downloading ClaimForm_850614237_70301_2.pdf", AppHarness.lastToast());
        DownloadManager dm = (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Takes the most recent DownloadManager request, at index count minus one, and checks that
        // its URI ends with the claim form path.
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        assertTrue(shadowOf(request).getUri().toString().endsWith("/files/claimform/ClaimForm_850614237_70301_2.pdf"));
        // An address with no dot after the @ gets the validation toast, while one with a full
        // domain is accepted.
        app.type("et_claim_email", "tariq@mail");
        app.tap("btn_send_claim_form");
        assertEquals("Please Enter valid Email", AppHarness.lastToast());
        app.type("et_claim_email", "tariq.h@mail.example");
        app.tap("btn_send_claim_form");
        assertEquals("The claim form has been sent to tariq.h@mail.example", AppHarness.lastToast());
    }

    @Test
    public void callerStartedClaimScreensShowTheirData() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("ll_Claims");
        app.tap("lbl_headingApproval");
        app.waitFor(() -> app.visibleText().contains("PA-26-011254"));
        ConfigurationParameter config = ConfigurationParameter.getInstance();
        // PreAuthClaimFragment is given the approvals table that the approvals tab left in
        // ConfigurationParameter, which is why that tab must finish loading first.
        show(new PreAuthClaimFragment(config.getGetPreauthListResponse().getData().getTable()));
        // Three rows, one per approval loaded for the policy; the count must be the same after
        // recreation.
        assertEquals(3, ((ViewGroup) app.viewWithId("ll_claimlist")).getChildCount());
        app.recreate();
        assertEquals(3, ((ViewGroup) app.viewWithId("ll_claimlist")).getChildCount());

        GetPreauthDeatilsResponse.DataBean approval = new GetPreauthDeatilsResponse.DataBean();
        // Only the GL number is set on the bean; the test then checks that field and the section
        // headings.
        approval.setGLNo("PA-26-011254");
        show(new PreAuthClaimDetailsFragment(Collections.singletonList(approval)));
        assertEquals("PA-26-011254", text("tv_PreauthNo"));
        String[] headings = {"Radiology", "Diagnosis", "Pharmacy", "Services", "Physiology", "Pathlogy", "Optical", "Other"};
        String[] sections = {"ll_mainradiolist", "ll_Diagnosis", "ll_mainpharmacylist", "ll_mainserviceslist",
                "ll_mainphysiologylist", "ll_mainpathlogylist", "ll_mainopticallist", "ll_mainotherlist"};
        for (int i = 0; i < headings.length; i++) { // each heading shows its own section alone
            app.tap("lbl_heading" + headings[i]);
            assertEquals(headings[i], View.VISIBLE, app.viewWithId(sections[i]).getVisibility());
            assertEquals(View.GONE, app.viewWithId("ll_Member").getVisibility());
        }
        app.recreate();
        assertEquals("PA-26-011254", text("tv_PreauthNo"));

        // ClaimDetailsFragment takes no arguments, so the shared claim_ arrays are filled first,
        // one entry each.
        config.claim_ClaimNo = new String[]{"CLM-26-004581"};
        // The chained assignment makes every one of these fields refer to the same single-element
        // array holding a dash.
        config.claim_CPRNO = config.claim_Name = config.claim_ProviderName = config.claim_InsuranceName = config.claim_Type
                = config.claim_ClaimStatus = config.claim_TreatmentStartDate = config.claim_FinalNetAmount = config.claim_TotalGross
                = config.claim_TotalRejected = new String[]{"-"};
        show(new ClaimDetailsFragment());
        assertEquals("CLM-26-004581", text("tv_claimno"));
    }
}
