/*
 * Builds and updates a MaterialButton's background as a RippleDrawable whose content is an inset
 * two-layer stack of shape drawables and whose mask is a third, white shape drawable. The fields
 * hold the style state (shape, insets, tint, stroke, ripple color, elevation) that
 * createBackground reads when it builds these drawables. setShapeAppearance, adjustPadding and
 * updateStroke then push changes into the built layers, which they reach through
 * getMaterialShapeDrawable and getShapeableLayer. Before the background exists those lookups
 * return null, so setShapeAppearance only stores its model and updateStroke has no effect.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class MaterialButtonHelper {
    /**
     * While false, adjustPadding builds the background before it changes the padding.
     */
    public boolean backgroundInitialized;
    public final MaterialButton button;
    public int elevation;
    public boolean enabled;
    public int gap;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ColorStateList rippleColor;
    public boolean toggled;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public MaterialShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public int strokeWidth;
    public ColorStateList strokeColor;
    /**
     * When true, the lower content layer gets a stroke in the surface color; when false its stroke
     * color is 0, which is transparent.
     */
    public boolean strokeUsesSurfaceColor = false;
    public boolean backgroundInsetsDirty = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.backgroundInitialized = false;
        this.enabled = true;
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // Each of the three shape drawables is updated only if the ripple background has been
        // built and contains that layer.
        if (getMaterialShapeDrawable(false) != null) {
            getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShapeDrawable(true) != null) {
            getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeableLayer() != null) {
            getShapeableLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final Shapeable getShapeableLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        // Null until createBackground has made the ripple, or if the ripple has fewer than two
        // layers.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // With more than two layers the shapeable layer comes from index 2; otherwise it comes
        // from index 1, which in the ripple built here is the white mask.
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) this.rippleDrawable.getDrawable(2);
        }
        return (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    // true selects the surface-colored stroke layer, false the background layer
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean z) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Walks ripple layer 0, the InsetDrawable, down to its inner LayerDrawable, where index 0
        // holds the surface-stroke drawable and index 1 the background drawable.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    public final void adjustPadding(int i, int i2) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so that only the difference is added to the padding.
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        // A background that has not been built yet is created here, with the new insets already
        // stored.
        if (!this.backgroundInitialized) {
            createBackground();
        }
        // Shifts the vertical padding by the change in inset so the content keeps its place
        // against the inset background: padding top 10, old inset 4 and new inset 6 give 10 + 6 -
        // 4 = 12.
        ViewCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public final void createBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 makes this lower layer's fill transparent, so only its stroke shows beneath the
        // background layer.
        materialShapeDrawable2.setTint(0);
        materialShapeDrawable2.setStroke(this.strokeWidth, this.strokeUsesSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearance);
        this.shapeDrawable = materialShapeDrawable3;
        // Tint -1 is opaque white; as the ripple mask only its shape matters, and that shape
        // bounds where the ripple draws.
        DrawableCompat.setTint(materialShapeDrawable3, -1);
        // The content is the inset LayerDrawable, with the surface-stroke layer at index 0 and the
        // background at index 1; the ripple color goes through
        // RippleUtils.sanitizeRippleDrawableColor first.
        this.rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.shapeDrawable);
        this.button.setInternalBackground(this.rippleDrawable);
        MaterialShapeDrawable materialMaskDrawable = getMaterialShapeDrawable(false);
        if (materialMaskDrawable != null) {
            // Elevation and the button's current drawable state are applied only to the background
            // layer.
            materialMaskDrawable.setElevation(this.elevation);
            materialMaskDrawable.setState(this.button.getDrawableState());
        }
    }

    public final void updateStroke() {
        int i = 0;
        MaterialShapeDrawable materialMaskDrawable = getMaterialShapeDrawable(false);
        MaterialShapeDrawable materialMaskDrawable2 = getMaterialShapeDrawable(true);
        // The surface-stroke layer is updated only when the background layer also exists, and it
        // takes the same width as the main stroke.
        if (materialMaskDrawable != null) {
            materialMaskDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (materialMaskDrawable2 != null) {
                int i2 = this.strokeWidth;
                if (this.strokeUsesSurfaceColor) {
                    i = MaterialColors.getColor(this.button, R.attr.colorSurface);
                }
                materialMaskDrawable2.setStroke(i2, i);
            }
        }
    }
}
