package com.ixrenex.labible.quiz

import com.ixrenex.labible.AppTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Room opens the shipped quiz.txt (schema and identity hash accepted) and the DAO's queries read it. */
@RunWith(AppTestRunner::class)
class QuizDatabaseTest {

    @Test fun assetOpensAndLevelQueriesReadIt() = runBlocking(Dispatchers.IO) {
        val dao = QuizDatabase.instance.quizDao()
        assertEquals(12, dao.countQuiz())
        // offset 3 = the second level: the three four-answer quizzes after the first three
        val level2 = dao.selectQuiz(3)!!
        assertEquals(listOf(4, 5, 6), level2.map { it.level })
        level2.forEach { assertEquals(4, it.answerArray().size); assert(it.answer in it.answerArray()) }
        val notify = dao.selectNotifyQuiz()!!.single()
        assertEquals(2, notify.count)
        assert(notify.answer in notify.answerArray())
    }
}
