package com.mibenor.anilibriayou

import androidx.compose.runtime.compositionLocalOf

/**
 * There is no usable default: reading this outside a provider throws IllegalStateException.
 */
val LocalDataStoreRepository = compositionLocalOf<DataStoreRepository> {
    // Выполняется, если репозиторий не предоставлен через CompositionLocalProvider
    error("DataStoreRepository not provided")
}
