/*
 * Shows the fragment for a chosen tab in containerId, building it with createFragment on first use
 * and hiding the previously shown one. Fragments are cached in an array indexed by position and
 * tagged with a position-based tag, so getFragment can reuse one the FragmentManager already
 * holds. getFragment and onSelectedTab share one pending transaction, which only onSelectedTab
 * commits and clears.
 */
package com.ixrenex.labible.module.main.bottom_navigation

import strings.StringFormatter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixrenex.labible.base.BaseFragment

class NavigationPageManager(
    activity: FragmentActivity,
    tabCount: Int,
    val containerId: Int,
    val createFragment: (position: Int) -> BaseFragment<*>
) : TabListener {

    //fragment事务
    private var fragmentTransaction: FragmentTransaction? = null

    //fragment管理器
    private var fragmntManager: FragmentManager
    private var fragments: Array<BaseFragment<*>?>
    /**
     * -1 means no tab has been shown yet, so there is nothing to hide.
     */
    var curItemPosition = -1

    init {
        fragmntManager = activity.supportFragmentManager
        fragments = arrayOfNulls(tabCount)
    }

    private fun getFragmentTransaction(): FragmentTransaction {
        // Reuses the pending transaction so getFragment's add or show goes into the same commit as
        // onSelectedTab's hide.
        return if (fragmentTransaction == null) fragmntManager.beginTransaction()
        else fragmentTransaction!!
    }

    //获取fragment, 未创建则创建
    fun getFragment(position: Int): BaseFragment<*>? {
        fragmentTransaction = getFragmentTransaction()
        val cacheTag = StringFormatter.buildTag(position, "fragment_")
        // A fragment already added under this tag is shown instead of being created a second time.
        var fg: Fragment? = fragmntManager.findFragmentByTag(cacheTag)


        //未创建fragment对象
        if (fg == null) {
            fg = createFragment(position)
            fragmentTransaction?.add(containerId, fg, cacheTag)
        } else {
            fragmentTransaction?.show(fg)
        }
        return fg as? BaseFragment<*>
    }

    override fun onSelectedTab(position: Int) {
        // Reselecting the shown tab does nothing.
        if (curItemPosition == position) return
        //fragment事务
        fragmentTransaction = getFragmentTransaction()
        //当前存在激活Fragment
        if (curItemPosition != -1) fragments[curItemPosition]?.let {
            fragmentTransaction?.hide(it)
        }
        //下一个Fragment是否已经创建
        val fg = fragments[position]
        if (fg != null) {
            fragmentTransaction?.show(fg)
        } else {
            fragments[position] = getFragment(position)
        }
        curItemPosition = position
        // Runs the hide and show at once, and does not throw if the activity state was already
        // saved.
        fragmentTransaction?.commitNowAllowingStateLoss()
        // Cleared so the next call starts a fresh transaction instead of reusing the committed
        // one.
        fragmentTransaction = null
    }
}
