package com.landarix.questions;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What the tests share: the storage bucket in a temporary folder, background work run on demand,
 * and the app's static state, which outlives a test in Robolectric's sandbox, set back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    protected final PausedExecutorService executor = new PausedExecutorService();
    protected Context context;

    @Before
    public void setUpHost() {
        System.setProperty("storage.bucket", bucket.getRoot().getPath());
        ShadowPausedAsyncTask.overrideExecutor(executor);
        context = RuntimeEnvironment.getApplication();
        RunTimeData.getInstance().subjectDataList.clear();
        ReleaseNotes.NATIVE_MODULO = 0;
        ReleaseNotes.useUserModule = false;
        ReleaseNotes.resetToOne = false;
        ReleaseNotes.updateMessage = null;
        MyListener.adsQueue.clear();
        MyListener.reloadReward(context, MyListener.getRewardedAd(context));
        EarnRewardActivity.FREE_ACCESS_FILES_COUNT = 0;
        EarnRewardActivity.REWARDED_POINTS = 0;
        EarnRewardActivity.userClosedTheVideo = false;
    }

    /** Writes an object into the storage bucket. */
    protected File put(String path, String content) throws IOException {
        File file = new File(bucket.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Parses a catalogue into the shared subject list, as the launch does with the download. */
    protected static DataMessage load(String catalogue) {
        return RunTimeData.parse(new ByteArrayInputStream(catalogue.getBytes(StandardCharsets.UTF_8)));
    }

    protected static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The listener that the screen shown last set on the shared rewarded video. */
    protected RewardedVideoAdListener rewardListener() throws ReflectiveOperationException {
        Field listener = RewardedVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (RewardedVideoAdListener) listener.get(MyListener.getRewardedAd(context));
    }

    /** Runs the queued background tasks and the main thread's work until both are done. */
    protected void runBackground() {
        do {
            shadowOf(getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    /** Taps the list row whose title_text shows the given text. */
    protected static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title_text);
            if (title != null && text.contentEquals(title.getText())) {
                title.performClick();
                return;
            }
        }
        fail("no row " + text);
    }
}
