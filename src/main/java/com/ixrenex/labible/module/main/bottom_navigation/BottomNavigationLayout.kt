/*
 * A bottom tab bar whose direct children are tab cells, each a ViewGroup with an icon ImageView at
 * index 0 and a label TextView at index 1. When inflation finishes, each child gets a click
 * handler and tab 0 is selected. Every switch goes through switchTab: it notifies tabListener,
 * restyles the previous cell to its normal state and the new one to its selected state from
 * tabItems, then stores the new position. The style for a cell is looked up by its child index, so
 * tabItems order must match the child order.
 */
package com.ixrenex.labible.module.main.bottom_navigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ixrenex.labible.AppResources

class BottomNavigationLayout @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Starts at 0, so the first switchTab(0) restyles tab 0 as normal and then at once as
     * selected.
     */
    private var curItemPosition: Int = 0

    var tabListener: TabListener? = null

    /**
     * Color resource ids, not color values; changeTabUI resolves them with ContextCompat.getColor.
     */
    private val unselectColor = AppResources.color.color_979797_70


    private val selectColor = AppResources.color.color_f28c35

    /**
     * Four entries, indexed by child position: position 2 uses the quiz icons, for example.
     */
    private var tabItems: Array<TabItem> = arrayOf(
        TabItem(
            TabItem.NormalItem(
                iconResId = AppResources.drawable.main_home_unselected,
                textColor = unselectColor
            ),
            TabItem.SelectItem(
                iconResId = AppResources.drawable.main_home_selected,
                textColor = selectColor
            )
        ),
        TabItem(
            TabItem.NormalItem(
                iconResId = AppResources.drawable.main_bible_unselected,
                textColor = unselectColor
            ),
            TabItem.SelectItem(
                iconResId = AppResources.drawable.main_bible_selected,
                textColor = selectColor
            )
        ),
        TabItem(
            TabItem.NormalItem(iconResId = AppResources.drawable.icon_quiz_unselect, textColor = unselectColor),
            TabItem.SelectItem(iconResId = AppResources.drawable.icon_quiz_select, textColor = selectColor)
        ),
        TabItem(
            TabItem.NormalItem(
                iconResId = AppResources.drawable.main_mine_unselected,
                textColor = unselectColor
            ),
            TabItem.SelectItem(
                iconResId = AppResources.drawable.main_mine_selected,
                textColor = selectColor
            )
        )
    )

    /**
     * Description:切换不同选中态的item UI
     */
    private fun changeTabUI(
        tablePosition: Int,
        views: Pair<View, View>,
        isSelect: Boolean
    ) {
        // Children beyond the four styled entries keep their look; with five children, position 4
        // gives 3 < 4 and returns early.
        if (tabItems.size - 1 < tablePosition) return
        // Safe casts: if a cell's first two children have other types, that part of the restyle is
        // skipped.
        val iconItem = views.first as? ImageView
        val textItem = views.second as? TextView

        val item = if (isSelect) tabItems[tablePosition].selected
        else tabItems[tablePosition].normal

        iconItem?.setImageResource(item.iconResId)
        textItem?.setTextColor(ContextCompat.getColor(context, item.textColor))
        if (item.isBold) {
            textItem?.setTypeface(null, Typeface.BOLD)
        } else {
            textItem?.setTypeface(null, Typeface.NORMAL)
        }
    }

    //获取item子view
    private fun getViews(tabPosition: Int): Pair<View, View> {
        // Throws ClassCastException if a direct child is not a ViewGroup.
        val item = getChildAt(tabPosition) as ViewGroup
        return Pair(
            item.getChildAt(0),
            item.getChildAt(1),
        )
    }


    private fun setItemClickListener() {
        // Each handler captures its own child index, which becomes the position passed to
        // switchTab.
        children.forEachIndexed { index, view ->
            view.setOnClickListener {
                switchTab(index)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setItemClickListener()
        // If tabListener is still null here, only the UI changes and nobody is told about the
        // initial tab.
        switchTab(curItemPosition)
    }

    fun switchTab(tabPosition: Int) {
        // With no children there is nothing to restyle, and the listener is not notified either.
        if (childCount == 0) return
        // Called even when the same tab is clicked again; NavigationPageManager ignores a repeated
        // position.
        tabListener?.onSelectedTab(tabPosition)
        val currentViews = getViews(curItemPosition)
        val newViews = getViews(tabPosition)
        // Deselect before select, so reselecting the current tab still leaves it styled as
        // selected.
        changeTabUI(curItemPosition, currentViews, false)
        changeTabUI(tabPosition, newViews, true)
        curItemPosition = tabPosition
    }
}
