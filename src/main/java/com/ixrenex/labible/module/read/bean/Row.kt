/*
 * One line of text within a book's chapter, held as a plain data value.
 */
package com.ixrenex.labible.module.read.bean

data class Row(
    val id: Int,
    // 书籍ID
    val bookId: String,
    // 章节号
    val chapter: Int,
    // 该章节下的具体行
    val content: String
)
