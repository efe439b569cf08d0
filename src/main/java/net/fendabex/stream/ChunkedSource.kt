/*
 * Reads a chunked HTTP/1.1 response body. When the current chunk is used up, a read first parses
 * the next chunk-size line, then copies at most the rest of that chunk through the base read. The
 * zero-size chunk ends the body. After it, trailers are read, passed to the client's cookie jar
 * for url, and the exchange is finished.
 */
package net.fendabex.stream

import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.internal.discard
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

/**
 * 描述: 分块的输入源
 */
class ChunkedSource(val chunkedCodec: Http1ExchangeCodec, val url: HttpUrl): AbstractHttp1Source(chunkedCodec) {

    /**
     * -1 means no size line has been read yet; 0 means the current chunk is consumed and its
     * trailing CRLF is still unread.
     */
    var bytesRemaining = -1L

    var hasMoreChunks = true

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (!hasMoreChunks) return -1

        val codec = chunkedCodec
        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            if (bytesRemaining != -1L) {
                // This runs only between chunks, since the first size line has no CRLF before it;
                // hence the -1 check.
                codec.source.readUtf8LineStrict() // 读上一个分块末尾的换行
            }

            try {
                bytesRemaining = codec.source.readHexadecimalUnsignedLong()
                val extensions = codec.source.readUtf8LineStrict().trim()
                // Anything after the size must be empty or a semicolon extension. For example,
                // 1f;name=x is accepted but 1f x is rejected because the trimmed rest is x.
                if (bytesRemaining < 0L || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                    throw ProtocolException(
                        "expected chunk size and optional extensions" +
                                " but was \"$bytesRemaining$extensions\""
                    )
                }
            } catch (e: NumberFormatException) {
                // A size line with no hex digits fails as NumberFormatException and is reported as
                // a protocol error.
                throw ProtocolException(e.message)
            }

            if (bytesRemaining == 0L) {
                hasMoreChunks = false
                // Trailer headers follow the last chunk; the codec's client is expected to be set
                // at this point.
                codec.trailers = codec.headersReader.readHeaders()

                val client = codec.client!!
                val jar = client.cookieJar
                jar.receiveHeaders(
                    url, codec.trailers!!)

                finishExchange()
            }

            if (!hasMoreChunks) {
                return -1L
            }
        }

        // Capping at bytesRemaining keeps one read from running past the chunk's end. Example: for
        // 5 CRLF hello CRLF 0 CRLF CRLF, the first call parses 5 and returns up to 5 bytes. The
        // next call reads the CRLF, parses 0, reads the empty trailers and returns -1.
        val read = super.read(sink, minOf(byteCount, bytesRemaining))
        if (read == -1L) {
            codec.connection.noNewExchanges()

            val e = ProtocolException("unexpected end of stream")
            finishExchange()
            throw e
        }

        bytesRemaining -= read
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Unread chunks are drained for up to 100 ms. If draining doesn't finish, the connection
        // is barred from new exchanges and the exchange is closed.
        if (hasMoreChunks && !discard(100, TimeUnit.MILLISECONDS)) {
            chunkedCodec.connection.noNewExchanges()
            finishExchange()
        }
        closed = true
    }
}
