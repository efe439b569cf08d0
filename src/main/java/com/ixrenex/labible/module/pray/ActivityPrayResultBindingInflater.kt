/*
 * Exposes ActivityPrayResultBinding.inflate as a singleton function value, so it can serve
 * wherever a LayoutInflater-to-binding factory is expected.
 */
package com.ixrenex.labible.module.pray

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityPrayResultBinding

internal object ActivityPrayResultBindingInflater : (LayoutInflater) -> ActivityPrayResultBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPrayResultBinding =
        ActivityPrayResultBinding.inflate(inflater)
}
