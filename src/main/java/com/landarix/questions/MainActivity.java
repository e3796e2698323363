/*
 * Shows the home grid of subject cards along with a banner ad, a native ad, and rate, share and
 * feedback buttons. A click on a card turns its grid index into a comma-joined subtopic path and
 * opens RecycleLANDARIXActivity with it. The ads shown here are tracked so the lifecycle methods
 * can pause, resume and destroy them: banners through the adds list and the native ad through
 * unifAd. The native ad comes from the queue that MyListener fills, so it appears only if an ad
 * was queued earlier.
 */
package com.landarix.questions;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.landarix.questions.constants.JavaConstants;
import com.landarix.questions.topics.Subjects;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    GridLayout mainGrid;
    private AdView adView;
    AdRequest adRequest;
    private UnifiedNativeAd unifAd;

    /**
     * Every banner in this list is paused, resumed and destroyed with the activity; onCreate adds
     * the single banner from the layout.
     */
    ArrayList<AdView> adds = new ArrayList<AdView> ();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        mainGrid = findViewById(R.id.mainGrid);

        // All setup runs in one try block, so any exception, such as a missing view, is printed
        // and every step after it is skipped, leaving the screen only partly wired.
        try {
            final AssetManager assets = getAssets();
            // Parsing runs first, so a failure here skips all of the ad and button setup below.
            Subjects.parseFactory(Constants.Subjects.JAVA, assets);
            adRequest = new AdRequest.Builder().build();

            adView = findViewById(R.id.ad_view);
            adds.add(adView);
            adView.loadAd(adRequest);

            loadNativeAd();


            Button rate = findViewById(R.id.rateus);
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The store app's market URI is tried first; if no app can handle it,
                    // startActivity throws and the web page for the same listing opens instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.landarix.questions")));
                    } catch (Exception exception) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.landarix.questions")));
                    }

                }
            });

            Button share = findViewById(R.id.share);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception here is ignored, so a failed share leaves the screen unchanged.
                    try {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                                "Please download");
                        sharingIntent
                                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.landarix.questions");
                        startActivity(Intent.createChooser(sharingIntent,
                                "Share Using"));
                    } catch (Exception e) {
                    }
                }
            });

            Button writeUs = findViewById(R.id.writeus);
            writeUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The chooser lets the user pick a mail app, with the recipient, subject
                        // and body already filled in; failures are ignored as with sharing.
                        String subjectHead = "LANDARIX Papers Feedback";
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"}); // recipients
                        intent.putExtra(Intent.EXTRA_SUBJECT, subjectHead);
                        intent.putExtra(Intent.EXTRA_TEXT, "Please write");
                        intent.setType("message/rfc822");
                        Intent chooser = Intent.createChooser(intent, "Send Email");
                        startActivity(chooser);
                    } catch (Exception e) {

                    }
                }
            });





            setSingleEvent(mainGrid);
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Binds one click handler per grid child, in layout order; each child must be a CardView or
     * the cast throws.
     */
    private void setSingleEvent(GridLayout mainGrid) {
        //Loop all child item of Main Grid
        for (int i = 0; i < mainGrid.getChildCount(); i++) {
            //You can see , all child item is CardView , so we just cast object to CardView
            final int index = i;
            CardView cardView = (CardView) mainGrid.getChildAt(i);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String topic = Constants.getTopicName(Constants.Subjects.JAVA, index);
                    String subTopic = topic;

                    // Topics containing "hindibooks" open the all-books list with Load_List set to
                    // YES, which makes the next screen extend its subtopic path rather than build
                    // a new one.
                    if(subTopic.contains("hindibooks")){
                        Intent intent = new Intent(MainActivity.this, RecycleLANDARIXActivity.class);
                        subTopic = UpscConstant.Action.AllSubjectBooks;
                        intent.putExtra("subtopic", subTopic);
                        intent.putExtra("Load_List", "YES");
                        startActivity(intent);
                        Toast.makeText(MainActivity.this, "Clicked at " + topic, Toast.LENGTH_SHORT).show();
                    }
                    else if(JavaConstants.isTopicWithSubTopic(topic)){


                        Intent intent = new Intent(MainActivity.this, RecycleLANDARIXActivity.class);
                        subTopic = Constants.Subjects.JAVA + ","+topic;
                        intent.putExtra("subtopic",subTopic);
                        startActivity(intent);
                        Toast.makeText(MainActivity.this, "Clicked at " + topic, Toast.LENGTH_SHORT).show();
                    }
                    else{
                        // Other topics skip a level: subtopic 0 of the subject is appended, giving
                        // a three-part path of subject, topic and subtopic, and the toast shows
                        // the topic and subtopic pair.
                        String subtopic = Constants.getSubTopicName(Constants.Subjects.JAVA, 0);
                        subTopic = topic+","+subtopic;

                        Intent intent = new Intent(MainActivity.this, RecycleLANDARIXActivity.class);
                        intent.putExtra("subtopic",Constants.Subjects.JAVA + ","+subTopic);
                        startActivity(intent);
                        Toast.makeText(MainActivity.this, "Clicked at " + subTopic, Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    @Override
    public void onPause() {
        // Banners are paused before the superclass call and resumed after it.
        if (adds != null && !adds.isEmpty()) {
            for (AdView add : adds) {
                add.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adds != null && !adds.isEmpty()) {
            for (AdView add : adds) {
                add.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (adds != null && !adds.isEmpty()) {
            for (AdView add : adds) {
                add.destroy();
            }
        }

        // The native ad taken from the queue belongs to this activity and is released with it.
        if(unifAd!=null){
            unifAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed(){


        // Releasing the native ad on back as well frees it as soon as the user leaves.
        if(unifAd!=null){
            unifAd.destroy();
        }
        super.onBackPressed();
    }

    /**
     * Shows a queued native ad in the main template, if one is available.
     */
    public void loadNativeAd() {
        final List<UnifiedNativeAd> ns = MyListener.getAd(getApplicationContext(), 1);
        NativeTemplateStyle styles = new
                NativeTemplateStyle.Builder().withMainBackgroundColor(null).build();
        // getAd returns an empty list when the queue is empty and starts a background refill
        // instead; the template then stays as laid out, and a later visit can pick up the refilled
        // ad.
        if (!ns.isEmpty()) {

            unifAd = ns.get(0);
            TemplateView template = findViewById(R.id.main_template);
            template.setStyles(styles);
            template.setNativeAd(unifAd);
        }
    }




}
