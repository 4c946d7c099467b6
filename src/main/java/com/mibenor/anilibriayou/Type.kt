/*
 * Holds a title's type details, compared and copied by value.
 */
package com.mibenor.anilibriayou

data class Type(
    val fullString: String,
    val code: Int,
    val string: String,
    val episodes: Int,
    val length: Int
)
