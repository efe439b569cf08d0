package com.ixrenex.labible.quiz

import android.text.format.DateUtils
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Suppress("PropertyName")
object QuizFactory {

    const val SP_QUIZ_LAST_CHECKIN_TIME = "sp_quiz_last_checkin_time"

    private const val SP_QUIZ_LAST_RIGHT_QUIZ_LVL = "sp_quiz_last_right_quiz_lvl"
    private const val SP_QUIZ_COIN_COUNT = "sp_quiz_coin_count"
    private const val SP_QUIZ_ANSWER_COUNT = "sp_quiz_answer_count"
    private const val SP_QUIZ_CHECKIN_COUNT = "sp_quiz_checkin_count"
    private const val SP_QUIZ_CURR_LEVEL = "sp_quiz_curr_level"
    private const val SP_QUIZ_FREE_HINT_TIMES = "sp_quiz_free_hint_times"
    private const val SP_QUIZ_FREE_EXTRA_TIME_TIMES = "sp_quiz_free_extra_time_times"

    // 激励视频给金币的数量
    val rewardAdCoinCnt = CloudConfigure.getInt("quiz_reward_ad_coin_cnt", 50)
    // 答对一题给金币的数量
    val answerRightAddCoinCnt = CloudConfigure.getInt("quiz_answer_right_add_coin_cnt", 2)
    // 提示消耗的金币
    val hintCostCoinCnt = CloudConfigure.getInt("quiz_hint_cost_coin_cnt", 100)
    // 附加时间消耗的金币
    val extraTimeCostCoinCnt = CloudConfigure.getInt("quiz_extra_time_cost_coin_cnt", 100)
    // 升级送的金币
    val levelUpCoinCnt = CloudConfigure.getInt("quiz_level_up_coin_cnt", 60)
    // 答题的时间限制
    val countDownTimeMs = CloudConfigure.getInt("quiz_count_down_time_sec", 25) * 1000
    // 附加时间
    val extraTimeMs = CloudConfigure.getInt("quiz_extra_time_sec", 20) * 1000

    val levelConsecutiveReward2 = CloudConfigure.getInt("quiz_level_consecutive_reward2", 30)
    val levelConsecutiveReward4 = CloudConfigure.getInt("quiz_level_consecutive_reward4", 50)
    val levelConsecutiveReward6 = CloudConfigure.getInt("quiz_level_consecutive_reward6", 70)

    @Volatile
    private var coinCount = 0

    @Volatile
    private var lastRightQuizLevel = -1

    @Volatile
    private var answerQuizCnt = 0

    @Volatile
    private var checkInCnt = 0

    @Volatile
    private var userLevel = 0

    @Volatile
    var freeHintTimes = 0
        private set

    @Volatile
    var freeExtraTimeTimes = 0
        private set

    /**
     * The default of 0 is never today, so a user who has never checked in sees the check-in.
     */
    suspend fun canShowCheckIn(): Boolean = !DateUtils.isToday(commonStore.getLong(SP_QUIZ_LAST_CHECKIN_TIME, 0))

