/*
 * Reports ad revenue to Adjust as up to two one-time events. The first fires when one impression's
 * revenue reaches a remotely configured threshold. The second also needs the device to be on its
 * second day from install. Each event's flag in commonStore is written only after the event is
 * sent, so it goes out at most once, while lower revenues leave the flag unset and later calls
 * check again.
 */
package com.ixrenex.labible.ad

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.is2rdDayFromInstall
import com.ixrenex.labible.util.logDebug

class AdRevenueTracker(revenue: Double, adUnitId: String, currency: String) {

    private val adUnitId = adUnitId
    private val currency = currency
    private val revenue = revenue

    // Sends each high-eCPM Adjust event once, when the revenue reaches the remote threshold
    suspend fun track() {
        if (!commonStore.getBoolean("adjust_uia3dl_reported", false)) {
            // The remote value falls back to 0.08 when it is absent or can't be parsed; for
            // example, revenue 0.05 against 0.08 sends nothing and leaves the flag false.
            val v = CloudConfigure.getDouble(
                "first_show_high_ecpm_inter_ad_threshold", 0.08
            )
            logDebug(ThresholdLogMessage(adUnitId, v), { "ADManagerTag" })
            if (revenue >= v) {
                val event = AdjustEvent("uia3dl")
                logDebug(AdRevenueLogMessage(adUnitId, currency, revenue, 1), { "ADManagerTag" })
                event.setRevenue(revenue, currency)
                Adjust.trackEvent(event)
                commonStore.put("adjust_uia3dl_reported", true)
            }
        }
        // This check doesn't depend on the first, so a single call can send both events.
        if (!commonStore.getBoolean("adjust_f0sa6v_reported", false)) {
            // The install-day check runs before the threshold is read, so on other days the remote
            // value isn't fetched at all.
            if (is2rdDayFromInstall(BibleApplication.app)) {
                val v = CloudConfigure.getDouble(
                    "second_day_show_high_ecpm_inter_ad_threshold", 0.08
                )
                if (revenue >= v) {
                    val event = AdjustEvent("f0sa6v")
                    logDebug(AdRevenueLogMessage(adUnitId, currency, revenue, 2), { "ADManagerTag" })
                    event.setRevenue(revenue, currency)
                    Adjust.trackEvent(event)
                    commonStore.put("adjust_f0sa6v_reported", true)
                }
            }
        }
    }


}
