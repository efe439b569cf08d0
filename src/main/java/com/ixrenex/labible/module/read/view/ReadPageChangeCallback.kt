/*
 * Forwards each selected pager position to an optional callback, after logging it; a null callback
 * does nothing.
 */
package com.ixrenex.labible.module.read.view

import androidx.viewpager2.widget.ViewPager2
import com.ixrenex.labible.util.logDebug

class ReadPageChangeCallback(
    private val pageSelected: ((position: Int) -> Unit)?
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        logDebug({ "ReadPageChangeCallback.onPageSelected, position=$position" }, { "BibleTag" })
        pageSelected?.invoke(position)
    }
}
