/*
 * Serializable set of user-controllable notification kinds, each passing an id to the base class,
 * so a kind can travel through serialized data and mark which content to send.
 */
package com.ixrenex.labible.notifier

import java.io.Serializable

sealed class NormalType(val id: Int) : INormalType, Serializable {

    /**
     * 今日读经通知
     */
    data object TODAY_READING : NormalType(id = 3001)

    /**
     * 晨间祷告
     */
    data object MORNING_PRAY : NormalType(id = 3001)

    /**
     * 夜间祷告
     */
    data object NIGNT_PRAY : NormalType(id = 3001)

    /**
     * 每日灵修
     */
    data object DEVOTION : NormalType(id = 3001)

    /**
     * 阅读圣经通知
     */
    data object BIBLE_READING : NormalType(id = 3001)

    /**
     * 立即祷告通知
     */
    data object PRAY_NOW : NormalType(id = 3001)

    /**
     * 通知栏提醒，快来做今日挑战吧
     */
    data object QUIZ : NormalType(id = 3001)

}
