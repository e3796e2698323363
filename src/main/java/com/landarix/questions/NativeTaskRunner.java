/*
 * Refreshes data from the cloud in the background, then loads native ads into MyListener's shared
 * queue. doInBackground calls ReleaseNotes.loadDataFileFromCloud and builds an AdLoader whose
 * callback puts every loaded ad into adsQueue. onPostExecute then starts the load for count ads.
 * AsyncTask runs doInBackground first, so the loader always exists by the time onPostExecute uses
 * it.
 */
package com.landarix.questions;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The suppression covers holding a Context and a Button in fields of the task.
 */
@SuppressLint("StaticFieldLeak")
public class NativeTaskRunner extends AsyncTask<String, String, String> {
  public ProgressDialog progressBar;
  public ProgressDialog dataProgressBar;
  public Button startButton;
  public Button somethingNewButton;
  Context context;
  int attempt = 1;
  /**
   * Number of native ads requested in onPostExecute.
   */
  int count;




  @Override
  protected void onPreExecute() {

  }

  AdLoader adLoader;
  /**
   * somethingNewButton may be null, as MyListener passes it; it and dataProgressBar, which is
   * never assigned here, go to ReleaseNotes as given.
   */
  public NativeTaskRunner(Context context, int count,Button somethingNewButton) {
    this.count = count;
    this.context = context;
    this.somethingNewButton = somethingNewButton;

  }

  @Override
  protected String doInBackground(String... args) {

    ReleaseNotes.loadDataFileFromCloud(dataProgressBar, context, somethingNewButton);
    AdLoader.Builder builder = new AdLoader.Builder(context,context.getString(R.string.native_id));
    adLoader = builder.forUnifiedNativeAd(
        new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
          @Override
          public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            // A native ad loaded successfully, add it to the shared queue.
            try {
              // put waits when the 100-slot queue is full rather than dropping the ad.
              MyListener.adsQueue.put(unifiedNativeAd);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        }).withAdListener(
        new AdListener() {
          @Override
          public void onAdFailedToLoad(int errorCode) {
            // A native ad failed to load.
            Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                + " load another.");
          }
        }).build();


    return null;
  }

  @Override
  protected void onPostExecute(String result) {
    // Load the Native ads on the main thread, as the ad library requires.
    adLoader.loadAds(new AdRequest.Builder().build(), count);
  }

}
