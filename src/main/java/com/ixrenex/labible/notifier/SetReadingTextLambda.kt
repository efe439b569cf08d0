/*
 * Writes a reading's content and its reference into the view's two reading text views.
 */
package com.ixrenex.labible.notifier

import android.view.View
import android.widget.TextView
import com.ixrenex.labible.R

data class SetReadingTextLambda(
    private val view: View,
    private val content: String,
    private val reference: String
) {

    suspend operator fun invoke() {
        // Both views must be present in the layout; if either is missing, this line throws.
        view.findViewById<TextView>(R.id.tvReadingContent).text = content
        view.findViewById<TextView>(R.id.tvReadingRef).text = reference
    }

}
