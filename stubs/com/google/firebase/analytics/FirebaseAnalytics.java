// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). Firebase is not
// served here and has no project to report to; calls are accepted and only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "logEvent (stand-in): " + name + " " + params);
    }

    public static class Param {
        public static final String METHOD = "method";

        protected Param() {}
    }
}
