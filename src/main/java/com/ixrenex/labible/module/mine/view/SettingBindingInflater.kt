/*
 * Exposes ActivitySettingBinding.inflate as a singleton function object, usable wherever a
 * (LayoutInflater) -> ActivitySettingBinding factory is expected.
 */
package com.ixrenex.labible.module.mine.view

import android.view.LayoutInflater

import com.ixrenex.labible.databinding.ActivitySettingBinding

object SettingBindingInflater : (LayoutInflater) -> ActivitySettingBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater)
    }
}
