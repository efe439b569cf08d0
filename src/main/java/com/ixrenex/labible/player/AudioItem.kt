package com.ixrenex.labible.player

// Property names match the keys of the audio JSON that Gson reads into this class.
data class AudioItem(
    val id: Int,
    val u: String,
    val m: String,
    val t: Int,
    val s: Int,
    val type: Int,
    val l: IntArray
) {

    /**
     * The path in u is appended to AUDIO_BASE_URL.
     */
    fun url() = BibleAudioDataFactory.AUDIO_BASE_URL + u

}
