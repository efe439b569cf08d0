/*
 * Defines the today-reading notification: it supplies its own show-count storage keys and type,
 * and builds a float-window view that shows minutes read and has a close button.
 */
package com.ixrenex.labible.notifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.databinding.LayoutReadNotificationFwBinding
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.notifier.floatwindow.FloatWindowManager

/**
 * each reading notification
 */
class TodayReadingNotification: BaseNotification() {

    override fun floatView(extraParams: Bundle?): View {
        val binding = LayoutReadNotificationFwBinding
            .inflate(LayoutInflater.from(BibleApplication.app))

        binding.ivCloseFw.setOnClickListener { FloatWindowManager.clear() }

        // Integer division treats readTime as milliseconds and truncates, so 119999 ms gives 1
        // minute; the same count also selects the plural form.
        var minutes = (ReaderManager.readTime / 1000 / 60).toInt()
        binding.tvMinutes.text = BibleApplication.app
            .resources.getQuantityString(R.plurals.read_minutes, minutes, minutes)
        return binding.root
    }

    override fun initKey() {
        // The base keys are set first and then overwritten here, so these values take effect.
        super.initKey()
        itemLastShowTimeSPKey = "bible_today_reading_last_show_time_long"
        itemTodayShowCountSPKey = "bible_today_reading_notify_show_count"
        normalType = NormalType.TODAY_READING
    }


    override fun showNotify(fromSrc: String) {
    }
}
