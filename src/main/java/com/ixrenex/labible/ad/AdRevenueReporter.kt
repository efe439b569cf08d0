/*
 * Turns one ad impression's revenue into analytics events, deduplicating them through flags and
 * counters kept in commonStore. Each cloud-config list yields tokens, and every token fires at
 * most once, after which a "_reported" flag blocks it. Adjust tokens fire after enough qualifying
 * impressions within a window after install, or once lifetime revenue passes a threshold.
 * DataReporter receives every impression, a batched revenue total, and once-only revenue-threshold
 * events. The Adjust lists share one flag-key pattern, so a token repeated across them fires only
 * once overall.
 */
package com.ixrenex.labible.ad

import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.anythink.core.api.ATAdInfo
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.hoursAfterInstall

class AdRevenueReporter(
    private val adRevenue: Double,
    private val currency: String,
    private val adType: AdType,
    private val adNetwork: String,
    private val adInfo: ATAdInfo,
) {

    /**
     * Reads and writes commonStore without locking, so concurrent calls may lose counter or total
     * updates.
     */
    suspend fun report() {
        val hours = hoursAfterInstall(BibleApplication.app)
        AdManager.aeoEcpmTimesCfgWrapper.parseFromCloudConfig().forEach { cfg ->
            val installHourKey = "adjust_${cfg.token}_reported"
            // The ecpm field is compared with this single impression's revenue; hours is measured
            // from install.
            if (hours < cfg.hour && adRevenue >= cfg.ecpm) {
                if (!commonStore.getBoolean(installHourKey, false)) {
                    val countKey = "adjust_${cfg.token}_ecpm_times"
                    val counts = commonStore.getInt(countKey, 0) + 1
                    // With times = 3, the first two qualifying impressions store 1 and 2, and the
                    // third reads 3 and fires. The counter is not written on firing, and the flag
                    // stops further counting.
                    if (counts >= cfg.times) {
                        AdjustEvent(cfg.token).apply {
                            setRevenue(adRevenue, currency)
                            Adjust.trackEvent(this)
                        }
                        commonStore.put(installHourKey, true)
                    } else {
                        commonStore.put(countKey, counts)
                    }
                }
            }
        }

        AdManager.aeoInterTimesCfgWrapper.parseFromCloudConfig().forEach { cfg ->
            val installHourKey = "adjust_${cfg.token}_reported"
            // Only interstitials count, plus rewarded ads when the config opts in; revenue plays
            // no part in qualifying here.
            if (hours < cfg.hour && (adType == AdType.Inter || (adType == AdType.Reward && cfg.includeRewardAd))) {
                if (!commonStore.getBoolean(installHourKey, false)) {
                    val countKey = "adjust_${cfg.token}_inter_times"
                    val counts = commonStore.getInt(countKey, 0) + 1
                    if (counts >= cfg.times) {
                        AdjustEvent(cfg.token).apply {
                            setRevenue(adRevenue, currency)
                            Adjust.trackEvent(this)
                        }
                        commonStore.put(installHourKey, true)
                    } else {
                        commonStore.put(countKey, counts)
                    }
                }
            }
        }

        // The lifetime total is saved before the threshold lists below compare against it, so the
        // impression that crosses a threshold is what triggers it.
        val accAdRevenue = commonStore.getDouble("sp_key_ad_revenue_total", 0.0) + adRevenue
        commonStore.put("sp_key_ad_revenue_total", accAdRevenue)

        AdManager.taichiRevenueCfgWrapper.parseFromCloudConfig().forEach { cfg ->
            val installHourKey = "adjust_${cfg.token}_reported"
            if (!commonStore.getBoolean(installHourKey, false)) {
                // The event carries this impression's revenue, not the accumulated total.
                if (accAdRevenue >= cfg.revenue) {
                    AdjustEvent(cfg.token).apply {
                        setRevenue(adRevenue, currency)
                        Adjust.trackEvent(this)
                    }
                    commonStore.put(installHourKey, true)
                }
            }
        }

        DataReporter.apply {
            val bundle = Bundle().apply {
                putDouble("value", adRevenue)
                putString("currency", currency)
                putString("adNetwork", adNetwork)
                putString("adFormat", adInfo.topOnAdFormat)
            }
            report("Ad_Impression_Revenue", bundle)

            val totalRevenue = commonStore.getDouble("sp_key_ad_revenue_001", 0.0) + adRevenue
            // Small revenues are batched until they reach 0.01: 0.004 is stored, then adding 0.007
            // gives 0.011, which is reported and reset to zero.
            if (totalRevenue >= 0.01) {
                val bundle = Bundle().apply {
                    putDouble("value", totalRevenue)
                    putString("currency", currency)
                }
                report("Total_Ads_Revenue_001", bundle)
                commonStore.put("sp_key_ad_revenue_001", 0.0)
            } else {
                commonStore.put("sp_key_ad_revenue_001", totalRevenue)
            }

            AdManager.taichiRevenueFbCfgWrapper.parseFromCloudConfig().forEach { cfg ->
                val installHourKey = "firebase_${cfg.token}_reported"
                if (!commonStore.getBoolean(installHourKey, false)) {
                    // These events use a separate "firebase_" flag, so they fire independently of
                    // the Adjust events for the same token.
                    if (accAdRevenue >= cfg.revenue) {
                        report(cfg.token, Bundle().apply {
                            // The reported value is the configured threshold, not the actual
                            // revenue.
                            putDouble("value", cfg.revenue)
                            putString("currency", currency)
                        })
                        commonStore.put(installHourKey, true)
                    }
                }
            }
        }
    }
}
