/*
 * Shows a two-column grid of title cards and opens a details screen for the title that is tapped.
 * TitleCards loads the title list once, keeps it in composable state and hands each title to
 * ImageCard. ImageCard sizes the card from the screen size, loads the poster from the static host
 * and overlays a shortened name on a dark gradient. Failures of the list load and of each image
 * load are only logged.
 */
package com.mibenor.anilibriayou

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * Joined to the poster path with no separator added, so this trailing slash is the only one
 * between host and path.
 */
const val STATIC_HOST = "https://static.wwnd.space/"

// The home screen. A failed load is only logged.
@Composable
fun TitleCards(navController: NavController) {
    // Starts empty, so the grid draws nothing until the load finishes or if it fails.
    val titles = remember { mutableStateOf<List<Title>>(emptyList()) }
    // Keyed on Unit, so the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            // Setting the state value recomposes the grid with the loaded titles.
            titles.value = loadTitleList()
        } catch (e: Exception) {
            Log.e("TitleCards", "Error loading titles", e)
        }
    }

    // Two fixed columns, matching the half-screen card width below.
    LazyVerticalGrid(GridCells.Fixed(2)) {
        items(titles.value) { ImageCard(navController, it) }
    }
}

@Composable
fun ImageCard(navController: NavController, title: Title) {

    // The full poster address is the host plus the title's original poster path.
    val imageUrl = "$STATIC_HOST${title.posters.original.url}"

    // A 30-character name becomes its first 28 characters plus "...", 31 in all; a name of exactly
    // 28 characters is kept as is.
    val truncatedText = if (title.names.ru.length > 28) {
        title.names.ru.take(28) + "..."
    } else {
        title.names.ru
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // On a 400 by 800 dp screen the card is 200 dp wide and 300 dp tall, with the padding taken
    // inside that size.
    val imageWidth = screenWidth * 0.5f

    val imageHeight = screenHeight * 0.375f

    Card(
        modifier = Modifier
            .width(imageWidth)
            .height(imageHeight)
            .padding(10.dp)
            .clickable(
                onClick = {
                    // Open the details screen for this title
                    navController.navigate("animeDetails/${title.id}")
                }
            ),
        shape = RoundedCornerShape(15.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // On an error the image area stays empty and only a log entry is written.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(data = imageUrl)
                .listener(
                    onError = { _, result ->
                        Log.e("ImageCard", "Error loading image", result.throwable)
                    }
                )
                .build()
        )

        // Children are drawn in order, so the text is painted over the poster.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the whole card and trims whatever overflows.
            Image(
                painter = painter,
                contentDescription = truncatedText,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // The gradient darkens toward the bottom so the white name stays readable over a
            // bright poster.
            Text(
                text = truncatedText,
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.7f)
                            ),
                            startY = 0f
                        )
                    )
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(10.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Start
            )
        }
    }
}
