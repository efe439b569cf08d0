/*
 * Wraps a drawable with fixed insets but reports no padding and a minimum width and height of -1,
 * instead of values derived from the wrapped drawable and its insets.
 */
package animation;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class FixedInsetDrawable extends InsetDrawable {
    @Override
    public final boolean getPadding(Rect rect) {
        // Returning false tells the caller there is no padding; the rect argument is left
        // untouched.
        return false;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    public FixedInsetDrawable(Drawable drawable, int i, int i2, int i3, int i4) {
        super(drawable, i, i2, i3, i4);
    }
}
