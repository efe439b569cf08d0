/*
 * Serializable wrapper that pairs a mutable NotificationType with its payload.
 */
package com.ixrenex.labible.notifier

import java.io.Serializable

data class BibleNotificationBean<T : IBibleNotification>(
  var type: NotificationType,
  val data: T
) : Serializable, IBibleWrapperBean
