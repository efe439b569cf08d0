/*
 * Shows the daily devotion. onCreate pushes the back button below the status bar, sets the click
 * listeners, observes the view model's devotion data into setData and then asks it to load.
 * setData fills the texts, avatar and blurred background and remembers the blur background id. The
 * bottom button passes that id to InPrayerActivity before this screen finishes.
 */
package com.ixrenex.labible.module.pray

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixrenex.labible.R
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.databinding.ActivityDevotionBinding
import com.ixrenex.labible.module.pray.data.DevotionUIData
import com.ixrenex.labible.module.pray.viewmodel.DevotionViewModel
import com.ixrenex.labible.util.StatusBarUtils
import com.ixrenex.labible.util.dpToPx

class DevotionActivity : BaseActivity<ActivityDevotionBinding>(),View.OnClickListener {

    /**
     * This stays 0 until data arrives, so a tap on the bottom button before then passes 0.
     */
    private var avatarBlurResId = 0

    private var isStatusBarDark = false

    private var threshold = 0

    private var scrollPercent = 0.3f

    private val devotionViewModel : DevotionViewModel by viewModels()

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,DevotionActivity::class.java))
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityDevotionBinding {
        return ActivityDevotionBinding::inflate
    }

    override fun isLightStatusBar(): Boolean {
        return isStatusBarDark
    }


    private fun initView(){
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // The top margin becomes the status bar height plus 8 dp, so the back button sits below
        // the status bar.
        addStatusBarHeightToMargin(viewBinding.devotionBack,statusBarHeight,8.dpToPx())

        viewBinding.devotionBack.setOnClickListener(this)
        viewBinding.devotionBottomBtnBg.setOnClickListener(this)
    }

    /**
     * This matches BaseResultActivity's helper, which this class cannot inherit because it extends
     * BaseActivity directly. Only ConstraintLayout children get the margin.
     */
    private fun addStatusBarHeightToMargin(view: View, statusBarHeight: Int, originMargin: Int) {
        val params: ViewGroup.MarginLayoutParams? = view.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = statusBarHeight + originMargin
        view.layoutParams = params
    }

    private fun setData(data: DevotionUIData?){
        // Null data leaves the screen as it is.
        if(data != null){
            avatarBlurResId = data.authorAvatarBlurBgResId

            viewBinding.devotionAuthorName.text = data.authorName
            // data.index fills the placeholder of the text_from string.
            viewBinding.devotionContentFrom.text = String.format(getString(R.string.text_from),data.index)
            viewBinding.devotionContent.text = data.daily
            viewBinding.devotionContentDetail.text = data.content

            // 0 is not a valid resource id, so a missing avatar or background keeps whatever the
            // layout set.
            if(data.authorAvatarResId != 0)
                viewBinding.devotionAuthorAvatar.setImageResource(data.authorAvatarResId)

            if(data.authorAvatarBlurBgResId != 0)
                viewBinding.root.background = ContextCompat.getDrawable(this,data.authorAvatarBlurBgResId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        // The observer is attached before the load starts, and setData runs on the main thread for
        // each new value.
        devotionViewModel.devotionUIData.observe(this) {
            setData(it)
        }

        devotionViewModel.loadDevotionUIData()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.devotion_back ->{
                finish()
            }
            R.id.devotion_bottom_btn_bg ->{
                // Finishing right after starting the prayer screen keeps the devotion out of the
                // back stack, so pressing back from the prayer skips it.
                InPrayerActivity.startFromDevotion(this,avatarBlurResId)
                finish()
            }
        }
    }


}
