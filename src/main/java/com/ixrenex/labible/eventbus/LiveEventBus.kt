/*
 * Runs a string-keyed event bus: each name lazily gets one EventLiveData, posting bumps its
 * version, and observing wraps the caller in a StickyObserver that filters by version. Observers
 * therefore get only events posted after they register, not the last value LiveData would replay.
 */
package com.ixrenex.labible.eventbus

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * <p> desc : 事件总线
 */
object LiveEventBus {
    /**
     * Shared by all callers and guarded by synchronizing on itself in with().
     */
    private val liveDataMap =
        ArrayMap<String, EventLiveData<Any?>>()

    private const val START_VERSION = -1
    private fun <T> with(
        eventName: String
    ): EventLiveData<T> {
        synchronized(liveDataMap) {
            if (!liveDataMap.containsKey(eventName)) {
                liveDataMap[eventName] =
                    EventLiveData()
            }
            // The cast is unchecked, so callers sharing an event name must agree on T.
            return liveDataMap[eventName] as EventLiveData<T>
        }
    }

    class EventLiveData<T> : MutableLiveData<T>() {
        /**
         * Starts at -1, so the first post makes it 0. An observer registered before that holds -1
         * and receives it. One registered after holds 0, and the replay is dropped.
         */
        var version = START_VERSION
        override fun observe(
            owner: LifecycleOwner,
            observer: Observer<in T>
        ) {
            observe(owner, observer, false)
        }

        fun observe(
            owner: LifecycleOwner,
            observer: Observer<in T>,
            sticky: Boolean
        ) {
            super.observe(
                owner,
                StickyObserver(
                    observer,
                    this
                )
            )
        }

        override fun postValue(value: T) {
            version++
            super.postValue(value)
        }

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }
    }

    fun <T> observe(
        owner: LifecycleOwner,
        eventName: String,
        nextAction: Observer<T>
    ) {
        with<T>(eventName).observe(owner, nextAction)
    }

    fun <T> post(eventName: String, message: T) {
        with<T>(eventName).postValue(message)
    }

}
