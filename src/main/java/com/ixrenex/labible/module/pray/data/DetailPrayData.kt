/*
 * One prayer entry; every field defaults to an empty string.
 */
package com.ixrenex.labible.module.pray.data

data class DetailPrayData(val daily:String = "", val index:String = "", val content:String = "")
