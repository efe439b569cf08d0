/*
 * Persists QuizFactory.freeHintTimes to commonStore under the key QuizPrefsLoader reads back.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore

class QuizHintTimesSaver {
    suspend fun save() {
        commonStore.put("sp_quiz_free_hint_times", QuizFactory.freeHintTimes);
    }
}
