/*
 * Sets text on the view's tvBtn child; nothing happens if that child is missing or is not a
 * TextView.
 */
package com.ixrenex.labible.notifier

import android.view.View
import android.widget.TextView
import com.ixrenex.labible.R

data class SetButtonTextLambda(
    private val view: View,
    private val text: String
) {
    suspend operator fun invoke() {
        (view.findViewById<View>(R.id.tvBtn) as? TextView)?.text = text
    }
}
