package com.ixrenex.labible.notifier

/**
 * 通知系别分为粘性和普通用户选择可控条件下的通知两种
 */
interface IStickType : INotificationType
