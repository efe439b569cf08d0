/*
 * Wraps ActivityBibleReadingBinding.inflate as a function object, usable wherever a
 * (LayoutInflater) -> binding is expected; INFLATER is a shared instance.
 */
package com.ixrenex.labible.player

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityBibleReadingBinding

class ReadingBindingInflater : (LayoutInflater) -> ActivityBibleReadingBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBibleReadingBinding =
        ActivityBibleReadingBinding.inflate(inflater)

    companion object {
        val INFLATER = ReadingBindingInflater()
    }
}
