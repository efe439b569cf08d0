/*
 * Collects the prayer flow's shared constants: the animation length, page types, intent extra keys
 * and source values.
 */
package com.ixrenex.labible.module.pray

class PrayConstant {
    companion object {
        /**
         * 祷告进行进度时间
         */
        const val PRAYING_PROGRESS_TIME = 10L * 1000

        /**
         * 上早安祷告页面 type
         */
        const val TYPE_PRAY_MORNING = 1

        /**
         * 晚安安祷告页面 type
         */
        const val TYPE_PRAY_NIGHT = 2

        /**
         * 每日祷告页面 type
         */
        const val TYPE_DEVOTION = 3

        const val KEY_FROM = "from"

        const val KEY_IS_MORNING = "is_morning"

        const val KEY_AVATAR_BLUR_RES_ID = "avatar_blur_res_id"

        /**
         * Source values stored under KEY_FROM; InPrayerActivity uses FROM_PRAY when the extra is
         * missing.
         */
        const val FROM_PRAY = 1

        const val FROM_DEVOTION = 2
    }
}