    /**
     * The count is incremented before the reward is looked up, so the first check-in gets day 1's
     * amount. onFinish runs on the IO thread, not the main thread.
     */
    fun checkIn(onFinish: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            checkInCnt += 1
            commonStore.putInt(SP_QUIZ_CHECKIN_COUNT, checkInCnt)
            setCheckInTime()
            coinCount += getTodayCheckInGoldCount(checkInCnt)
            commonStore.putInt(SP_QUIZ_COIN_COUNT, coinCount)
            onFinish()
        }
    }

    fun setCheckInTime() {
        CoroutineScope(Dispatchers.IO).launch {
            commonStore.putLong(SP_QUIZ_LAST_CHECKIN_TIME, System.currentTimeMillis())
        }
    }

    fun getTodayCheckInGoldCount(checkInCount: Int): Int = try {
        val goldCounts = goldList
        // Maps the running check-in count onto a 7-day cycle: count 1 gets index 0, count 7 gets
        // index 6, count 8 starts over at index 0. With the default list, day 7 gives 300 coins. A
        // missing index gives 0 coins.
        goldCounts.getOrNull(if (checkInCount % 7 == 0) 6 else checkInCount % 7 - 1) ?: 0
    } catch (ignore: Throwable) {
        0
    }

    val checkInCount get() = checkInCnt

    /**
     * The new total is returned at once. Writing it to the store happens later on IO.
     */
    fun addCoins(count: Int): Int {
        coinCount += count
        CoroutineScope(Dispatchers.IO).launch {
            commonStore.putInt(SP_QUIZ_COIN_COUNT, coinCount)
        }
        return coinCount
    }

    fun useCoins(count: Int): Int {
        return addCoins(-count)
    }

    /**
     * Only a level above the last correct one counts. Answering an already-passed level again
     * leaves the count unchanged.
     */
    fun answerRight(newLevel: Int) = newLevel.let {
        if (it > lastRightQuizLevel) {
            answerQuizCnt++
            lastRightQuizLevel = newLevel
            CoroutineScope(Dispatchers.IO).launch {
                commonStore.putInt(SP_QUIZ_LAST_RIGHT_QUIZ_LVL, newLevel)
                commonStore.putInt(SP_QUIZ_ANSWER_COUNT, answerQuizCnt)
            }
        }
        answerQuizCnt
    }

    val coinCnt get() = coinCount

    val answerCnt get() = answerQuizCnt

    val level get() = userLevel

    fun levelUp(): Int {
        userLevel += 1
        CoroutineScope(Dispatchers.IO).launch {
            commonStore.putInt(SP_QUIZ_CURR_LEVEL, userLevel)
        }
        return userLevel
    }

    private val initializeCallbacks: ArrayList<(Int, Int) -> Unit> = arrayListOf()

    // -1: not started, 0: loading, 1: loaded
    @Volatile
    private var initialized = -1

    @Synchronized
    fun init(onDone: (Int, Int) -> Unit) {
        if (initialized == 1) {
            MainScope().launch {
                onDone(userLevel, answerQuizCnt)
            }
        } else if (initialized != 0) {
            initialized = 0
            CoroutineScope(Dispatchers.IO).launch {
                answerQuizCnt = commonStore.getInt(SP_QUIZ_ANSWER_COUNT, 0)
                userLevel = commonStore.getInt(SP_QUIZ_CURR_LEVEL, 1)
                lastRightQuizLevel = commonStore.getInt(SP_QUIZ_LAST_RIGHT_QUIZ_LVL, -1)
                checkInCnt = commonStore.getInt(SP_QUIZ_CHECKIN_COUNT, 0)
                coinCount = commonStore.getInt(SP_QUIZ_COIN_COUNT, CloudConfigure.getInt("quiz_start_coin_count", 200))
                freeHintTimes = commonStore.getInt(SP_QUIZ_FREE_HINT_TIMES, 2)
                freeExtraTimeTimes = commonStore.getInt(SP_QUIZ_FREE_EXTRA_TIME_TIMES, 2)
                initialized = 1
                MainScope().launch {
                    onDone(userLevel, answerQuizCnt)
                }
                // Queued callers get the same values as the first caller. The list is cleared so
                // none of them runs twice.
                for (cb in initializeCallbacks) {
                    MainScope().launch(Dispatchers.Main) {
                        cb(userLevel, answerQuizCnt)
                    }
                }
                initializeCallbacks.clear()
            }
        } else {
            initializeCallbacks.add(onDone)
        }
    }

    fun useFreeHint(): Int {
        // The count never goes below zero, even when no free hints remain.
        freeHintTimes = (freeHintTimes - 1).coerceAtLeast(0)
        CoroutineScope(Dispatchers.IO).launch {
            commonStore.putInt(SP_QUIZ_FREE_HINT_TIMES, freeHintTimes)
        }
        return freeHintTimes
    }

    fun useFreeExtraTime(): Int {
        freeExtraTimeTimes = (freeExtraTimeTimes - 1).coerceAtLeast(0)
        CoroutineScope(Dispatchers.IO).launch {
            commonStore.putInt(SP_QUIZ_FREE_EXTRA_TIME_TIMES, freeExtraTimeTimes)
        }
        return freeExtraTimeTimes
    }

    val goldList: List<Int> get() {
        return try {
            // An entry that is not a number becomes 0 instead of discarding the whole list.
            CloudConfigure.getString("quiz_checkin_gold_counts", "100,120,140,160,180,200,300")
                .split(",").map { try { it.toInt() } catch (ignore: Throwable) { 0 } }
        } catch (ignore: Throwable) {
            emptyList()
        }
    }

    suspend fun loadNotifyQuiz(): QuizItem? = QuizDatabase.instance.quizDao().selectNotifyQuiz()?.getOrNull(0)

    suspend fun levelQuiz(): List<QuizItem>? {
        val quizDao = QuizDatabase.instance.quizDao()
        // Quizzes are grouped three per level, and levels wrap around. With 30 rows there are 10
        // levels: user level 1 reads from offset 0, and user level 11 reads from offset 0 again.
        val quizLevelCount = quizDao.countQuiz() / 3
        val level = (userLevel - 1) % quizLevelCount
        return quizDao.selectQuiz(level * 3)
    }

}
