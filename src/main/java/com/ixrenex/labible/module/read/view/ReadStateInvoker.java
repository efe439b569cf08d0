/*
 * Captures a play state so that a message about it can be built later, when invoke runs, by
 * ReadFragment or BibleReadingActivity.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.player.BibleReadingActivity;
import com.ixrenex.labible.player.BibleReadingUtil;

import kotlin.jvm.functions.Function0;

// Builds a message for a play state; classId selects the class that builds it.
public final class ReadStateInvoker implements Function0 {
    public final int classId;
    public final BibleReadingUtil.STATE state;

    public ReadStateInvoker(BibleReadingUtil.STATE state, int i) {
        this.classId = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 and 1 go to the two ReadFragment builders, and every other value goes to
        // BibleReadingActivity.stateLogMessage. The state is passed as stored, null included.
        switch (this.classId) {
            case 0:
                return ReadFragment.resumePlayStateMessage(this.state);
            case 1:
                return ReadFragment.playStateLogMessage(this.state);
            default:
                return BibleReadingActivity.stateLogMessage(this.state);
        }
    }
}
