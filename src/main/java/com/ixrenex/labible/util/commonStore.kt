/*
 * Stores and reads single typed values in the app's shared Preferences DataStore
 * (`BibleApplication.app.commonStore`) by string key. Each `put` overload runs its own `edit`
 * transaction and suspends until that write finishes. Each getter takes one snapshot of the data
 * flow and falls back to the caller's default.
 */
package com.ixrenex.labible.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixrenex.labible.BibleApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object commonStore {

    /**
     * The overload picked depends on the static type of `value`. For example, `put("k", 3)` writes
     * an int entry, while `put("k", 3L)` writes a long one.
     */
    suspend fun put(key: String, value: Int) {
        BibleApplication.app.commonStore.edit {
            it[intPreferencesKey(key)] = value
        }
    }

    /**
     * These names let callers choose the stored type without relying on overload resolution of a
     * literal.
     */
    suspend fun putInt(key: String, value: Int) = put(key, value)

    suspend fun putLong(key: String, value: Long) = put(key, value)

    suspend fun put(key: String, value: Long) {
        BibleApplication.app.commonStore.edit {
            it[longPreferencesKey(key)] = value
        }
    }

    suspend fun put(key: String, value: Double) {
        BibleApplication.app.commonStore.edit {
            it[doublePreferencesKey(key)] = value
        }
    }

    suspend fun put(key: String, value: String) {
        BibleApplication.app.commonStore.edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    suspend fun put(key: String, value: Boolean) {
        BibleApplication.app.commonStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    /**
     * `first()` takes only the current stored snapshot and then stops collecting, so later changes
     * are not observed.
     */
    suspend fun getBoolean(key: String, default: Boolean) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[booleanPreferencesKey(key)] ?: default
        }.first()

    suspend fun getDouble(key: String, default: Double) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[doublePreferencesKey(key)] ?: default
        }.first()

    suspend fun getInt(key: String, default: Int) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[intPreferencesKey(key)] ?: default
        }.first()

    suspend fun getLong(key: String, default: Long) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[longPreferencesKey(key)] ?: default
        }.first()

    /**
     * A nullable default makes the result `String?`, so a missing key with a null default yields
     * null.
     */
    suspend fun getString(key: String, default: String?) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[stringPreferencesKey(key)] ?: default
        }.first()
}
