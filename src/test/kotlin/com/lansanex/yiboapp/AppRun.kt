/*
 * Runs the whole app under Robolectric with native graphics. The launcher activity is set up
 * first, and the activity it starts is built from that same intent. The resulting screen is then
 * dumped as text and as a PNG. The waitFor helper in StandInServerRule.kt pumps the main looper,
 * so replies from the network threads can land before each step reads the screen.
 */
package com.lansanex.yiboapp

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.mvvm.startup.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command. Starts the app from its launcher under Robolectric against
 * the stand-in server named by -Dyibo.server, goes on to the main screen, prints the texts it shows
 * and saves a picture of it to target/main-screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @Test
    fun run() {
        // Fails at once with this hint unless the yibo.server property was passed on the command
        // line.
        checkNotNull(System.getProperty("yibo.server")) { "start the stand-in server and pass -Dyibo.server=http://127.0.0.1:<port>" }
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        // The launcher reaches the next screen only after its replies arrive, so the looper is
        // pumped until a started activity appears.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        // The class is resolved by name, so whichever screen the launcher chose gets built,
        // together with the launcher's intent and its extras.
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        // A probe that never answers turns this into a plain three-second pause for the main
        // screen's own loading, and runCatching swallows the timeout error.
        runCatching { waitFor(3_000) { null } }
        val root = main.window.decorView
        println("Main screen: ${main.javaClass.simpleName}")
        visibleTexts(root).forEach { println("  $it") }
        // coerceAtLeast(1) stops createBitmap from receiving a zero size when the decor view was
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    /**
     * Walks the tree depth-first, skipping hidden subtrees and blank texts, so the printout
     * follows the order of the layout.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
