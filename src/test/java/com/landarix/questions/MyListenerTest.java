/*
 * Checks that constructing MyListener loads both interstitials and the rewarded video. It also
 * checks that the native ad queue fills in the background, refills to two after an ad is taken,
 * and grows by whatever number loadAds is asked for.
 */
package com.landarix.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyListenerTest extends Harness {

    @Test
    public void adsAreCreatedLoadedAndTheNativeQueueRefillsWhenTaken() {
        new MyListener(context);
        assertTrue(MyListener.getmInterstitialAd(context).isLoaded());
        assertTrue(MyListener.getmInterstitialAd_img(context).isLoaded());
        assertTrue(MyListener.getRewardedAd(context).isLoaded());

        // an empty queue gives nothing now and starts a loader for later
        assertTrue(MyListener.getAd(context, 2).isEmpty());
        runBackground();
        assertEquals(2, MyListener.adsQueue.size());
        assertEquals(1, MyListener.getAd(context, 1).size());
        runBackground();
        assertEquals(2, MyListener.adsQueue.size());

        MyListener.loadAds(context, 5);
        // Five ads asked for on top of the two already queued gives 7.
        assertEquals(7, MyListener.adsQueue.size());
        assertNotNull(MyListener.loadStandAloneAd(context, 1));
    }
}
