/*
 * Forwards to CoordinatorLayout.saveAttributeDataForStyleable, which records which attributes
 * supplied a view's values for layout inspection. It always passes 0 as the default style
 * attribute and resId as the default style resource.
 */
package app.compat.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorLayoutHelper {
    public static void saveAttributeData(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray ta, int resId) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, ta, 0, resId);
    }
}
