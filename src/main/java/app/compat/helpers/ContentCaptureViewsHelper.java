/*
 * Keeps the batched notifyViewsAppeared call, which reports a whole list of ViewStructure objects
 * at once, inside its own non-inlined static method and passes the list unchanged.
 */
package app.compat.helpers;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;

import java.util.List;

public abstract class ContentCaptureViewsHelper {
    @DoNotInline
    public static void notifyViewsAppeared(ContentCaptureSession contentCaptureSession, List<ViewStructure> list) {
        contentCaptureSession.notifyViewsAppeared(list);
    }
}
