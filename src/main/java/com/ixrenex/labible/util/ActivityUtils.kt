package com.ixrenex.labible.util

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.alive() = !isFinishing && !isDestroyed
/**
 * A fragment counts as alive only once it is added and its view exists.
 */
fun Fragment.alive() = isAdded && (view != null)
