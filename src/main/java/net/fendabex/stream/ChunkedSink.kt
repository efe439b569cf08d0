/*
 * Writes a request body with HTTP/1.1 chunked framing onto the codec's sink. Each write becomes
 * one chunk: the size in hex, CRLF, the data, then CRLF. close emits the zero-size last chunk and
 * moves the codec to reading response headers (state 3).
 */
package net.fendabex.stream

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/**
 * 描述: 分块的输出流
 */
class ChunkedSink(val codec: Http1ExchangeCodec) : Sink {

    val timeout = ForwardingTimeout(this.codec.sink.timeout())

    var closed = false

    @Synchronized override fun flush() {
        if (closed) return  // 如果关闭则忽略
        this.codec.sink.flush()
    }

    override fun timeout(): Timeout = this.timeout

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        // Skipped because a zero-size chunk would be read as the end of the body.
        if (byteCount == 0L) return

        // Example: 26 bytes produce 1a and CRLF, then the 26 bytes, then CRLF.
        codec.sink.writeHexadecimalUnsignedLong(byteCount) // 先写长度
        codec.sink.writeUtf8("\r\n")
        codec.sink.write(source, byteCount)
        codec.sink.writeUtf8("\r\n")
    }

    @Synchronized override fun close() {
        if (closed) {
            return
        }
        closed = true
        // This is the last chunk of size 0 plus the blank line that ends an empty trailer section.
        codec.sink.writeUtf8("0\r\n\r\n")
        codec.detachTimeout(timeout)
        codec.state = STATE_READ_RESPONSE_HEADERS
    }
}
