/*
 * Preference storage on one DataStore file, "state_data", which the preferencesDataStore delegate
 * creates lazily and shares within the process. The suspend put and get overloads for Int, Long,
 * Double, String and Boolean each pass the key unchanged to the same-named call on commonStore.
 * Callers need a coroutine because every accessor suspends.
 */
package com.ixrenex.labible.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.commonStore: DataStore<Preferences> by preferencesDataStore(name = "state_data")

suspend fun put(key: String, value: Double) {
    commonStore.put(key, value)
}

suspend fun getDouble(key: String, default: Double): Double = commonStore.getDouble(key, default)

suspend fun put(key: String, value: Long) {
    commonStore.put(key, value)
}

suspend fun put(key: String, value: Int) {
    commonStore.put(key, value)
}

suspend fun getInt(key: String, default: Int): Int = commonStore.getInt(key, default)

suspend fun getLong(key: String, default: Long): Long = commonStore.getLong(key, default)

suspend fun put(key: String, value: String) {
    commonStore.put(key, value)
}

/**
 * Only the String read accepts a null default, and it may return null.
 */
suspend fun getString(key: String, default: String?): String? = commonStore.getString(key, default)

suspend fun put(key: String, value: Boolean) {
    commonStore.put(key, value)
}

suspend fun getBoolean(key: String, default: Boolean): Boolean = commonStore.getBoolean(key, default)
