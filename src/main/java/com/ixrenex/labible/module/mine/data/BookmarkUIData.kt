/*
 * Display fields for one bookmark, plus the Mark they came from.
 */
package com.ixrenex.labible.module.mine.data

import com.ixrenex.labible.module.read.bean.Mark

data class BookmarkUIData(val id: Int, val title: String, val quote: String, val date: String, val data: Mark)
