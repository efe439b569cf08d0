/*
 * Bundle key and values telling a directory fragment which list it shows.
 */
@file:JvmName("DirectoryActivityKt")

package com.ixrenex.labible.module.directory

const val DIRECTORY_TYPE = "type"

const val DIRECTORY_BOOK = "book"

const val DIRECTORY_CHAPTER = "chapter"

const val DIRECTORY_ROW = "row"
