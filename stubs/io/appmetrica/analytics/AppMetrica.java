// Stand-in for AppMetrica (io.appmetrica.analytics:analytics).
// The real package is served, but activate throws ValidationException for the API key the app
// ships with ("YOUR_APPMETRICA_API_KEY", Controller.kt), so the app could not start; this is a
// plain stand-in: activate is accepted and only logged.
package io.appmetrica.analytics;

import android.content.Context;
import android.util.Log;

public final class AppMetrica {
    private AppMetrica() {}

    public static void activate(Context context, AppMetricaConfig config) {
        Log.d("AppMetrica", "activate (stand-in, nothing is reported)");
    }
}
