/*
 * Exposes the level-reward fragment binding's inflate method, which takes an inflater, a parent
 * and an attach flag, as a function value.
 */
package com.ixrenex.labible.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentQuizLevelRewardBinding

internal val LevelRewardBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizLevelRewardBinding =
    FragmentQuizLevelRewardBinding::inflate
