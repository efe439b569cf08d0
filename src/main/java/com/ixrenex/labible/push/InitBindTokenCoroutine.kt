/*
 * Restores the last bind state from commonStore, requests a bind, then starts the screen-on
 * receiver on MainScope.
 */
package com.ixrenex.labible.push

import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun initBindTokenCoroutine() {
    FBMsgService.lastBindTime = commonStore.getLong("sp_last_bind_token_time", 0L)
    // A missing token becomes an empty string, which the skip check never treats as bound.
    FBMsgService.lastBindToken = commonStore.getString("sp_last_bind_token_text", "") ?: ""
    logDebug({ "init last bind token" }, { "FBMsgService" })
    FBMsgService.bindToken()

    val scope = MainScope()
    scope.launch { screenOnReceiverCoroutine() }
}
