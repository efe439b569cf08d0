/*
 * Hands prebuilt fragments to ViewPager2 by position; the count is fixed at 3, so the list needs
 * at least three entries.
 */
package com.ixrenex.labible.module.directory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class Directory(
    private val fragments: List<Fragment>,
    act: FragmentActivity
) : FragmentStateAdapter(act) {

    // Fragment数量
    override fun getItemCount() = 3

    // 根据位置创建Fragment
    override fun createFragment(pos: Int) = fragments[pos]
}
