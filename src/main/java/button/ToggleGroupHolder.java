/*
 * Keeps a reference to a MaterialButtonToggleGroup for use through the DevotionBindingInflater
 * interface.
 */
package button;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupHolder implements DevotionBindingInflater {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupHolder(MaterialButtonToggleGroup group) {
        this.group = group;
    }
}
