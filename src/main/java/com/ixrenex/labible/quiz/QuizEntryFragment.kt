/*
 * Shows the quiz home screen with today's date, level, coin balance, answer count and an animated
 * surpass percentage, and opens QuizGameActivity from the start button or an "entryQuiz" event.
 * QuizFactory supplies the figures, and both its init callback and each onResume refresh them.
 * calcPercent derives the percentage from the answer count. It keeps the last answer count and
 * rate in commonStore, so the shown value stays the same until the answer count passes the saved
 * count.
 */
package com.ixrenex.labible.quiz

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FragmentQuizEntryBinding
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.singleClick
import java.util.Calendar
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizEntryFragment : BaseFragment<FragmentQuizEntryBinding>() {

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuizEntryBinding {
        return FragmentQuizEntryBinding::inflate
    }

    override fun onResume() {
        super.onResume()
        DataReporter.report("quiz_entry_show")
        updateQuizInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvDate.text = dateStr()
            tvStart.singleClick {
                DataReporter.report("quiz_entry_click")
                QuizGameActivity.launch(requireActivity())
            }
        }
        QuizFactory.init { _, _ ->
            if (alive()) {
                updateQuizInfo()
            }
        }
        // The game auto-launches only while the fragment is resumed, so an event that arrives
        // while the screen is in the background does not start it.
        LiveEventBus.observe(viewLifecycleOwner, "entryQuiz") { _: Int ->
            if (alive() && isResumed) {
                DataReporter.report("quiz_entry_auto")
                QuizGameActivity.launch(requireActivity())
            }
        }
    }

    private fun dateStr(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        // Calendar months are zero-based, so month indexes the array directly, and getOrNull gives
        // null instead of throwing if the array is shorter.
        val monthName = resources.getStringArray(AppResources.array.month_name).getOrNull(month)
        // Days 11 to 13 break the last-digit rule: 12 gives "th" rather than "nd", while 22 gives
        // "22nd".
        val suffix = if (day in 11..13) "th" else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return "$day$suffix $monthName"
    }

    private fun updateQuizInfo() {
        viewBinding?.apply {
            tvLevel.text = getString(AppResources.string.level_no, QuizFactory.level)
            tvCoin.text = "${QuizFactory.coinCnt}"
            quizAnswerCount.text = "${QuizFactory.answerCnt}"
            // calcPercent reads and writes commonStore off the main thread, and the view updates
            // switch back to Main.
            CoroutineScope(Dispatchers.IO).launch {
                val percent = calcPercent()
                withContext(Dispatchers.Main) {
                    // The container is hidden, the counter is reset to 0 and animated toward the
                    // new value, and the container reappears 200 ms later.
                    percentContainer.visibility = View.GONE
                    ffPercent.value = 0f
                    ffPercent.finishAnimationWithValue = percent.toFloat()
                    ffPercent.start()
                    percentContainer.postDelayed({
                        percentContainer.visibility = View.VISIBLE
                    }, 200)
                }
            }
            tvLevel.text = getString(AppResources.string.level_no, QuizFactory.level)
        }
    }

    internal suspend fun calcPercent(): Int {
        val lastAnswerCount = commonStore.getInt("sp_last_save_answer_cnt", 0)
        val lastSurpassRate = commonStore.getInt("sp_last_save_surpass_rate", 0)
        val answerCount = QuizFactory.answerCnt
        // When there are no new answers since the last save, the stored rate is returned so that
        // repeated resumes show a steady number.
        if (lastAnswerCount >= answerCount) {
            return lastSurpassRate
        }

        var currentRate = 0
        var savedCount = answerCount
        when (answerCount) {
            0 -> currentRate = 0
            // For 1 to 8 answers the rate is a random value in a fixed band; for example, 3
            // answers give 40 to 46.
            1 -> currentRate = Random.nextInt(10) + 20
            2 -> currentRate = Random.nextInt(10) + 30
            3 -> currentRate = Random.nextInt(7) + 40
            4 -> currentRate = Random.nextInt(7) + 47
            5 -> currentRate = Random.nextInt(7) + 53
            6 -> currentRate = Random.nextInt(7) + 60
            7 -> currentRate = Random.nextInt(7) + 67
            8 -> currentRate = Random.nextInt(7) + 73
            else -> {
                // From 9 answers on, the rate grows from the saved rate and is capped at 99. Once
                // the saved rate is 99, it stays 99 and the full count is saved.
                currentRate = 99
                if (lastSurpassRate < 99) {//Increase 1 percent for every 5 answer
                    currentRate = min(99, lastSurpassRate + (answerCount - lastAnswerCount) / 5)
                    // Leftover answers are dropped from savedCount so they count toward the next
                    // step: with 20 saved at 75, a count of 32 gives 75 + 12/5 = 77 and stores 30.
                    savedCount = answerCount - (answerCount - lastAnswerCount) % 5
                }
            }
        }

        // Both values are stored together so that the next call compares against the count the
        // rate was based on.
        commonStore.put("sp_last_save_answer_cnt", savedCount)
        commonStore.put("sp_last_save_surpass_rate", currentRate)
        return currentRate
    }
}
