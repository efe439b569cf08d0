/*
 * Gson-mapped catalogue for one language: a base URL, a URL type defaulting to 0, and the books
 * with their per-chapter audio entries.
 */
package com.ixrenex.labible.player.model

import com.google.gson.annotations.SerializedName

data class BibleBooksReadInfo(
    @SerializedName("language")
    val language: String,
    @SerializedName("baseUrl")
    val baseUrl: String,
    @SerializedName("urlType")
    val urlType: Int = 0,
    @SerializedName("books")
    val books: List<BibleReadDataClass>
) {
    fun prefix() {

    }

    fun next() {

    }


    fun findAudioInfo(bookName: String, chapterIndex: Int): ChapterAudioInfo? {
        books.forEach {
            if (it.bookName == bookName) {
                // The first book whose name matches exactly decides, so an out-of-range chapter
                // index gives null even if a later book has the same name.
                return it.chapterInfos.getOrNull(chapterIndex)
            }
        }
        return null
    }
}
