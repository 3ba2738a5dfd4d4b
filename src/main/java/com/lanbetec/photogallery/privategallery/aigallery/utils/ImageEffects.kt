/*
 * Pixel adjustments for the photo editor: brightness, contrast, saturation, hue rotation and
 * sharpening. Four of the effects go through mapPixels, which copies every ARGB pixel into an
 * array and passes each pixel's red, green and blue to the effect's function. It then builds a new
 * ARGB_8888 bitmap from the results. setSharpen runs its own loop because it needs each pixel's
 * four neighbours. Every channel value is computed as a float and clamped to 0..255 through rgb.
 */
package com.lanbetec.photogallery.privategallery.aigallery.utils

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.cos
import kotlin.math.sin

/** The editor's adjust effects; each returns a new bitmap and leaves the source as it is. */

private inline fun mapPixels(source: Bitmap, transform: (r: Int, g: Int, b: Int) -> Int): Bitmap {
    val width = source.width
    val height = source.height
    val pixels = IntArray(width * height)
    source.getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in pixels.indices) {
        val p = pixels[i]
        // Alpha comes from the source pixel and colour from the low 24 bits of the result, so the
        // 255 alpha that Color.rgb sets is dropped; for example, a pixel with alpha 0x80 keeps
        // alpha 0x80.
        pixels[i] = (p and 0xFF000000.toInt()) or (transform(Color.red(p), Color.green(p), Color.blue(p)) and 0xFFFFFF)
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/**
 * toInt truncates toward zero before clamping, so 255.9 gives 255 and -3.7 gives -3, which is
 * clamped to 0.
 */
private fun clamp(value: Float): Int = value.toInt().coerceIn(0, 255)

private fun rgb(r: Float, g: Float, b: Float): Int = Color.rgb(clamp(r), clamp(g), clamp(b))

/** Adds value (-255..255) to every channel. */
fun setBrightness(source: Bitmap, value: Int): Bitmap =
    mapPixels(source) { r, g, b -> rgb(r + value.toFloat(), g + value.toFloat(), b + value.toFloat()) }

/** Scales every channel's distance from mid-grey; 1 leaves the image as it is. */
fun setContrast(source: Bitmap, contrast: Float): Bitmap =
    mapPixels(source) { r, g, b -> rgb((r - 128) * contrast + 128, (g - 128) * contrast + 128, (b - 128) * contrast + 128) }

/** 0 gives grey, 1 leaves the colours, above 1 strengthens them. */
fun setSaturation(source: Bitmap, saturation: Float): Bitmap = mapPixels(source) { r, g, b ->
    val grey = 0.299f * r + 0.587f * g + 0.114f * b
    // Each channel moves along the line from the pixel's luma grey; with saturation 0, the pixel
    // (200,100,50) has grey 124.2, so all three channels become 124.
    rgb(grey + (r - grey) * saturation, grey + (g - grey) * saturation, grey + (b - grey) * saturation)
}

/** Turns every hue by degree degrees around the colour wheel, keeping the luminance. */
fun applyTintEffect(source: Bitmap, degree: Int): Bitmap {
    val angle = Math.toRadians(degree.toDouble())
    val c = cos(angle).toFloat()
    val s = sin(angle).toFloat()
    // The matrix uses luminance weights 0.213, 0.715 and 0.072; at 0 degrees c is 1 and s is 0,
    // which makes m[0], m[4] and m[8] equal 1 and the other entries 0, leaving the image
    // unchanged.
    val m = floatArrayOf(
        0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f,
        0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f,
        0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f
    )
    return mapPixels(source) { r, g, b ->
        rgb(m[0] * r + m[1] * g + m[2] * b, m[3] * r + m[4] * g + m[5] * b, m[6] * r + m[7] * g + m[8] * b)
    }
}

/** Sharpens with a 3x3 Laplacian kernel of the given strength; a negative one softens. */
fun setSharpen(source: Bitmap, amount: Float): Bitmap {
    val width = source.width
    val height = source.height
    val pixels = IntArray(width * height)
    source.getPixels(pixels, 0, width, 0, 0, width, height)
    val out = IntArray(pixels.size)
    for (y in 0 until height) {
        for (x in 0 until width) {
            val p = pixels[y * width + x]
            // Neighbour coordinates are clamped to the image, so border pixels reuse their own row
            // or column as the missing neighbour.
            val up = pixels[maxOf(y - 1, 0) * width + x]
            val down = pixels[minOf(y + 1, height - 1) * width + x]
            val left = pixels[y * width + maxOf(x - 1, 0)]
            val right = pixels[y * width + minOf(x + 1, width - 1)]
            fun channel(shift: Int): Float {
                val centre = (p shr shift) and 0xFF
                val sum = ((up shr shift) and 0xFF) + ((down shr shift) and 0xFF) +
                    ((left shr shift) and 0xFF) + ((right shr shift) and 0xFF)
                // Flat areas stay unchanged: with every value 100 and amount 0.5, the result is
                // 100*3 - 400*0.5 = 100.
                return centre * (1 + 4 * amount) - sum * amount
            }
            out[y * width + x] = (p and 0xFF000000.toInt()) or (rgb(channel(16), channel(8), channel(0)) and 0xFFFFFF)
        }
    }
    return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
}
