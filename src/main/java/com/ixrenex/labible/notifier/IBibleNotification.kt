package com.ixrenex.labible.notifier

/**
 * 任意的通知样式
 */
interface IBibleNotification
