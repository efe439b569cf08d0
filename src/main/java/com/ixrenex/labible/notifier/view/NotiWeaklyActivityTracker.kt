/*
 * A ConstraintLayout that shows one 38dp cell per day initial in a row and marks the days it is
 * given. The cells are inflated and chained across the parent once, at construction.
 * setThisWeekData then maps each 1-based day number to a child index and, in that child, shows the
 * icon and hides the initial.
 */
package com.ixrenex.labible.notifier.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixrenex.labible.databinding.ItemPrayResultDateBinding
import com.ixrenex.labible.databinding.ItemPrayResultDateNotificationBinding
import com.ixrenex.labible.util.dpToPx

class NotiWeaklyActivityTracker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The order of this list sets each cell's child index, so day 1 is the first entry.
     */
    private val daysInitials = arrayListOf("S", "M", "T", "W", "T", "F", "S")

    init {
        addViews()
    }


    private fun addViews() {
        val views = daysInitials.map {
            val itemPrayResultDateNotificationBinding =
                ItemPrayResultDateNotificationBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    false
                )

            itemPrayResultDateNotificationBinding.daysInitials.text = it
            // A generated id is needed because the ConstraintSet chain below refers to children by
            // id.
            itemPrayResultDateNotificationBinding.root.id = View.generateViewId()
            val params = LayoutParams(dpToPx(38), dpToPx(38))
            addView(itemPrayResultDateNotificationBinding.root, params)
            itemPrayResultDateNotificationBinding.root
        }
        val set = ConstraintSet()
        // Cloning after every addView call captures all seven cells, so the chain can constrain
        // them.
        set.clone(this)
        set.createHorizontalChain(
            LayoutParams.PARENT_ID,
            LayoutParams.LEFT,
            LayoutParams.PARENT_ID,
            LayoutParams.RIGHT,
            views.map { it.id }.toIntArray(),
            null,
            ConstraintSet.CHAIN_SPREAD_INSIDE
        )
        set.applyTo(this)
    }


    fun setThisWeekData(value: List<Int>) {
        value.forEach {
            // Days are 1-based; child views are 0-based.
            if (it > 0 && it <= childCount) {
                val itemPrayBinding = ItemPrayResultDateBinding.bind(getChildAt(it - 1))
                val set = ConstraintSet()
                set.clone(this)
                itemPrayBinding.daysIcon.visibility = VISIBLE
                itemPrayBinding.daysInitials.visibility = INVISIBLE
                set.applyTo(this)
            }
        }
    }

}
