/*
 * Shared setup and pixel helpers for the editor tests. start writes a test image and launches
 * ImageEditingActivity on it, and settle drains the main looper. pixels and near compare colours.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageEditingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Starts the editor on a striped PNG written to the emulated external storage. */
object EditorHost {
    /**
     * This is the background colour of the test image; tests compare against it, and brightness
     * changes are measured from it.
     */
    val BASE = Color.rgb(90, 110, 130)

    fun start(): ImageEditingActivity {
        val image = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 160) {
            // x % 40 < 10 gives a 10 px stripe of rgb(180, 170, 60) every 40 columns. That makes
            // six stripes covering 60 of the 240 columns; the rest is BASE.
            image.setPixel(x, y, if (x % 40 < 10) Color.rgb(180, 170, 60) else BASE)
        }
        val file = File(Environment.getExternalStorageDirectory(), "Pictures/edit.png")
        file.parentFile!!.mkdirs()
        // PNG at quality 100 is lossless, so the decoded image keeps the exact colours.
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageEditingActivity::class.java)
            .putExtra("imagePath", file.path)
        // setup() takes the activity through create, start and resume; the file path travels in
        // the imagePath extra.
        val activity = Robolectric.buildActivity(ImageEditingActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Four rounds of 50 ms advance the paused main looper by 200 ms in all, running tasks that
     * fall due within that time.
     */
    fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Pixels are stored row-major with a stride equal to the width, so pixel (x, y) sits at y *
     * width + x.
     */
    fun pixels(bitmap: Bitmap): IntArray =
        IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }

    /** True when every channel is within tolerance of the expected colour. */
    fun near(pixel: Int, expected: Int, tolerance: Int = 3) =
        Math.abs(Color.red(pixel) - Color.red(expected)) <= tolerance &&
            Math.abs(Color.green(pixel) - Color.green(expected)) <= tolerance &&
            Math.abs(Color.blue(pixel) - Color.blue(expected)) <= tolerance
}
