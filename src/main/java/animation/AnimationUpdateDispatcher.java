/*
 * Routes each frame of a ValueAnimator to one of fourteen update routines, chosen by a fixed
 * selector given at construction together with the object that routine acts on. The caller must
 * pair the selector with a target of the matching type, because every branch casts target and a
 * mismatch throws ClassCastException on the first frame. Several branches read the animated value
 * as a Float, so for those selectors the animator must produce floats.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.FadeThroughDrawable;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.o_2;
import com.ixrenex.labible.module.guide.view.OSDispatchActivity;
import com.ixrenex.labible.module.home.view.HomeFragment;
import com.ixrenex.labible.quiz.QuizGameActivity;
import com.ixrenex.labible.util.ViewUtilsKt;
import com.ixrenex.labible.widget.HorizontalProgressBar;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 12 have their own case in onAnimationUpdate; any other value reaches the default
     * branch.
     */
    public final int selector;
    public final Object target;

    public AnimationUpdateDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (selector) {
            case 0: {
                DeeplinkLogSupplier drawable = (DeeplinkLogSupplier) target;
                float val = (Float) animator.getAnimatedValue();
                // Maps the 0..1 fraction to a 0..255 alpha: 0.5 gives (int) 127.5 = 127.
                drawable.fadeTarget.setAlpha((int) (255.0f * val));
                // Records the raw fraction as well as the integer alpha, so the exact fade
                // position stays readable without the rounding.
                drawable.fadeProgress = val;
                return;
            }
            // Cases 1 to 4 hand the animator to static helpers of the target's class, which read
            // the animated value themselves.
            case 1: LottieDrawable.h((LottieDrawable) target, animator); return;
            case 2: com.applovin.exoplayer2.ui.b.a((com.applovin.exoplayer2.ui.b) target, animator); return;
            case 3: MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) target, animator); return;
            case 4: DrawerLayoutUtils.a((DrawerLayout) target, animator); return;
            // Ignores the animated value and makes the view fully transparent on every frame.
            case 5: ((View) target).setAlpha(0.0f); return;
            case 6: {
                float val = (Float) animator.getAnimatedValue();
                ((DrawerArrowDrawable) target).setProgress(val);
                return;
            }
            case 7: {
                float val = (Float) animator.getAnimatedValue();
                ((FadeThroughDrawable) target).setProgress(val);
                return;
            }
            case 8: {
                o_2 layout = (i_2) target;
                float val = (Float) animator.getAnimatedValue();
                // Passes the animated float unchanged to setAlpha on d, with no scaling to 0..255
                // as in case 0.
                layout.d.setAlpha(val);
                return;
            }
            // Cases 9 to 12 and the default forward the target and the animator to app-side static
            // handlers.
            case 9: OSDispatchActivity.applyProgressWidth((OSDispatchActivity) target, animator); return;
            case 10: HomeFragment.onPrayButtonAnimUpdate((HomeFragment) target, animator); return;
            case 11: QuizGameActivity.onCountDownUpdate((QuizGameActivity) target, animator); return;
            case 12: ViewUtilsKt.updateTextNum((TextView) target, animator); return;
            // Any selector outside 0 to 12 lands here, so a wrong selector shows up as a cast
            // failure to HorizontalProgressBar.
            default: HorizontalProgressBar.onTimingUpdate((HorizontalProgressBar) target, animator);
        }
    }
}
