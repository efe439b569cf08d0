package com.ixrenex.labible.module.home.data

/**
 * @param isMorning 是否上午，true-上午，false-下午
 * @param isNeedPray 是否需要祷告
 * @param isPrayNow 现在是否祷告了
 */
data class PrayState(val isMorning: Boolean, val isNeedPray: Boolean, var isPrayNow: Boolean)
