/*
 * Shows a scrollable list of rows between a banner and a native template ad, and sends each tapped
 * row either to another instance of this same screen or to PDFActivity. onCreate builds the list
 * from the intent extras through UpscConstant.getList, and the boolean it returns decides, for
 * every row, which of the two destinations a click uses. Opening a PDF waits behind one of two
 * interstitials fetched from MyListener; when one is shown, its close callback reloads it and then
 * starts the destination. The banner and native ads kept in fields are paused, resumed and
 * destroyed along with the activity lifecycle.
 */
package com.landarix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.landarix.questions.CustomItemClickListner;
import com.landarix.questions.FileObject;
import com.landarix.questions.MyListener;
import com.landarix.questions.PDFActivity;
import com.landarix.questions.R;
import com.landarix.questions.TitleAdapter;
import com.landarix.questions.UpscConstant;

import java.util.ArrayList;
import java.util.List;

public class NativeSubjectActivity extends AppCompatActivity {
    private static final String TAG = "NativeSubjectActivity";
    private Bundle extras;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private AdView adView;
    AdRequest adRequest;
    /**
     * Holds the native ad placed in the template so onDestroy and onBackPressed can release it.
     */
    private UnifiedNativeAd unifAd;
    private UnifiedNativeAd unifAd1;
    public static int REWARDED_POINTS =0;
    ArrayList<FileObject> titleArrayList;
    RewardedVideoAd  rewardedAd;
    /**
     * A text interstitial and an image interstitial, tried in that order before a PDF opens.
     */
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd_img;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_subject);
        mContext = this;
        titleArrayList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.title_layout_recyclerView1);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // May be null; all list and click setup below sits inside the null check, so without
        // extras the screen shows only the ads.
        extras = getIntent().getExtras();

        // The SDK is initialised before the interstitials are fetched and before the native and
        // banner ads load.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mInterstitialAd = MyListener.getmInterstitialAd(this);
        mInterstitialAd_img =MyListener.getmInterstitialAd_img(this);
        loadNativeAd();

        adView = findViewById(R.id.ad_subject);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (extras != null) {
            final String supportedSubject = extras.getString("subtopic");
            boolean list = false;
            if ("YES".equalsIgnoreCase(extras.getString("Load_List"))) {
                // A single FileObject built from two empty strings serves as the leading row and
                // as every padding row, so all of those rows are the same object.
                FileObject f = new FileObject("", "");
                titleArrayList.add(f);
                // getList fills titleArrayList, and its result later chooses, for every row,
                // between opening this screen again and opening PDFActivity.
                list = UpscConstant.getList(supportedSubject, titleArrayList);
                // pad the list so it always has at least five rows
                if (titleArrayList.size() == 1) {
                    titleArrayList.add(f);
                    titleArrayList.add(f);
                    titleArrayList.add(f);
                } else if (titleArrayList.size() == 2) {
                    titleArrayList.add(f);
                    titleArrayList.add(f);
                } else if (titleArrayList.size() == 3) {
                    titleArrayList.add(f);
                }
                // This add runs on every path, so the list always ends with a padding row: a size
                // of 2 gets two rows and then this one to reach 5, and a size of 7 becomes 8.
                titleArrayList.add(f);
            }
            // Copied to a final local so the anonymous click listener can read it.
            final boolean subjectCall = list;
            TitleAdapter mRecyclerViewAdapter = new TitleAdapter(mContext, titleArrayList, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {

                    FileObject obj = titleArrayList.get(position);
                    Intent desIntent = null;
                    if (subjectCall) {
                        String subTopicName = obj.filePath + "," + obj.fileName;
                        desIntent = new Intent(getApplicationContext(), NativeSubjectActivity.class);
                        desIntent.putExtra("subtopic", UpscConstant.Subjects.UPSCENG + "," + subTopicName);
                        if ("YES".equalsIgnoreCase(extras.getString("Load_List"))) {
                            // The child screen's subtopic is this screen's subtopic plus the
                            // clicked name, for example "A,B" with name "C" gives "A,B,C";
                            // Load_List is passed on so the child builds its list the same way.
                            desIntent.putExtra("subtopic", extras.getString("subtopic") + "," + obj.fileName);
                            desIntent.putExtra("Load_List", extras.getString("Load_List"));
                        }
                        Toast.makeText(getApplicationContext(), "Clicked at " + subTopicName, Toast.LENGTH_SHORT).show();
                    } else {
                        // File rows open the PDF viewer with the row's path and the CLOUD_FILE
                        // flag set.
                        desIntent = new Intent(mContext, PDFActivity.class);
                        desIntent.putExtra("titles", obj.filePath);
                        desIntent.putExtra("CLOUD_FILE", "YES");
                    }
                    final Intent destIntent = desIntent;
                    // Both listeners are replaced on every click, so whichever interstitial closes
                    // starts the Intent of the row tapped last, reloading its ad before it
                    // navigates.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Load the next interstitial.
                            MyListener.reload(mInterstitialAd);
                            startActivity(destIntent);
                        }
                    });
                    mInterstitialAd_img.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Load the next interstitial.
                            MyListener.reload(mInterstitialAd_img);
                            startActivity(destIntent);
                        }
                    });
                    // Subject rows never show an ad; file rows show the text interstitial if it is
                    // loaded, else the image one, else navigate at once, and when an ad is shown,
                    // navigation waits for its onAdClosed.
                    if(!subjectCall && mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();

                    }else if(!subjectCall && mInterstitialAd_img.isLoaded()){
                        mInterstitialAd_img.show();
                    }else{
                        startActivity(desIntent);
                    }

                    // Runs right after the start or the ad show for any row whose path contains
                    // "top", subject rows included.
                    if (titleArrayList.get(position).filePath.contains("top")) {
                        Toast.makeText(mContext, "Please wait loading PDF file", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner and the native ad held in unifAd when the activity is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (unifAd != null) {
            unifAd.destroy();
        }
        if (unifAd1 != null) {
            unifAd1.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, then the native ads are released at once instead of
        // waiting for onDestroy.
        super.onBackPressed();
        if (unifAd != null) {
            unifAd.destroy();
        }
        if (unifAd1 != null) {
            unifAd1.destroy();
        }
    }
    public void loadNativeAd() {
        // Requests one native ad; when the returned list is empty, the template view is left
        // without an ad.
        List<UnifiedNativeAd> ads = MyListener.getAd(getApplicationContext(), 1);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(null)
                .build();
        if (!ads.isEmpty()) {
            // Kept in the field so the lifecycle methods can destroy it.
            unifAd = ads.get(0);
            TemplateView view = findViewById(R.id.sub_template);

            view.setStyles(styles);
            view.setNativeAd(unifAd);
        }
    }
}
