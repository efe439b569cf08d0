/*
 * Adapts ViewPager2 page selection to an optional lambda; a null lambda makes selections no-ops.
 */
package com.ixrenex.labible.module.directory

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

class ReadPageChangeCallback(
    private val pageSelected: ((page: Int) -> Unit)?,
) : OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        pageSelected?.invoke(position)
    }
}
