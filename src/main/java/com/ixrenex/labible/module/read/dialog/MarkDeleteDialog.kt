package com.ixrenex.labible.module.read.dialog

/**
 * Key "type" and its two values: 0 for a mark, 1 for a note.
 */
const val DIALOG_DELETE_TYPE = "type"
const val DIALOG_DELETE_TYPE_MARK = 0
const val DIALOG_DELETE_TYPE_NOTE = 1
