/*
 * Shared base for pray result screens. onCreate lets the subclass build its views, observes the
 * view model's week data into setThisWeekData, and passes the subclass's PrayRecord to the view
 * model's record. It then posts "onPrayCompleted" with the subclass's from value, which
 * MineViewModel listens to in order to reload its pray count. A helper spins a view without end,
 * and that animator is cancelled in onDestroy.
 */
package com.ixrenex.labible.module.pray

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.viewmodel.BaseResultViewModel

abstract class BaseResultActivity<T : ViewBinding> : BaseActivity<T>() {

    abstract val from: Int

    private var rotateAnim: ObjectAnimator? = null

    private val viewModel : BaseResultViewModel by viewModels()

    abstract fun initView()

    abstract fun setThisWeekData(value: List<Int>)

    fun addStatusBarHeightToMargin(view: View, statusBarHeight: Int, originMargin: Int) {
        // Only views inside a ConstraintLayout get the status bar height added to their top
        // margin.
        val params: ViewGroup.MarginLayoutParams? = view.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = statusBarHeight + originMargin
        view.layoutParams = params
    }

    abstract fun getRecordData() : PrayRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        // The observer is attached after initView, so setThisWeekData only runs once the subclass
        // views exist.
        viewModel.weekData.observe(this) {
            setThisWeekData(it)
        }

        viewModel.record(getRecordData())

        LiveEventBus.post("onPrayCompleted",from)
    }

    override fun onDestroy() {
        super.onDestroy()
        rotateAnim?.cancel()
    }

    fun startRotateAnim(view:View){
        // Any earlier spin is cancelled so that only one animator is held. Each full turn takes
        // 4000 ms at constant speed and restarts from 0 degrees.
        rotateAnim?.cancel()
        rotateAnim = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }
}
