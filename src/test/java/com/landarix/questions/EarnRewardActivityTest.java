/*
 * Opens EarnRewardActivity on the paper path uppcs/paper1 and checks three ways to the PDF viewer:
 * tapping the earn button, watching the rewarded video to its end through the listener that
 * Harness reads back, and having no loaded video at all. Back presses are refused until one of
 * these has happened.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EarnRewardActivityTest extends Harness {

    private EarnRewardActivity open() {
        Intent intent = new Intent(context, EarnRewardActivity.class).putExtra("titles", "uppcs/paper1");
        return Robolectric.buildActivity(EarnRewardActivity.class, intent).setup().get();
    }

    private static void assertOpensThePaper(EarnRewardActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only starts
        // made after this one.
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("uppcs/paper1", pdf.getStringExtra("titles"));
    }

    @Test
    public void backIsHeldUntilTheButtonPlaysTheVideoThenItOpensThePaperAndLetsBackThrough() {
        EarnRewardActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reward_layout).getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A refused back press leaves the activity running and explains why in a toast.
        assertEquals(" Please Earn Rewards Points To Continue", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.earnReward).performClick();
        assertEquals(5, EarnRewardActivity.REWARDED_POINTS);
        assertOpensThePaper(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchingToTheEndOpensThePaperOnce() throws Exception {
        EarnRewardActivity activity = open();
        // The callbacks are fired by hand, completed before closed, and together must leave 20
        // points and one start of the viewer, which the null check below confirms.
        rewardListener().onRewardedVideoCompleted();
        rewardListener().onRewardedVideoAdClosed();
        assertEquals(20, EarnRewardActivity.REWARDED_POINTS);
        assertOpensThePaper(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutALoadedVideoThePaperOpensAtOnceInItsPlace() {
        RewardedVideoAd video = MyListener.getRewardedAd(context);
        // Clearing the listener first means showing the shared video fires no screen's callbacks.
        // The screen opened afterwards finds no video, hides reward_layout, goes straight to the
        // paper and finishes itself.
        video.setRewardedVideoAdListener(null);
        video.show();
        EarnRewardActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.reward_layout).getVisibility());
        assertOpensThePaper(activity);
        assertTrue(activity.isFinishing());
    }
}
