/*
 * Gson-mapped audio entry for one chapter, with file name, size, optional URL prefix and optional
 * male and female integer timelines.
 */
package com.ixrenex.labible.player.model

import com.google.gson.annotations.SerializedName

data class ChapterAudioInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("urlPrefix")
    val urlPrefix: String? = null,
    @SerializedName("maleTimeLine")
    val maleTimeLine: List<Int>? = null,
    @SerializedName("femaleTimeLine")
    val femaleTimeLine: List<Int>? = null
) {
    /**
     * Puts urlPrefix directly before name, with no separator added.
     */
    fun url(): String = urlPrefix + name
}
