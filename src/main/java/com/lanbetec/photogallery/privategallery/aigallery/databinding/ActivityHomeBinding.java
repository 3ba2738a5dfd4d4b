/*
 * Binds the activity_home layout, whose root is a RelativeLayout, to fourteen typed child views.
 * These include native-ad views, a ShimmerFrameLayout from the Facebook shimmer library, a
 * Material TabLayout and a ViewPager2. inflate builds the tree and passes it to bind, which looks
 * up every id in a fixed order. The binding is constructed only when all of them are present;
 * otherwise a NullPointerException names the first missing id.
 */
package com.lanbetec.photogallery.privategallery.aigallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanbetec.photogallery.privategallery.aigallery.R;
import com.google.android.material.tabs.TabLayout;

/**
 * All fields are final, so the binding keeps the same view objects for as long as it is held.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Ids written with underscores, such as ad_advertiser, become camel-case fields; bind shows
     * which R.id each field comes from.
     */
    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final LinearLayout adBottom;

    /**
     * A Button, so the lookup in bind fails with a ClassCastException if the layout places a
     * different widget type under ad_call_to_action.
     */
    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final LinearLayout linNavigation;

    /**
     * Found directly as a ShimmerFrameLayout; in ActivityLanguageBinding the same id
     * shimmer_container_native is wrapped in a nested binding instead, so the two layouts use it
     * differently.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerContainerNative;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textView3;

    /**
     * Typed as plain View, so the lookup accepts any widget under this id, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View view;

    /**
     * bind only finds the pager; nothing here gives it an adapter or links it to tabLayout, so the
     * caller must do both.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so a binding exists only once bind has found all fourteen children in the same
     * tree.
     */
    private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView adAdvertiser,
                                @NonNull ImageView adAppIcon, @NonNull TextView adBody,
                                @NonNull LinearLayout adBottom, @NonNull Button adCallToAction,
                                @NonNull TextView adHeadline, @NonNull RelativeLayout adLayout,
                                @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout linNavigation,
                                @NonNull ShimmerFrameLayout shimmerContainerNative, @NonNull TabLayout tabLayout,
                                @NonNull TextView textView3, @NonNull View view, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adBottom = adBottom;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adLayout = adLayout;
        this.flAdplaceholder = flAdplaceholder;
        this.linNavigation = linNavigation;
        this.shimmerContainerNative = shimmerContainerNative;
        this.tabLayout = tabLayout;
        this.textView3 = textView3;
        this.view = view;
        this.viewPager = viewPager;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes have no container to turn them into
     * LayoutParams, and nothing is attached.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the parent only lends LayoutParams and root is always the
        // layout's own root; attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // parent must be non-null here, because addView is called on it with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it names the view that is
        // missing. For example, if fl_adplaceholder is absent, the seven ad lookups before it
        // succeed, id becomes R.id.fl_adplaceholder, and the throw reports that name.
        int id;
        missingId: {
            // The ad views are checked first, so a layout missing any of them fails before the
            // navigation, tab and pager lookups run.
            id = R.id.ad_advertiser;
            TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser != null) {
                id = R.id.ad_app_icon;
                ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
                if (adAppIcon != null) {
                    id = R.id.ad_body;
                    TextView adBody = ViewBindings.findChildViewById(rootView, id);
                    if (adBody != null) {
                        id = R.id.ad_bottom;
                        LinearLayout adBottom = ViewBindings.findChildViewById(rootView, id);
                        if (adBottom != null) {
                            id = R.id.ad_call_to_action;
                            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
                            if (adCallToAction != null) {
                                id = R.id.ad_headline;
                                TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
                                if (adHeadline != null) {
                                    id = R.id.adLayout;
                                    RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (adLayout != null) {
                                        id = R.id.fl_adplaceholder;
                                        FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
                                        if (flAdplaceholder != null) {
                                            id = R.id.linNavigation;
                                            LinearLayout linNavigation = ViewBindings.findChildViewById(rootView, id);
                                            if (linNavigation != null) {
                                                id = R.id.shimmer_container_native;
                                                ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
                                                if (shimmerContainerNative != null) {
                                                    id = R.id.tabLayout;
                                                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (tabLayout != null) {
                                                        id = R.id.textView3;
                                                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (textView3 != null) {
                                                            id = R.id.view;
                                                            View view = ViewBindings.findChildViewById(rootView, id);
                                                            if (view != null) {
                                                                id = R.id.viewPager;
                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewPager != null) {
                                                                    // Reached only when all fourteen lookups succeeded;
                                                                    // the cast requires the root to be a RelativeLayout.
                                                                    return new ActivityHomeBinding((RelativeLayout) rootView, adAdvertiser,
                                                                            adAppIcon, adBody, adBottom, adCallToAction, adHeadline, adLayout,
                                                                            flAdplaceholder, linNavigation, shimmerContainerNative, tabLayout,
                                                                            textView3, view, viewPager);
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
                    }
                }
            }
        }
        // The numeric id is turned into its full resource name so the message shows a readable id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
