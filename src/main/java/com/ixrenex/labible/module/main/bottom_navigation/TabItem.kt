/*
 * Holds the look of one tab when unselected and when selected; only the selected state uses bold
 * text.
 */
package com.ixrenex.labible.module.main.bottom_navigation

class TabItem(
    val normal: StateItem,
    val selected: StateItem
) {
    open class StateItem(
        val iconResId: Int,
        val textColor: Int,
        val isBold: Boolean,
    )

    class NormalItem(iconResId: Int, textColor: Int) : StateItem(iconResId, textColor, false)

    class SelectItem(iconResId: Int, textColor: Int) : StateItem(iconResId, textColor, true)
}
