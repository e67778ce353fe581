// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a read that failed.
package com.google.firebase.database;

public class DatabaseError {
    private final Throwable cause;

    private DatabaseError(Throwable cause) {
        this.cause = cause;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(e);
    }
}
