/*
 * Display fields for one note, plus the Note they came from.
 */
package com.ixrenex.labible.module.mine.data

import com.ixrenex.labible.module.read.bean.Note

data class NoteUIData(val id: Int, val title: String, val note: String, val quote: String, val date: String, val data: Note)
