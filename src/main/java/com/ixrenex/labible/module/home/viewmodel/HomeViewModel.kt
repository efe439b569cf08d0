/*
 * Holds the home screen's LiveData for pray, read and quiz state, pray UI data and a background
 * drawable, and refreshes them from coroutines. Each refresh or update method launches one task
 * object on Dispatchers.IO and passes it this view model, whose public mutable fields it can
 * write. At construction the view model loads data, moves its own lifecycle owner to STARTED and
 * subscribes to four event-bus keys that route into the refresh and update methods. onCleared
 * moves that owner to DESTROYED. refreshData re-picks the background on every call, but reloads
 * state only when forced or when HomeDataHelper allows it given lastRefreshTime.
 */
package com.ixrenex.labible.module.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.tasks.PrayClickRecorder
import app.home.tasks.PrayDataLoader
import app.home.tasks.PrayStateUpdater
import app.home.tasks.QuizClickRecorder
import app.home.tasks.QuizStateUpdater
import app.home.tasks.ReadClickRecorder
import app.home.tasks.ReadStateUpdater
import com.ixrenex.labible.R
import com.ixrenex.labible.common.ViewModelLifecycleOwner
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.home.data.PrayState
import com.ixrenex.labible.module.home.data.PrayUIData
import com.ixrenex.labible.module.home.data.ReadState
import com.ixrenex.labible.module.home.repository.HomeDataHelper
import com.ixrenex.labible.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val viewModelLifecycleOwner = ViewModelLifecycleOwner()

    // 全局祷告页面交互识别的当日状态
    val _prayState = MutableLiveData<PrayState>()
    /**
     * _prayState is public, so any holder of this view model can write it directly; observers
     * should read this LiveData view.
     */
    val prayState: LiveData<PrayState> get() = _prayState

    val _readState = MutableLiveData<ReadState>()
    val readState: LiveData<ReadState> get() = _readState

    /**
     * Starts as null, unlike the other state fields, so observers see null until a quiz state is
     * first set.
     */
    val quizState = MutableLiveData<ReadState?>(null)

    val _prayUIData = MutableLiveData<PrayUIData>()
    val prayUIData: LiveData<PrayUIData> get() = _prayUIData

    // 早晚祷告的随机背景
    val morningResList: List<Int> by lazy {
        listOf(
            R.drawable.image_pray_morning_1,
            R.drawable.image_pray_morning_2
        )
    }
    /**
     * Used whenever DateUtils.getPartOfDaySepTime() returns anything other than 0.
     */
    val nightResList: List<Int> by lazy {
        listOf(
            R.drawable.image_pray_night_1,
            R.drawable.image_pray_night_2
        )
    }
    val _backgroundRes = MutableLiveData<Int>()
    val backgroundRes: LiveData<Int> get() = _backgroundRes

    /**
     * Epoch millis of the last refresh that was not skipped; 0 means none has run yet.
     */
    private var lastRefreshTime: Long = 0

    init {
        refreshData()
        // The observers added next are bound to this owner, which stays STARTED until onCleared.
        viewModelLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        registerPrayAction()
    }

    /**
     * Each event's Int payload is ignored, except for onPrayCompleted, where only the value 1
     * triggers refreshPrayState.
     */
    private fun registerPrayAction() {
        // 同步祷告状态
        LiveEventBus.observe(viewModelLifecycleOwner, "onPrayCompleted") { state: Int ->
            if (state == 1) refreshPrayState()
        }
        // 同步祷告状态
        LiveEventBus.observe(viewModelLifecycleOwner, "enterPray") { _: Int ->
            updatePrayState()
        }
        LiveEventBus.observe(viewModelLifecycleOwner, "enterBible") { _: Int ->
            updateReadState()
        }
        LiveEventBus.observe(viewModelLifecycleOwner, "entryQuiz") { _: Int ->
            updateQuizState()
        }
    }

    override fun onCleared() {
        // 确保在 ViewModel 销毁时取消订阅并解除观察者
        viewModelLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onCleared()
    }

    // 提供刷新数据的方法
    fun refreshData(forceRefresh: Boolean = false) {
        // The background is re-picked on every call, even when the check below skips the state
        // reload.
        refreshHomeBackground()
        // Example: with forceRefresh false and needRefreshData returning false, only the
        // background changes and lastRefreshTime keeps its old value.
        if (!forceRefresh && !HomeDataHelper.needRefreshData(lastRefreshTime)) {
            return
        }
        // Stamped before the loads are launched, so a call right after this one is measured
        // against this time even while those loads are still running.
        lastRefreshTime = System.currentTimeMillis()  // 更新最后刷新时间
        refreshPrayState()
        refreshPrayData()
        refreshReadState()

        refreshQuizState()
    }

    // 更新背景
    private fun refreshHomeBackground() {
        viewModelScope.launch {

            // Part 0 selects the morning list and any other value the night list; random() then
            // picks one of its two drawables, so repeated calls can change the background.
            _backgroundRes.postValue(
                (DateUtils.getPartOfDaySepTime().takeIf { it == 0 }
                    ?.let { morningResList }
                    ?: nightResList).random()
            )
        }
    }

    fun refreshPrayState() {
        // Each launch is separate, so the four loads started by refreshData run concurrently with
        // no order between them.
        viewModelScope.launch(Dispatchers.IO) {
            PrayStateUpdater(this@HomeViewModel)()
        }
    }

    fun refreshQuizState() {
        viewModelScope.launch(Dispatchers.IO) {
            QuizStateUpdater(this@HomeViewModel)()
        }
    }

    fun refreshReadState() {
        viewModelScope.launch(Dispatchers.IO) {
            ReadStateUpdater(this@HomeViewModel)()
        }
    }

    fun refreshPrayData(onFinish: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts the data, then runs onFinish on Main; nothing when there is no data.
            PrayDataLoader(this@HomeViewModel, onFinish)()
        }
    }

    /**
     * Triggered by the enterPray bus event, while onPrayCompleted triggers refreshPrayState
     * instead.
     */
    fun updatePrayState() {
        viewModelScope.launch(Dispatchers.IO) {
            PrayClickRecorder(this@HomeViewModel)()
        }
    }


    fun updateQuizState() {
        viewModelScope.launch(Dispatchers.IO) {
            QuizClickRecorder(this@HomeViewModel)()
        }
    }

    fun updateReadState() {
        viewModelScope.launch(Dispatchers.IO) {
            ReadClickRecorder(this@HomeViewModel)()
        }
    }

}
