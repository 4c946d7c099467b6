/*
 * Draws one details screen from an AnimeTitleState. It shows a spinner while loading and the
 * exception message on failure. On success it shows the title's names, type and description, a
 * back button, a favorite toggle and the poster.
 */
package com.mibenor.anilibriayou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.launch

@Composable
fun AnimeDetailsContent(navController: NavController, state: AnimeTitleState) {
    // Because the state class is sealed, these three branches cover every case.
    when (state) {
        is AnimeTitleState.Loading -> CircularProgressIndicator()
        is AnimeTitleState.Failure -> Text("Ошибка: ${state.exception.message}")
        is AnimeTitleState.Success -> Column {
            val title = state.title
            val repository = LocalDataStoreRepository.current
            val scope = rememberCoroutineScope()
            // Starts as false and is corrected by the effect below once storage answers.
            val isFavorite = remember { mutableStateOf(false) }
            // Keyed on title.id, so the flag is read again from storage whenever a different title
            // is shown.
            LaunchedEffect(title.id) { isFavorite.value = repository.isFavoriteAnimeTitle(title.id) }

            Button(onClick = { navController.popBackStack() }) { Text("Назад") }
            // The Russian name also serves as the poster's content description.
            Text(title.names.ru)
            Text(title.names.en)
            Text(title.type.fullString)
            Text(title.description)
            // The label flips at once on tap. The stored change runs in a coroutine tied to this
            // composition and receives the state after it has been flipped.
            Button(onClick = {
                isFavorite.value = !isFavorite.value
                scope.launch { toggleFavorite(isFavorite, repository, title) }
            }) { Text(if (isFavorite.value) "В избранном" else "В избранное") }
            // Last, so that the poster takes the room that is left.
            Image(
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data("$STATIC_HOST${title.posters.original.url}")
                        .listener(AnimeImageListener())
                        .build()
                ),
                title.names.ru
            )
        }
    }
}
