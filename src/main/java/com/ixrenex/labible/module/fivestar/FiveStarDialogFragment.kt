/*
 * Shows a five-star rating dialog and acts on the result. Tapping a star lights it and every star
 * before it, and records the count. OK launches SaveFiveStarGuideCoroutine on the IO dispatcher,
 * then shows a tip for fewer than five stars or opens the app's store listing for five, and
 * dismisses. Close only dismisses. The companion show entry point checks a remote flag and hands
 * off to ShowCheckCoroutine, which decides whether the dialog appears.
 */
package com.ixrenex.labible.module.fivestar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.guide.dialog.SaveFiveStarGuideCoroutine
import com.ixrenex.labible.R
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.databinding.DialogFiveStarGuideBinding
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FiveStarDialogFragment : BaseDialogFragment<DialogFiveStarGuideBinding>(R.style.FullDialogFragment) {

    /**
     * Number of lit stars. It stays 0 until a star is tapped, so pressing OK without a tap counts
     * as fewer than five.
     */
    private var starNum = 0

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFiveStarGuideBinding =
        DialogFiveStarGuideBinding::inflate

    private fun gotoAppMarketPage() {
        // Tries the Play Store app first. If it is not installed, startActivity throws,
        // runCatching records a failure, and the web listing below opens instead.
        val marketResult = runCatching {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${requireContext().packageName}")
            )
            intent.setPackage("com.android.vending")
            requireActivity().startActivity(intent)
            intent
        }

        if (marketResult.isFailure) {
            val fallbackIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
            )
            requireActivity().startActivity(fallbackIntent)
        }
    }

    private fun ok() {
        CoroutineScope(Dispatchers.IO).launch {
            SaveFiveStarGuideCoroutine()(this)
        }
        if (starNum < 5) {
            Toast.makeText(requireContext(), R.string.five_star_rate_tip, Toast.LENGTH_SHORT).show()
        } else {
            gotoAppMarketPage()
        }
        safeDismiss()
    }

    private fun star(index: Int) {
        viewBinding?.let { viewBinding ->
            val stars = arrayOf(
                viewBinding.ivStar1,
                viewBinding.ivStar2,
                viewBinding.ivStar3,
                viewBinding.ivStar4,
                viewBinding.ivStar5,
            )

            for (i in 0 until 5) {
                stars[i].setImageResource(R.drawable.ic_fivestar_gray)
            }

            // Example: tapping the third star gives index 2, which lights stars 0 to 2 and sets
            // starNum to 3.
            if (index >= 0) {
                for (i in 0..index) {
                    stars[i].setImageResource(R.drawable.ic_fivestar_light)
                }
            }
            starNum = index + 1
        }
    }

    fun onClick(view: View) {
        val clickedId = view.id
        val starIds = listOf(
            R.id.ivStar1,
            R.id.ivStar2,
            R.id.ivStar3,
            R.id.ivStar4,
            R.id.ivStar5,
        )
        if (clickedId == R.id.tvOk) {
            ok()
        } else if (clickedId == R.id.ivClose) {
            safeDismiss()
        } else if (starIds.contains(clickedId)) {
            // The index is 0 to 4 here, because the id was just found in starIds.
            star(starIds.indexOf(view.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let{
            it.tvDesc.text = getString(R.string.five_star_desc, getString(R.string.app_name))
            val stars = arrayOf(
                it.ivStar1,
                it.ivStar2,
                it.ivStar3,
                it.ivStar4,
                it.ivStar5,
            )
            // Every tappable view goes through onClick, which dispatches by view id.
            for (i in 0 until 5) stars[i].singleClick { v -> onClick(v) }
            it.tvOk.singleClick { v -> onClick(v) }
            it.ivClose.singleClick { v -> onClick(v) }
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // The remote switch counts as enabled when the key is absent. The remaining checks run
            // on the IO dispatcher.
            if (!CloudConfigure.getBoolean("five_star_guide_enabled", true)) return
            CoroutineScope(Dispatchers.IO).launch {
                ShowCheckCoroutine(activity)
            }
        }
    }
}
