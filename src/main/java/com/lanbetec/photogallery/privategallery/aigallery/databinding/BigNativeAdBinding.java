/*
 * Binds the large native ad layout, rooted at a NativeAdView from the Google Mobile Ads library,
 * to ten typed child fields covering text, images, media and a rating bar. inflate produces the
 * view tree and delegates to bind, which checks that every child is present before calling the
 * private constructor. getRoot returns the same NativeAdView that was bound, so every child field
 * sits inside it.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class BigNativeAdBinding implements ViewBinding {
    /**
     * Typed as NativeAdView rather than a plain layout; bind's cast fails with ClassCastException
     * if the layout's root is any other type.
     */
    private final NativeAdView rootView;
    public final TextView adAdvertiser;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final TextView adCallToAction;
    public final TextView adHeadline;
    /**
     * MediaView is the ads library's media container, and it is required here like every other
     * child.
     */
    public final MediaView adMedia;
    public final TextView adPrice;
    public final RatingBar adStars;
    public final TextView adStore;
    public final ImageView goUrl;

    /**
     * Receives only non-null views, because bind calls it after all ten lookups succeed.
     */
    private BigNativeAdBinding(NativeAdView rootView, TextView adAdvertiser, ImageView adAppIcon,
                               TextView adBody, TextView adCallToAction, TextView adHeadline, MediaView adMedia,
                               TextView adPrice, RatingBar adStars, TextView adStore, ImageView goUrl) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.goUrl = goUrl;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root gets no container-specific
     * layout params.
     */
    public static BigNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout params, and adding to parent happens here.
     * This needs parent to be non-null when attachToParent is true.
     */
    public static BigNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.big_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten children in declaration order, updating id before each lookup so that a null
     * result leaves id pointing at the missing view. With ad_price missing, the checks for
     * advertiser through media pass, id becomes R.id.ad_price, the nested ifs end and the throw
     * reports that name. Views after the first missing one are not looked up.
     */
    public static BigNativeAdBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser != null) {
                id = R.id.ad_app_icon;
                ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
                if (adAppIcon != null) {
                    id = R.id.ad_body;
                    TextView adBody = ViewBindings.findChildViewById(rootView, id);
                    if (adBody != null) {
                        id = R.id.ad_call_to_action;
                        TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
                        if (adCallToAction != null) {
                            id = R.id.ad_headline;
                            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
                            if (adHeadline != null) {
                                id = R.id.ad_media;
                                MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
                                if (adMedia != null) {
                                    id = R.id.ad_price;
                                    TextView adPrice = ViewBindings.findChildViewById(rootView, id);
                                    if (adPrice != null) {
                                        id = R.id.ad_stars;
                                        RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
                                        if (adStars != null) {
                                            id = R.id.ad_store;
                                            TextView adStore = ViewBindings.findChildViewById(rootView, id);
                                            if (adStore != null) {
                                                id = R.id.go_url;
                                                ImageView goUrl = ViewBindings.findChildViewById(rootView, id);
                                                if (goUrl != null) {
                                                    return new BigNativeAdBinding((NativeAdView) rootView, adAdvertiser, adAppIcon,
                                                            adBody, adCallToAction, adHeadline, adMedia, adPrice, adStars, adStore,
                                                            goUrl);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id, which makes the error
        // readable; it runs only on failure.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
