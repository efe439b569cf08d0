/*
 * Exposes ActivityPermissionBinding.inflate as a singleton function object, usable wherever a
 * (LayoutInflater) -> ActivityPermissionBinding factory is expected.
 */
package com.ixrenex.labible.module.mine.view

import android.view.LayoutInflater

import com.ixrenex.labible.databinding.ActivityPermissionBinding

object PermissionBindingInflater : (LayoutInflater) -> ActivityPermissionBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(inflater)
    }
}
