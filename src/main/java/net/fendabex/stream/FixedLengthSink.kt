/*
 * Writes a body straight to the codec's sink with no framing. On close it detaches the timeout and
 * moves the codec to reading response headers (state 3).
 */
package net.fendabex.stream

import okhttp3.internal.checkOffsetAndCount
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/**
 * 描述: 固定长度的输出流
 */
class FixedLengthSink(val codec: Http1ExchangeCodec) : Sink {

    val timeout = ForwardingTimeout(this.codec.sink.timeout())

    var closed = false

    override fun flush() {
        if (closed) return // 如果关闭则忽略.
        this.codec.sink.flush()
    }

    override fun timeout(): Timeout = this.timeout

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        // Throws if source holds fewer than byteCount bytes, before anything is written.
        checkOffsetAndCount(source.size, 0, byteCount)
        this.codec.sink.write(source, byteCount)
    }

    override fun close() {
        // Repeat close is a no-op, so the state change happens only once.
        if (closed) return

        closed = true
        this.codec.detachTimeout(timeout)
        this.codec.state = STATE_READ_RESPONSE_HEADERS
    }
}
