/*
 * Dated prayer with two entries; toPrayUIData shows m in the morning and n otherwise.
 */
package com.ixrenex.labible.module.pray.data

class PrayData(
    month: Int,
    day: Int,
    val m: DetailPrayData,
    val n: DetailPrayData
): BaseData(month, day)
