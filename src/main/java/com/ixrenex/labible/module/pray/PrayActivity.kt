/*
 * Shows the daily prayer page. On creation it picks a morning or night background and greeting,
 * observes the view model's prayer text, asks the view model to load it and reports a page view.
 * The background changes with the day of the year. The bottom button hands off to the in-prayer
 * animation as FROM_PRAY and closes this page; the back button just closes it.
 */
package com.ixrenex.labible.module.pray

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivityPrayBinding
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.module.pray.viewmodel.PrayViewModel
import com.ixrenex.labible.util.StatusBarUtils
import com.ixrenex.labible.util.dpToPx
import com.ixrenex.labible.util.setSingleClickListener
import java.util.Calendar

class PrayActivity : BaseActivity<ActivityPrayBinding>(), View.OnClickListener {
    override fun getInflater(): (LayoutInflater) -> ActivityPrayBinding = ActivityPrayBinding::inflate


    private val viewModel: PrayViewModel by viewModels()

    private var scrollPercent = 0.3f
    private var threshold = 0
    /**
     * Returned by isLightStatusBar; it starts false and no code shown here changes it.
     */
    private var isStatusBarDark = false

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, PrayActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        viewModel.loadPrayUIData()
    }

    override fun isLightStatusBar(): Boolean {
        return isStatusBarDark
    }

    /**
     * Returns 1 to 365, or up to 366 in a leap year, for the current time in the device's default
     * time zone.
     */
    private fun dayInt(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Indexed by dayInt() modulo the array size, so two images alternate daily; day 45 gives 45 %
     * 2 = 1, the second image.
     */
    private val morningImages = arrayOf(
        AppResources.drawable.image_pray_morning_1,
        AppResources.drawable.image_pray_morning_2,
    )

    private val nightImages = arrayOf(
        AppResources.drawable.image_pray_night_1,
        AppResources.drawable.image_pray_night_2,
    )

    private fun addStatusBarHeightToMargin(view: View, statusBarHeight: Int, originMargin: Int) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = statusBarHeight + originMargin
        view.layoutParams = params
    }

    private fun initView() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        addStatusBarHeightToMargin(viewBinding.prayBack, statusBarHeight, 8.dpToPx())
        viewBinding.prayBack.setOnClickListener(this)
        // The back button uses a plain listener and the Amen button goes through
        // setSingleClickListener; both end in onClick.
        viewBinding.prayBottomBtnBg.setSingleClickListener { onClick(it) }

        // Read once here. onClick reads it again for its report and InPrayerActivity reads it
        // again at launch, so the values can differ if the morning and night boundary passes while
        // the page is open.
        val isMorning = PrayHelper.isMorning()
        if (isMorning) {
            setMorningUI()
        } else {
            setNightUI()
        }
        val bundle = Bundle()
        bundle.putBoolean("isMorning", isMorning)
        DataReporter.report("pray_page_show", bundle)

    }

    private fun observeData() {
        // Each emission rewrites all four text views. A null value sets them to null and passes
        // null as the text_from argument.
        viewModel.prayUIData.observe(this) {
            viewBinding.prayContentFrom.text = getString(AppResources.string.text_from, it?.index)
            viewBinding.prayContentFrom2.text = it?.index
            viewBinding.prayContent.text = it?.daily
            viewBinding.prayContentDetail.text = it?.content
        }
    }

    private fun setMorningUI() {
        val morningBg = morningImages[dayInt() % morningImages.size]
        viewBinding.prayBg.setImageResource(morningBg)
        viewBinding.prayGreetings.text = getString(AppResources.string.pray_title_morning)
    }

    private fun setNightUI() {
        val nightBg = nightImages[dayInt() % nightImages.size]
        viewBinding.prayBg.setImageResource(nightBg)
        viewBinding.prayGreetings.text = getString(AppResources.string.pray_title_night)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            AppResources.id.pray_back -> {
                finish()
            }

            AppResources.id.pray_bottom_btn_bg -> {
                // Finishing after the launch keeps this page off the back stack behind the
                // animation and result screens.
                InPrayerActivity.startFromPray(this)
                finish()
                val bundle = Bundle()
                bundle.putBoolean("isMorning", PrayHelper.isMorning())
                DataReporter.report("pray_page_amen_click", bundle)
            }
        }
    }

}
