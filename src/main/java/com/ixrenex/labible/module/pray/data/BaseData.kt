/*
 * Month and day shared by the dated prayer and devotion records.
 */
package com.ixrenex.labible.module.pray.data

open class BaseData(
    val month: Int,
    val day: Int
)
