/*
 * Adds collection-item details to each button's accessibility node, so accessibility services can
 * report the button's position among the group's visible buttons and whether it is checked.
 */
package button;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Places the button in row 0 and in the column equal to its index among the visible
        // buttons, each span 1, not a heading, and selected when it is checked. The view must be a
        // MaterialButton or the cast fails.
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, this.group.getIndexWithinVisibleButtons(view), 1, false, ((MaterialButton) view).isChecked()));
    }
}
