/*
 * Wraps FragmentMineBinding.inflate as a three-argument function object, so the mine fragment's
 * binding factory can be passed around as a value.
 */
package com.ixrenex.labible.module.mine.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentMineBinding

object MineBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMineBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMineBinding = FragmentMineBinding.inflate(
        inflater, parent, attachToParent
    )
}
