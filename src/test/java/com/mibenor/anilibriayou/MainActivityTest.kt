/*
 * Runs MainActivity under Robolectric against a local Python HTTP stub. It drives the Compose UI
 * by finding nodes by their exact text and invoking their click actions. waitUntil pumps the main
 * looper so that background loads reach the screen.
 */
package com.mibenor.anilibriayou

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startStub() {
            // Picks a free port by briefly opening a socket, then points api.url at that port.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("api.url", "http://127.0.0.1:$port/")
            val stub = ProcessBuilder("python3", "stubs/api.py", "$port").start()
            Runtime.getRuntime().addShutdownHook(Thread(stub::destroy))
            // Blocks until the stub writes its first byte, so no test sends a request before the
            // stub answers.
            stub.inputStream.read() // "ready"
        }
    }

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    // Runs the main looper, letting loads on other threads arrive.
    private fun waitUntil(condition: () -> Boolean) {
        // Polls up to 500 times, sleeping 10 ms and advancing the looper by 16 ms each time, which
        // gives at least 5 seconds of real time before failing.
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        throw AssertionError("timed out")
    }

    private fun show(text: String, tap: Boolean = false) {
        val compose = activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Searches the merged semantics tree for the first node whose text list holds an exact
        // match.
        fun find() = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .find { node -> node.config.getOrElse(SemanticsProperties.Text) { listOf() }.any { it.text == text } }
        waitUntil { find() != null }
        println("Shown: $text")
        if (tap) find()!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun homeListsTitlesAsCardsAndTapOpensDetails() {
        show("Наруто")
        show("Атака титанов: Финал сезона")
        show("Госпожа Кагуя: в любви как н...", tap = true)
        show("Фильм")
        show("Двое гениев.")
    }

    @Test
    fun favoriteSurvivesRestartAndUnmarkingRemovesIt() {
        val repository = DataStoreRepository(activity.get())
        show("Наруто", tap = true)
        show("В избранное", tap = true)
        // The write happens in a coroutine, so the test polls storage for id 1 instead of checking
        // once.
        waitUntil { runBlocking { repository.isFavoriteAnimeTitle(1) } }
        // Recreation rebuilds the UI, so the label below can only come from what was stored.
        activity.recreate()
        show("В избранном", tap = true)
        waitUntil { runBlocking { !repository.isFavoriteAnimeTitle(1) } }
        show("В избранное")
    }

    @Test
    fun unknownTitleEndsInFailure() {
        val state = mutableStateOf<AnimeTitleState>(AnimeTitleState.Loading)
        runBlocking { loadAnimeTitleState(99, state) }
        assertTrue(state.value is AnimeTitleState.Failure)
    }
}
