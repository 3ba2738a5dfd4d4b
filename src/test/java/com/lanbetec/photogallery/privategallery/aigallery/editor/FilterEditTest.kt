/*
 * Checks the filter panel: the list of filters, their thumbnails, the selection frame and the
 * shared selected position. It also checks that Done keeps the filtered image and Cancel drops it.
 * A Robolectric shadow replaces GPUImage's methods so that a filter's effect shows as a black
 * bitmap. The shadow's companion records the last filter set, which lets the test match it to the
 * activity's filter list.
 */
package com.lanbetec.photogallery.privategallery.aigallery.editor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.lanbetec.photogallery.privategallery.aigallery.editor.EditorHost.settle
import com.lanbetec.photogallery.privategallery.aigallery.ui.activities.ImageEditingActivity
import com.lanbetec.photogallery.privategallery.aigallery.ui.adapters.FilterAdapter
import com.makeramen.roundedimageview.RoundedDrawable
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * instrumentedPackages makes Robolectric instrument the GPUImage library, so the shadow declared
 * below takes effect for its class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-mdpi",
    shadows = [FilterEditTest.BlackeningGPUImage::class],
    instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"]
)
class FilterEditTest {

    /** The GPUImage stand-in changes no pixels; here every filter but the plain one paints black. */
    @Implements(GPUImage::class)
    class BlackeningGPUImage {
        /**
         * This is per instance. setFilter sets it and getBitmapWithFilterApplied reads it; that
         * read fails at !! if no filter was set first.
         */
        private var filter: GPUImageFilter? = null

        @Implementation
        fun setFilter(filter: GPUImageFilter) {
            this.filter = filter
            // last is shared by all instances, so it holds whichever filter was set most recently
            // on any of them.
            last = filter
        }

        /**
         * Only the exact base GPUImageFilter class passes the bitmap through unchanged; any
         * subclass yields a black, mutable copy.
         */
        @Implementation
        fun getBitmapWithFilterApplied(bitmap: Bitmap): Bitmap =
            if (filter!!.javaClass == GPUImageFilter::class.java) bitmap
            else bitmap.copy(Bitmap.Config.ARGB_8888, true).apply { eraseColor(Color.BLACK) }

        companion object {
            var last: GPUImageFilter? = null
        }
    }

    private fun ImageEditingActivity.shown() = (binding.imgEdit.drawable as BitmapDrawable).bitmap
    /**
     * This samples only the centre pixel.
     */
    private fun Bitmap.isBlack() = getPixel(width / 2, height / 2) == Color.BLACK
    /**
     * The row must already be laid out: findViewHolderForAdapterPosition returns null otherwise,
     * and the cast then throws.
     */
    private fun ImageEditingActivity.row(pos: Int) =
        binding.rcvFilter.findViewHolderForAdapterPosition(pos) as FilterAdapter.MyViewHolder

    private fun ImageEditingActivity.thumbnail(pos: Int) = (row(pos).imgFilterIcon.drawable as RoundedDrawable).sourceBitmap

    /**
     * Opens the panel and taps a row, settling after each step so the list is laid out and the
     * click's work can finish.
     */
    private fun ImageEditingActivity.choose(pos: Int) {
        binding.linFilter.performClick()
        settle()
        row(pos).itemView.performClick()
        settle()
    }

    @Test
    fun chosenFilterIsAppliedKeptByDoneAndDroppedByCancel() {
        val activity = EditorHost.start()
        val before = activity.originalBitmap
        activity.choose(3)
        assertEquals(20, activity.binding.rcvFilter.adapter!!.itemCount)
        val plain = activity.thumbnail(0)
        // The plain filter's thumbnail is not black and is at most 200 px wide, so it is not the
        // 240 px source at full size. Row 1's thumbnail is black.
        assertTrue(plain.width <= 200 && !plain.isBlack())
        assertTrue(activity.thumbnail(1).isBlack())
        // filterPos is kept on the adapter's companion, so its value outlives the click and is
        // read without an adapter instance.
        assertEquals(3, FilterAdapter.filterPos)
        assertEquals(View.VISIBLE, activity.row(3).imgSelectedFrame.visibility)
        assertEquals(View.GONE, activity.row(0).imgSelectedFrame.visibility)
        // The last filter handed to GPUImage must be the very object at index 3 of the activity's
        // list.
        assertSame(activity.filters[3], BlackeningGPUImage.last)
        assertTrue(activity.shown().isBlack())

        activity.binding.imgCancelFilter.performClick()
        assertSame(before, activity.originalBitmap)
        assertSame(before, activity.shown())
        // Cancel resets the selected position to the first row.
        assertEquals(0, FilterAdapter.filterPos)

        activity.choose(3)
        // Done keeps the filtered result as the working image and shows it.
        activity.binding.imgDoneFilter.performClick()
        assertTrue(activity.originalBitmap.isBlack())
        assertSame(activity.originalBitmap, activity.shown())
    }
}
