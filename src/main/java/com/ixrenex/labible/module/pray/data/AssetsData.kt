/*
 * Turns stored prayer and devotion records into the UI models shown on screen, choosing one prayer
 * entry by time of day and resolving devotion author image names to drawable ids.
 */
package com.ixrenex.labible.module.pray.data

import android.content.Context

import com.ixrenex.labible.module.home.data.PrayUIData
import com.ixrenex.labible.module.pray.repository.PrayHelper

fun PrayData.toPrayUIData(): PrayUIData {
    val isMorning = PrayHelper.isMorning()
    // In the morning m's fields are used, otherwise n's; the whole PrayData is passed along either
    // way.
    return if (isMorning) {
        PrayUIData(
            m.daily,
            m.content,
            m.index,
            this,
            isMorning
        )
    } else {
        PrayUIData(
            n.daily,
            n.content,
            n.index,
            this,
            isMorning
        )
    }
}

fun DevotionData.toUIData(context: Context): DevotionUIData {
    var avatarResId = 0
    var bgResId = 0
    // An unmatched name gives 0 from getIdentifier, and any thrown error also leaves both ids at
    // 0.
    try {
        avatarResId =
            context.resources.getIdentifier(authorAvatar, "drawable", context.packageName)
        bgResId =
            context.resources.getIdentifier(authorAvatarBlur, "drawable", context.packageName)
    } catch (_: Throwable) {
    }
    return DevotionUIData(
        index,
        daily,
        content,
        authorName,
        avatarResId,
        bgResId
    )
}
