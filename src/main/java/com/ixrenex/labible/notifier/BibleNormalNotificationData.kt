/*
 * Serializable wrapper that pairs a NormalType with its optional payload.
 */
package com.ixrenex.labible.notifier

import java.io.Serializable

data class BibleNormalNotificationData<T : INormalNotification>(
  val type: NormalType,
  val data: T?
) : Serializable, IBibleWrapperBean
