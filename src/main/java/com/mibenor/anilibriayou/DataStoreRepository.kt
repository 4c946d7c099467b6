/*
 * Keeps favorite title ids as strings in one string set in a preferences DataStore, and can add,
 * remove and check them.
 */
package com.mibenor.anilibriayou

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

private val Context.dataStore by preferencesDataStore("settings")
private val favoriteIds = stringSetPreferencesKey("favorites")

class DataStoreRepository(private val context: Context) {
    suspend fun saveFavoriteAnimeTitleId(id: Int) {
        // A missing set counts as empty, and adding an id that is already present leaves the set
        // unchanged.
        context.dataStore.edit { it[favoriteIds] = it[favoriteIds].orEmpty() + "$id" }
    }

    suspend fun removeFavoriteAnimeTitleId(id: Int) {
        context.dataStore.edit { it[favoriteIds] = it[favoriteIds].orEmpty() - "$id" }
    }

    // Reads one snapshot rather than watching for later changes.
    suspend fun isFavoriteAnimeTitle(id: Int) = "$id" in context.dataStore.data.first()[favoriteIds].orEmpty()
}
