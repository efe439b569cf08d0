/*
 * Adapts two methods to one (Any?) -> Any? type. kind 0 calls MainActivity.createFragment and any
 * other kind calls PrayActivity.onClick; a wrong receiver or argument type throws
 * ClassCastException.
 */
package com.ixrenex.labible.module.main

import android.view.View
import com.ixrenex.labible.module.pray.PrayActivity

class MainFunctionReference(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return if (kind == 0) {
            ((receiver) as MainActivity).createFragment((p1 as Number).toInt())
        } else {
            ((receiver) as PrayActivity).onClick((p1 as View))
            Unit
        }
    }

}
