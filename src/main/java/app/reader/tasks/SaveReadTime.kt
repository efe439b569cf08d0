/*
 * Stores the reader's readTime in commonStore under the key "read".
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.model.DefBookReaderImpl
import com.ixrenex.labible.util.commonStore

suspend fun saveReadTime(reader: DefBookReaderImpl) {
    commonStore.put("read", reader.readTime)
}
