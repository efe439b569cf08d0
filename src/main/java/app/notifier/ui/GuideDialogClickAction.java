/*
 * Function1 click callback for a FloatWindowGuideDialog. Mode 0 passes the dialog and the clicked
 * view to dismissOnClose, any other mode passes them to onTurnOnClick, and the static method's
 * result is returned.
 */
package app.notifier.ui;

import android.view.View;

import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog;

import kotlin.jvm.functions.Function1;

public final class GuideDialogClickAction implements Function1 {
	
    public final int mode;
    public final FloatWindowGuideDialog dialog;
	
    public GuideDialogClickAction(FloatWindowGuideDialog floatWindowGuideDialog, int i) {
        this.mode = i;
        this.dialog = floatWindowGuideDialog;
    }
	
    @Override
    public final Object invoke(Object view) {
        switch (mode) {
            case 0:
                return FloatWindowGuideDialog.dismissOnClose(dialog, (View) view);
            default:
                return FloatWindowGuideDialog.onTurnOnClick(dialog, (View) view);
        }
    }
}
