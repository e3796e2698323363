/*
 * Checks MainActivity's buttons by tapping each one and reading the next started intent: the
 * nine-card grid, rating, sharing and writing in. Card 0 opens RecycleLANDARIXActivity as the book
 * browser, and cards 1 to 8 open it on a Java topic's questions.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridLayout;

import com.landarix.questions.constants.JavaConstants;
import com.landarix.questions.topics.Subjects;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends Harness {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.landarix.questions";

    @Test
    public void theNineTopicCardsOpenTheBookBrowserOrTheTopicsQuestions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridLayout grid = activity.findViewById(R.id.mainGrid);
        assertEquals(9, grid.getChildCount());

        // Only card 0 sets Load_List, to "YES"; the topic cards leave it unset.
        grid.getChildAt(0).performClick();
        Intent books = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecycleLANDARIXActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("AllSubjectBooks", books.getStringExtra("subtopic"));
        assertEquals("YES", books.getStringExtra("Load_List"));
        for (int i = 1; i < 9; i++) {
            grid.getChildAt(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // For card i the subtopic is "Java," plus JavaConstants.getTopicName(i) plus
            // ",Questions", and Subjects must list at least one question file for that topic.
            String topic = JavaConstants.getTopicName(i);
            assertEquals("Java," + topic + ",Questions", intent.getStringExtra("subtopic"));
            assertNull(intent.getStringExtra("Load_List"));
            assertFalse(Subjects.getSourceFileInfos("java", topic, "Questions").isEmpty());
        }
    }

    @Test
    public void rateShareAndWriteOpenTheirIntents() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rate first asks for a market: URI, which Robolectric lets start by default because it
        // does not check that any app resolves it.
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(Uri.parse("market://details?id=com.landarix.questions"),
                shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.share).performClick();
        // Share and write-in start a wrapper intent that carries the real one in EXTRA_INTENT, the
        // way a chooser does, so the test unwraps it before reading the action and extras.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.writeus).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The message/rfc822 type is the usual way to narrow a send to mail apps.
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateFallsBackToTheStoreWebPageWithoutAMarketApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With activity checking on, Robolectric refuses any start that no registered activity
        // resolves. Only the store web page has a resolver here, so rate must fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);

        activity.findViewById(R.id.rateus).performClick();
        assertEquals(Uri.parse(STORE), shadowOf(activity).getNextStartedActivity().getData());
    }
}
