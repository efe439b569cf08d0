/*
 * Shows the home screen: a prayer card, prayer, Bible and quiz entries, and a pulsing prayer
 * button. Its state comes from HomeViewModel, which asks for a refresh on every start and whenever
 * the fragment is shown again. Each LiveData it observes drives one view update and skips null
 * values. Most entry clicks first update the matching state in the view model, then switch
 * MainViewModel's tab or open an activity. The button animator is created in initView and
 * cancelled in onDestroyView.
 */
package com.ixrenex.labible.module.home.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import com.ixrenex.labible.R
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FragmentHomeBinding
import com.ixrenex.labible.module.home.data.PrayState
import com.ixrenex.labible.module.home.data.PrayUIData
import com.ixrenex.labible.module.home.data.ReadState
import com.ixrenex.labible.module.home.viewmodel.HomeViewModel
import com.ixrenex.labible.module.main.viewmodel.MainViewModel
import com.ixrenex.labible.module.pray.DevotionActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.util.setSingleClickListener
import com.ixrenex.labible.util.singleClick

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * activityViewModels scopes both view models to the host activity, so their state outlives
     * this fragment's view and is the same instance any other fragment of that activity gets.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private val activityViewModel: MainViewModel by activityViewModels()
    /**
     * Kept so onDestroyView can cancel the endless animation; it is null before initView and after
     * the view is destroyed.
     */
    private var prayButtonAnimator: ValueAnimator? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding =
        FragmentHomeBinding::inflate

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    override fun onDestroyView() {
        // The animator repeats forever and its listener refers back to this fragment, so without
        // cancel it would keep running after the view is gone.
        prayButtonAnimator?.cancel()
        prayButtonAnimator = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide/show transaction does not call onStart again, so the refresh is repeated here
        // when the fragment becomes visible.
        if (!hidden) {
            viewModel.refreshData()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.refreshData()
        DataReporter.report("prayer_page_show")
    }

    private fun initView() {
        viewBinding?.apply {
            singleClick(goPrayerView) { onDevotionClick(it) }
            singleClick(goBibleView) { onBibleClick(it) }
            singleClick(goQuiz) { onQuizClick(it) }
            // Tapping the background image also starts prayer, through the same path as the prayer
            // button.
            imageView.setSingleClickListener {
                onPrayerClick(this, it)
            }
        }
        startPrayButtonAnim()
    }

    private fun onPrayerClick(binding: FragmentHomeBinding, it: View?) {
        goPrayer()
        // The type comes from the tag set in onPrayStateChanged, so it is null if no prayer state
        // has arrived yet.
        DataReporter.report(
            "top_prayer_click",
            Bundle().apply { putString("type", binding.tvGoPrayer.tag as? String) }
        )
    }

    private fun onQuizClick(it: View?) {
        viewModel.updateQuizState()
        activityViewModel.switchTab(2)
    }

    private fun onBibleClick(it: View?) {
        goBible()
        DataReporter.report("go_bible_click")
    }

    private fun onDevotionClick(it: View?) {
        goDevotion()
        DataReporter.report("go_devotion_click")
    }

    private fun goBible() {
        viewModel.updateReadState()
        activityViewModel.switchTab(1)
    }

    private fun goPrayer() {
        viewModel.updatePrayState()
        // The prayer activity opens only when card data is already present; otherwise the tap just
        // updates the state.
        if (viewModel.prayUIData.value != null) {
            PrayActivity.start(requireContext())
        }
    }

    private fun goDevotion() {
        DevotionActivity.start(requireContext())
    }

    private fun observeData() {
        viewModel.prayUIData.observe(viewLifecycleOwner) {
            onPrayUIDataChanged(it)
        }
        viewModel.prayState.observe(viewLifecycleOwner) {
            onPrayStateChanged(it)
        }
        viewModel.readState.observe(viewLifecycleOwner) {
            onReadStateChanged(it)
        }
        viewModel.quizState.observe(viewLifecycleOwner) {
            onQuizStateChanged(it)
        }
        viewModel.backgroundRes.observe(viewLifecycleOwner) {
            onBackgroundResChanged(it)
        }
    }

    private fun onPrayUIDataChanged(data: PrayUIData?) {
        data?.let {
            viewBinding?.topPrayCardView?.setData(it)
        }
    }

    private fun onPrayStateChanged(state: PrayState?) {
        state?.let {
            viewBinding?.apply {
                // The first argument selects the entry: 0 here for prayer, 1 for Bible and 2 for
                // quiz in the handlers below.
                goPrayerView.refreshView(0, it.isMorning, it.isNeedPray)
                if (it.isMorning) {
                    tvGoPrayer.setText(R.string.home_morning_prayer)
                    // The tag holds the analytics type that onPrayerClick reads back.
                    tvGoPrayer.tag = "morning_prayer"
                } else {
                    tvGoPrayer.setText(R.string.home_night_prayer)
                    tvGoPrayer.tag = "night_prayer"
                }
            }
        }
    }

    private fun onReadStateChanged(state: ReadState?) {
        state?.let {
            viewBinding?.goBibleView?.refreshView(1, it.isMorning, it.isHintPray)
        }
    }

    private fun onQuizStateChanged(state: ReadState?) {
        state?.let {
            // Quiz state uses the ReadState type, so it passes isHintPray just as the Bible entry
            // does.
            viewBinding?.goQuiz?.refreshView(2, it.isMorning, it.isHintPray)
        }
    }

    private fun onBackgroundResChanged(integer: Int?) {
        integer?.let {
            viewBinding?.imageView?.setImageResource(it)
        }

    }

    private fun startPrayButtonAnim() {
        // Scales 1 to 0.9 and back to 1 over each 1600 ms cycle; at 400 ms the linear fraction is
        // 0.25, giving 0.95. RESTART with INFINITE repeats the cycle until it is cancelled.
        prayButtonAnimator = ValueAnimator.ofFloat(1f, 0.9F, 1f).apply {
            duration = 1600
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { vauleAnimator -> onPrayButtonAnimUpdate(vauleAnimator) }
            start()
        }
    }

    private fun onPrayButtonAnimUpdate(vauleAnimator: ValueAnimator) {
        // viewBinding can be null once the view is gone, and then this frame is skipped.
        viewBinding?.flGoPrayer?.let {
            val values = vauleAnimator.animatedValue as Float
            it.scaleX = values
            it.scaleY = values
            it.scaleX = values
            it.scaleY = values
        }

    }
}
