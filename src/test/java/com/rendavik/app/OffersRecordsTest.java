/*
 * Robolectric tests of the offer screens and the health records and vitals screens, driven through
 * AppHarness. Offers are reached from the action bar menu or the offer tiles and checked through
 * the list_vertical carousel. Record rows are worked through tapInRow, which finds a row by its
 * text; download and answer stand in for the device's download manager and a person answering a
 * permission prompt. Several tests call recreate while a reply or save is pending, to check that
 * screens survive rotation.
 */
package com.rendavik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.app.fragment.offarat.CosmeticOffaratFragment;
import com.rendavik.app.utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J20 offers (boom menu, Rendavik offer tiles, cosmetic cards) and J21 health records and vitals. */
@RunWith(RobolectricTestRunner.class)
public class OffersRecordsTest {

    private final AppHarness app = new AppHarness();

    @Before
    public void boot() {
        AppHarness.boot();
    }

    private RecyclerView carousel() {
        // Both the offer carousel and the cosmetic card list use the id list_vertical.
        return (RecyclerView) app.viewWithId("list_vertical");
    }

    /** Taps the view with the given id inside the health record row that shows the text. */
    private void tapInRow(String text, String id) {
        View row = app.viewWithText(text);
        // The walk climbs from the view showing the text to the row that is a direct child of
        // ll_health_List, so sibling rows are never searched.
        while (((View) row.getParent()).getId() != R.id.ll_health_List) {
            row = (View) row.getParent();
        }
        // The id name is resolved to its numeric id at run time and looked up only inside that
        // row.
        app.click(row.findViewById(app.activity.getResources().getIdentifier(id, "id", app.activity.getPackageName())));
        app.settle();
    }

    /** Taps the download icon of a row, allows the permission, lets the download finish; returns its request. */
    private DownloadManager.Request download(String rowText) {
        tapInRow(rowText, "iv_share");
        app.allow();
        DownloadManager dm = (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The last queued request belongs to this tap, even if earlier downloads were queued in
        // the same test.
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        // the device finishes the download
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        app.settle();
        assertEquals("Downloading completed", AppHarness.lastToast());
        return request;
    }

    /** A person answering the last permission request: the results given (none: the request was interrupted). */
    private void answer(int... results) {
        ShadowActivity.PermissionsRequest r = shadowOf(app.activity).getLastRequestedPermission();
        // No results means an interrupted request, which reports empty permission arrays, as
        // Android does.
        String[] asked = results.length == 0 ? new String[0] : r.requestedPermissions;
        for (int i = 0; i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                // Only the results marked granted are granted in the shadow application, so a
                // mixed answer leaves one permission denied.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[i]);
            }
        }
        // Clearing this flag lets the activity make a new permission request after this one.
        ReflectionHelpers.setField(app.activity, "mHasCurrentPermissionsRequest", false);
        app.activity.onRequestPermissionsResult(r.requestCode, asked, results);
        app.settle();
    }

    /** Opens a screen from the dashboard and turns the device before the screen's reply comes. */
    private void openAndRotate(String tile) {
        app.click(app.viewWithText(tile));
        ((FragmentActivity) app.activity).getSupportFragmentManager().executePendingTransactions();
        app.recreate();
    }

