/*
 * Replacement for Firebase Storage's download task: it copies the bucket object into the file,
 * then, on the main thread as the real service calls back, reports progress and success, or the
 * failure when the object cannot be read. A listener added after that report is called back too.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {

    public class TaskSnapshot {
        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TaskSnapshot snapshot = new TaskSnapshot();
    private final List<Runnable> progressCalls = new ArrayList<>();
    private final List<Runnable> outcomeCalls = new ArrayList<>();
    private long bytesTransferred, totalByteCount;
    private IOException failure;
    private boolean reported;

    FileDownloadTask(File object, File destinationFile) {
        try {
            totalByteCount = object.length();
            // The copy runs at once, on the thread that calls getFile, unlike Firebase, which
            // downloads in the background. Only the listener calls wait for the main looper, and
            // progress is reported a single time.
            Files.copy(object.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            bytesTransferred = destinationFile.length();
        } catch (IOException e) {
            failure = e;
        }
        mainHandler.post(this::report);
    }

    private synchronized void report() {
        reported = true;
        for (Runnable call : progressCalls) {
            call.run();
        }
        for (Runnable call : outcomeCalls) {
            call.run();
        }
    }

    private synchronized FileDownloadTask add(List<Runnable> calls, Runnable call) {
        if (reported) {
            mainHandler.post(call);
        } else {
            calls.add(call);
        }
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        return failure != null ? this : add(progressCalls, () -> listener.onProgress(snapshot));
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return failure != null ? this : add(outcomeCalls, () -> listener.onSuccess(snapshot));
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        return failure == null ? this : add(outcomeCalls, () -> listener.onFailure(failure));
    }
}
