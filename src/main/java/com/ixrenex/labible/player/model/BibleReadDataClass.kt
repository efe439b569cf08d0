/*
 * Gson-mapped book whose name is the lookup key and whose chapter audio entries are looked up by
 * index.
 */
package com.ixrenex.labible.player.model

import com.google.gson.annotations.SerializedName

data class BibleReadDataClass(
    @SerializedName("bookName")
    val bookName: String,
    @SerializedName("chapterInfos")
    val chapterInfos: List<ChapterAudioInfo>
)
