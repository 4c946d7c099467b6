/*
 * Starts the Compose UI, supplies a DataStoreRepository through a composition local, and routes
 * between the home list and a details screen picked by title id.
 */
package com.mibenor.anilibriayou

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // Built from applicationContext, so the repository never holds the activity
                // itself.
                CompositionLocalProvider(LocalDataStoreRepository provides DataStoreRepository(applicationContext)) {
                    val navController = rememberNavController()
                    NavHost(navController, startDestination = "home") {
                        composable("home") { TitleCards(navController) }
                        composable("animeDetails/{id}") {
                            // The id arrives as a path string, so animeDetails/42 gives 42, and a
                            // non-numeric segment throws here.
                            AnimeDetailsScreenContent(it.arguments!!.getString("id")!!.toInt(), navController)
                        }
                    }
                }
            }
        }
    }
}
