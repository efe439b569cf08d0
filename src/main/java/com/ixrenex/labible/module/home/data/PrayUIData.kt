/*
 * Bundles display text with its PrayData record and a morning flag.
 */
package com.ixrenex.labible.module.home.data

import com.ixrenex.labible.module.pray.data.PrayData

data class PrayUIData(
    val daily: String,
    val content: String,
    val index: String,
    val data: PrayData,
    val isMorning: Boolean
)
