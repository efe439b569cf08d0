package com.ixrenex.labible.module.read.bean

/**
 * Data class equality compares every field, including the contents of lines.
 */
data class Book(
    val id: String,
    val name: String,
    val chapterSize: Int,
    val lines: List<Int>
)
