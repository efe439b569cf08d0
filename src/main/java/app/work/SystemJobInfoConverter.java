/*
 * Holds the logging tag and the component name of SystemJobService, built at construction.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");


    public final ComponentName mWorkServiceComponent;

    public SystemJobInfoConverter(Context context) {
        // The component name takes its package from the application context, so any context of the
        // app gives the same value.
        Context appContext = context.getApplicationContext();
        mWorkServiceComponent = new ComponentName(appContext, SystemJobService.class);
    }
}
