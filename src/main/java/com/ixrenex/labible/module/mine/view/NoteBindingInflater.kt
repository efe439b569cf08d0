/*
 * Exposes ActivityNoteBinding.inflate as a singleton function object, usable wherever a
 * (LayoutInflater) -> ActivityNoteBinding factory is expected.
 */
package com.ixrenex.labible.module.mine.view

import android.view.LayoutInflater

import com.ixrenex.labible.databinding.ActivityNoteBinding

object NoteBindingInflater : (LayoutInflater) -> ActivityNoteBinding {
    override fun invoke(inflater: LayoutInflater): ActivityNoteBinding {
        return ActivityNoteBinding.inflate(inflater)
    }
}
