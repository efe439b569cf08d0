/*
 * Dated devotion whose author image fields hold drawable names, which toUIData resolves to
 * resource ids.
 */
package com.ixrenex.labible.module.pray.data

class DevotionData(
    month: Int,
    day: Int,
    val index: String,
    val daily: String,
    val content: String,
    val authorName: String,
    val authorAvatar: String,
    val authorAvatarBlur: String
): BaseData(month, day)
