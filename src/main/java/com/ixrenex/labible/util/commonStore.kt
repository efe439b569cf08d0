package com.ixrenex.labible.util

import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import com.ixrenex.labible.BibleApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Thin wrapper over the application's preferences DataStore. A key should be read back with the
 * getter of the same type it was put with.
 */
object commonStore {

    /**
     * Suspends until the edit completes.
     */
    suspend fun put(key: String, value: Int) {
        BibleApplication.app.commonStore.edit {
            it[PreferencesKeys.intKey(key)] = value
        }
    }

    suspend fun put(key: String, value: Long) {
        BibleApplication.app.commonStore.edit {
            it[PreferencesKeys.longKey(key)] = value
        }
    }

    suspend fun put(key: String, value: Double) {
        BibleApplication.app.commonStore.edit {
            it[PreferencesKeys.doubleKey(key)] = value
        }
    }

    suspend fun put(key: String, value: String) {
        BibleApplication.app.commonStore.edit {
            it[PreferencesKeys.stringKey(key)] = value
        }
    }

    suspend fun put(key: String, value: Boolean) {
        BibleApplication.app.commonStore.edit {
            it[PreferencesKeys.booleanKey(key)] = value
        }
    }

    /**
     * first() takes a single snapshot rather than following changes; the default stands in for a
     * missing key.
     */
    suspend fun getBoolean(key: String, default: Boolean) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[PreferencesKeys.booleanKey(key)] ?: default
        }.first()

    suspend fun getDouble(key: String, default: Double) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[PreferencesKeys.doubleKey(key)] ?: default
        }.first()

    suspend fun getInt(key: String, default: Int) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[PreferencesKeys.intKey(key)] ?: default
        }.first()

    suspend fun getLong(key: String, default: Long) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[PreferencesKeys.longKey(key)] ?: default
        }.first()

    /**
     * The result is String?, so passing a null default yields null when the key is absent.
     */
    suspend fun getString(key: String, default: String?) =
        BibleApplication.app.commonStore.data.map {pref ->
            pref[PreferencesKeys.stringKey(key)] ?: default
        }.first()
}
