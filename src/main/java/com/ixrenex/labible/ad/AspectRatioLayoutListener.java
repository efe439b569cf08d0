/*
 * Sizes an ad container from a view's width once that view has been laid out. onGlobalLayout
 * unregisters itself, takes the view width less a 10 dp margin, and writes a width and height into
 * the shared FrameLayout.LayoutParams that keep the content's aspect ratio. The params object is
 * changed in place and is not set back on any view here.
 */
package com.ixrenex.labible.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ixrenex.labible.util.ViewUtilsKt;

public final class AspectRatioLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Context context;
    public final int contentHeight;
    public final int contentWidth;
    public final FrameLayout.LayoutParams layoutParams;

    public AspectRatioLayoutListener(View view, Context context, int contentHeight, int contentWidth, FrameLayout.LayoutParams layoutParams) {
        this.view = view;
        this.context = context;
        this.contentHeight = contentHeight;
        this.contentWidth = contentWidth;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Unregistering first makes the sizing run once, instead of on every later layout pass of
        // the tree.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = view.getWidth() - ViewUtilsKt.dp2px(this.context, 10.0f);
        FrameLayout.LayoutParams layoutParams = this.layoutParams;
        int contentHeight = this.contentHeight;
        // Without a known landscape content size, fall back to a 1024x600 ratio.
        if (contentHeight <= 0 || this.contentWidth <= contentHeight) {
            // -1 is MATCH_PARENT. This branch also covers square or portrait content, e.g. a width
            // of 1024 gives a height of 600.
            layoutParams.width = -1;
            layoutParams.height = (width * 600) / 1024;
            return;
        }
        // Integer division truncates, e.g. a width of 1080 with 640x360 content gives 1080*360/640
        // = 607. Unlike the fallback, the width is set to the exact margin-reduced pixel value.
        int scaledHeight = (width * contentHeight) / this.contentWidth;
        layoutParams.width = width;
        layoutParams.height = scaledHeight;
    }
}
