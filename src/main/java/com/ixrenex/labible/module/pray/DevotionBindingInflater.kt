/*
 * Exposes ActivityDevotionBinding.inflate as a singleton function object that takes a
 * LayoutInflater and returns a devotion binding.
 */
package com.ixrenex.labible.module.pray

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityDevotionBinding

object DevotionBindingInflater :
    kotlin.jvm.functions.Function1<LayoutInflater, ActivityDevotionBinding> {
    override fun invoke(p1: LayoutInflater): ActivityDevotionBinding {
        return ActivityDevotionBinding.inflate(p1)
    }
}
