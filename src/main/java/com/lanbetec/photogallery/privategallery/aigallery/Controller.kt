/*
 * Application class that runs app-wide startup and tracks the foreground activity. onCreate
 * registers this object for activity lifecycle callbacks, applies the stored night mode, starts
 * the ads SDK in the background and exposes the instance through companion fields. It then
 * activates analytics and sets up the app-open ad manager, each inside its own try block. After
 * that, the start and resume callbacks keep currentActivity pointing at the activity that most
 * recently came to the front.
 */
package com.lanbetec.photogallery.privategallery.aigallery

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.multidex.MultiDexApplication
import com.lanbetec.photogallery.privategallery.aigallery.loadads.AppOpenManager
import com.lanbetec.photogallery.privategallery.aigallery.utils.PreferenceManager
import com.google.android.gms.ads.MobileAds
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Controller : MultiDexApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Only the start and resume callbacks assign this. It keeps referring to the last such
     * activity even after that activity stops or is destroyed.
     */
    var currentActivity: Activity? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Registration has to happen before any activity starts, or currentActivity misses it.
        registerActivityLifecycleCallbacks(this)

        // The choice made in Settings holds; until dark mode is turned on, the system decides.
        AppCompatDelegate.setDefaultNightMode(
            if (PreferenceManager.getBooleanData(this, "DARK_MODE")) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )


        // The initialize call runs on an IO coroutine, so onCreate does not wait for it. The
        // completion listener is empty.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@Controller) {}
        }


        // Both fields refer to this same object and stay null until this line runs.
        mContext = this
        instance = this



        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()

        // Only NoSuchMethodError is caught here. Any other throwable escapes onCreate.
        try {
            AppMetrica.activate(applicationContext, config)

        } catch (e: NoSuchMethodError) {
            Log.e("AppMetrica", "Failed to initialize AppMetrica", e)
        }

        // Any Exception from getting or initializing the manager is printed, and startup
        // continues.
        try {
            val appOpenManager = AppOpenManager.getInstance()
            appOpenManager.init(
                this,
                resources.getString(R.string.admob_app_open_ads_id),
                null
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        var mContext: Context? = null
        var instance: Controller? = null
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
}
