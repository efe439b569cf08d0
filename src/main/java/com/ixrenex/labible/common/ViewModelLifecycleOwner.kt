package com.ixrenex.labible.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A LifecycleOwner that a ViewModel drives itself: ON_START when it begins observing, ON_DESTROY
 * in onCleared, so LiveData observers bound to it are removed with the ViewModel.
 */
class ViewModelLifecycleOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}
