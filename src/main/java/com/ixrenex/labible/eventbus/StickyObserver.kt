/*
 * Forwards a change only if the data's version has risen past the one recorded when this wrapper
 * was built, so earlier values never reach the observer.
 */
package com.ixrenex.labible.eventbus

import androidx.lifecycle.Observer

/**
 * <p> desc : 处理LiveEventBus的Observer事件是否应收到message
 */
class StickyObserver<T>(
    val observer: Observer<in T>,
    val liveData: LiveEventBus.EventLiveData<T>
) : Observer<T> {
    var lastVersion = liveData.version
    override fun onChanged(value: T) {
        if (lastVersion >= liveData.version) {
            return
        }
        lastVersion = liveData.version
        observer.onChanged(value)
    }
}
