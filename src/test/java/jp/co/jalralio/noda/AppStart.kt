package jp.co.jalralio.noda

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import jp.co.jalralio.noda.activity.LaunchActivity
import jp.co.jalralio.noda.activity.TopActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not part of the test run: starts the stub server, routes the app's
 * https calls to it, launches LaunchActivity as the launcher does, follows the app's own navigation
 * to the top screen, prints the texts on it and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("Stub server on 127.0.0.1:${StubServer.server.port()}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(AppStores.context, LaunchActivity::class.java)
        var screen: Activity = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().visible().get()
        while (screen !is TopActivity) {
            val next = shadowOf(screen).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, next).setup().visible().get()
        }
        waitUntil { AppStores.spm().showAdFlag != "none" }

        val root: View = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/top.png").absoluteFile
        png.parentFile.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $png")
    }
}
