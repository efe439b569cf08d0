/*
 * Passes a scene push message unchanged to FBMsgService.handleScenePushMessage.
 */
package com.ixrenex.labible.push

fun handleScenePushCoroutine(msg: PushMessage) {
    FBMsgService.handleScenePushMessage(msg)
}
