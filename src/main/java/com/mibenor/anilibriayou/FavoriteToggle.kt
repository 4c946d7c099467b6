/*
 * Writes the favorite flag already held in isFavorite to the repository, so callers must flip the
 * flag before calling.
 */
package com.mibenor.anilibriayou

import androidx.compose.runtime.MutableState

// Вспомогательная функция для сохранения/удаления тайтла в избранном
suspend fun toggleFavorite(
    isFavorite: MutableState<Boolean>,
    repository: DataStoreRepository,
    title: Title
) {
    if (isFavorite.value) {
        repository.saveFavoriteAnimeTitleId(title.id)
    } else {
        repository.removeFavoriteAnimeTitleId(title.id)
    }
}
