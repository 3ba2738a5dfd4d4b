/*
 * Shared base for fragments: it records the hosting context and, when the host has the matching
 * type, typed references to it. It reapplies the saved language on creation and cancels its job
 * when destroyed.
 */
package com.lanbetec.photogallery.privategallery.aigallery.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.HomeActivity
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

abstract class BaseFragment : Fragment() {

    var rootView: View? = null

    private val parentJob: CompletableJob = Job()
    lateinit var mContext: Context
    lateinit var activity: BaseActivity
    lateinit var homeActivity: HomeActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Each reference is set only when the host has that type; reading one that was never set
        // throws UninitializedPropertyAccessException.
        if (context is BaseActivity) {
            activity = context
        }
        if (context is HomeActivity) {
            homeActivity = context
        }
    }

    /**
     * Requires a BaseActivity host, because activity is otherwise unset and the language call
     * below throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes; setHasOptionsMenu lets it add menu
        // items.
        retainInstance = true


        setHasOptionsMenu(true)

        // apply the saved language
        activity.changeLanguage(activity)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
    }


    override fun onDestroy() {
        super.onDestroy()
        // cancel the coroutine job
        parentJob.cancel()
    }

    /**
     * Defaults to false; an override returns true to report that it handled back itself.
     */
    open fun onBackPressed(): Boolean {
        return false
    }
}
