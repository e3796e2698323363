/*
 * Builds the list of menu entries for a subject, mixes native ads into it and then swaps a loading
 * fragment for EngRecyclerViewFragment. On a fresh start onCreate adds LoadingScreenFragment,
 * fills mRecyclerViewItems from UpscConstant.getList or Subjects.getSourceFileInfos, and sizes
 * NUMBER_OF_ADS from the item count. loadNativeAds then fetches that many ads and inserts them
 * before loadMenu shows the list. On recreation only the items are filled again, for the restored
 * fragment. The shared list is exposed through getRecyclerViewItems, and the
 * ads are destroyed on back and on destroy.
 */
package com.landarix.questions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.landarix.questions.topics.DirInfo;
import com.landarix.questions.topics.SourceFileInfo;
import com.landarix.questions.topics.Subjects;

import java.util.ArrayList;
import java.util.List;

public class RecycleLANDARIXActivity extends AppCompatActivity {
    /**
     * Starts at 1 and is recomputed in addMenuItemsFromJson before loadNativeAds reads it.
     */
    public int NUMBER_OF_ADS = 1;
    /**
     * True when one extra ad was requested; that last ad then goes at the end of the list instead
     * of being spread.
     */
    private boolean incAds;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    public List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    public Bundle extras;
    public String data = "";
    public String subTopicName = "";
    public String dhristi_type = "";
    public String topicName, dataSTopicName;
    public AdLoader adLoader;
    public AsyncTaskRunner asyncTaskRunner;
    public boolean callSubject = false;
    /**
     * Count of added menu items, kept as a double so totalItems / 6 is a real division for
     * Math.ceil.
     */
    double totalItems = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, where a restored EngRecyclerViewFragment copies it.
        extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_landarix);
        try {
            MobileAds.initialize(this, getString(R.string.admob_app_id));
            // On recreation the restored menu fragment is kept and only its items are rebuilt.
            if (savedInstanceState == null) {
                LoadingScreenFragment fragment = new LoadingScreenFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.fragment_container1, fragment);
                ft.commitAllowingStateLoss();
                // Must run before loadNativeAds: it fills the list the ad offsets are computed
                // from and sets NUMBER_OF_ADS and incAds.
                this.addMenuItemsFromJson();
                this.loadNativeAds();
            } else {
                this.addMenuItemsFromJson();
            }
        } catch (Exception ex) {
            // Any failure while building the screen performs the back action.
            super.onBackPressed();
            ex.printStackTrace();
        }
    }

    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    /**
     * Spreads ads at even steps starting at index 0; each insert grows the list, so every later
     * index stays within its size.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds != null && mNativeAds.size() > 0) {
            if (incAds) {
                List<UnifiedNativeAd> ads = new ArrayList<>();
                for (int i = 0; i < mNativeAds.size() - 1; i++) {
                    ads.add(mNativeAds.get(i));
                }
                // With only one ad and incAds set, that same ad is placed at index 0 and also
                // appended at the end.
                if (ads.isEmpty()) {
                    ads = this.mNativeAds;
                }
                // E.g. 12 items and 3 ads: the first 2 are spread with offset 12 / 2 + 1 = 7 at
                // indices 0 and 7, and the third is appended, giving 15 entries.
                int offset = getRecyclerViewItems().size() / ads.size() + 1;
                int index = 0;
                for (UnifiedNativeAd ad : ads) {
                    getRecyclerViewItems().add(index, ad);
                    index = index + offset;
                }
                getRecyclerViewItems().add(mNativeAds.get(mNativeAds.size() - 1));
            } else {
                // E.g. 12 items and 1 ad: offset 13, so the ad sits at index 0.
                int offset = getRecyclerViewItems().size() / mNativeAds.size() + 1;
                int index = 0;
                for (UnifiedNativeAd ad : mNativeAds) {
                    getRecyclerViewItems().add(index, ad);
                    index = index + offset;
                }
            }
            loadMenu();
        } else {
            loadMenu();
        }
    }

    private void loadNativeAds() {
        try {
            this.mNativeAds = MyListener.getAd(getApplicationContext(), NUMBER_OF_ADS);
            insertAdsInMenuItems();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }


    private void loadMenu() {
        EngRecyclerViewFragment fragment = new EngRecyclerViewFragment();
        FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
        ft1.replace(R.id.fragment_container1, fragment);
        // Put on the back stack, which is why onBackPressed calls the superclass twice.
        ft1.addToBackStack(null);
        ft1.commitAllowingStateLoss();
    }

    private void addMenuItemsFromJson() {
        data = extras.getString("subtopic");
        if (!extras.equals(null)) {
            String subtopic = extras.getString("subtopic");
            String isLoadList = extras.getString("Load_List");
            boolean isList = "YES".equalsIgnoreCase(isLoadList);
            List<FileObject> recognisableFileList = new ArrayList<>();
            // "Load_List" equal to "YES" takes entries from UpscConstant.getList, whose return
            // value sets callSubject; otherwise "subtopic" is split on commas and needs at least
            // three parts, the first lowercased.
            if (isList) {
                callSubject = UpscConstant.getList(subtopic, recognisableFileList);
                for (FileObject fileObject : recognisableFileList) {
                    String filePath = fileObject.filePath;
                    String fileName = fileObject.fileName;
                    MenuItem mnuItem = new MenuItem(filePath, fileName, "", "", "");
                    mnuItem.fileType = fileObject.fileType;
                    addMenuItems(mnuItem, fileObject.lastInHierarchy);
                }
            } else {
                String[] temp = extras.getString("subtopic").split(",");

                List<DirInfo> dirInfoList = Subjects.getSourceFileInfos(temp[0].toLowerCase(), temp[1], temp[2]);
                boolean lastInHierarchy = true;
                for (DirInfo dirInfo : dirInfoList) {
                    List<SourceFileInfo> sourceFileInfos = dirInfo.sourceFileInfos;
                    for (SourceFileInfo sfi : sourceFileInfos) {
                        String filePath = sfi.getSourceFileName();
                        String fileName = sfi.getUiName();
                        MenuItem mnuItem = new MenuItem(filePath, fileName, "", "", "");
                        // Every entry from Subjects is marked as a cloud PDF.
                        mnuItem.fileType = FileObject.File_Type.CLOUD_PDF;
                        addMenuItems(mnuItem, lastInHierarchy);
                    }
                }

            }
        }
        this.topicName = "";
        this.dataSTopicName = "";
        if (ReleaseNotes.useUserModule) {
            // With the user module the remote modulo caps the count at one ad per six items, e.g.
            // a modulo of 4 with 10 items gives ceil(10 / 6) = 2.
            NUMBER_OF_ADS = (int) ReleaseNotes.getNativeModulo();
            int dataSize = (int) Math.ceil(totalItems / 6);
            if (dataSize < NUMBER_OF_ADS) {
                NUMBER_OF_ADS = dataSize;
            }
        } else if (totalItems < 0) {
            NUMBER_OF_ADS = 1;
        } else {
            // E.g. 20 items gives ceil(20 / 6) = 4, and 40 items gives 7, which the clamp below
            // lowers to 5.
            NUMBER_OF_ADS = (int) Math.ceil(totalItems / 6);
        }
        if (NUMBER_OF_ADS <= 0) {
            NUMBER_OF_ADS = 1;
        } else if (NUMBER_OF_ADS > 5) {
            NUMBER_OF_ADS = 5;
        }
        // Below the cap of 5 with more than two items, one more ad is requested for the end of the
        // list, e.g. 4 becomes 5.
        if (NUMBER_OF_ADS < 5 && totalItems > 2) {
            incAds = true;
            NUMBER_OF_ADS += 1;
        }

        // This remote switch overrides everything above with one spread ad.
        if (ReleaseNotes.resetToOne) {
            NUMBER_OF_ADS = 1;
            incAds = false;
        }
    }

    private void addMenuItems(MenuItem mnuItem, boolean lastInHierarchy) {
        this.mRecyclerViewItems.add(mnuItem);
        totalItems = totalItems + 1;
    }


    @Override
    public void onBackPressed() {
        // The first call pops the menu fragment from the back stack and the second performs the
        // normal back action.
        super.onBackPressed();
        super.onBackPressed();
        if (mNativeAds != null)
            this.destroy();
    }

    public void destroy() {
        if (!mNativeAds.isEmpty()) {
            for (UnifiedNativeAd nativeAd : mNativeAds) {
                nativeAd.destroy();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }
}
