/*
 * Zero-argument Kotlin function that passes the captured OSDispatchActivity to one of two static
 * methods and returns the result: getResumeLogMessage for index 0 and getPauseLogMessage for any
 * other value.
 */
package com.ixrenex.labible.module.guide.view;

import kotlin.jvm.functions.Function0;

public final class OSDispatchFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    /**
     * Handed to the chosen static method on each invoke and fixed at construction.
     */
    public final OSDispatchActivity activity;

    public OSDispatchFunction(OSDispatchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return OSDispatchActivity.getResumeLogMessage(activity);
            default:
                return OSDispatchActivity.getPauseLogMessage(activity);
        }
    }
}
