/*
 * A guide screen started over the settings page in its own task. It closes when its content is
 * tapped, when hide is called, or once the overlay permission is granted. A static weak reference
 * to the latest instance lets OverlayPermInvisibleMan close it without keeping it alive.
 */
package com.ixrenex.labible.notifier.floatwindow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FloatwindowSettingGuideBinding
import com.ixrenex.labible.util.alive
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SettingGuideActivity : BaseActivity<FloatwindowSettingGuideBinding>() {
    companion object {
        private var wr: WeakReference<SettingGuideActivity>? = null
        fun launch(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets any Context start it, not only an Activity.
            context.startActivity(Intent(context, SettingGuideActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun hide() {
            // Does nothing when no instance is registered or the registered one is no longer
            // alive.
            wr?.get()?.takeIf { act -> act.alive() }?.also {
                it.finish()
                wr = null
            }
        }
    }

    private var pollJob: Job? = null

    override fun getInflater(): (LayoutInflater) -> FloatwindowSettingGuideBinding = FloatwindowSettingGuideBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.clContent.setOnClickListener(::finishOnClick)
        DataReporter.report("overlay_perm_guide_activity_show")
        // MainScope is not bound to the lifecycle, so onDestroy must cancel this poll.
        pollJob = MainScope().launch {
            // Close the guide once the permission has been granted
            while (!FloatWindowGuideDialog.canShowFloat()) {
                delay(500L)
            }
            finish()
        }
        // A newer instance overwrites this reference, and destroying any instance, even an older
        // one, clears it.
        wr = WeakReference(this)
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        pollJob?.cancel()
        pollJob = null
        wr = null
    }

}
