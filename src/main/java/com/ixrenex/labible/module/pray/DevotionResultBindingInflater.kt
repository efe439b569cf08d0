/*
 * Wraps ActivityDevotionResultBinding.inflate in a singleton function object, so a devotion-result
 * binding can be passed wherever a LayoutInflater-to-binding function is expected.
 */
package com.ixrenex.labible.module.pray

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityDevotionResultBinding

object DevotionResultBindingInflater :
    kotlin.jvm.functions.Function1<LayoutInflater, ActivityDevotionResultBinding> {
    override fun invoke(p1: LayoutInflater): ActivityDevotionResultBinding {
        return ActivityDevotionResultBinding.inflate(p1)
    }
}
