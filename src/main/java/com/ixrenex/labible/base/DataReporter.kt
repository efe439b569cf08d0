/*
 * Logs each analytics event at debug level, then sends it to Firebase Analytics under the given
 * name, with params passed through unchanged and null allowed.
 */
package com.ixrenex.labible.base

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ixrenex.labible.util.logDebug

object DataReporter {

    fun report(name: String, params: Bundle? = null) {
        logDebug({ reportMessage(name, params) }, { logTag() })
        Firebase.analytics.logEvent(name, params)
    }

    private fun reportMessage(name: String, params: Bundle?) = "report, name=$name, params=$params"

    private fun logTag() = "DataReporter"
}
