package com.ixrenex.labible.notifier

/**
 * 粘性通知 (就是一直显示在通知栏上的)
 */
interface IStickNotification : IBibleNotification
