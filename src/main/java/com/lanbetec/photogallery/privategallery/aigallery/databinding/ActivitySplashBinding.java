/*
 * Binds the splash screen layout's views to typed fields so callers reach them without repeated
 * lookups. A caller gets an instance through inflate, which inflates the layout, optionally
 * attaches it and then hands the root to bind. bind is the only path to the private constructor,
 * and it needs all eight child views to be present, stopping at the first one missing. All fields
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final AppCompatCheckBox checkPrivacy;
    public final AppCompatImageView ivLogo;
    public final MKLoader mkLoader;
    public final RelativeLayout privacyview;
    public final LinearLayout splash;
    public final AppCompatTextView tvAppName;
    public final AppCompatTextView tvGetStarted;
    public final AppCompatTextView tvPrivacyPolicy;

    /**
     * Called only from bind after every lookup has succeeded, so no field is ever null.
     */
    private ActivitySplashBinding(RelativeLayout rootView, AppCompatCheckBox checkPrivacy,
                                  AppCompatImageView ivLogo, MKLoader mkLoader, RelativeLayout privacyview,
                                  LinearLayout splash, AppCompatTextView tvAppName, AppCompatTextView tvGetStarted, AppCompatTextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.checkPrivacy = checkPrivacy;
        this.ivLogo = ivLogo;
        this.mkLoader = mkLoader;
        this.privacyview = privacyview;
        this.splash = splash;
        this.tvAppName = tvAppName;
        this.tvGetStarted = tvGetStarted;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach set to false lets the inflater build layout params for the
     * parent's type, while the flag below decides attachment. If attachToParent is true, parent
     * must be non-null or addView throws.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, and id always holds the id of the view being
     * checked. When a lookup returns null, the nested ifs fall through and the exception names
     * that view. For example, if ivLogo is found but mk_loader is absent, id is R.id.mk_loader
     * when the throw runs, and the later views are never searched. The root cast throws
     * ClassCastException if the root is not a RelativeLayout.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.checkPrivacy;
            AppCompatCheckBox checkPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (checkPrivacy != null) {
                id = R.id.ivLogo;
                AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivLogo != null) {
                    id = R.id.mk_loader;
                    MKLoader mkLoader = ViewBindings.findChildViewById(rootView, id);
                    if (mkLoader != null) {
                        id = R.id.privacyview;
                        RelativeLayout privacyview = ViewBindings.findChildViewById(rootView, id);
                        if (privacyview != null) {
                            id = R.id.splash;
                            LinearLayout splash = ViewBindings.findChildViewById(rootView, id);
                            if (splash != null) {
                                id = R.id.tvAppName;
                                AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                                if (tvAppName != null) {
                                    id = R.id.tvGetStarted;
                                    AppCompatTextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
                                    if (tvGetStarted != null) {
                                        id = R.id.tvPrivacyPolicy;
                                        AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPrivacyPolicy != null) {
                                            return new ActivitySplashBinding((RelativeLayout) rootView, checkPrivacy,
                                                    ivLogo, mkLoader, privacyview, splash, tvAppName, tvGetStarted, tvPrivacyPolicy);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
