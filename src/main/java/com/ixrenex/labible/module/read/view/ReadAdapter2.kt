package com.ixrenex.labible.module.read.view

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrenex.labible.module.read.bean.Chapter

/**
 * 阅读适配器
 */
class ReadAdapter2(fm: FragmentManager, lc: Lifecycle): FragmentStateAdapter(fm, lc) {
    /**
     * The chapters to page through. The list position equals the pager position.
     */
    private val data: MutableList<Chapter> = mutableListOf()

    /**
     * 创建 Fragment
     */
    override fun createFragment(position: Int): ChapterFragment {
        // Each page learns its chapter and its own position only from these arguments.
        // ChapterFragment reads them in onViewCreated.
        val fragment = ChapterFragment()
        fragment.arguments = bundleOf(
            "bookName"  to data[position].bookName,
            "bookId"    to data[position].bookId,
            "chapter"   to data[position].id,
            "chapterIndex" to position
        )
        return fragment
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(d: List<Chapter>) {
        data.clear()
        data.addAll(d)
        notifyDataSetChanged()
    }

    fun getItemData(position: Int): Chapter? {
        return data.getOrNull(position)
    }

    /**
     * Ids equal positions. containsItem therefore accepts exactly 0 until itemCount when
     * FragmentStateAdapter decides which saved pages to keep.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId >= 0 && itemId < itemCount
    }
}
