package com.ixrenex.labible.notifier

/**
 * 对于{@link IBibleNotification} 通知的类型标识
 */
interface INotificationType
