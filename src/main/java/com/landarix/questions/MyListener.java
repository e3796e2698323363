/*
 * Keeps the ad objects shared across screens in static fields: one interstitial per kind, one
 * rewarded video ad, and a bounded queue of native ads. Constructing it initialises the ad SDK and
 * creates each missing ad, and the static getters also create an ad lazily if it is still missing.
 * Native ads flow through adsQueue: loaders fill it, and getAd drains it and starts a
 * NativeTaskRunner to refill it. Screens call the reload methods after an ad closes, so the next
 * show has a freshly loaded ad.
 */
package com.landarix.questions;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MyListener{
    public static UnifiedNativeAd unifAd1;
    private static InterstitialAd mInterstitialAd;
    private static InterstitialAd mInterstitialAd_img;
    private static RewardedVideoAd rewardedAd;
    static AdLoader adLoader;
    static int reqNo = 0;
    public static final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public static final List<UnifiedNativeAd> nativeAds1 = new ArrayList<>();
    /**
     * Capacity is 100, so put waits and addAll throws once the queue is full; getAd polls it,
     * while loadAds and NativeTaskRunner fill it.
     */
    public static BlockingQueue<UnifiedNativeAd> adsQueue = new LinkedBlockingQueue<>(100);

    /**
     * Example with nAds 3: the first two ads arrive while isLoading is still true and wait in
     * nativeAds1, and when the last one arrives with isLoading false, all three go into the queue
     * at once.
     */
    public static void loadAds(final Context context,int nAds) {
        Toast.makeText(context,
                "Loading content please be patient",
                Toast.LENGTH_LONG).show();
        AdLoader.Builder builder = new AdLoader.Builder(context,context.getString(R.string.native_id));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A native ad loaded successfully, keep it; once the ad loader has finished
                        // loading, insert the kept ads into the queue.
                        unifAd1 = unifiedNativeAd;
                        nativeAds1.add(unifAd1);
                        if (!adLoader.isLoading()) {
                            System.out.println("Putting ad in queue in main thread***************");
                            adsQueue.addAll(nativeAds1);
                            nativeAds1.clear();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), nAds);
    }

    /**
     * Returns up to nAds queued ads, waiting at most 500 ms for each. An empty queue returns an
     * empty list at once and starts a refill of nAds. Otherwise ads are polled and a refill
     * follows, unless the queue runs dry partway, in which case the method returns early without
     * one. E.g. with 2 ads queued and nAds 3, the third pass finds the queue empty and returns the
     * two.
     */
    public static List<UnifiedNativeAd> getAd(Context context,  int nAds) {
        final List<UnifiedNativeAd> ns = new ArrayList<>();
        if (adsQueue.isEmpty()) {
            NativeTaskRunner nativeTask = new NativeTaskRunner(context, nAds, null);
            nativeTask.execute("");
        } else {
            for (int i = 0; i < nAds; i++) {
                if (adsQueue.isEmpty()) {
                    return ns;
                }
                try {
                    System.out.println("getting ad from queue in thread***************");
                    UnifiedNativeAd nad = adsQueue.poll(500, TimeUnit.MILLISECONDS);
                    if (nad != null) {
                        ns.add(nad);
                    }
                    System.out.println("got thread from queue in thread***************");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            NativeTaskRunner nativeTask = new NativeTaskRunner(context, nAds, null);
            nativeTask.execute("");

        }
        return ns;
    }
    /**
     * The static null checks mean each ad is created only once per process, however often this is
     * constructed, while MobileAds.initialize runs on every construction.
     */
    public MyListener(Context context) {


        MobileAds.initialize(context, context.getString(R.string.admob_app_id));


        if (mInterstitialAd == null) {
            createAd(context);
        }
        if (mInterstitialAd_img == null) {
            createAd_img(context);
        }

        if (rewardedAd == null) {
            createRewardedAd(context);
        }


    }

    /**
     * Exceptions are swallowed, so if construction fails the field stays null and
     * getmInterstitialAd returns null.
     */
    private static void createAd(Context context){
        try{
            //Create the interstitial.
        mInterstitialAd = new InterstitialAd(context);

        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_desc));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }catch (Exception e){

        }
    }
    private static void createAd_img(Context context) {
        try{
            //Create the interstitial.
            mInterstitialAd_img = new InterstitialAd(context);

            mInterstitialAd_img.setAdUnitId(context.getString(R.string.interstitial_pdf));
        mInterstitialAd_img.loadAd(new AdRequest.Builder().build());
        }catch (Exception e){

        }
    }
    /**
     * The ad unit id is passed on each load rather than set once, so reloadReward must pass the
     * same id.
     */
    private static void createRewardedAd(Context context) {
        try{
            //Create the rewarded video ad.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);

        rewardedAd.loadAd(context.getString(R.string.rewarded_ad),
                new AdRequest.Builder().build());
        }catch (Exception e){

        }
    }

    /**
     * The ad is created lazily, so the first caller starts its load, and the returned ad may still
     * be loading.
     */
    public static InterstitialAd getmInterstitialAd(Context context){
        if(mInterstitialAd==null){
            createAd(context);
        }
        return mInterstitialAd;
    }

    public static RewardedVideoAd getRewardedAd(Context context){
        if(rewardedAd==null){
            createRewardedAd(context);
        }
        return rewardedAd;
    }

    public static InterstitialAd getmInterstitialAd_img(Context context) {
        if(mInterstitialAd_img==null){
            createAd_img(context);
        }
        return mInterstitialAd_img;
    }

    /**
     * Starts a new load on the given ad, since an interstitial that has been shown must load again
     * before it can show.
     */
    public static void reload(InterstitialAd mInterstitialAd){
        // Reload the ad so that it is ready for the next time the user wants it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public static void reloadReward(Context createContext, RewardedVideoAd rewardedAd){
        // Reload the ad so that it is ready for the next time the user wants it.
        rewardedAd.loadAd(createContext.getString(R.string.rewarded_ad),
                new AdRequest.Builder().build());
    }

    public static void reload_img(InterstitialAd mInterstitialAd){
        // Reload the ad so that it is ready for the next time the user wants it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns the first ad getAd yields, or null when the queue was empty; that call still starts
     * a refill, so a later call can succeed.
     */
    public static UnifiedNativeAd loadStandAloneAd(Context context,int noOfAds) {
        final List<UnifiedNativeAd> ns = getAd(context, noOfAds);
        if(ns.isEmpty())
            return null;
        return ns.get(0);
    }
}
