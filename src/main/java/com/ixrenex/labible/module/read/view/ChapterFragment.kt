package com.ixrenex.labible.module.read.view

/**
 * Names for the view types 1 and 2 that ChapterAdapter writes as literals.
 */
private const val CHAPTER_ITEM_TYPE_NORMAL = 1
private const val CHAPTER_ITEM_TYPE_BOTTOM = 2
