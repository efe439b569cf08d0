/*
 * Zero-argument Kotlin function that carries one long value and produces a result from it. The
 * index chooses among five paths: StringFormatter, BaseNotification.Companion, an inline
 * elapsed-time string and BibleReadingActivity.
 */
package com.ixrenex.labible.module.guide.view;

import com.ixrenex.labible.notifier.BaseNotification;
import com.ixrenex.labible.player.BibleReadingActivity;

import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

public final class TimedLogFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final long timeMs;

    public TimedLogFunction(long timeMs, int index) {
        this.index = index;
        this.timeMs = timeMs;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Passes the fixed prefix builder, timeMs and the fixed suffix to
                // StringFormatter.appendLongAndSuffix, and returns its result.
                return StringFormatter.appendLongAndSuffix(new StringBuilder("initOldUserView, lastOverlayGuideShowTimeMs="), timeMs, ", can show overlay permission guide1");
            case 1:
                return ((BaseNotification.Companion) null).mainSwitchAbnormalLogMessage(timeMs);
            case 2:
                return ((BaseNotification.Companion) null).mainSwitchGlobalIntervalLogMessage(timeMs);
            // Here timeMs is a start timestamp. With timeMs 1000 and a current time of 1250, the
            // result is "BibleAudioDataFactory readAllData time = 250".
            case 3:
                return "BibleAudioDataFactory readAllData time = " + (System.currentTimeMillis() - timeMs);
            // Index 4 and any other unmatched value use BibleReadingActivity.describeFindTime.
            default:
                return BibleReadingActivity.describeFindTime(timeMs);
        }
    }
}
