/*
 * Binds the in-prayer screen's layout to four typed fields: a Guideline, a Lottie animation view,
 * a HorizontalProgressBar and a TextView. inflate loads the layout and delegates to bind, which
 * looks each view up by ID and constructs the binding only when all four are present. Otherwise it
 * throws with the first missing ID's name.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.widget.HorizontalProgressBar;

public final class ActivityInPrayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper line, yet it is required like the others, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final LottieAnimationView inPrayerLottie;

    @NonNull
    public final HorizontalProgressBar inPrayerProgress;

    @NonNull
    public final TextView inPrayerText;

    private ActivityInPrayerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
            @NonNull LottieAnimationView inPrayerLottie, @NonNull HorizontalProgressBar inPrayerProgress,
            @NonNull TextView inPrayerText) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.inPrayerLottie = inPrayerLottie;
        this.inPrayerProgress = inPrayerProgress;
        this.inPrayerText = inPrayerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInPrayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInPrayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned View is the layout root; attachment, when requested,
        // is done separately with addView.
        View root = inflater.inflate(AppResources.layout.activity_in_prayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInPrayerBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Lookups run in the order guide_line, in_prayer_lottie, in_prayer_progress,
        // in_prayer_text; the first one that returns null ends the block and is the one reported.
        missingId: {
            id = AppResources.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = AppResources.id.in_prayer_lottie;
            LottieAnimationView inPrayerLottie = ViewBindings.findChildViewById(rootView, id);
            if (inPrayerLottie == null) {
                break missingId;
            }

            id = AppResources.id.in_prayer_progress;
            HorizontalProgressBar inPrayerProgress = ViewBindings.findChildViewById(rootView, id);
            if (inPrayerProgress == null) {
                break missingId;
            }

            id = AppResources.id.in_prayer_text;
            TextView inPrayerText = ViewBindings.findChildViewById(rootView, id);
            if (inPrayerText == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new ActivityInPrayerBinding((ConstraintLayout) rootView, guideLine, inPrayerLottie,
                    inPrayerProgress, inPrayerText);
        }
        // Builds the error from the last ID tried, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
