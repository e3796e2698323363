/*
 * Holds app-wide settings and data-update state in static fields and fills them from files
 * downloaded from Firebase Storage. isUpdateAvailaible starts a download of a properties file; its
 * success listener sets the native modulo, the user and reset modulo flags and two rewarded
 * thresholds. loadDataFileFromCloud downloads the XML data file into a date-named temp file and
 * lets RunTimeData parse it into the shared subject list. It then compares the new version with
 * the newest cached copy to decide whether to reveal the what's-new button. Both downloads are
 * asynchronous, so the statics keep their initial values until a success callback runs.
 */
package com.landarix.questions;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

public class ReleaseNotes {

    public static int app_version = 14;
    public static boolean newUpdateAvailable = false;
    public static String WHAT_IN_THIS_RELEASE = "";
    public static String updateMessage;
    public static String booksFileName = "uppcsbooksdata";

    /**
     * Zero until the properties file loads; getNativeModulo falls back to NATIVE_MODULO_DEFAULT
     * while it is not positive.
     */
    public static double NATIVE_MODULO = 0;
    public static double NATIVE_MODULO_DEFAULT = 3;
    static boolean useUserModule = false;

    public static boolean resetToOne = false;


    public static int rewardedFirstThreashold = 0;
    public static int rewardedSecThreashold = 0;
    boolean loadSuccessFully = false;

    /**
     * Returns true as soon as the download has been started, not when it finishes; false only if
     * creating the temp file or the storage reference throws.
     */
    public static boolean isUpdateAvailaible() {
        boolean flag = true;
        try {

            ReleaseNotes rn = new ReleaseNotes();
            String fileName = UUID.randomUUID().toString();
            // the properties are applied asynchronously once the download finishes
            rn.loadFileFromCloud("/app_versions/uppcs/app_version.properties",
                    ".properties", fileName);

        } catch (Throwable e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Lenient int parsing where null, blank and non-numeric input all give 0. Only the emptiness
     * check trims, so " 7" fails Integer.parseInt and also yields 0.
     */
    public static int parseInt(String value) {
        int defaultValue = 0;

        if (value == null || "".equalsIgnoreCase(value.trim())) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Returns the parsed value only when it is greater than 1; missing, blank, unparseable, 1 or
     * 0.5 all yield defaultValue. With default 3, "2.5" gives 2.5 and "1" gives 3.
     */
    private static double parseDouble(String value, double defaultValue) {

        if (value == null || "".equalsIgnoreCase(value.trim())) {
            return defaultValue;
        }
        try {
            double d = Double.parseDouble(value);
            if (!(d <= 1)) {
                return d;
            }
            return defaultValue;

        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Returns the temp file at once while the download continues in the background, so callers
     * must not read it on return; the settings are applied only inside the success listener.
     */
    private File loadFileFromCloud(String firebaseReference, String extension, String fileName) throws IOException {
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(firebaseReference);
        final File file = File.createTempFile(fileName, extension);
        storageReference.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                try {
                    FileInputStream fis = new FileInputStream(file);
                    Properties properties = new Properties();
                    properties.load(fis);
                    fis.close();
                    NATIVE_MODULO = parseDouble(properties.getProperty("NATIVE_MODULO"), NATIVE_MODULO_DEFAULT);
                    // Only the key's presence matters: any value, even empty, turns the flag on,
                    // and a later file without the key does not turn it off.
                    String useMod = properties.getProperty("USE_USER_MODULO");

                    if (useMod != null) {
                        //paramter is not null means we have to use user module.
                        useUserModule = true;
                    }

                    String resetMod = properties.getProperty("RESET_MODULO");
                    if (resetMod != null) {
                        resetToOne = true;
                    }

                    // Example: FIRST_THR missing or set to "abc" gives 0 from parseInt, which is
                    // replaced by 10; SECOND_THR falls back to 18 the same way.
                    rewardedFirstThreashold = parseInt(properties.getProperty("FIRST_THR"));
                    if (rewardedFirstThreashold <= 0) {
                        rewardedFirstThreashold = 10;
                    }
                    rewardedSecThreashold = parseInt(properties.getProperty("SECOND_THR"));
                    if (rewardedSecThreashold <= 0) {
                        rewardedSecThreashold = 18;
                    }

                } catch (FileNotFoundException e) {
                    // Opening and loading run before any field is assigned, so a read failure
                    // leaves every setting as it was.
                    e.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }


            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // A failed download only logs, and every setting keeps its current value.
                System.out.println("failed Successfully loaded");
            }
        });
        return file;
    }


    /**
     * Covers the initial 0 before the properties load. Once loaded, parseDouble only stores values
     * above 1 or the default, so with the default left at 3 the result is always greater than 1.
     */
    public static double getNativeModulo() {

        if (ReleaseNotes.NATIVE_MODULO <= 0) {
            return NATIVE_MODULO_DEFAULT;
        }
        return NATIVE_MODULO;
    }

    /**
     * Returns the first non-empty cached file whose name contains nameContains, in whatever order
     * listFiles yields, or null. Zero-length files, such as a temp file a download has not filled
     * yet, never match.
     */
    public static File getFileFromCache(String nameContains, Context context) {
        File fileToReturn = null;
        for (File file : context.getCacheDir().listFiles()) {
            if (file.getName().contains(nameContains) && file.length() > 0) {
                fileToReturn = file;
                break;
            }
        }
        return fileToReturn;

    }

    /**
     * Returns the non-empty matching file with the largest lastModified, or null. On equal
     * timestamps the first one seen is kept, because the comparison is strict.
     */
    public static File getOldFileFromCache(String nameContains, Context context) {
        File latestFile = null;
        for (File file : context.getCacheDir().listFiles()) {
            if (file.getName().contains(nameContains) && file.length() > 0) {
                if (latestFile == null) {
                    latestFile = file; // initialize for first matching file
                } else {
                    if (latestFile.lastModified() < file.lastModified()) {
                        latestFile = file;
                    }
                }
            }
        }
        return latestFile;
    }

    /**
     * Appends today's date in dd-MM-yyyy form, giving a name like uppcsbooksdataDD-MM-YYYY that
     * still contains booksFileName for the cache lookups.
     */
    private static String getDataFileName(String fileName) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");


            String formattedDate = sdf.format(new Date());
            fileName = fileName + formattedDate;
        } catch (Exception ex) {

        }
        return fileName;
    }

