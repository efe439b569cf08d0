/*
 * Exposes ActivityMainBinding.inflate as a function value from LayoutInflater to binding.
 */
package com.ixrenex.labible.module.main

import android.view.LayoutInflater
import com.ixrenex.labible.databinding.ActivityMainBinding

val ActivityMainBindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate
