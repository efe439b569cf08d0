/*
 * Maps NormalType and NotificationType values to fixed lowercase names. Each when is an exhaustive
 * expression without else, so adding an enum constant fails compilation until it is given a name
 * here. JvmName sets the Java class name that holds these functions.
 */
@file:JvmName("StickNotificationServiceKt")

package com.ixrenex.labible.notifier

fun getNormalTypeName(normalType: NormalType): String {
    return when (normalType) {
        NormalType.MORNING_PRAY -> "morning_prayer"
        NormalType.NIGNT_PRAY -> "night_prayer"
        NormalType.DEVOTION -> "devotion"
        NormalType.BIBLE_READING -> "bible_read"
        NormalType.TODAY_READING -> "today_read"
        NormalType.PRAY_NOW -> "prayer_now"
        NormalType.QUIZ -> "quiz"
    }
}

fun getNotificationTypeName(notificationType: NotificationType): String {
    return when (notificationType) {
        NotificationType.START -> "start"
        NotificationType.PRAY -> "pray"
        NotificationType.MAIN -> "main"
        NotificationType.READ -> "read"
        NotificationType.GENERAL -> "general"
    }
}
