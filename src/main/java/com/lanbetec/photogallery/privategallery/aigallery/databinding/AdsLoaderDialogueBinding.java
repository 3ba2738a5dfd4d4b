/*
 * Binds the ads loader dialog layout, a LinearLayout root holding one SpinKitView, to typed
 * fields; inflate builds the view tree and passes it to bind, which is the only route to an
 * instance.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class AdsLoaderDialogueBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SpinKitView spinKit;

    private AdsLoaderDialogueBinding(LinearLayout rootView, SpinKitView spinKit) {
        this.rootView = rootView;
        this.spinKit = spinKit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdsLoaderDialogueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, and the view is added after inflation rather
     * than by the inflater.
     */
    public static AdsLoaderDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_loader_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Has one required child: if the spin_kit lookup returns null, the exception message carries
     * its resource name. Otherwise the root is cast to LinearLayout, which throws
     * ClassCastException for any other root type.
     */
    public static AdsLoaderDialogueBinding bind(View rootView) {
        int id = R.id.spin_kit;
        SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
        if (spinKit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new AdsLoaderDialogueBinding((LinearLayout) rootView, spinKit);
    }
}
