/*
 * Shows the list of items held by the hosting RecycleLANDARIXActivity under a banner ad, and turns
 * a click on an item into navigation. When the host's callSubject flag is set, a click opens
 * another RecycleLANDARIXActivity one level deeper, passing a comma-joined subtopic path.
 * Otherwise it opens PDFActivity for the item's name. PDF openings first show a loaded
 * interstitial, and the ad's close callback starts the activity. Ad objects come from MyListener's
 * shared static instances, and the banner follows the fragment's view lifecycle.
 */
package com.landarix.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

public class EngRecyclerViewFragment extends Fragment {

    private AdView adView;
    /**
     * Host activity, cast in onCreate; the items, extras and callSubject flag are all read from
     * it, so the fragment only works inside RecycleLANDARIXActivity.
     */
    RecycleLANDARIXActivity activity;
    private Bundle extras;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd_img;

    RewardedVideoAd rewardedAd;

    private List<Object> mRecyclerViewItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the fields filled here across configuration changes, since
        // a retained fragment's onCreate is not run again while onCreateView is.
        setRetainInstance(true);
        activity = (RecycleLANDARIXActivity) getActivity();

        // The ads come from MyListener, which creates them and starts loading on the first
        // request, so they may still be loading when a click arrives.
        mInterstitialAd = MyListener.getmInterstitialAd(activity.getApplicationContext());
        mInterstitialAd_img = MyListener.getmInterstitialAd(activity.getApplicationContext());

        rewardedAd = MyListener.getRewardedAd(activity.getApplicationContext());

        // The adapter shows this list and the click handler indexes into it, so a clicked position
        // maps straight to an element.
        mRecyclerViewItems = activity.getRecyclerViewItems();
        extras = activity.extras;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        adView = view.findViewById(R.id.ad_recycle);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        final Context mContext = getContext();

        // Read once when the view is built: true means the items are subjects to drill into, and
        // false means they are PDF files to open.
        final boolean subjectCall = activity.callSubject;
        recyclerView.setAdapter(new RecyclerViewAdapter(getActivity(), mRecyclerViewItems, new CustomItemClickListner() {
            @Override
            public void onItemClick(View v, int position) {

                // Every item at a clickable position must be a MenuItem, or this cast throws.
                MenuItem item = (MenuItem) mRecyclerViewItems.get(position);
                Intent intent = null;

                String subject = item.getName();
                if (subjectCall) {
                    // The path is normally UPSCENG, name and description joined by commas. With
                    // Load_List set to YES, the host's own subtopic is extended by the description
                    // instead, e.g. "X,Y" with description "Z" gives "X,Y,Z", and the flag is
                    // passed on so the next level is built the same way.
                    subject = subject + "," + item.getDescription();
                    intent = new Intent(activity, RecycleLANDARIXActivity.class);
                    intent.putExtra("subtopic", UpscConstant.Subjects.UPSCENG + "," + subject);
                    if ("YES".equalsIgnoreCase(extras.getString("Load_List"))) {
                        intent.putExtra("subtopic", extras.getString("subtopic") + "," + item.getDescription());
                        intent.putExtra("Load_List", extras.getString("Load_List"));

                    }
                    Toast.makeText(activity, "Clicked at " + subject, Toast.LENGTH_SHORT).show();
                } else {
                    subject = item.getName();
                    intent = new Intent(mContext, PDFActivity.class);
                    intent.putExtra("titles", item.getName());
                    intent.putExtra("CLOUD_FILE", "YES");

                }
                // The listeners are reset on every click so that closing an ad opens this click's
                // intent and not an earlier one; each ad is reloaded before navigating so it can
                // show again later.
                final Intent desIntent = intent;
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        MyListener.reload(mInterstitialAd);
                        startActivity(desIntent);
                    }
                });

                mInterstitialAd_img.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        MyListener.reload(mInterstitialAd_img);
                        startActivity(desIntent);
                    }
                });



                // Only PDF openings wait behind an interstitial: the first loaded ad is shown and
                // navigation continues from onAdClosed, while subject drills, or clicks when no ad
                // is loaded, navigate at once.
                if (!subjectCall && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (!subjectCall && mInterstitialAd_img.isLoaded()) {
                    mInterstitialAd_img.show();
                } else {
                    startActivity(intent);
                }

            }

        }));


        return view;


    }

    /**
     * Hooks the rewarded ad so that when it closes, completes, leaves the app or fails to load,
     * the ad is reloaded and desIntent is started; the other callbacks do nothing.
     */
    private void addRewardedListener(final Intent desIntent) {
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {



            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                MyListener.reloadReward(activity, rewardedAd);
                startActivity(desIntent);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                MyListener.reloadReward(activity, rewardedAd);
                startActivity(desIntent);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                MyListener.reloadReward(activity, rewardedAd);
                startActivity(desIntent);

            }

            @Override
            public void onRewardedVideoCompleted() {
                MyListener.reloadReward(activity, rewardedAd);
                startActivity(desIntent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set only in onCreateView, so it is null if these lifecycle calls come before
        // the view exists.
        if (adView != null) {
            adView.resume();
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
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is freed along with the view; a new one is found and loaded when the view is
        // created again.
        if (adView != null) {
            adView.destroy();
        }
    }
}
