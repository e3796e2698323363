/*
 * Opens PDFActivity on storage paths served from Harness's temporary bucket and checks where the
 * shown file comes from: a fresh download, a cached copy in the cache dir, or nothing after a
 * failure or when offline. It also checks how the rewarded video gates every tenth paper through
 * FREE_ACCESS_FILES_COUNT, REWARDED_POINTS and userClosedTheVideo, and which counts make
 * goForRewards offer it.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class PDFActivityTest extends Harness {

    /**
     * Background work is run before returning, so each test sees the finished download or cache
     * lookup.
     */
    private PDFActivity open(String titles) {
        Intent intent = new Intent(context, PDFActivity.class).putExtra("titles", titles);
        PDFActivity activity = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        runBackground();
        return activity;
    }

    /**
     * The pdf view's text holds the path of the file shown, or is empty when nothing is shown.
     */
    private static String shown(PDFActivity activity) {
        return ((TextView) activity.findViewById(R.id.pdf)).getText().toString();
    }

    /**
     * Copies are written straight into the cache dir, where the activity looks before it
     * downloads.
     */
    private File cache(String name, String content) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void aPaperIsDownloadedFromStorageAndShown() throws Exception {
        put("uppcs/paper1.pdf", "%PDF paper one");
        PDFActivity activity = open("uppcs/paper1");
        assertEquals("%PDF paper one", read(new File(shown(activity))));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pdfProgress).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.reload_file).getVisibility());
    }

    @Test
    public void aCachedCopyIsShownAtOnceAndReloadFetchesItAgain() throws Exception {
        put("uppcs/paper1.pdf", "%PDF fresh");
        // The empty copy ending __1pdf is passed over for the non-empty one ending __2pdf, which
        // is shown at once with reload offered.
        cache("paper1uppcs_paper1__1pdf", "");
        File cached = cache("paper1uppcs_paper1__2pdf", "%PDF cached");
        PDFActivity activity = open("uppcs/paper1");
        assertEquals(cached.getPath(), shown(activity));
        Button reload = activity.findViewById(R.id.reload_file);
        assertEquals(View.VISIBLE, reload.getVisibility());

        // Reload deletes the cached copy, downloads the paper again and then hides the button.
        reload.performClick();
        runBackground();
        assertFalse(cached.exists());
        assertEquals("%PDF fresh", read(new File(shown(activity))));
        assertEquals(View.INVISIBLE, reload.getVisibility());
    }

    @Test
    public void theCacheKeyIsBuiltByThePathsKind() throws Exception {
        // Expected keys by path: ssc/gk/set1/q1 gives ssc_gk_q1_1pdf,
        // ncertsenglish/class6/history/ch1 gives ncertsenglish_class6_history_ch1_1pdf, and a/b/q
        // gives qa_b_q__1pdf.
        File ssc = cache("ssc_gk_q1_1pdf", "%PDF");
        File ncert = cache("ncertsenglish_class6_history_ch1_1pdf", "%PDF");
        File other = cache("qa_b_q__1pdf", "%PDF");
        assertEquals(ssc.getPath(), shown(open("ssc/gk/set1/q1")));
        assertEquals(ncert.getPath(), shown(open("ncertsenglish/class6/history/ch1")));
        assertEquals(other.getPath(), shown(open("a/b/q")));
        // a key that begins another document's key is not that document
        assertEquals("", shown(open("ssc/gk/set1/q")));
    }

    @Test
    public void aFailedDownloadDeletesThePartialFileAndSaysSo() {
        // Nothing is stored under this path, so the download fails. The partly written
        // cachedLocalFile must be gone, nothing shown and a toast given.
        PDFActivity activity = open("uppcs/missing");
        assertFalse(activity.cachedLocalFile.exists());
        assertEquals("", shown(activity));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to Load File"));
    }

    @Test
    public void offlineItSaysSoAndGoesBackToTheMenu() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity treats the device as offline and returns to
        // MainActivity with an empty titles extra.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PDFActivity activity = open("uppcs/paper1");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your device is not connected"));
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("", menu.getStringExtra("titles"));
    }

    @Test
    public void everyTenthPaperOffersTheRewardedVideoAndHoldsBackUntilChosen() throws Exception {
        put("uppcs/paper1.pdf", "%PDF paper one");
        // Nine files already opened make this the tenth, so the video is offered, nothing is shown
        // yet and back is held.
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 9;
        PDFActivity activity = open("uppcs/paper1");
        Button watch = activity.findViewById(R.id.watch_video);
        assertEquals(View.VISIBLE, watch.getVisibility());
        assertEquals("", shown(activity));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Watching without finishing sets userClosedTheVideo, and the paper still loads
        // afterwards.
        watch.performClick();
        runBackground();
        assertTrue(EarnRewardActivity.userClosedTheVideo);
        assertEquals("%PDF paper one", read(new File(shown(activity))));

        // closed early, so the next paper offers it again with the notice
        Button again = open("uppcs/paper1").findViewById(R.id.watch_video);
        assertEquals(View.VISIBLE, again.getVisibility());
        // The button then carries EarnRewardActivity's closing notification as its text.
        assertEquals(new EarnRewardActivity().getClosingNotification(), again.getText().toString());
    }

    @Test
    public void eachRewardOutcomeLoadsThePaperOnce() throws Exception {
        put("uppcs/paper1.pdf", "%PDF paper one");
        PDFActivity direct = open("uppcs/paper1");
        File loaded = direct.cachedLocalFile;
        // A load failure reported after the paper was already opened directly must not load it
        // again, so the same File object stays in place.
        rewardListener().onRewardedVideoAdFailedToLoad(3);
        runBackground();
        assertSame(loaded, direct.cachedLocalFile);

        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 9;
        PDFActivity prompted = open("uppcs/paper1");
        // Completed then closed loads the paper once: the file set after the completed callback
        // survives the close.
        rewardListener().onRewardedVideoCompleted();
        loaded = prompted.cachedLocalFile;
        rewardListener().onRewardedVideoAdClosed();
        runBackground();
        assertSame(loaded, prompted.cachedLocalFile);
        assertEquals("%PDF paper one", read(new File(shown(prompted))));
    }

    @Test
    public void rewardThresholdsDecideWhenTheVideoIsOffered() {
        // With no points, a count of 10 offers the video and 11 does not, unless the last video
        // was closed early, which offers it at 11 with the notice. With 20 points the offer moves
        // from 10 to 30, and the notice flag is cleared there.
        EarnRewardActivity rule = new EarnRewardActivity();
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 10;
        assertTrue(rule.goForRewards());
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 11;
        assertFalse(rule.goForRewards());
        EarnRewardActivity.userClosedTheVideo = true;
        assertTrue(rule.goForRewards());
        assertTrue(rule.showClosingNotification);

        EarnRewardActivity.REWARDED_POINTS = 20;
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 10;
        assertFalse(rule.goForRewards());
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 30;
        assertTrue(rule.goForRewards());
        assertFalse(rule.showClosingNotification);
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 31;
        assertFalse(rule.goForRewards());
    }

    @Test
    public void aWebPageIsSavedIntoDownloadHtml() throws Exception {
        File page = put("page.html", "<html>\n<body>questions</body>\n</html>\n");
        File saved = new File("Download.html");
        try {
            // DownloadWebPage takes a URL string and writes the page into Download.html in the
            // working directory; the finally block deletes that file so none is left between runs.
            PDFActivity.DownloadWebPage(page.toURI().toURL().toString());
            assertEquals("<html>\n<body>questions</body>\n</html>\n", read(saved));
        } finally {
            saved.delete();
        }
    }
}
