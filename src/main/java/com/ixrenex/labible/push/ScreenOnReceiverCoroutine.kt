/*
 * Registers a receiver on the application context that asks FBMsgService to bind the token
 * whenever the screen turns on.
 */
package com.ixrenex.labible.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.ixrenex.labible.BibleApplication

fun screenOnReceiverCoroutine() {
    // Android delivers ACTION_SCREEN_ON only to receivers registered at runtime, as done here.
    val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            FBMsgService.bindToken()
        }
    }
    BibleApplication.app.registerReceiver(receiver,filter)
}
