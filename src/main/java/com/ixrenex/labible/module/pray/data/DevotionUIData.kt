/*
 * Screen-ready devotion with author images as resource ids, which are 0 when unresolved; it is
 * Serializable.
 */
package com.ixrenex.labible.module.pray.data

import java.io.Serializable

data class DevotionUIData(
    val index: String,
    val daily: String,
    val content: String,
    val authorName: String,
    val authorAvatarResId: Int,
    val authorAvatarBlurBgResId: Int
):Serializable
