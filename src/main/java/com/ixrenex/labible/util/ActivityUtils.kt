package com.ixrenex.labible.util

import android.app.Activity
import androidx.fragment.app.Fragment

fun Activity.alive() = !isFinishing && !isDestroyed
/**
 * A fragment counts as alive only once it is added and its view exists.
 */
fun Fragment.alive() = isAdded && (view != null)

/** The same checks, for callers that pass the activity or fragment as an argument. */
@JvmName("isAlive")
fun alive(activity: Activity) = activity.alive()

@JvmName("isAlive")
fun alive(fragment: Fragment) = fragment.alive()
