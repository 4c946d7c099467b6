package com.mibenor.anilibriayou

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

suspend fun loadAnimeTitleState(id: Int, state: MutableState<AnimeTitleState>) {
    // A null title and any thrown Exception but cancellation become Failure, and state is assigned once.
    val newState = try {
        val title = loadAnimeTitle(id)
        if (title != null) AnimeTitleState.Success(title)
        else AnimeTitleState.Failure(Exception("Title is null"))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        AnimeTitleState.Failure(e)
    }
    state.value = newState
}
