// Stand-in for the Firebase Realtime Database SDK, which is not served here and has no server to
// reach: the database's content is a JSON file, named by the system property
// "firebase.database.file" (default: stubs/firebase-database.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
