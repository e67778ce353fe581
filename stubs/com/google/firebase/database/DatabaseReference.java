// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a path into the JSON
// tree, read from the file each time a listener is added.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class DatabaseReference {
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /**
     * Slashes stay in one segment here; the SDK splits them into nested children.
     */
    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = pathString;
        return new DatabaseReference(childPath);
    }

    /** Reads the tree once and answers on the main thread, as the SDK does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    // Reads a local file on each call, while the SDK reads the remote database or
                    // its cache.
                    String file = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    snapshot = new DataSnapshot(new JSONTokener(json).nextValue());
                } catch (Exception e) {
                    listener.onCancelled(DatabaseError.fromException(e));
                    return;
                }
                for (String key : path) {
                    snapshot = snapshot.child(key);
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
