/*
 * Sets the tvBtn text view inside the given view to the home_pray_now string when
 * PrayHelper.isPrayNow() returns true.
 */
package com.ixrenex.labible.notifier

import android.view.View
import android.widget.TextView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.module.pray.repository.PrayHelper

class PrayButtonUpdater(val view: View) {
    suspend fun updateButton() {
        val isNow = PrayHelper.isPrayNow()
        try {
            // When false, the text is left unchanged rather than reset.
            if (isNow) {
                view.findViewById<TextView>(AppResources.id.tvBtn).setText(AppResources.string.home_pray_now)
            }
        } catch (_: Throwable) {
            // a missing or detached button is ignored
        }
    }

}
