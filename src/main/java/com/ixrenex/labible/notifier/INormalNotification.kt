package com.ixrenex.labible.notifier

/**
 * 普通用户选择可控条件下的通知
 */
interface INormalNotification : IBibleNotification
