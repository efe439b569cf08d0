/*
 * Hands the activity base class a function that inflates the bookmark screen's view binding from a
 * LayoutInflater.
 */
package com.ixrenex.labible.module.mine.view

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityBookmarkBinding

object BookmarkBindingInflater : (LayoutInflater) -> ActivityBookmarkBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityBookmarkBinding.inflate(inflater)
}
