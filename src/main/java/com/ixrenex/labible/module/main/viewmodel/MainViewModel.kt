/*
 * Keeps the selected tab index as LiveData for observers to watch. switchTab writes it at once on
 * the main thread and posts it from any other thread.
 */
package com.ixrenex.labible.module.main.viewmodel

import android.app.Application
import android.os.Looper
import androidx.annotation.UiThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val _tabIndex = MutableLiveData<Int>()

    val tabIndex: LiveData<Int>
        get() = _tabIndex

    @UiThread
    fun switchTab(tabIndex: Int) {
        // LiveData's value setter throws off the main thread, so postValue is used there; it
        // delivers later, and only the latest pending value.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            this._tabIndex.postValue(tabIndex)
        } else {
            this._tabIndex.value = tabIndex
        }
    }

    companion object {

        private const val TAG = "MainViewModel"
    }
}
