/*
 * Exposes ActivityInPrayerBinding.inflate as a singleton function value, usable wherever a
 * LayoutInflater-to-binding factory is expected.
 */
package com.ixrenex.labible.module.pray

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityInPrayerBinding

internal object ActivityInPrayerBindingInflater : (LayoutInflater) -> ActivityInPrayerBinding {
    override fun invoke(inflater: LayoutInflater): ActivityInPrayerBinding =
        ActivityInPrayerBinding.inflate(inflater)
}
