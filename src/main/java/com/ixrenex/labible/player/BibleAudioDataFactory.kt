/*
 * Looks up audio entries for chapters in a JSON tree arranged as book, then voice ("male" or
 * "female"), then chapter id. The tree is held in allBooks, and an AudioDataLoader started on the
 * IO dispatcher does the reading, with the loading flag keeping a second load from starting. While
 * allBooks is null, lookups return null or empty results and also start a load. Parsed AudioItems
 * are cached under a book, chapter and style key, so each entry goes through Gson once.
 */
package com.ixrenex.labible.player

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrenex.labible.BuildConfig
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BibleAudioDataFactory private constructor() {

    companion object {

        /** Set by the build (the audio stand-in in stubs/ during runs and tests). */
        var AUDIO_BASE_URL = BuildConfig.AUDIO_BASE_URL

        /**
         * By default lazy initialises once under a lock, and creating the instance starts a data
         * load through init.
         */
        val instance: BibleAudioDataFactory by lazy { BibleAudioDataFactory() }
        /**
         * Java callers reach the singleton through instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Nothing in this class removes entries, so every item found stays cached.
     */
    private val cacheMap = HashMap<String, AudioItem>()

    internal var allBooks: JsonObject? = null

    internal var loading = false

    init {
        readAllData()
    }

    /**
     * For example, book "Genesis", chapter 1 and style 0 give "Genesis-1-0".
     */
    private fun cacheKey(chapter: Chapter, audioStyle: Int) =
        "${chapter.bookName}-${chapter.id}-$audioStyle"

    private fun searchUrl(chapter: Chapter, audioStyle: Int): JsonObject? {
        // Before the data is loaded, this starts a load (or does nothing if one is already
        // running) and reports not found, so the caller has to ask again later.
        if (allBooks == null) {
            readAllData()
            return null
        }
        return allBooks?.run {
            if (has(chapter.bookName)) {
                val book = getAsJsonObject(chapter.bookName)
                book?.run {
                    if (has(styleString(audioStyle))) {
                        val style = getAsJsonObject(styleString(audioStyle))
                        style?.let {
                            if (style.has(chapter.id.toString())) {
                                style.getAsJsonObject(chapter.id.toString())
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * Any style other than 0 is treated as female.
     */
    private fun styleString(audioStyle: Int) = if (audioStyle == 0) "male" else "female"

    fun downloadInfo(bookName: String, audioStyle: Int): Pair<ArrayList<String>, Int>? {
        val total = arrayListOf<String>()
        var size = 0
        // A missing book or style, or data not yet loaded, gives an empty list with size 0 and not
        // null.
        if (allBooks?.has(bookName) == true) {
            val book = allBooks?.getAsJsonObject(bookName) ?: return null
            if (book.has(styleString(audioStyle))) {
                val style = book.getAsJsonObject(styleString(audioStyle)) ?: return null
                style.keySet().forEach {
                    val chapter = style.getAsJsonObject(it)
                    chapter?.let { chapter ->
                        val dataSize = chapter.get("s").asInt
                        // For example, two chapters with "s" values of 100 and 250 give a size of
                        // 350.
                        size += dataSize
                        total.add(AUDIO_BASE_URL + chapter.get("u").asString)
                    }
                }
            }
        }
        return Pair(total, size)
    }

    fun findAudioByChapter(chapter: Chapter, audioStyle: Int): AudioItem? {
        logDebug { "findAudioByChapter chapter ${chapter.id} style = $audioStyle" }
        val cacheKey = cacheKey(chapter, audioStyle)
        if (cacheMap.containsKey(cacheKey)) {
            cacheMap[cacheKey]?.let {
                return it
            }
        }

        // Misses are not cached, so a later call retries once the data has loaded.
        val jsonObject = searchUrl(chapter, audioStyle) ?: return null
        logDebug { "findAudioByChapter json = $jsonObject" }
        // Gson fills AudioItem fields by matching their names to the entry's keys.
        val audioItem = Gson().fromJson(jsonObject, AudioItem::class.java)
        cacheMap[cacheKey] = audioItem
        return audioItem
    }

    fun loadSuccess(): Boolean {
        return allBooks != null
    }

    fun readAllData(end: (() -> Unit)? = null) {
        // Only a call made with no data and no running load starts the loader, and its end
        // callback goes to the loader. Any other call runs end at once on the caller's thread,
        // including a call made while a load is still running.
        if (allBooks == null && !loading) {
            loading = true
            CoroutineScope(Dispatchers.IO).launch {
                AudioDataLoader(this@BibleAudioDataFactory, end).load()
            }
            return
        }
        end?.invoke()
    }

}
