/*
 * Suspend callable that returns the factory's canShowCheckIn answer unchanged.
 */
package com.ixrenex.labible.quiz

class CanShowCheckInContinuation(private val factory: QuizFactory) {
    suspend operator fun invoke(): Boolean {
        return factory.canShowCheckIn()
    }
}
