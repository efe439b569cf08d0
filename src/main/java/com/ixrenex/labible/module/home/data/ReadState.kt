package com.ixrenex.labible.module.home.data

/**
 * @param isMorning 是否上午，true-上午，false-下午
 * @param isHintPray 是否提示了祷告
 */
data class ReadState(val isMorning: Boolean, val isHintPray: Boolean)
