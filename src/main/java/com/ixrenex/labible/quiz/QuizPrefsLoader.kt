/*
 * Restores quiz progress from commonStore into QuizFactory's shared fields, then reports level and
 * coin count on the main thread. Under a lock on QuizFactory, the constructor callback runs first,
 * then each queued initializeCallbacks entry, after which the queue is cleared and initialized is
 * set.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class QuizPrefsLoader(private val callback: (Int, Int) -> Unit) {

    suspend fun load() {
        QuizFactory.userLevel = commonStore.getInt("sp_quiz_curr_level", 1)
        // When no coin count is stored, it falls back to the cloud-configured start amount, and to
        // 200 if that setting is absent.
        QuizFactory.coinCount = commonStore.getInt(
            "sp_quiz_coin_count", CloudConfigure.getInt("quiz_start_coin_count", 200)
        )
        QuizFactory.freeHintTimes = commonStore.getInt("sp_quiz_free_hint_times", 2)
        QuizFactory.freeExtraTimeTimes = commonStore.getInt("sp_quiz_free_extra_time_times", 2)
        QuizFactory.answerQuizCnt = commonStore.getInt("sp_quiz_answer_count", 0)
        // Report the loaded state and flush pending initialize callbacks on the main thread.
        MainScope().launch {
            synchronized(QuizFactory) {
                callback.invoke(QuizFactory.userLevel, QuizFactory.coinCount);
                QuizFactory.initializeCallbacks.forEach {
                    it.invoke(QuizFactory.userLevel, QuizFactory.coinCount);
                }
                QuizFactory.initializeCallbacks.clear();
                QuizFactory.initialized = true;
            }
        }
    }
}
