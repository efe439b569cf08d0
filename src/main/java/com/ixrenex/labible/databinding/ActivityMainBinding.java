/*
 * Wraps the main screen's layout: a BottomNavigationLayout, four numbered pairs of tab ImageView
 * and TextView, and a FrameLayout container. Callers obtain it through inflate, which loads the
 * layout and delegates to bind. bind resolves ten IDs in a fixed order, icons before labels, and
 * calls the private constructor only when every one resolves. Otherwise it stops at the first gap
 * and throws a NullPointerException naming that ID's resource, so no partially filled binding can
 * be returned.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.module.main.bottom_navigation.BottomNavigationLayout;

/**
 * Implements ViewBinding, whose getRoot lets generic code treat this object as the layout's root
 * view.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationLayout mainBottomNavigation;

    /**
     * Tab icons 1 to 4 correspond by number to the tab labels mainBottomTabTv1 to
     * mainBottomTabTv4.
     */
    @NonNull
    public final ImageView mainBottomTabIv1;

    @NonNull
    public final ImageView mainBottomTabIv2;

    @NonNull
    public final ImageView mainBottomTabIv3;

    @NonNull
    public final ImageView mainBottomTabIv4;

    @NonNull
    public final TextView mainBottomTabTv1;

    @NonNull
    public final TextView mainBottomTabTv2;

    @NonNull
    public final TextView mainBottomTabTv3;

    @NonNull
    public final TextView mainBottomTabTv4;

    /**
     * Looked up as FrameLayout, so the view with this ID has to be a FrameLayout or a subclass of
     * it.
     */
    @NonNull
    public final FrameLayout mainContainer;

    /**
     * Private, with arguments in the same order bind passes them, so adding a view means updating
     * the field, this parameter list and the call in bind together.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationLayout mainBottomNavigation, @NonNull ImageView mainBottomTabIv1,
            @NonNull ImageView mainBottomTabIv2, @NonNull ImageView mainBottomTabIv3,
            @NonNull ImageView mainBottomTabIv4, @NonNull TextView mainBottomTabTv1,
            @NonNull TextView mainBottomTabTv2, @NonNull TextView mainBottomTabTv3,
            @NonNull TextView mainBottomTabTv4, @NonNull FrameLayout mainContainer) {
        this.rootView = rootView;
        this.mainBottomNavigation = mainBottomNavigation;
        this.mainBottomTabIv1 = mainBottomTabIv1;
        this.mainBottomTabIv2 = mainBottomTabIv2;
        this.mainBottomTabIv3 = mainBottomTabIv3;
        this.mainBottomTabIv4 = mainBottomTabIv4;
        this.mainBottomTabTv1 = mainBottomTabTv1;
        this.mainBottomTabTv2 = mainBottomTabTv2;
        this.mainBottomTabTv3 = mainBottomTabTv3;
        this.mainBottomTabTv4 = mainBottomTabTv4;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, comes back; the root is
        // added to parent below only when attachToParent is true, which requires parent to be
        // non-null.
        View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // The label lets any null lookup jump past the return straight to the throw. If
        // main_bottom_tab_tv2 were missing, the four icon lookups and tv1 would succeed, id would
        // then hold main_bottom_tab_tv2, and the message would name it.
        missingId: {
            id = AppResources.id.main_bottom_navigation;
            // findChildViewById looks only below rootView, so the root itself can never match one
            // of these IDs.
            BottomNavigationLayout mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomNavigation == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_iv1;
            ImageView mainBottomTabIv1 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabIv1 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_iv2;
            ImageView mainBottomTabIv2 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabIv2 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_iv3;
            ImageView mainBottomTabIv3 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabIv3 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_iv4;
            ImageView mainBottomTabIv4 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabIv4 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_tv1;
            TextView mainBottomTabTv1 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabTv1 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_tv2;
            TextView mainBottomTabTv2 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabTv2 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_tv3;
            TextView mainBottomTabTv3 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabTv3 == null) {
                break missingId;
            }

            id = AppResources.id.main_bottom_tab_tv4;
            TextView mainBottomTabTv4 = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTabTv4 == null) {
                break missingId;
            }

            id = AppResources.id.main_container;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // Runs only after all ten views resolved; the root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, mainBottomNavigation, mainBottomTabIv1,
                    mainBottomTabIv2, mainBottomTabIv3, mainBottomTabIv4, mainBottomTabTv1, mainBottomTabTv2,
                    mainBottomTabTv3, mainBottomTabTv4, mainContainer);
        }
        // Converts the failing numeric ID into its resource name so the exception message
        // identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
