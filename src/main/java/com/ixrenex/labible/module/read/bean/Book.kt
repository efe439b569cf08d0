/*
 * Parses book metadata from JSON and builds chapter file names from a language id, a book id and a
 * two-digit chapter number. It reads chapter text line by line from bookDir() and extracts the
 * bundled BOOK_ZIP asset into unzipDir(). Every function is an extension on DefBookReaderImpl and
 * swallows its errors, returning an empty string or list, or simply stopping.
 */
package com.ixrenex.labible.module.read.bean

import com.ixrenex.labible.module.read.model.DefBookReaderImpl
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import kotlin.text.Charsets

data class Book(
    val id: String,
    val name: String,
    val chapterSize: Int,
    val lines: List<Int>
)

const val BOOK_ZIP = "book.txt"
const val UNZIP_BOOK_DIR = "book"

private val DefBookReaderImpl.BOOK_LANGUAGE get() = arrayOf("en")

fun DefBookReaderImpl.jsonObjectToBook(jsonObject: JSONObject): Book {
    // optString and optInt return "" and 0 for missing keys, so incomplete JSON still yields a
    // Book instead of throwing.
    val bookId = jsonObject.optString("book_id")
    val bookName = jsonObject.optString("book_name")
    val chapterSize = jsonObject.optInt("chapter_size")

    val chapters = mutableListOf<Int>()
    // Without a rows array, lines stays empty.
    val rowsArray = jsonObject.optJSONArray("rows")
    if (rowsArray != null) {
        for (i in 0 until rowsArray.length()) {
            chapters.add(rowsArray.optInt(i))
        }
    }
    return Book(bookId, bookName, chapterSize, chapters)
}

private fun getChapterId(chapter: Int): String {
    // Pads to two digits: 5 gives "05", while 12 gives "12".
    return if (chapter >= 10) chapter.toString() else "0$chapter"
}

private fun DefBookReaderImpl.getLanguageId(): String {
    return try {
        // BOOK_LANGUAGE holds only "en", so indexOf returns 0 or -1; maxOf clamps -1 to 0, and the
        // id is always "01".
        val languageIndex = BOOK_LANGUAGE.indexOf(Locale.getDefault().language)
        val language = maxOf(0, languageIndex) + 1
        if (language >= 10) language.toString() else "0${language}"
    } catch (e: Exception) {
        val language = BOOK_LANGUAGE.indexOf("en") + 1
        if (language >= 10) language.toString() else "0$language"
    }
}

fun DefBookReaderImpl.getFileId(bookId: String = "00", chapter: Int = 0): String {
    return try {
        // For example, bookId "40" and chapter 3 give "01" + "40" + "03" = "014003"; the defaults
        // give "010000".
        getLanguageId() + bookId + getChapterId(chapter)
    } catch (e: Exception) {
        ""
    }

}

fun DefBookReaderImpl.readChapterLine(bookId: String, chapter: Int, row: Int): String {
    return try {
        val bookFile = File(bookDir(), getFileId(bookId, chapter))
        // useLines closes the file when the block ends. row is 1-based, so row 0 or a row past the
        // end returns "".
        bookFile.useLines {
            it.elementAtOrNull(row - 1) ?: ""
        }
    } catch (e: Exception) {
        ""
    }
}

fun DefBookReaderImpl.chapterReader(bookId: String, chapter: Int): List<String> {
    return try {
        val b = mutableListOf<String>()
        // A missing file throws here and the function returns an empty list.
        File(bookDir(), getFileId(bookId, chapter)).forEachLine { b.add(it) }
        // Lines come back in file order: line 1 is verse 1, as readChapterLine reads them.
        b
    } catch (e: Exception) {
        listOf()
    }
}

fun DefBookReaderImpl.fileReader(name: String): String {
    var b = ""
    try {
        // Reads the whole file into memory and decodes it as UTF-8; any failure returns "".
        b = decode(File(name).readBytes()).toString(Charsets.UTF_8)
    } catch (e: Exception) {

    }
    return b
}

// Content is stored as plain bytes; returned unchanged.
private fun decode(bytes: ByteArray): ByteArray {
    return bytes
}

fun DefBookReaderImpl.unzipBook() {
    try {
        // Any exception stops extraction, and entries written before the failure stay on disk.
        context.assets.open(BOOK_ZIP).use {
            ZipInputStream(it).use { zis ->
                dealZipStream(this, zis)
            }
        }
    } catch (e: Exception) {
    }
}

private fun DefBookReaderImpl.getPathPrefix(): File {
    return context.filesDir
}

private fun dealZipItem(bookReader: DefBookReaderImpl, item: ZipEntry, zis: ZipInputStream) {
    val prefix = bookReader.getPathPrefix()
    if (item.isDirectory) {
        val dir = File(bookReader.unzipDir(), item.name)
        // The canonical path resolves ".." segments, so an entry such as "../x" that lands outside
        // filesDir throws. The throw ends the whole extraction.
        if (!dir.canonicalPath.startsWith("${prefix.canonicalPath}${File.separator}")) {
            throw ZipException("Illegal zip path")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
    } else {
        val file = File(bookReader.unzipDir(), item.name)
        if (!file.canonicalPath.startsWith("${prefix.canonicalPath}${File.separator}")) {
            throw ZipException("Illegal zip path")
        }
        // An existing file is overwritten. Its parent directory must already exist, otherwise
        // FileOutputStream throws and extraction stops.
        FileOutputStream(file).use {
            BufferedOutputStream(it).use { bo ->
                val buf = ByteArray(2048)
                // zis.read returns only the current entry's bytes and returns -1 at that entry's
                // end.
                var size = zis.read(buf)
                while (size != -1) {
                    bo.write(buf, 0, size)
                    size = zis.read(buf)
                }
            }
        }
    }
}

private fun dealZipStream(bookReader: DefBookReaderImpl, zis: ZipInputStream) {
    // Creates the target root up front so top-level file entries can be written without a
    // directory entry.
    if (!bookReader.unzipDir().exists()) {
        bookReader.unzipDir().mkdirs()
    }
    var entry = zis.nextEntry
    while (entry != null) {
        dealZipItem(bookReader, entry, zis)
        // Closing the entry before calling nextEntry moves the stream to the start of the next
        // entry.
        zis.closeEntry()
        entry = zis.nextEntry
    }
}
