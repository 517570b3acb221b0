/*
 * Renders the screen the app reaches from a cold start into a PNG. It starts the launcher activity
 * and, if the intent that activity starts targets MainActivity, builds that one too. It then draws
 * the window's view tree, plus any dialog that is showing, onto a bitmap the size of the display.
 * The hdpi qualifier turns the 360 × 640 dp screen into a 540 × 960 pixel image.
 */
package com.torvabex.wbcapsule

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.torvabex.wbcapsule.presentation.ui.MainActivity
import com.torvabex.wbcapsule.presentation.ui.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command of the README (not part of the test run): starts the app from its launcher
 * under Robolectric, pointed at the shop API stand-in, follows the activity it opens next and
 * writes what the screen shows to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idleFor(1100)
        settle(2000)
        // Robolectric only records the started intent. MainActivity is built here from that same
        // intent so that it receives its extras.
        shadowOf(activity).nextStartedActivity?.let { next ->
            if (next.component?.className == MainActivity::class.java.name) {
                activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
                settle(5000)
            }
        }
        val root = activity.window.decorView
        val width = root.resources.displayMetrics.widthPixels
        val height = root.resources.displayMetrics.heightPixels
        val shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        draw(root, canvas, width, height)
        // A dialog has its own window and is not part of the decor view. The screen is dimmed with
        // half-transparent black, and the dialog is measured to 90% of the width and centred: at
        // 540 pixels it is 486 wide and shifted 27 to the right.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            dialog.measure(
                View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            )
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            canvas.save()
            canvas.translate((width - dialog.measuredWidth) / 2f, (height - dialog.measuredHeight) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory of the run, and mkdirs creates the folder
        // when it is missing.
        val out = File("target/screens").apply { mkdirs() }.resolve("start.png")
        out.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${out.absolutePath}")
    }

    /**
     * Measures the view exactly to the image size and lays it out at the origin before drawing, so
     * the tree fills the whole bitmap.
     */
    private fun draw(view: View, canvas: Canvas, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        view.draw(canvas)
    }
}
