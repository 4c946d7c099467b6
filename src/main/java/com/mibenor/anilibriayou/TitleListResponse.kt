/*
 * Holds the title list that wraps the loaded titles.
 */
package com.mibenor.anilibriayou

data class TitleListResponse(
    val list: List<Title>
)
