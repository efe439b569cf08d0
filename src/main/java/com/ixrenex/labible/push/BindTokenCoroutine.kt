/*
 * Binds a push token through FBMsgService unless that same token was bound recently. On success it
 * records the time and token both in memory and in commonStore. It clears FBMsgService.isBinding
 * before each return.
 */
package com.ixrenex.labible.push

import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug

suspend fun bindTokenCoroutine(token: String) {
    val nowTime = System.currentTimeMillis()
    // Skip rebinding the same token if it was bound within the last 12 hours
    if (0L != FBMsgService.lastBindTime && FBMsgService.lastBindToken.isNotEmpty() && FBMsgService.lastBindToken == token && nowTime >= FBMsgService.lastBindTime
        && nowTime - FBMsgService.lastBindTime <= (12 * 60 * 60000)) {
        // The window is 43,200,000 ms. The nowTime >= lastBindTime check means a stored time later
        // than the clock leads to a fresh bind instead of a skip.
        logDebug({ "bindToken skipped: token bound recently" }, { "FBMsgService" })
        FBMsgService.isBinding = false
        return
    }

    val bound = FBMsgService.doBindToken(token)
    if (!bound) {
        logDebug({ "bindToken failed" }, { "FBMsgService" })
        FBMsgService.isBinding = false
        return
    }

    // These commonStore keys are the ones initBindTokenCoroutine reads at startup, so the skip
    // check carries across restarts.
    FBMsgService.lastBindTime = System.currentTimeMillis()
    FBMsgService.lastBindToken = token
    commonStore.put("sp_last_bind_token_time", System.currentTimeMillis())
    commonStore.put("sp_last_bind_token_text", token)
    logDebug({ "bindToken success" }, { "FBMsgService" })
    FBMsgService.isBinding = false
}
