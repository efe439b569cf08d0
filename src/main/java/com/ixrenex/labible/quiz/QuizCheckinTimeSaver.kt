/*
 * Stores the current epoch-millisecond time as the quiz last-check-in time in commonStore.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore

class QuizCheckinTimeSaver {
    suspend fun save() {
        commonStore.put("sp_quiz_last_checkin_time", System.currentTimeMillis());
    }
}
