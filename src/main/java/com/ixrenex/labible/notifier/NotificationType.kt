/*
 * Serializable ids for the sticky notification kinds: 1001 to 1004, and 9001 for the general one.
 */
package com.ixrenex.labible.notifier

import java.io.Serializable

sealed class NotificationType(val id: Int) : IStickType, Serializable {

    data object START : NotificationType(1001)

    data object PRAY : NotificationType(1002)

    data object MAIN : NotificationType(1003)

    data object READ : NotificationType(1004)

    /**
     * 通用通知
     */
    data object GENERAL : NotificationType(9001)

}
