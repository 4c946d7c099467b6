/*
 * Fetches one title or the list of updated titles over HTTP on the IO dispatcher and turns the
 * JSON into data classes with Gson.
 */
package com.mibenor.anilibriayou

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * This is a getter read on every request, so setting the api.url property before a call redirects
 * that call.
 */
private val apiUrl get() = System.getProperty("api.url", "https://api.anilibria.tv/v3/")

private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

suspend fun loadAnimeTitle(id: Int): Title? = withContext(Dispatchers.IO) {
    gson.fromJson(URL("${apiUrl}title?id=$id").readText(), Title::class.java)
}

suspend fun loadTitleList(): List<Title> = withContext(Dispatchers.IO) {
    gson.fromJson(URL("${apiUrl}title/updates").readText(), TitleListResponse::class.java).list
}
