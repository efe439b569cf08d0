package com.ixrenex.labible.quiz

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.Serializable

@Entity(tableName = "quiz_info")
data class QuizItem(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "quiz_index") val quizIndex: Int,
    @ColumnInfo(name = "question") val question: String,
    @ColumnInfo(name = "answer") val answer: String,
    @ColumnInfo(name = "ref") var ref: String,
    @ColumnInfo(name = "error") var error: String,
    @ColumnInfo(name = "level") val level: Int,
    @ColumnInfo(name = "count") val count: Int,
    @ColumnInfo(name = "update_time") var updateTime: Long?
) : Serializable {
    /**
     * Parses error as a JSON array of strings and drops empty ones: ["a","","b"] gives [a, b]. Any
     * other content throws, and toString throws with it.
     */
    fun answerArray() = JsonParser.parseString(error).asJsonArray.map { it.asString }.filter { it.isNotEmpty() }

    override fun toString(): String {
        return "QuizItem(id=$id, quizIndex=$quizIndex, level=$level, question='$question', \n" +
                "answer='$answer', error='${Gson().toJson(answerArray())}', ref='$ref' count=$count, updateTime=$updateTime)"
    }
}
