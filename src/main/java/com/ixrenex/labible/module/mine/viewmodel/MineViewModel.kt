/*
 * Supplies the pray count and reading duration for the mine screen. At construction it starts a
 * private lifecycle owner, subscribes on it to the "onPrayCompleted" and "readDurationChange" bus
 * events, and then loads both values once. Each event reloads its matching value through a task
 * function that receives this view model. The pray load is throttled by
 * refreshDataWithTimeInterval, and onCleared destroys the owner so the subscriptions end with the
 * view model.
 */
package com.ixrenex.labible.module.mine.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mine.jobs.loadPrayStateTask
import app.mine.jobs.loadReadDurationTask
import com.ixrenex.labible.common.ViewModelLifecycleOwner
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.home.repository.HomeDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel(application: Application) : AndroidViewModel(application) {

    var isPrayNow = false

    private var lastRefreshTime : Long = 0
    val _prayCount = MutableLiveData<Int>()
    val _readDuration = MutableLiveData<String>()

    /**
     * This lets the view model observe the event bus without a screen. Its state is driven by hand
     * in init and onCleared.
     */
    private val viewModelLifecycleOwner = ViewModelLifecycleOwner()

    init {
        // This must come before registerPrayAction so the observers attach to an owner that is
        // already started.
        viewModelLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        registerPrayAction()
        refreshDataWithTimeInterval() // 获取祷告次数
        refreshReadDuration() // 获取阅读时长
    }

    private fun refreshPrayData() {
        viewModelScope.launch(Dispatchers.IO){
            loadPrayStateTask(this@MineViewModel)
        }
    }

    private fun refreshReadDuration() {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, unlike the
        // pray load, which runs on IO.
        viewModelScope.launch {
            loadReadDurationTask(this@MineViewModel)
        }
    }

    private fun registerPrayAction(){
        // The Int payload is ignored, and any event simply triggers a reload.
        LiveEventBus.observe<Int>(viewModelLifecycleOwner,"onPrayCompleted"){
            refreshPrayData()
        }

        LiveEventBus.observe<Int>(viewModelLifecycleOwner,"readDurationChange"){
            refreshReadDuration()
        }
    }

    val prayCount: LiveData<Int>
        get() = _prayCount

    val readDuration: LiveData<String>
        get() = _readDuration

    override fun onCleared() {
        viewModelLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onCleared()
    }

    fun refreshDataWithTimeInterval() {
        // lastRefreshTime starts at 0 and is stamped before the load starts. Later calls return
        // early until needRefreshData agrees again.
        if(!HomeDataHelper.needRefreshData(lastRefreshTime)) return
        lastRefreshTime = System.currentTimeMillis()
        refreshPrayData() // 获取祷告次数
    }
}
