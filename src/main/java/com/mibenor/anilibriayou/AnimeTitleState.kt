/*
 * Models a title load as Loading, as Success with the Title, or as Failure with its exception.
 */
package com.mibenor.anilibriayou

sealed class AnimeTitleState {
    object Loading : AnimeTitleState()
    data class Success(val title: Title) : AnimeTitleState()
    data class Failure(val exception: Exception) : AnimeTitleState()
}
