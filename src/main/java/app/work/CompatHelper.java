/*
 * Static helpers that set window cutout modes, build precomputed text parameters and configure
 * JobInfo builders, each with one platform call. These members exist only on newer platform
 * releases, so callers need to check the SDK level before calling.
 */
package app.work;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class CompatHelper {

    /** Always allow drawing in the display cutout areas. */
    public static void setCutoutModeAlways(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static PrecomputedText.Params.Builder newTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest network) {
        // The scheduled job then waits until a network matching this request is available.
        builder.setRequiredNetwork(network);
    }

    /** Allow drawing in the cutout areas on the short edges of the screen. */
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
