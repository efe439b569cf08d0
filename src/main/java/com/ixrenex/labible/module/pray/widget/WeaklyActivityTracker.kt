/*
 * Lays out one day cell for each entry of daysInitials in a single horizontal chain across the
 * parent's width. setThisWeekData then marks days by showing each matching cell's icon in place of
 * its initial. Child index follows daysInitials order, so day n is child n - 1.
 */
package com.ixrenex.labible.module.pray.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ixrenex.labible.databinding.ItemPrayResultDateBinding
import com.ixrenex.labible.util.dpToPx

class WeaklyActivityTracker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val daysInitials: ArrayList<String> = arrayListOf("S", "M", "T", "W", "T", "F", "S")

    private fun addViews() {
        val dateViews = arrayListOf<View>()
        daysInitials.forEach {
            val itemView = ItemPrayResultDateBinding.inflate(LayoutInflater.from(context), this, false)
            itemView.daysInitials.text = it
            // The ConstraintSet chain addresses cells by id, so each inflated cell needs its own
            // generated id.
            itemView.root.id = generateViewId()
            val params = LayoutParams(38.dpToPx(), 38.dpToPx())
            addView(itemView.root, params)
            dateViews.add(itemView.root)
        }

        // clone copies the constraints of the cells just added, so it must run after every
        // addView.
        val set = ConstraintSet()
        set.clone(this)
        // CHAIN_SPREAD_INSIDE pins the first and last cells to the edges and spreads the rest
        // evenly between them.
        set.createHorizontalChain(
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
            dateViews.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_SPREAD_INSIDE
        )
        set.applyTo(this)
    }

    // Each value is a 1-based day position among the child views
    fun setThisWeekData(value: List<Int>) {
        value.forEach {
            // Values outside the child range are skipped: with seven cells, 1 maps to child 0 and
            // 7 to child 6, while 0 or 8 are ignored.
            if (it in 1..childCount) {
                val child = ItemPrayResultDateBinding.bind(getChildAt(it - 1))
                val set = ConstraintSet()
                set.clone(this)
                // Cells are only ever switched to the icon; days missing from value keep whatever
                // state they already had.
                child.daysIcon.visibility = View.VISIBLE
                child.daysInitials.visibility = View.INVISIBLE
                set.applyTo(this)
            }
        }
    }

    /**
     * This block runs after the property initializers above it, so daysInitials is already filled
     * when addViews reads it.
     */
    init {
        addViews()
    }
}
