/*
 * Loads the prayer screen data from PrayHelper in viewModelScope and exposes it as LiveData.
 * Observers receive a value only after loadPrayUIData is called, and pending work stops when the
 * ViewModel is cleared.
 */
package com.ixrenex.labible.module.pray.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixrenex.labible.module.home.data.PrayUIData
import com.ixrenex.labible.module.pray.repository.PrayHelper

import kotlinx.coroutines.launch

class PrayViewModel(application: Application) : AndroidViewModel(application) {
    val _prayUIData = MutableLiveData<PrayUIData>()
    val prayUIData: LiveData<PrayUIData> get() = _prayUIData

    fun loadPrayUIData() {
        viewModelScope.launch {
            _prayUIData.postValue(PrayHelper.getPrayUIData())
        }
    }
}
