/*
 * Holds one push message's fields as read-only values; validTime and msgType are integers, the
 * rest strings.
 */
package com.ixrenex.labible.push

class PushMessage(val msgId: String, val validTime: Int, val sid: String, val msgType: Int, val actionMain: String, val cardStyle: String, val contentId: String, val title: String, val icon: String, val description: String, val extra: String)
