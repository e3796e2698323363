/*
 * Shows a PDF named by the launching intent, fetching it from Firebase Storage into a temp file
 * unless a non-empty copy is already cached, while hosting banner, native, interstitial and
 * rewarded ads. onCreate checks connectivity, then either offers a rewarded video first or goes
 * straight to normalFlow. Every rewarded-video outcome also ends in normalFlow, which on its first
 * run wires the reload button and calls downloadPdfFile. downloadPdfFile derives a cache key
 * from the "titles" path, looks it up with getFileFromCache, and falls back to loadFileFromCloud. Back presses are
 * held while a reward prompt is pending; otherwise an interstitial may be shown before the PDF
 * view is recycled and the screen is left.
 */
package com.landarix.questions;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PDFActivity extends AppCompatActivity {

    static Map<String, File> cache = new HashMap<>();
    private static final String TAG = "PDFActivity";
    PDFView view;
    /**
     * Temp file from the most recent cloud download; the success and failure listeners work on
     * their own final copy of it.
     */
    File cachedLocalFile;
    /**
     * Key recorded by getFileFromCache and reused by cleanFileFromCache, so a reload deletes the
     * files of the document last looked up.
     */
    String localFileName;
    private Bundle extras;
    MyListener myListener = null;
    ProgressBar progressBar = null;
    TextView progress = null;
    private AdView adView;
    AdRequest adRequest;
    private UnifiedNativeAd unifAd;
    private UnifiedNativeAd unifAd1;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd_img;
    /**
     * Starts false and is not assigned in this class, so onBackPressed shows interstitials only if
     * other code sets it.
     */
    boolean showAdsOnBackPress = false;
    Button reload, watch_video;
    RewardedVideoAd rewardedAd;
    /**
     * promtedForRewards is true while the watch-video button is offered and not yet tapped, and
     * onBackPressed refuses to leave during that time; the reward listener writes the static
     * userClosedTheVideo on EarnRewardActivity, not this field.
     */
    boolean promtedForRewards,userClosedTheVideo;
    /** Set by the first normalFlow run, so later rewarded-video callbacks start no second download. */
    boolean normalFlowStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       try {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.activity_pdf);
           view = findViewById(R.id.pdf);
           reload = findViewById(R.id.reload_file);
           watch_video = findViewById(R.id.watch_video);
           MobileAds.initialize(this, getString(R.string.admob_app_id));
           rewardedAd = MyListener.getRewardedAd(PDFActivity.this);
           mInterstitialAd = MyListener.getmInterstitialAd(getApplicationContext());
           mInterstitialAd_img = MyListener.getmInterstitialAd_img(getApplicationContext());
           PDFView final_view = view;
           // The listener is attached before any show() call, so every video outcome (completed,
           // closed, failed to load, left the app) can resume with normalFlow on this view.
           addRewardedListener(final_view);
           extras = getIntent().getExtras();
           adView = findViewById(R.id.ad_pdf);
           adRequest = new AdRequest.Builder().build();
           adView.loadAd(adRequest);
           ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
           NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
           // Any connected or connecting network counts, not only Wi-Fi; a null active network
           // means offline.
           boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

           // When offline, MainActivity is started with an empty "titles" extra and onCreate
           // returns before any download or reward logic; this activity is not finished here.
           if (!isConnected) {
               Toast.makeText(this, "Your device is not connected to the internet, Unable to connect data servers. Please connect to the internet to access the content.", Toast.LENGTH_LONG).show();
               Intent mainActivity = new Intent(this, MainActivity.class);
               mainActivity.putExtra("titles", "");
               this.startActivity(mainActivity);
               return;
           }
           loadNativeAd();
           // Counted here once per open and again in every downloadPdfFile call, so opening a file
           // and then reloading it once adds three.
           EarnRewardActivity.FREE_ACCESS_FILES_COUNT++;
           EarnRewardActivity earnRewardActivity = new EarnRewardActivity();
           // EarnRewardActivity is built with new only to read its state; the prompt appears only
           // when it asks for rewards and a video is already loaded, otherwise the PDF loads at
           // once.
           if (earnRewardActivity.goForRewards()) {
               if (rewardedAd.isLoaded()) {
                   if (earnRewardActivity.showClosingNotification)
                       watch_video.setText(earnRewardActivity.getClosingNotification());
                   watch_video.setVisibility(View.VISIBLE);
                   promtedForRewards = true;
                   watch_video.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           try {
                               // The prompt flag is cleared before show(), so back is no longer
                               // blocked once the user has chosen to watch; if show() throws, the
                               // PDF loads directly.
                               promtedForRewards = false;
                               rewardedAd.show();
                               watch_video.setVisibility(View.INVISIBLE);
                           } catch (Exception r) {
                               normalFlow(final_view);

                           }
                       }
                   });
               } else {
                   normalFlow(final_view);
               }
           } else {
               normalFlow(final_view);
           }
       }
       catch (Exception e)
       {
           // Any failure during setup sends the user to MainActivity with an empty "titles" extra.
           Intent mainActivity = new Intent(this, MainActivity.class);
           mainActivity.putExtra("titles", "");
           this.startActivity(mainActivity);
       }
    }

    /**
     * The common exit of every rewarded-video callback as well as the direct path; only the first
     * call per screen installs the reload handler and starts a download.
     */
    private void normalFlow(PDFView final_view) {
        if (normalFlowStarted) {
            return;
        }
        normalFlowStarted = true;
        watch_video.setVisibility(View.INVISIBLE);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Relies on localFileName, which the first load set via getFileFromCache, so
                    // cached copies are removed before the fresh download looks the key up again.
                    cleanFileFromCache();
                    downloadPdfFile(final_view);
                    reload.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    reload.setVisibility(View.INVISIBLE);
                }
            }
        });
        downloadPdfFile(final_view);
    }


    private void downloadPdfFile(PDFView final_view) {
        try {
            if (!extras.equals(null)) {
                String data = extras.getString("titles");
                EarnRewardActivity.FREE_ACCESS_FILES_COUNT++;
                String isCloudData = extras.getString("CLOUD_FILE");
                boolean onlyCloudData = "YES".equalsIgnoreCase(isCloudData);
                progressBar = findViewById(R.id.pdfProgress);
                progressBar.setVisibility(View.VISIBLE);
                progress = findViewById(R.id.progress);
                data = data.trim();
                // The ncertsenglish branch needs at least three path parts and the
                // ssc/standardbooks branch at least two; fewer throws an index error that the
                // outer catch turns into a return to MainActivity.
                String[] pathParts = data.split("/");

                String lastComponent = pathParts[pathParts.length - 1];
                String fileName = lastComponent;

                // Keeps the first three parts and the last, e.g. "ncertsenglish/x/y/z" gives the
                // key "ncertsenglish_x_y_z".
                if (data.contains("ncertsenglish")) {
                    lastComponent = pathParts[0] + "_" + pathParts[1] + "_" + pathParts[2] + "_" + lastComponent;
                } else if (data.contains("ssc") || data.contains("standardbooks")) {
                    lastComponent = pathParts[0] + "_" + pathParts[1] + "_" + fileName;
                } else {
                    // Starts from the last part and appends every part with "_", e.g. "a/b/c"
                    // gives "ca_b_c_".
                    for (int i = 0; i < pathParts.length; i++) {
                        lastComponent = lastComponent + pathParts[i] + "_";
                    }

                }
                Log.d(TAG, "onCreate: comming data" + data);

                File locFile = getFileFromCache(lastComponent);

                // On a cache hit the reload button is shown so the user can force a fresh
                // download; if opening the local file throws, the cloud copy is fetched instead.
                if (locFile != null) {
                    try {
                        progressBar.setVisibility(View.INVISIBLE);
                        progress.setText("");
                        progress.setVisibility(View.INVISIBLE);
                        reload.setVisibility(View.VISIBLE);
                        this.view.fromFile(locFile).load();
                    } catch (Exception e) {
                        loadFileFromCloud(fileName, lastComponent, data);
                    }
                } else {
                    loadFileFromCloud(fileName, lastComponent, data);
                }

            }
        } catch (Exception e) {
            Intent mainActivity = new Intent(this, MainActivity.class);
            mainActivity.putExtra("titles", "");
            this.startActivity(mainActivity);
        }
    }

    /**
     * Copies the page at webpage line by line into "Download.html" relative to the process working
     * directory; each exception type is only reported on standard output.
     */
    public static void DownloadWebPage(String webpage)
    {
        try {
            // Create URL object
            URL url = new URL(webpage);
            BufferedReader readr =
                    new BufferedReader(new InputStreamReader(url.openStream()));

            // File the page is written to
            BufferedWriter writer =
                    new BufferedWriter(new FileWriter("Download.html"));

            // read each line from stream till end
            String line;
            while ((line = readr.readLine()) != null) {
                writer.write(line);
                writer.newLine();
            }

            readr.close();
            writer.close();
            System.out.println("Successfully Downloaded.");
        }

        // Exceptions
        catch (MalformedURLException mue) {
            System.out.println("Malformed URL Exception raised");
        }
        catch (IOException ie) {
            System.out.println("IOException raised");
        }
    }

    private String getValidFileName(String data) {
        if (data.contains("thehindu")) {
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(data + ".pdf");
            return data;
        } else {
            return data;
        }
    }

    /**
     * Downloads "<data>.pdf" from the root of the default Storage bucket into a new temp file
     * whose name begins with lastComponent; createTempFile rejects prefixes shorter than three
     * characters, and that exception reaches downloadPdfFile's catch.
     */
    private void loadFileFromCloud(String fileName, String lastComponent, String data) throws IOException {
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(data + ".pdf");
        // createTempFile puts a random number between the prefix and the "pdf" suffix; the "_"
        // before it lets getFileFromCache tell this key from a longer one that begins with it.
        cachedLocalFile = File.createTempFile(lastComponent + "_", "pdf");
        final File localFile = cachedLocalFile;
        storageReference.getFile(localFile)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        progressBar.setVisibility(View.INVISIBLE);
                        progress.setText("");
                        progress.setVisibility(View.INVISIBLE);
                        view.fromFile(localFile).load();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed download can leave a partial file; deleting it keeps
                        // getFileFromCache from returning it later. The progress views stay as
                        // they were.
                        deleteInCompleteCachedFile(localFile);
                        Toast.makeText(PDFActivity.this, "Unable to Load File From File Server Please try again, Due to server load mostly it works in evening IST", Toast.LENGTH_LONG).show();
                    }
                }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Share of bytes received as a percentage, e.g. 512 KB of 2048 KB gives 25.0,
                // shown as "Loaded 25%...".
                double percent = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                progressBar.setProgress((int) percent);

                progress.setText("Loaded " + (int) percent + "%...");
            }
        });
    }


    private void deleteInCompleteCachedFile(File localFile) {
        if (localFile != null) {
            try {
                localFile.delete();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }


    @Override
    public void onPause() {
        // The banner is paused with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Native ads are released after the banner and before the superclass teardown.
        this.destroyNativeAds();
        super.onDestroy();
    }

    /**
     * Releases the held native ads; reached from onBackPressed as well as onDestroy.
     */
    private void destroyNativeAds() {
        if (unifAd != null) {
            unifAd.destroy();
        }
        if (unifAd1 != null) {
            unifAd1.destroy();
        }
    }


    @Override
    public void onBackPressed() {
        // While the reward button is offered, back only shows EarnRewardActivity's notice and the
        // screen stays.
        if (promtedForRewards) {
            EarnRewardActivity.showKeyBackNotification(PDFActivity.this);
        } else {
            destroyNativeAds();
            if (showAdsOnBackPress) {
                try {
                    // Both listeners are set before either ad is shown, so closing whichever one
                    // appears reloads that ad and then leaves; the image interstitial is only the
                    // fallback, and the screen is left directly if neither is loaded or anything
                    // throws.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MyListener.reload(mInterstitialAd);
                            goback();
                        }
                    });

                    mInterstitialAd_img.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MyListener.reload_img(mInterstitialAd_img);
                            goback();
                        }
                    });
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else if (mInterstitialAd_img.isLoaded()) {
                        mInterstitialAd_img.show();
                    } else {
                        goback();
                    }
                } catch (Exception e) {
                    goback();
                }
            } else {
                goback();
            }
        }
    }


    /**
     * Calls the superclass back handling directly, so the ad logic in onBackPressed is not entered
     * again.
     */
    private void goback() {
        reinitPDFView();
        super.onBackPressed();
    }

    private void reinitPDFView() {
        if (view != null) {
            try {
                view.recycle();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


    /**
     * Returns the first non-empty cache-dir file that loadFileFromCloud named for fileName, that
     * is fileName, "_", the random number and "pdf"; zero-length files are skipped.
     */
    public File getFileFromCache(String fileName) {
        // Recorded for cleanFileFromCache, so a lookup must happen before any clean.
        this.localFileName = fileName;
        File[] listFile = getCacheDir().listFiles();
        for (File file : listFile) {
            if (file.getName().matches(Pattern.quote(fileName) + "_\\d+pdf")) {
                if (file.length() > 0) {
                    return file;
                }
            }
        }
        return null;
    }

    public void cleanFileFromCache() {
        // Deletes every cache file named for localFileName; localFileName must already be set,
        // since Pattern.quote(null) throws NullPointerException.
        for (File file : getCacheDir().listFiles()) {
            if (file.getName().matches(Pattern.quote(localFileName) + "_\\d+pdf")) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void loadNativeAd() {
        // The ad is kept in unifAd so destroyNativeAds can release it; with no ad available the template
        // is left untouched.
        UnifiedNativeAd nativeAd = MyListener.loadStandAloneAd(getApplicationContext(), 1);
        if (nativeAd != null) {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            this.unifAd = nativeAd;
            TemplateView template = findViewById(R.id.pdf_template);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
        }
    }

    private void addRewardedListener(PDFView pdfView) {
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {
                Toast.makeText(PDFActivity.this, "रिवार्ड पॉइंट्स कमाने के लिए कृपया पूरा वीडियो देखें", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing with fewer than 20 points marks an early close on EarnRewardActivity and
                // warns the user; either way another video is requested and the PDF loads.
                if (EarnRewardActivity.REWARDED_POINTS < 20) {
                    EarnRewardActivity.userClosedTheVideo = true;
                    Toast.makeText(PDFActivity.this, "आप पुरस्कार रिवार्ड पॉइंट्स नहीं कर सके। अधिसूचना बाद में फिर से आएगी", Toast.LENGTH_SHORT).show();
                }
                MyListener.reloadReward(PDFActivity.this, rewardedAd);
                normalFlow(pdfView);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app through the ad still loads the PDF.
                normalFlow(pdfView);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed load requests another video and still shows the PDF, so the user is
                // never stuck behind the prompt.
                MyListener.reloadReward(PDFActivity.this, rewardedAd);
                normalFlow(pdfView);
            }


            @Override
            public void onRewardedVideoCompleted() {
                // Completion grants 20 points, so if the close callback follows, its check no
                // longer marks an early close; this callback also loads the PDF, and a later close
                // finds normalFlow already run.
                EarnRewardActivity.userClosedTheVideo = false;
                EarnRewardActivity.REWARDED_POINTS = 20;
                Toast.makeText(PDFActivity.this, "बधाई हो! आपने रिवार्ड पॉइंट्स अर्जित किए", Toast.LENGTH_SHORT).show();
                MyListener.reloadReward(PDFActivity.this, rewardedAd);
                normalFlow(pdfView);
            }
        });
    }


}