    public static void loadDataFileFromCloud(final ProgressDialog dataProgressBar, final Context context
            , final Button button) {
        loadDataFileFromCloud(dataProgressBar, context, true
                , booksFileName, button);

    }

    /**
     * Downloads /runtimedata/uppcs/<newFileName>.xml at most twice. A failed first attempt calls
     * this method again with booksFileName_bkp and firstAttempt false; a failed second attempt
     * only updates and dismisses the dialog. A null dialog makes the call a no-op, since every
     * callback uses it.
     */
    public static void loadDataFileFromCloud(final ProgressDialog dataProgressBar, final Context context
            , boolean firstAttempt, String newFileName, final Button button) {
        if (dataProgressBar == null) {
            return;
        }
        try {
            ReleaseNotes.isUpdateAvailaible();
            String dataFileName = getDataFileName(newFileName);

            // Looked up before the new temp file is created, and empty files never match, so
            // oldFile cannot be this download's own file.
            final File oldFile = getOldFileFromCache(booksFileName, context);
            final boolean retryAllowed = firstAttempt;
            StorageReference storageReference = FirebaseStorage.getInstance().getReference()
                    .child("/runtimedata/uppcs/" + newFileName + ".xml");
            final File file = File.createTempFile(dataFileName, ".xml");
            storageReference.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    InputStream is = null;
                    try {
                        is = new FileInputStream(file);


                        // Besides returning version and message, parse appends every subject to
                        // the RunTimeData singleton.
                        DataMessage newData = RunTimeData.parse(is);
                        int oldVersion = 0;
                        // Without a cached file the old version stays 0, so any positive new
                        // version counts as newer; a failure reading the old file also falls back
                        // to 0.
                        if (oldFile != null) {
                            try (InputStream oldIs = new FileInputStream(oldFile)) {
                                DataMessage oldData = RunTimeData.parseVersion(oldIs);
                                oldVersion = oldData.version;
                            } catch (Exception ex) {
                                oldVersion = 0;
                            }

                        }

                        // Example: new version 5 against cached 3 stores the message and shows the
                        // button; equal versions leave both untouched.
                        if (newData.version > oldVersion) {
                            ReleaseNotes.updateMessage = newData.message;

                            if (button != null) {
                                button.setVisibility(View.VISIBLE);
                            }
                        }
                        dataProgressBar.dismiss();

                    } catch (Exception ex) {
                        ex.printStackTrace();

                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // retryAllowed is the captured firstAttempt, so the backup name is tried once
                    // and never itself retried.
                    if (retryAllowed) {
                        loadDataFileFromCloud(dataProgressBar, context, false
                                , booksFileName + "_bkp", button);
                    } else {
                        System.out.println("failed loaded");
                        dataProgressBar.setMessage("Your Device network is slow. Please wait,Trying again...Attempt-2");
                        dataProgressBar.dismiss();
                    }
                }
            }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // Converts bytes to a 0-100 percentage matching the dialog's max of 100; for
                    // example 512 of 2048 bytes gives 25.0, shown as 25.
                    double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                    dataProgressBar.setProgress((int) progress);
                    dataProgressBar.setMessage("Loding....");
                }
            });
        } catch (Exception ex) {
        }

    }

}
