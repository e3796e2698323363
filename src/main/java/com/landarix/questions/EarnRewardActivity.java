/*
 * Opens PDFActivity for the file named in the titles extra, first offering a rewarded video when
 * one is loaded. The static counters REWARDED_POINTS, FREE_ACCESS_FILES_COUNT and
 * userClosedTheVideo are shared across the process, and goForRewards turns them into a yes or no
 * answer. onCreate registers the rewarded-ad listener before the button is shown, so every ad
 * callback routes to the same PDFActivity Intent; when no ad is loaded, the activity forwards
 * straight to that Intent and finishes. Ad callbacks set REWARDED_POINTS to 5, 6 or 20, and
 * onBackPressed lets the user leave only once the points exceed 5 or the button has been tapped.
 */
package com.landarix.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class EarnRewardActivity extends AppCompatActivity {
    private Bundle extras;
    RewardedVideoAd rewardedAd;
    private String data;
    private boolean clickedRewards=false;
    /**
     * Static, so these counts survive across instances of this activity within the process and can
     * be changed from other classes.
     */
    public static int FREE_ACCESS_FILES_COUNT =0;
    public static int REWARDED_POINTS =0;
    LinearLayout linearLayout;
    public static boolean userClosedTheVideo=false;
    public boolean showClosingNotification;
    public static String source_activity_name="activity_name";
    private String activityName;

    /**
     * Both branches return 10, so ReleaseNotes.rewardedFirstThreashold does not change the result;
     * getSecTh likewise always returns 15.
     */
    public int getFirstTh() {
        if(ReleaseNotes.rewardedFirstThreashold>0){
            return 10;
        }else{
            return 10;
        }
    }
    public int getSecTh() {
        if(ReleaseNotes.rewardedSecThreashold>0){
            return 15;
        }else{
            return 15;
        }
    }

 /**
  * With more than 10 files and at least 20 points it is true on every 15th file, so a count of 30
  * gives true and 20 gives false; with 20 points and 10 files or fewer it is false; below 20
  * points it is true when userClosedTheVideo is set, which also raises showClosingNotification, or
  * when the count is a multiple of 10, including 0.
  */
 public boolean goForRewards(){
     if(FREE_ACCESS_FILES_COUNT>10 && EarnRewardActivity.REWARDED_POINTS>=20){
         showClosingNotification=false;
       if(FREE_ACCESS_FILES_COUNT%getSecTh()==0){
           return true;
       }else{
           return false;
       }
     }else {
         if(REWARDED_POINTS>=20){
             return false;
         }else {
             if(userClosedTheVideo){
                 showClosingNotification=true;
                 return true;
             }
             if(FREE_ACCESS_FILES_COUNT%getFirstTh()==0){
                 return true;
             }else {
                 return false;
             }
         }
     }
 }
    /**
     * Shows, as a long toast, the same Hindi prompt used when a rewarded video starts.
     */
    public static void showKeyBackNotification(Context ctx){
        Toast.makeText(ctx,"रिवार्ड पॉइंट्स कमाने के लिए कृपया पूरा वीडियो देखें",Toast.LENGTH_LONG).show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_reward);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        linearLayout =findViewById(R.id.reward_layout);
        rewardedAd = MyListener.getRewardedAd(this);
        extras = getIntent().getExtras();
        // getExtras must not be null here, or this line throws a NullPointerException; the titles
        // value is copied into the PDFActivity Intent.
        data =  extras.getString("titles");
        activityName =  extras.getString(source_activity_name);
        final Intent intent;
        intent =new Intent(this, PDFActivity.class);
        intent.putExtra("titles", data);
        // The listener is attached before any show call, so every callback, a load failure
        // included, already knows the destination Intent.
        addRewardedListener(intent);
        // Without a loaded ad the user is not held here: the PDF opens and this activity finishes
        // at once.
        if (rewardedAd.isLoaded()) {
            linearLayout.setVisibility(View.VISIBLE);
            final Button button =  findViewById(R.id.earnReward);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(EarnRewardActivity.this, "Clicked On Rewards", Toast.LENGTH_SHORT).show();
                    // Recorded so onBackPressed lets the user leave after trying the video.
                    clickedRewards=true;
                    rewardedAd.show();
                }
            });
        }else{
           startActivity(intent);
           finish();
        }
    }
    private void addRewardedListener(final Intent intent){
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
                // Points below 20 are set to 5 when a video starts, which is not enough for
                // onBackPressed; an earned 20 is kept.
                if(REWARDED_POINTS<20){
                    REWARDED_POINTS=5;
                }
                Toast.makeText(EarnRewardActivity.this, "रिवार्ड पॉइंट्स कमाने के लिए कृपया पूरा वीडियो देखें", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Load the next rewarded video ad.
                if(REWARDED_POINTS<20){
                    REWARDED_POINTS=5;
                }
                MyListener.reloadReward(EarnRewardActivity.this,rewardedAd);
                // onRewardedVideoCompleted calls finish(), so if completion has already finished
                // this activity, this check stops a second PDFActivity start.
                if (!isFinishing()) startActivity(intent);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                REWARDED_POINTS=20;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app opens the PDF but keeps this activity on the back stack.
                startActivity(intent);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A load failure sets 6, one above the back-press threshold of 5, so the user can
                // then go back.
                if(REWARDED_POINTS<20){
                    REWARDED_POINTS=6;
                }
                // Load the next rewarded video ad.
                MyListener.reloadReward(EarnRewardActivity.this,rewardedAd);
                startActivity(intent);
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion grants the full 20 points, reloads the ad, opens the PDF and finishes
                // this activity.
                REWARDED_POINTS=20;
                Toast.makeText(EarnRewardActivity.this, "बधाई हो! आपने रिवार्ड पॉइंट्स अर्जित किए", Toast.LENGTH_SHORT).show();
                MyListener.reloadReward(EarnRewardActivity.this,rewardedAd);
                startActivity(intent);
                finish();
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Back works once the points exceed 5, after a load failure or a reward, or once the
        // button has been tapped; otherwise the listener is registered again with an Intent that
        // also carries source_activity_name, which the onCreate Intent lacks.
        if (REWARDED_POINTS>5) {
            super.onBackPressed();
        }else if (clickedRewards) {
            super.onBackPressed();
        }
        else{
            Toast.makeText(this," Please Earn Rewards Points To Continue",Toast.LENGTH_LONG).show();
            final Intent intent;
            intent =new Intent(this, PDFActivity.class);
            intent.putExtra("titles", data);
            intent.putExtra(source_activity_name,activityName);
            addRewardedListener(intent);

        }
    }

    /**
     * Returns a fixed Hindi message text.
     */
    public String getClosingNotification() {
        return "आपने पिछले प्रयास में रिवार्ड पॉइंट खो दिए. केवल एक बार आवश्यक! यहां क्लिक करें और डेटा तक पहुंचने के लिए कुछ सेकंड का पूरा वीडियो देखें.";
    }


}
