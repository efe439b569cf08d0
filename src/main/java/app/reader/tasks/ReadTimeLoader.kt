/*
 * Loads the stored "read" time from commonStore into the reader, defaulting to zero.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.model.DefBookReaderImpl
import com.ixrenex.labible.util.commonStore

class ReadTimeLoader(private val reader: DefBookReaderImpl) {
    suspend fun execute() {
        reader.readTime = commonStore.getLong("read", 0L)
    }
}
