/*
 * Wraps an int holder with a selector so that a no-argument call hands the holder to one of two
 * message builders.
 */
package com.ixrenex.labible.module.guide.view

import com.ixrenex.labible.notifier.NotificationFactory
import kotlin.jvm.internal.Ref

class IntRefSelectorThunk(private val intRef: Ref.IntRef, private val selector: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Selector 0 uses the splash activity's builder, and any other value, such as 1 or -1,
        // uses the notification factory.
        return when (selector) {
            0 -> PrivacySplashActivity.initOldUserViewIntervalMessage(intRef)

            else -> NotificationFactory.getShowByOrderIndexLogMessage(intRef)
        }
    }
}
