/*
 * Suspend callable that returns the fragment's calcPercent result unchanged.
 */
package com.ixrenex.labible.quiz

class CalcPercentContinuation(private val fragment: QuizEntryFragment) {
    suspend operator fun invoke(): Int {
        return fragment.calcPercent()
    }
}
