/*
 * Serves as the common base for HTTP/1 response-body sources over an OkHttp Http1ExchangeCodec.
 * Subclasses frame the body and call super.read for raw bytes. Each of them ends the exchange
 * through finishExchange, which moves the codec state from reading body (5) to closed (6).
 * Subclasses set the closed flag themselves.
 */
package net.fendabex.stream

import java.io.IOException
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

internal const val STATE_READ_RESPONSE_HEADERS = 3
internal const val STATE_READING_RESPONSE_BODY = 5
internal const val STATE_CLOSED = 6

/**
 * 描述: 基础的数据源代码
 */
abstract class AbstractHttp1Source(val codec: Http1ExchangeCodec): Source {

    /**
     * Wraps the connection source's timeout so it can be handed to detachTimeout when the exchange
     * ends.
     */
    val timeout = ForwardingTimeout(this.codec.source.timeout())

    var closed = false

    fun finishExchange() {
        val codec = codec
        // Repeat calls are no-ops once closed, so the error path and the end-of-body path may both
        // call this.
        if (codec.state == STATE_CLOSED) {
            return
        }
        // Any other state, such as 3 (reading headers), is rejected with IllegalStateException.
        if (codec.state != STATE_READING_RESPONSE_BODY) throw IllegalStateException("state: " + codec.state)

        codec.detachTimeout(timeout)
        codec.state = STATE_CLOSED
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val codec = codec
        return try {
            codec.source.read(sink, byteCount)
        } catch (e: IOException) {
            // A failed read bars the connection from new exchanges, then closes the exchange and
            // rethrows the original error.
            codec.connection.noNewExchanges()
            finishExchange()
            throw e
        }
    }

    final override fun timeout(): Timeout = this.timeout
}
