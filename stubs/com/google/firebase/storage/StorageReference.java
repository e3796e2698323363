/*
 * Replacement for a Firebase Storage reference: a path in the local bucket folder.
 */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final File object;

    StorageReference(File object) {
        this.object = object;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(object, pathString));
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(object, destinationFile);
    }
}
