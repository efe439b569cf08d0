/*
 * Serializable snapshot of prayer stats; isSame compares all three fields, matching the generated
 * data-class equals.
 */
package com.ixrenex.labible.notifier

import java.io.Serializable

data class StickPrayData(
    val usageTime: Long,
    val amenTimes: Long,
    val needPrayDot: Boolean
): Serializable, IBibleNotification {
    fun isSame(b: StickPrayData): Boolean {
        return b.needPrayDot == needPrayDot &&
                b.amenTimes == amenTimes && b.usageTime == usageTime
    }
}
