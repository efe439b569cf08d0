/*
 * Reads a response body with no declared length, which ends only at end of stream. The first -1
 * marks input as exhausted and finishes the exchange, and later reads return -1 without touching
 * the codec.
 */
package net.fendabex.stream

import java.io.IOException
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

class UnknownLengthSource(codec: Http1ExchangeCodec) : AbstractHttp1Source(codec) {
    var inputExhausted = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (inputExhausted) return -1
        val read = super.read(sink, byteCount)
        return when {
            read == -1L -> {
                inputExhausted = true
                finishExchange()
                -1L
            }
            else -> read
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Closing before end of stream finishes the exchange directly, with no drain attempt,
        // unlike the fixed-length and chunked sources.
        if (!inputExhausted) {
            finishExchange()
        }
        closed = true
    }
}
