/*
 * Shows a details screen that starts in Loading and switches to the loaded or failed title state
 * once loading for the given id finishes.
 */
package com.mibenor.anilibriayou

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController

@Composable
fun AnimeDetailsScreenContent(id: Int, navController: NavController) {
    val state = remember { mutableStateOf<AnimeTitleState>(AnimeTitleState.Loading) }

    // Keyed on id, so a new id cancels the running load and starts another.
    LaunchedEffect(id) {
        loadAnimeTitleState(id, state)
    }

    AnimeDetailsContent(navController, state.value)
}
