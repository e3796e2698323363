/*
 * Walks RecycleLANDARIXActivity down the book levels of a small catalogue, through state restored
 * after the process is killed, and through a topic card's file list, each path ending in a
 * PDFActivity intent. It then checks, through getRecyclerViewItems, where native ads are spliced
 * into a level's rows for several list sizes and remote settings.
 */
package com.landarix.questions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.landarix.questions.topics.Subjects;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.IntStream;

public class RecycleLANDARIXActivityTest extends Harness {

    /**
     * One subject, book, part and file: the rows tapped below are shown lowercased, while the file
     * keeps its display name and opens uppcs/physics.
     */
    static final String CATALOGUE = "<data><MESSAGE update_num=\"3\">new</MESSAGE><subject name=\"Science\">"
            + "<book name=\"Physics\"><subtopic name=\"Physics Part1\"><dirinfo name=\"d\">"
            + "<fileinfo name=\"Physics Solved Paper\">uppcs/physics</fileinfo>"
            + "</dirinfo></subtopic></book></subject></data>";

    private RecycleLANDARIXActivity open(Intent intent) {
        RecycleLANDARIXActivity activity = Robolectric.buildActivity(RecycleLANDARIXActivity.class, intent).setup().get();
        runBackground();
        return activity;
    }

    @Test
    public void booksOpenLevelByLevelDownToThePdfViewer() {
        load(CATALOGUE);
        Subjects.parseFactory(Constants.Subjects.JAVA, context.getAssets());
        // Running NativeTaskRunner to completion before opening leaves an ad ready, so the first
        // item of the subjects level is an ad.
        new NativeTaskRunner(context, 3, null).execute();
        runBackground();
        Intent intent = new Intent(context, RecycleLANDARIXActivity.class)
                .putExtra("subtopic", UpscConstant.Action.AllSubjectBooks).putExtra("Load_List", "YES");
        RecycleLANDARIXActivity subjects = open(intent);
        assertTrue(subjects.getRecyclerViewItems().get(0) instanceof UnifiedNativeAd);

        for (String row : new String[]{"science", "physics", "physics part1", "Physics Solved Paper"}) {
            // Each pass opens a level with the intent that the previous tap started, so four taps
            // go down through subject, book, part and file.
            RecycleLANDARIXActivity activity = open(intent);
            tapRow(activity.findViewById(R.id.recycler_view), row);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("uppcs/physics", intent.getStringExtra("titles"));
    }

    @Test
    public void aListRestoredAfterTheProcessWasKilledStillListsAndOpens() {
        load(CATALOGUE);
        Intent intent = new Intent(context, RecycleLANDARIXActivity.class)
                .putExtra("subtopic", UpscConstant.Action.AllSubjectBooks).putExtra("Load_List", "YES");
        Bundle state = new Bundle();
        // State saved from one instance seeds a second, as after a killed process. The restored
        // list must still respond, adding the tapped row to the subtopic.
        Robolectric.buildActivity(RecycleLANDARIXActivity.class, intent).setup().saveInstanceState(state);
        RecycleLANDARIXActivity restored = Robolectric.buildActivity(RecycleLANDARIXActivity.class, intent).setup(state).get();
        tapRow(restored.findViewById(R.id.recycler_view), "science");
        assertEquals("AllSubjectBooks,science", shadowOf(restored).getNextStartedActivity().getStringExtra("subtopic"));
    }

    @Test
    public void aTopicCardListsItsFilesAndATapOpensThePdfViewer() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridLayout) menu.findViewById(R.id.mainGrid)).getChildAt(3).performClick();
        // Card 3 leaves Load_List unset, and its list shows "paper1 questions", which opens
        // uppcs/sample_paper.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertNull(intent.getStringExtra("Load_List"));

        RecycleLANDARIXActivity files = open(intent);
        tapRow(files.findViewById(R.id.recycler_view), "paper1 questions");
        Intent pdf = shadowOf(files).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("uppcs/sample_paper", pdf.getStringExtra("titles"));
    }

    /** Opens a book level with ads queued and returns where the ads stand in its list. */
    private int[] adPositions(String subtopic, int queuedAds, int expectedAdCount) {
        // Ads are queued before opening and the queue is cleared afterwards, so each call starts
        // with exactly queuedAds ready ads.
        for (int i = 0; i < queuedAds; i++) {
            MyListener.adsQueue.add(new UnifiedNativeAd());
        }
        RecycleLANDARIXActivity activity = open(new Intent(context, RecycleLANDARIXActivity.class)
                .putExtra("subtopic", subtopic).putExtra("Load_List", "YES"));
        assertEquals(expectedAdCount, activity.NUMBER_OF_ADS);
        List<Object> items = activity.getRecyclerViewItems();
        MyListener.adsQueue.clear();
        return IntStream.range(0, items.size()).filter(i -> items.get(i) instanceof UnifiedNativeAd).toArray();
    }

    @Test
    public void adCountFollowsTheListSizeAndTheRemoteSettings() {
        // Forty empty parts, part0 to part39, give a level of forty rows.
        StringBuilder parts = new StringBuilder("<data><subject name=\"big\"><book name=\"book\">");
        for (int i = 0; i < 40; i++) {
            parts.append("<subtopic name=\"part").append(i).append("\"/>");
        }
        load(parts + "</book></subject></data>");
        // The twelve-row level is not in the catalogue loaded here; the test expects it to list
        // twelve rows all the same.
        String twelve = "AllSubjectBooks,Polity,Laxmikant";
        String forty = "AllSubjectBooks,big,book";

        // one ad per six rows plus one more at the end: 0 and 12 / 2 + 1, then the last row
        assertArrayEquals(new int[]{0, 7, 14}, adPositions(twelve, 5, 3));
        // at most five, spread evenly
        assertArrayEquals(new int[]{0, 9, 18, 27, 36}, adPositions(forty, 5, 5));
        // a single row gets one ad and no extra
        assertArrayEquals(new int[]{0}, adPositions("AllSubjectBooks,GSShortNotes,GS Pointers", 5, 1));
        // with fewer ads than asked, the one ad stands first and last
        assertArrayEquals(new int[]{0, 13}, adPositions(twelve, 1, 3));

        // With the user modulo at 2.5, forty rows get 3 ads at 0, 21 and 42, the last one after
        // the final row in a list of 43 items.
        ReleaseNotes.useUserModule = true;
        ReleaseNotes.NATIVE_MODULO = 2.5;
        assertArrayEquals(new int[]{0, 21, 42}, adPositions(forty, 5, 3));
        // resetToOne cuts the count to a single ad, even for the twelve rows that otherwise get
        // three.
        ReleaseNotes.resetToOne = true;
        assertArrayEquals(new int[]{0}, adPositions(twelve, 5, 1));
    }
}
