/*
 * Reads the bundled English audio JSON asset into a JsonObject and hands it to the factory. It
 * then runs the completion callback and clears the factory's loading flag.
 */
package com.ixrenex.labible.player

import com.google.gson.JsonParser
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.util.logDebug

class AudioDataLoader(
    private val audioDataFactory: BibleAudioDataFactory,
    private val onComplete: (() -> Unit)?,
) {
    fun load() {
        val start = System.currentTimeMillis()
        val allBooks = runCatching {
            val stream = BibleApplication.app.assets.open("en_audio_data.json")
            val books = JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
            stream.close()
            books
        }.getOrElse { return }
        audioDataFactory.allBooks = allBooks
        runCatching {
            onComplete?.invoke()
            audioDataFactory.loading = false
            // Logs how long the asset took to load
            logDebug { "BibleAudioDataFactory readAllData time = ${System.currentTimeMillis() - start}" }
        }
    }
}