    @Test
    public void categoryFromDashboardMenuShowsItsOffersForThePolicyAndPlan() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("action_bar_left_bmb");
        app.tap("Wellness");
        app.waitFor(() -> app.visibleText().contains("Wellness Offer"));
        // This policy and plan get two wellness offers.
        assertEquals(2, carousel().getAdapter().getItemCount());
        assertTrue(app.visibleText().contains("Annual health check package for BHD 35"));
        app.tap("btn_show");
        assertTrue(app.visibleText().contains("Bluewater Diagnostic Laboratory | "));
        assertTrue(app.visibleText().contains("Email : results@bluewaterlab.example"));
        app.click(app.viewWithId("tv_contact"));
        Intent dial = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The contact link dials the offer's phone number; Uri.decode undoes the encoding of the
        // space characters.
        assertEquals("tel:+973 1753 2299", Uri.decode(dial.getData().toString()));
        // the offer of this policy (and corporate) is the second card
        carousel().scrollToPosition(1);
        app.settle();
        assertTrue(app.visibleText().contains("First physiotherapy session free"));
    }

    @Test
    public void rendavikOfferTileOpensThatCategorysOffers() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("action_bar_left_bmb");
        app.tap("Rendavik Offers");
        app.waitFor(() -> app.visibleText().contains("Mother and Child"));
        app.tap("Pharmacy Deals");
        app.waitFor(() -> app.visibleText().contains("Pharmacy Deals Offer"));
        assertEquals(2, carousel().getAdapter().getItemCount());
        assertTrue(app.visibleText().contains("10% off vitamins and supplements"));
    }

    @Test
    public void offerScreensShowEveryCategoryAndStayAfterRotation() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("action_bar_left_bmb");
        app.tap("Rendavik Offers");
        // Waiting for the ninth tile shows that every category is listed, not just the first
        // screenful.
        app.waitFor(() -> app.visibleText().contains("Diet and Weight")); // the ninth tile
        app.recreate();
        app.waitFor(() -> app.visibleText().contains("Diet and Weight"));
        app.tap("Pharmacy Deals");
        app.waitFor(() -> app.visibleText().contains("Pharmacy Deals Offer"));
        app.recreate();
        // After rotation the offers are shown again without a new wait.
        assertTrue(app.visibleText().contains("Pharmacy Deals Offer"));
        assertTrue(app.visibleText().contains("10% off vitamins and supplements"));
    }

    @Test
    public void rotatingBeforeTheReplyOfOffersOrRecordsStillShowsThem() {
        app.signIn("850614237", "Haddad85", null);
        app.tap("action_bar_left_bmb");
        openAndRotate("Rendavik Offers");
        app.waitFor(() -> app.visibleText().contains("Mother and Child"));
        app.activity.onBackPressed();
        app.settle();
        openAndRotate("Medical Records");
        // The records screen also shows its data after a rotation that came before its reply.
        app.waitFor(() -> app.visibleText().contains("X-ray right ankle"));
    }

    @Test
    public void aReusedOfferCardShowsOnlyItsOwnLogo() {
        List<Runnable> downloads = new ArrayList<>();
        // Logo downloads are captured instead of run, so the test decides the order in which they
        // finish.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("action_bar_left_bmb");
        app.tap("Cosmetics");
        app.waitFor(() -> app.visibleText().contains("Cosmetics Offer"));
        RecyclerView.ViewHolder card = carousel().findViewHolderForAdapterPosition(0);
        ImageView logo = card.itemView.findViewById(R.id.logo_image);
        // Binding position 1 into the card that held position 0 mimics scrolling, which starts a
        // new logo download.
        carousel().getAdapter().bindViewHolder(card, 1); // scrolled: the card is reused for the second offer
        // the downloads started before finish last
        for (Runnable download : downloads.subList(0, downloads.size() - 1)) {
            download.run();
        }
        app.settle();
        // Logos from the earlier binding must not land on the reused card.
        assertEquals(null, logo.getDrawable());
        downloads.get(downloads.size() - 1).run();
        app.settle();
        // Only the download started for the current offer sets the logo.
        assertTrue(logo.getDrawable() != null);
    }

    @Test
    public void cosmeticOffaratShowsItsCards() {
        app.signIn("850614237", "Haddad85", null);
        // The fragment is slid in directly rather than reached through the menu; its last argument
        // is "2".
        Config.slideFragment(new CosmeticOffaratFragment(), "", ((FragmentActivity) app.activity).getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        app.settle();
        assertEquals(10, carousel().getAdapter().getItemCount());
        // At least one card is laid out, not only counted.
        assertTrue(carousel().getChildCount() > 0);
    }

    @Test
    public void healthRecordsListDeleteAndDownload() throws Exception {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("Medical Records");
        app.waitFor(() -> app.visibleText().contains("Prescription : Lipid profile and HbA1c"));
        DownloadManager.Request request = download("Lipid profile and HbA1c");
        // The file URL is built from the base_url resource plus the record's file path.
        assertEquals(app.activity.getString(R.string.base_url) + "files/health/4101/lipid_profile_oct2026.pdf", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/lipid_profile_oct2026.pdf"));

        tapInRow("Amoxicillin 250 mg", "iv_delete");
        // Answering No to the delete dialog keeps the row.
        app.tap("No");
        assertTrue(app.visibleText().contains("Amoxicillin 250 mg"));
        tapInRow("Amoxicillin 250 mg", "iv_delete");
        app.tap("Yes");
        assertFalse(app.visibleText().contains("Amoxicillin 250 mg"));
        assertTrue(app.visibleText().contains("Lipid profile and HbA1c"));

        // a member whose only record is deleted sees the empty list message
        app.signIn("850614237", "Haddad85", null);
        app.tap("Medical Records");
        tapInRow("X-ray right ankle", "iv_delete");
        app.tap("Yes");
        assertTrue(app.visibleText().contains("No health records found"));
        assertFalse(app.visibleText().contains("X-ray right ankle"));
    }

    @Test
    public void recordsAreNotLoggedAndADownloadWaitsForItsPermissionsAndItsOwnEnd() {
        app.signIn("850614237", "Haddad85", null);
        // The log is cleared so only lines written while loading the records are checked.
        ShadowLog.clear();
        app.tap("Medical Records");
        app.waitFor(() -> app.visibleText().contains("X-ray right ankle"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No log line may contain the member's CPR number or a record's text.
            assertFalse(item.msg, String.valueOf(item.msg).contains("850614237") || String.valueOf(item.msg).contains("X-ray right ankle"));
        }
        DownloadManager dm = (DownloadManager) app.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        tapInRow("X-ray right ankle", "iv_share");
        answer(); // interrupted
        // An interrupted request shows the permission toast and queues no download.
        assertEquals("Please allow  permissions !", AppHarness.lastToast());
        tapInRow("X-ray right ankle", "iv_share");
        // Write permission is denied while the others are granted, so the download is still
        // refused.
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED); // no writing
        assertEquals("Please allow  permissions !", AppHarness.lastToast());
        assertEquals(0, shadowOf(dm).getRequestCount());

        tapInRow("X-ray right ankle", "iv_share");
        app.allow();
        long id = shadowOf(shadowOf(dm).getRequest(0)).getId();
        // another download on the device ends first
        app.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        app.settle();
        assertEquals("Please allow  permissions !", AppHarness.lastToast());
        // The download is still shown as in progress after the unrelated broadcast.
        assertTrue(app.visibleText().contains("Downloading File"));
        shadowOf(shadowOf(dm).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        app.settle();
        // Only the broadcast carrying this download's id, after it succeeded, shows the completion
        // toast.
        assertEquals("Downloading completed", AppHarness.lastToast());
    }

    @Test
    public void savedRecordWithAttachmentIsListedAndServed() throws Exception {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("Medical Records");
        app.tap("fab1");
        app.waitFor(() -> app.visibleText().contains("Lab Report"));
        app.type("et_hr_date", "2026-11-20");
        app.type("et_hr_description", "Knee MRI: small meniscus tear");
        app.tap("btn_hr_save");
        // Saving without an attachment is refused.
        assertEquals("Please Attach File", AppHarness.lastToast());

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "knee_mri.pdf");
        byte[] content = "%PDF-1.4 knee".getBytes("UTF-8");
        Files.write(picked.toPath(), content);
        app.tap("btn_hr_attach");
        // Attach starts an activity for result; the test answers it with a file URI, as a file
        // picker would.
        Intent chooser = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        shadowOf(app.activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ((Spinner) app.viewWithId("sp_hr_category")).setSelection(1);
        app.tap("btn_hr_save");
        app.waitFor(() -> app.visibleText().contains("Prescription : Knee MRI: small meniscus tear"));
        assertTrue(app.visibleText().contains("Service : Radiology Report"));

        DownloadManager.Request request = download("Knee MRI: small meniscus tear");
        assertTrue(shadowOf(request).getUri().toString().endsWith("/knee_mri.pdf"));
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            // The served bytes must equal the attached file's content exactly.
            assertTrue(Arrays.equals(content, in.readAllBytes()));
        }
    }

    @Test
    public void vitalsListByTypeAndSavedReading() {
        app.signIn("780925116", "Sayed2026", "RDV/GRP/2026/0417");
        app.tap("Medical Records");
        app.tap("fab2");
        app.waitFor(() -> app.visibleText().contains("132/86"));
        Spinner types = (Spinner) app.viewWithId("sp_vital_type");
        // Position 6 of the vital types is Oxygen Saturation.
        assertEquals("Oxygen Saturation", types.getAdapter().getItem(6));
        types.setSelection(3);
        // Type 3 has no readings yet, so the empty message is shown.
        app.waitFor(() -> app.visibleText().contains("No records found"));

        app.type("et_vital_date", "2026-11-02");
        app.tap("btn_vital_save");
        // A reading without a value is refused.
        assertEquals("Please Enter Value", AppHarness.lastToast());
        app.type("et_vital_value", "71");
        app.type("et_vital_description", "After a walk");
        app.tap("btn_vital_save");
        app.waitFor(() -> app.visibleText().contains("71 | After a walk"));
        // The empty message goes once the first reading of this type is saved.
        assertFalse(app.visibleText().contains("No records found"));
    }
}
