/*
 * Provides the home fragment's binding inflation as a plain three-argument function object that
 * forwards directly to FragmentHomeBinding.inflate.
 */
package com.ixrenex.labible.module.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentHomeBinding

object FragmentHomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentHomeBinding.inflate(inflater, container, attachToRoot)
}
