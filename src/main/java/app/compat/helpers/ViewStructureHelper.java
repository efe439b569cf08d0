/*
 * Returns a ViewStructure's extras Bundle from a separate non-inlined static method and adds
 * nothing to the call.
 */
package app.compat.helpers;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.DoNotInline;

public abstract class ViewStructureHelper {
    @DoNotInline
    public static Bundle getViewStructureExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
