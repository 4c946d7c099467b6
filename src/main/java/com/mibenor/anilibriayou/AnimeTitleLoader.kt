package com.mibenor.anilibriayou

import androidx.compose.runtime.MutableState

suspend fun loadAnimeTitleState(id: Int, state: MutableState<AnimeTitleState>) {
    // A null title and any thrown Exception both become Failure, and state is assigned once.
    val newState = try {
        val title = loadAnimeTitle(id)
        if (title != null) AnimeTitleState.Success(title)
        else AnimeTitleState.Failure(Exception("Title is null"))
    } catch (e: Exception) {
        AnimeTitleState.Failure(e)
    }
    state.value = newState
}
