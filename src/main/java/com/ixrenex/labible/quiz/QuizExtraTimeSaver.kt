/*
 * Persists QuizFactory.freeExtraTimeTimes to commonStore, which QuizPrefsLoader reads back with a
 * default of 2.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore

class QuizExtraTimeSaver {
    suspend fun save() {
        commonStore.put("sp_quiz_free_extra_time_times", QuizFactory.freeExtraTimeTimes);
    }
}
