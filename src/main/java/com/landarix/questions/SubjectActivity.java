/*
 * Lists the entries for one subject and topic passed in the subtopic extra as a comma-separated
 * string. A topic that has sub topics produces a list of sub topics, and tapping one opens another
 * SubjectActivity with a three-part value. Otherwise the list holds source files from Subjects,
 * and tapping one opens PDFActivity, after an interstitial ad when one is loaded. The activity
 * also loads a banner and a native ad and pauses, resumes and destroys them with its own
 * lifecycle.
 */
package com.landarix.questions;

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
import com.landarix.questions.constants.JavaConstants;
import com.landarix.questions.topics.DirInfo;
import com.landarix.questions.topics.SourceFileInfo;
import com.landarix.questions.topics.Subjects;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends AppCompatActivity {

    private static final String TAG = "SubjectActivity";
    private RecyclerView mRecyclerView;
    ArrayList<FileObject> titleArrayList;
    private Context mContext;
    private Bundle extras;

    private UnifiedNativeAd unifAd;

    InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd_img;
    private AdView adView;


    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);

        mContext = this;
        titleArrayList = new ArrayList<FileObject>();

        mRecyclerView = findViewById(R.id.title_layout_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);

        extras = getIntent().getExtras();

        // Ads are initialised before the interstitials and banner are fetched and loaded below.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mInterstitialAd =  MyListener.getmInterstitialAd(this);
        mInterstitialAd_img =  MyListener.getmInterstitialAd_img(this);
        adView = findViewById(R.id.ad_subject);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        loadNativeAd();


        // true when the list shows sub topics that open another SubjectActivity
        boolean isSubjectCall = false;

        if(extras != null) {
            String str = extras.getString("subtopic");
            // Example: "java,t1" gives subject java and topic t1, and a third part is passed on to
            // Subjects.getSourceFileInfos. A two-part value must name a topic with sub topics,
            // otherwise str_arr[2] is out of range; a missing extra leaves str null.
            String[] str_arr = str.split(",");
            String subject = str_arr[0].toLowerCase();
            String topic = str_arr[1];

            if(JavaConstants.isTopicWithSubTopic(topic)
                    && str_arr.length == 2){

                List<String> listSubtopics = JavaConstants.getSubTopicsList(topic);
                for(String subtopic: listSubtopics){
                    titleArrayList.add(new FileObject(subtopic,topic));
                }
                isSubjectCall = true;

            }else {

                // Only the subject is lowercased; the topic and the third part are passed as
                // given.
                for (DirInfo subjectInfo : Subjects.getSourceFileInfos(subject, topic, str_arr[2])) {
                    for (SourceFileInfo sourceFileInfo : subjectInfo.sourceFileInfos) {
                        String filename = sourceFileInfo.getSourceFileName();

                        titleArrayList.add(new FileObject(sourceFileInfo.getUiName(), filename));
                    }
                }
            }

        }
        // Final copies let the anonymous listeners capture the flag and, below, the target intent.
        final boolean subjectCall = isSubjectCall;
        TitleAdapter titleAdapter = new TitleAdapter(mContext, titleArrayList, new CustomItemClickListner() {
            @Override
            public void onItemClick(View v, int position) {

                Intent intent;

                if(subjectCall){

                    // Builds subject,filePath,fileName with Constants.Subjects.JAVA as the subject
                    // whatever subject was parsed above. With three parts, the next screen always
                    // lists files instead of sub topics.
                    String files = titleArrayList.get(position).filePath
                            +","+titleArrayList.get(position).fileName;

                    intent = new Intent(SubjectActivity.this, SubjectActivity.class);

                    intent.putExtra("subtopic", Constants.Subjects.JAVA+","+files);


                    Toast.makeText(SubjectActivity.this, "Clicked at "+files, Toast.LENGTH_SHORT).show();

                }else{
                    intent = new Intent(mContext, PDFActivity.class);
                    intent.putExtra("titles", titleArrayList.get(position).filePath);
                }

                final Intent desIntent = intent;



                // The listeners are replaced on every tap, so closing an ad opens the latest tap's
                // intent and then reloads that ad through MyListener.
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        MyListener.reload(mInterstitialAd);
                        startActivity(desIntent);
                    }
                });

                mInterstitialAd_img.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        MyListener.reload(mInterstitialAd_img);
                        startActivity(desIntent);
                    }
                });

                // Sub topic navigation never shows an ad. For a PDF the first interstitial is
                // preferred, then the image one, and with neither loaded the intent starts
                // directly.
                if(!subjectCall && mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();

                }
                else if(!subjectCall && mInterstitialAd_img.isLoaded()) {
                    mInterstitialAd_img.show();

                } else {
                    startActivity(intent);
                }

                // Runs after whichever branch started the navigation or the ad.
                if(titleArrayList.get(position).filePath.contains("top")){
                    Toast.makeText(mContext, "Please wait loading PDF file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecyclerView.setAdapter(titleAdapter);

    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed only after it resumes.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (unifAd != null) {
            unifAd.destroy();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (unifAd != null) {
            unifAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Uses the first ad MyListener returns. An empty list leaves the template without an ad, and
     * unifAd stays null so the cleanup calls skip it.
     */
    public void loadNativeAd(){

        List<UnifiedNativeAd> ad = MyListener.getAd(getApplicationContext(), 1);
        final NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();

        if (!ad.isEmpty()) {
            unifAd = ad.get(0);
            TemplateView smallTemplate = findViewById(R.id.subenglish_template);
            smallTemplate.setStyles(styles);
            smallTemplate.setNativeAd(unifAd);
        }

    }
}
