/*
 * Persists QuizFactory.userLevel to commonStore; QuizPrefsLoader restores it with a default of
 * level 1.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore

class QuizLevelSaver {
    suspend fun save() {
        commonStore.put("sp_quiz_curr_level", QuizFactory.userLevel)
    }
}
