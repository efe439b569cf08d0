/*
 * Hands QuizFactory's current level and coin count to the constructor callback.
 */
package com.ixrenex.labible.quiz

class QuizStateNotifier(private val callback: (Int, Int) -> Unit) {
    suspend fun post() {
        callback.invoke(QuizFactory.userLevel, QuizFactory.coinCount)
    }
}
