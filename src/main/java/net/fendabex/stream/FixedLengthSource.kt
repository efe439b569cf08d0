/*
 * Reads a response body of known length. Each read is capped at the bytes still owed, the exchange
 * finishes as soon as the count reaches 0, and a premature end of stream becomes a
 * ProtocolException.
 */
package net.fendabex.stream

import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okhttp3.internal.discard
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

/**
 * 描述: 固定长度的源
 */
class FixedLengthSource(val fixedCodec: Http1ExchangeCodec, length: Long) : AbstractHttp1Source(fixedCodec) {

    var bytesRemaining = length

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) return -1L

        // Example: with length 10 and byteCount 8192 the read asks for 10. If all 10 arrive,
        // bytesRemaining reaches 0 and the exchange finishes in the same call.
        val read = super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            this.fixedCodec.connection.noNewExchanges()
            val e = ProtocolException(
                "unexpected end of stream")
            finishExchange()
            throw e
        }

        bytesRemaining -= read
        if (bytesRemaining == 0L) {
            finishExchange()
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Leftover bytes are drained for up to 100 ms. If draining doesn't finish, the connection
        // takes no new exchanges and the exchange is closed.
        if (bytesRemaining != 0L && !discard(100, TimeUnit.MILLISECONDS)) {
            this.fixedCodec.connection.noNewExchanges()
            finishExchange()
        }
        closed = true
    }

    init{
        // A zero-length body finishes the exchange at construction. This works because the base
        // timeout and bytesRemaining are initialized before this block runs.
        if (bytesRemaining == 0L) {
            finishExchange()
        }
    }
}
