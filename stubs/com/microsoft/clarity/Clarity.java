// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity). Clarity is not served here and
// cannot record sessions; initialize is accepted and only logged.
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public final class Clarity {
    private Clarity() {}

    public static boolean initialize(Context context, ClarityConfig config) {
        Log.d("Clarity", "initialize (stand-in): " + (config == null ? null : config.getProjectId()));
        return true;
    }
}
