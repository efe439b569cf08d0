/*
 * Provides a stateless function that inflates the privacy splash view binding from a given layout
 * inflater.
 */
package com.ixrenex.labible.module.guide.view

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityPrivacySplashBinding

object PrivacySplashBindingInflater : (LayoutInflater) -> ActivityPrivacySplashBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPrivacySplashBinding {
        return ActivityPrivacySplashBinding.inflate(inflater)
    }
}
