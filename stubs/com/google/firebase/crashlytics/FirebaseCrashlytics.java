// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). Firebase is not
// served here; the app only uses this as a field type (HomeActivity), so getInstance is all.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            Log.d("FirebaseCrashlytics", "getInstance (stand-in, nothing is reported)");
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }
}
