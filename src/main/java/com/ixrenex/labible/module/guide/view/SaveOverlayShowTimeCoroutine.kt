/*
 * Records the current time as the overlay guide time that showOverlayGuideIfDue later compares
 * against.
 */
package com.ixrenex.labible.module.guide.view

import com.ixrenex.labible.util.commonStore

internal suspend fun PrivacySplashActivity.saveOverlayShowTime() {
    com.ixrenex.labible.util.commonStore.put("splash_overlay_guide_show_time_ms", System.currentTimeMillis())
}
