/*
 * Loads the devotion screen data from PrayHelper in viewModelScope and exposes it as LiveData.
 * Observers get nothing until loadDevotionUIData is called, and the work is cancelled when the
 * ViewModel is cleared.
 */
package com.ixrenex.labible.module.pray.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixrenex.labible.module.pray.data.DevotionUIData
import com.ixrenex.labible.module.pray.repository.PrayHelper

import kotlinx.coroutines.launch

class DevotionViewModel(application: Application) : AndroidViewModel(application) {
    val _devotionUIData = MutableLiveData<DevotionUIData>()
    val devotionUIData: LiveData<DevotionUIData> get() = _devotionUIData

    fun loadDevotionUIData() {
        viewModelScope.launch {
            // postValue delivers the result to observers on the main thread.
            _devotionUIData.postValue(PrayHelper.getDevotionUIData())
        }
    }
}
