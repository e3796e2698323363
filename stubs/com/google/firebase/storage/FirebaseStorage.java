/*
 * Replacement for the Firebase Storage service: the bucket is a local folder named by the system
 * property storage.bucket (default stubs/storage), and a reference's path is a path below it.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("storage.bucket", "stubs/storage")));
    }
}
