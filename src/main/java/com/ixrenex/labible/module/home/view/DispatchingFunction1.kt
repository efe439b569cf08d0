/*
 * Routes one callback to one of several handlers chosen by kind, casting the stored target and
 * payload and the per-call argument to the types that branch expects. An instance is built once
 * with a fixed kind, target and payload, then invoked per event with a clicked View, a Chapter, a
 * player state or a Boolean. Most branches forward to a handler on the owning class, while kind 3
 * updates the sound-style adapter inline. Any kind other than 0 to 6 falls to the note-item
 * branch.
 */
package com.ixrenex.labible.module.home.view

import android.content.Context
import android.view.View
import com.ixrenex.labible.databinding.ActivityBibleReadingBinding
import com.ixrenex.labible.databinding.FragmentHomeBinding
import com.ixrenex.labible.module.mine.data.BookmarkUIData
import com.ixrenex.labible.module.mine.data.NoteUIData
import com.ixrenex.labible.module.mine.view.adapter.BookmarkRecycleViewAdapter
import com.ixrenex.labible.module.mine.view.adapter.NoteRecycleViewAdapter
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.view.ReadFragment
import com.ixrenex.labible.player.BibleReadingActivity
import com.ixrenex.labible.player.BibleReadingUtil
import com.ixrenex.labible.player.BibleReadingViewModel
import com.ixrenex.labible.player.SoundStyleAdapter
import com.ixrenex.labible.player.SoundStyleViewHolder
import com.ixrenex.labible.quiz.QuizRewardDialogFragment

/**
 * 用于将点击、回调等事件按 kind 分发给具体处理函数。
 */
class DispatchingFunction1(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Nothing checks that target, payload and param match the kind, so a value of the wrong class
     * usually fails at that branch's cast.
     */
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            // 首页视图点击
            0 -> {
                val binding = payload as FragmentHomeBinding
                HomeFragment.onPrayerClick(target as HomeFragment, binding, param as View)
                // payload 是一个 FragmentHomeBinding

            }
            // 打开章节阅读页
            1 -> {
                // This cast smart-casts payload so its resultLaunch can be read below, while
                // target supplies the Context for the launch.
                payload as ReadFragment
                BibleReadingActivity.launch(
                    target as Context,
                    payload.resultLaunch,
                    param as Chapter
                )
                // The branch ends with Unit so it yields Unit as invoke's result whatever launch
                // returns.
                Unit
            }
            // 阅读页视图点击
            2 -> {
                val binding = payload as ActivityBibleReadingBinding
                BibleReadingActivity.onDownloadClick(target as BibleReadingActivity, binding, param as View)
            }
            // 选中声音样式
            3 -> {
                // The clicked holder's absolute adapter position becomes the new selected index,
                // which onSelect then reports together with that style's second value.
                val viewHolder = payload as SoundStyleViewHolder
                (target as SoundStyleAdapter).selectedIndex =
                    viewHolder.absoluteAdapterPosition
                // getOrNull returns null for an index outside styles, such as -1 for a holder with
                // no position, so the elvis default is passed instead of throwing.
                target.onSelect(
                    target.selectedIndex,
                        target.styles.getOrNull(target.selectedIndex)?.second ?: ""
                )
                // Every row from 0 to styles.size is rebound, so the previously selected row
                // redraws as well, not only the new one.
                target.notifyItemRangeChanged(0, target.styles.size)
                Unit
            }
            // 订阅播放器状态变化
            4 -> {
                val bibleReadingUtil = payload as BibleReadingUtil
                BibleReadingViewModel.stateChangedAction(target as BibleReadingViewModel, bibleReadingUtil, param as BibleReadingUtil.STATE)
            }

            5 -> {
                val quizRewardDialogFragment = target as QuizRewardDialogFragment
                // At runtime this function-type cast only checks that payload is a one-argument
                // function, so a wrong parameter type would fail only when it is called.
                val onQuizCompletedCallback = payload as (Boolean) -> Unit
                QuizRewardDialogFragment.dismissAndNotify(quizRewardDialogFragment, onQuizCompletedCallback, param as Boolean)
            }
            6 -> {
                val bookmarkUIData = payload as BookmarkUIData
               // target is the bookmark click listener, and the handler receives the bound item
               // and the clicked View.
               BookmarkRecycleViewAdapter.BookmarkViewHolder.onItemClick(
                    target as (BookmarkUIData) -> Unit,
                    bookmarkUIData,
                    param as View
                )
            }
            else -> {
                // This branch catches every kind not listed above, so a mistyped kind ends up here
                // and fails at the cast unless payload is a NoteUIData.
                val bookmarkUIData = payload as NoteUIData
                NoteRecycleViewAdapter.NoteViewHolder.onItemClick(
                    target as (NoteUIData) -> Unit,
                    bookmarkUIData,
                    param as View
                )
            }
        }
    }
}
