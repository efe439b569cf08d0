/*
 * Callback that receives the index of the tab being switched to.
 */
package com.ixrenex.labible.module.main.bottom_navigation

interface TabListener {
    fun onSelectedTab(position: Int)
}
