/*
 * Supplies a singleton function object that inflates FragmentReadBinding, so it can be passed
 * anywhere a three-argument inflater lambda is expected.
 */
package com.ixrenex.labible.module.read.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentReadBinding

object ReadBindingInflater :
  (LayoutInflater, ViewGroup?, Boolean) -> FragmentReadBinding {
  override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): FragmentReadBinding =
    FragmentReadBinding.inflate(layoutInflater, viewGroup, attachToRoot)
}
