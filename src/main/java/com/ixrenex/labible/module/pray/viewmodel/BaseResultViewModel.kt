/*
 * Keeps a LiveData list of the days of this week that already have a record, taken from prayer or
 * devotion records depending on the type. record stores a new record on the IO dispatcher and then
 * queries the week again, so observers see the new day.
 */
package com.ixrenex.labible.module.pray.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.repository.PrayHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseResultViewModel(application: Application) : AndroidViewModel(application) {
    private val _weekData = MutableLiveData<List<Int>>()
    val weekData: LiveData<List<Int>> get() = _weekData

    suspend fun queryWeekData(prayType: Int) {
        // Types 1 and 2 are prayers; everything else is a devotion
        val data = if (prayType == 1 || prayType == 2) {
            PrayHelper.getPrayDataOfThisWeek()
        } else {
            PrayHelper.getDevotionDataOfThisWeek()
        }
        // For example, records on days 2, 2 and 5 give [2, 5]; orEmpty turns a missing result into
        // an empty list.
        val thisWeekData = data.orEmpty().map { record -> record.dayOfWeek }.distinct()
        // postValue is used because record calls this from the IO dispatcher, off the main thread.
        _weekData.postValue(thisWeekData)
    }

    fun record(data: PrayRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            // The insert runs before the query so the new record's day is included in the posted
            // list.
            PrayHelper.insertPrayRecord(data)
            queryWeekData(data.prayType)
        }
    }
}
