/*
 * Holds the fields read from a title's JSON, with nested classes mirroring nested objects.
 */
package com.mibenor.anilibriayou

data class Title(
    val id: Int,
    val names: Names,
    val posters: Posters,
    val type: Type,
    val description: String
)

data class Names(val ru: String, val en: String)

data class Posters(val original: Poster)

data class Poster(val url: String)
