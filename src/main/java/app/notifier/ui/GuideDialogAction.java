/*
 * Lets one class act as two different Function0 callbacks for a FloatWindowGuideDialog. The mode
 * set at construction decides whether invoke runs describeTurnOnClick or reportGrantedAndDismiss
 * on the stored dialog, and that static method's result is returned.
 */
package app.notifier.ui;

import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog;

import kotlin.jvm.functions.Function0;

public final class GuideDialogAction implements Function0 {
	
    public final int mode;
    public final FloatWindowGuideDialog dialog;
	
    public GuideDialogAction(FloatWindowGuideDialog floatWindowGuideDialog, int i) {
        this.mode = i;
        this.dialog = floatWindowGuideDialog;
    }
	
    @Override
    public final Object invoke() {
        // Only 0 is tested; any other mode runs reportGrantedAndDismiss.
        switch (mode) {
            case 0:
                return FloatWindowGuideDialog.describeTurnOnClick(dialog);
            default:
                return FloatWindowGuideDialog.reportGrantedAndDismiss(dialog);
        }
    }
}
