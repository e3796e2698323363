/*
 * Drives the subject screens in Robolectric, reading the JAVA subjects from the app's assets first
 * (and, for the native screen, a catalogue too). Each test builds an activity from an intent whose
 * "subtopic" extra is a comma-joined path, taps a row by its text and checks the intent the screen
 * starts next. A tap on a file ends in PDFActivity, with the file's path in the "titles" extra.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.landarix.NativeSubjectActivity;
import com.landarix.questions.topics.Subjects;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubjectActivityTest extends Harness {

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees the next
     * started activity, not the same one again.
     */
    private static void assertOpensThePdfViewer(Activity activity, String titles) {
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(titles, pdf.getStringExtra("titles"));
    }

    @Test
    public void aSubtopicListsItsFilesAndATapOpensThePdfViewer() {
        Subjects.parseFactory(Constants.Subjects.JAVA, context.getAssets());
        // The path names subject, topic and subtopic in order; the list shows the files of that
        // subtopic, and "mains questions" opens "uppcs/sample_paper".
        Intent intent = new Intent(context, SubjectActivity.class).putExtra("subtopic", "Java,mains,Questions");
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        tapRow(activity.findViewById(R.id.title_layout_recyclerView), "mains questions");
        assertOpensThePdfViewer(activity, "uppcs/sample_paper");
    }

    @Test
    public void theNativeSubjectScreenGoesOneLevelDeeperEachTapInAPaddedList() {
        load(RecycleLANDARIXActivityTest.CATALOGUE);
        Subjects.parseFactory(Constants.Subjects.JAVA, context.getAssets());
        Intent intent = new Intent(context, NativeSubjectActivity.class)
                .putExtra("subtopic", UpscConstant.Action.AllSubjectBooks).putExtra("Load_List", "YES");
        NativeSubjectActivity activity = null;
        // Each pass builds a fresh activity from the intent the previous tap started, so the four
        // taps walk science, physics, physics part1 and then a file. After the loop, activity is
        // the part's file list and intent is the PDF viewer's.
        for (String row : new String[]{"science", "physics", "physics part1", "Physics Solved Paper"}) {
            activity = Robolectric.buildActivity(NativeSubjectActivity.class, intent).setup().get();
            tapRow(activity.findViewById(R.id.title_layout_recyclerView1), row);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // a blank first row, the bundled file and the catalogue's, padded to five
        RecyclerView files = activity.findViewById(R.id.title_layout_recyclerView1);
        assertEquals(5, files.getAdapter().getItemCount());
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("uppcs/physics", intent.getStringExtra("titles"));

        // started with no extras at all, it opens with an empty list
        activity = Robolectric.buildActivity(NativeSubjectActivity.class).setup().get();
        assertNull(((RecyclerView) activity.findViewById(R.id.title_layout_recyclerView1)).getAdapter());
    }
}
