/*
 * Reads and writes the user's scheme settings in a Preferences DataStore under two keys. The
 * initial read takes one snapshot and maps it into UserPreferences, filling absent keys with
 * defaults; each update edits one key and leaves the other untouched.
 */
package com.torvabex.wbcapsule.domain.repositories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.torvabex.wbcapsule.model.domain.SchemeType

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class UserPreferencesRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {

    // Ключи для хранения настроек
    private object PreferencesKeys {
        val SCHEME_TYPE = stringPreferencesKey("scheme_type")
        val SCHEME_ID = intPreferencesKey("scheme_id")
    }

    // Функция для получения начальных настроек
    suspend fun fetchInitialPreferences(): UserPreferences {
        // first() suspends until the current stored value is available, then stops collecting, so
        // later changes are not observed here.
        val preferences = dataStore.data.first()
        return mapUserPreferences(preferences.toPreferences())
    }

    // Маппинг настроек
    private fun mapUserPreferences(preferences: Preferences): UserPreferences {
        // valueOf throws IllegalArgumentException if the stored string names no SchemeType
        // constant; with no stored type the name NONE is looked up, and a missing id reads as 0.
        val schemeType =
            SchemeType.valueOf(preferences[PreferencesKeys.SCHEME_TYPE] ?: "NONE")
        val schemeId = preferences[PreferencesKeys.SCHEME_ID] ?: 0
        return UserPreferences(schemeType, schemeId)
    }

    // Функции для обновления настроек
    suspend fun updateSchemeType(schemeType: SchemeType) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.SCHEME_TYPE] = schemeType.name
        }
    }

    suspend fun updateSchemeId(id: Int) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.SCHEME_ID] = id
        }
    }

}
