/*
 * Launches StartActivity against catalogues and settings placed in Harness's bucket and checks
 * what the launch leaves behind: the subject list, the dismissed progress dialog, the values in
 * ReleaseNotes and whether whatsnew shows. Background downloads run only when runBackground is
 * called, which is why launch can still find the dialog open.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class StartActivityTest extends Harness {

    private static final String CATALOGUE = "runtimedata/uppcs/uppcsbooksdata.xml";
    private static final String SETTINGS = "app_versions/uppcs/app_version.properties";

    private static String catalogue(int version, String message) {
        return "<data><MESSAGE update_num=\"" + version + "\">" + message + "</MESSAGE>"
                + "<subject name=\"Science\"><book name=\"Physics\"/></subject></data>";
    }

    private StartActivity launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runBackground();
        return activity;
    }

    @Test
    public void launchDownloadsTheCatalogueIntoTheSubjectListAndDismissesTheDialog() throws Exception {
        put(CATALOGUE, catalogue(1, "news"));
        launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("science", RunTimeData.getInstance().subjectDataList.get(0).subjectName);
    }

    @Test
    public void aFailedDownloadTriesTheBackupOnceThenDismisses() throws Exception {
        put("runtimedata/uppcs/uppcsbooksdata_bkp.xml", catalogue(1, "backup"));
        // With only the backup present, the main download fails and the backup fills the list.
        launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, RunTimeData.getInstance().subjectDataList.size());

        // With both files gone, the second launch still dismisses the dialog and adds nothing,
        // leaving the one subject from the first launch.
        new File(bucket.getRoot(), "runtimedata/uppcs/uppcsbooksdata_bkp.xml").delete();
        launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, RunTimeData.getInstance().subjectDataList.size());
    }

    private static void assertSettings(double modulo, boolean userModulo, boolean resetToOne, int first, int second) {
        assertEquals(modulo, ReleaseNotes.getNativeModulo(), 0);
        assertEquals(userModulo, ReleaseNotes.useUserModule);
        assertEquals(resetToOne, ReleaseNotes.resetToOne);
        assertEquals(first, ReleaseNotes.rewardedFirstThreashold);
        assertEquals(second, ReleaseNotes.rewardedSecThreashold);
    }

    @Test
    public void remoteSettingsAreApplied() throws Exception {
        // These settings must give a modulo of 4, user modulo on, reset on, and thresholds 12 and
        // 20.
        put(SETTINGS, "NATIVE_MODULO=4\nUSE_USER_MODULO=\nRESET_MODULO=yes\nFIRST_THR=12\nSECOND_THR=20\n");
        launch();
        assertSettings(4.0, true, true, 12, 20);
    }

    @Test
    public void settingsOutOfRangeOrUnreadableFallBackToDefaults() throws Exception {
        // Every value here is rejected: a modulo of 1, a threshold that is not a number and a
        // negative one fall back to 3, 10 and 18, and the two flags stay off.
        put(SETTINGS, "NATIVE_MODULO=1\nFIRST_THR=abc\nSECOND_THR=-4\n");
        // The settings are read through isUpdateAvailaible alone, without launching the activity.
        ReleaseNotes.isUpdateAvailaible();
        runBackground();
        assertSettings(3.0, false, false, 10, 18);
    }

    @Test
    public void whatsNewAppearsOnlyForACatalogueNewerThanTheCachedOneAndShowsItsMessage() throws Exception {
        put(CATALOGUE, catalogue(2, "Physics added"));
        // A cached catalogue of the same version keeps whatsnew hidden. An older cached one shows
        // it, and a tap toasts the downloaded catalogue's message.
        File cached = new File(context.getCacheDir(), "uppcsbooksdata01-01-2026.xml");
        Files.write(cached.toPath(), catalogue(2, "old").getBytes());
        assertEquals(View.GONE, launch().findViewById(R.id.whatsnew).getVisibility());

        Files.write(cached.toPath(), catalogue(1, "old").getBytes());
        View whatsNew = launch().findViewById(R.id.whatsnew);
        assertEquals(View.VISIBLE, whatsNew.getVisibility());
        whatsNew.performClick();
        assertEquals("Physics added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensTheTopicMenu() {
        StartActivity activity = launch();
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
