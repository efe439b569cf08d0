/*
 * When invoked, builds a message from the Intent captured at construction. Branch 0 gives
 * MainActivity's before-handle text and branch 1 its new-intent text. Any other branch gives the
 * notification receiver's text.
 */
package com.ixrenex.labible.module.main;

import android.content.Intent;

import com.ixrenex.labible.notifier.NotificationFactory$receiver$1;

import kotlin.jvm.functions.Function0;

public final class MainIntentAction
implements Function0 {
    public final int branch;
    public final Intent intent;

    public MainIntentAction(int n, Intent intent) {
        this.branch = n;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            default: {
                return NotificationFactory$receiver$1.receivedIntentMessage(this.intent);
            }
            case 1: {
                return MainActivity.getNewIntentMessage(this.intent);
            }
            case 0: 
        }
        return MainActivity.getBeforeHandleMessage(this.intent);
    }
}
