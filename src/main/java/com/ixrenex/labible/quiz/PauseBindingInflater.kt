/*
 * Exposes the pause fragment binding's inflate, which takes an inflater, a parent and an attach
 * flag, as a function value.
 */
package com.ixrenex.labible.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrenex.labible.databinding.FragmentQuizPauseBinding

internal val PauseBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizPauseBinding =
    FragmentQuizPauseBinding::inflate
