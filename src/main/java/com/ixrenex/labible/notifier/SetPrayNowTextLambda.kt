/*
 * Changes the view's tvBtn label to the pray-now string, but only when PrayHelper.isPrayNow
 * returns true.
 */
package com.ixrenex.labible.notifier

import android.view.View
import android.widget.TextView
import com.ixrenex.labible.R
import com.ixrenex.labible.module.pray.repository.PrayHelper

data class SetPrayNowTextLambda(
    private val view: View
) {
    suspend operator fun invoke() {
        val booleanValue = PrayHelper.isPrayNow()
        // Exceptions from the lookup or from setText are swallowed, which leaves the label
        // unchanged.
        try {
            if (booleanValue) {
                view.findViewById<TextView>(R.id.tvBtn)?.setText(R.string.home_pray_now)
            }
        } catch(e: Throwable) {}
    }
}
