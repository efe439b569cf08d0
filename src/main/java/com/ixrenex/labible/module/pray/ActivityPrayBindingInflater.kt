/*
 * Exposes ActivityPrayBinding.inflate as a singleton function value, usable wherever a
 * LayoutInflater-to-binding factory is expected.
 */
package com.ixrenex.labible.module.pray

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityPrayBinding

internal object ActivityPrayBindingInflater : (LayoutInflater) -> ActivityPrayBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPrayBinding =
        ActivityPrayBinding.inflate(inflater)
}
