/*
 * Shows the user's prayer count and study duration, and sends taps on its rows to other screens.
 * The fragment-scoped MineViewModel is asked to refresh each time the fragment starts or is shown
 * again after being hidden, and the two values reach the screen through its LiveData, observed
 * against the view lifecycle. The study row goes through the activity-scoped MainViewModel to
 * switch the host's tab. The prayer row posts an "enterPray" event and then opens one of two
 * prayer activities depending on viewModel.isPrayNow. The other rows each start a plain activity.
 */
package com.ixrenex.labible.module.mine.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FragmentMineBinding
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.main.viewmodel.MainViewModel
import com.ixrenex.labible.module.mine.viewmodel.MineViewModel
import com.ixrenex.labible.module.pray.InPrayerActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.util.setSingleClickListener
import kotlin.jvm.JvmStatic

class MineFragment : BaseFragment<FragmentMineBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    private val viewModel: MineViewModel by viewModels()
    private val activityModel: MainViewModel by activityViewModels()

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMineBinding {
        return FragmentMineBinding::inflate
    }

    /**
     * When the host uses show/hide transactions, showing the fragment again does not call onStart,
     * so the data is refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.refreshDataWithTimeInterval()
        }
    }

    /**
     * Runs on every start, so the refresh and the "mine_page_show" report repeat each time the
     * page comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refreshDataWithTimeInterval()
        DataReporter.report("mine_page_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observers are bound to viewLifecycleOwner, which exists only once the view has been
        // created; they are removed when the view is destroyed, so a recreated view does not end
        // up with duplicate observers.
        initObserve()
    }

    private fun initView() {
        // If the binding is null, no click listeners are attached.
        getViewBinding()?.apply {
            llPrayer.setSingleClickListener(::onPrayerClick)
            llStudy.setSingleClickListener(::onSwitchTabClick)
            nodesOptionView.setSingleClickListener(::onNotesClick)
            bookmarksOptionView.setSingleClickListener(::onBookmarksClick)
            settingOptionView.setSingleClickListener(::onSettingsClick)
            permission.setSingleClickListener(::onPermissionClick)
        }
    }

    private fun initObserve() {
        viewModel.prayCount.observe(viewLifecycleOwner, ::onPrayCountChanged)
        viewModel.readDuration.observe(viewLifecycleOwner, ::onStudyDurationChanged)
    }

    private fun onPrayerClick(view: View) {
        goPrayer()
    }

    private fun onSwitchTabClick(view: View) {
        activityModel.switchTab(1)
    }

    private fun onNotesClick(view: View) {
        goNotes()
    }

    private fun onBookmarksClick(view: View) {
        goBookmarks()
    }

    private fun onSettingsClick(view: View) {
        goSettings()
    }

    private fun onPermissionClick(view: View) {
        goPermission()
    }

    /**
     * A null value is ignored, so the previous text stays on screen.
     */
    private fun onPrayCountChanged(value: Int?) {
        value?.let {
            getViewBinding()?.tvPrayCount?.text = it.toString()
        }
    }

    private fun onStudyDurationChanged(value: String?) {
        value?.let {
            getViewBinding()?.tvStudyDuration?.text = it
        }
    }

    private fun goPrayer() {
        // The event is posted before either branch runs, so it goes out whichever prayer screen
        // opens.
        LiveEventBus.post("enterPray", 1)
        if (viewModel.isPrayNow) {
            InPrayerActivity.startFromPray(requireContext())
        } else {
            PrayActivity.start(requireContext())
        }
    }

    private fun goBookmarks() {
        startActivity(Intent(context, BookmarkActivity::class.java))
    }

    private fun goNotes() {
        startActivity(Intent(context, NoteActivity::class.java))
    }

    private fun goSettings() {
        startActivity(Intent(context, SettingActivity::class.java))
    }

    private fun goPermission() {
        startActivity(Intent(context, PermissionActivity::class.java))
    }

}
