/*
 * Downsamples, optionally rotates, and re-encodes image files into the app's external cache
 * directory, then returns the new file's path. resizeImage and resizeImageAndRotate first read
 * only the image bounds and pass them to calculateInSampleSize, which picks a power-of-two
 * subsample. They then decode at that scale and write a JPEG. rotateImage instead decodes at full
 * size and writes a PNG. The class keeps no state between calls, so each call stands alone.
 */
package com.gardelia.to.smart.tv.utils.resize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException

class CommonImageConvertUtil {

    companion object {
        /**
         * Default JPEG quality for both resize methods; the out-of-memory retries step down from
         * this value by 5.
         */
        private const val QUALITY_IMAGE = 96
    }

    /**
     * resize image path
     * @param context current context
     * @param path input
     * @param quality should less than 100. Default = 96
     * @return path of the resized image in the external cache dir, or null on failure
     */
    fun resizeImage(context: Context, path: String?, quality: Int = QUALITY_IMAGE): String? {
        val src = path
        val f = File(src)

        // A blank path or a missing file returns null before any decoding happens.
        if (src.isNullOrBlank() || !f.exists()) return null
        var out: FileOutputStream? = null
        var imgUrl: String? = null
        return try {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight in o and
            // allocates no pixels; calculateInSampleSize then reads those values.
            BitmapFactory.decodeFile(src, o)

            val scale = calculateInSampleSize(o)

            o.inSampleSize = scale
            o.inJustDecodeBounds = false

            // Null here means the file could not be decoded as an image, and the method returns
            // null without creating an output file.
            val bitmap = BitmapFactory.decodeFile(src, o) ?: return null

            // The output name is the input file name prefixed with resizeImage_, so two inputs
            // with the same name from different folders write to the same cache file, and the
            // later call overwrites the earlier one.
            val resizeImage =
                "${context.externalCacheDir?.path}${File.separator}resizeImage_${f.name}"
            out = FileOutputStream(File(resizeImage))
            bitmap?.apply {
                compress(Bitmap.CompressFormat.JPEG, quality, out)
                // The bitmap is recycled right after compressing, so it must not be used past this
                // point.
                bitmap.recycle()
            }
            imgUrl = resizeImage
            imgUrl
        } catch (e: OutOfMemoryError) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")

            // Each out-of-memory failure retries with a quality 5 lower and stops once the value
            // would fall below 50. From the default of 96, the retries run 91, 86 and so on down
            // to 51, and the next failure returns null.
            val newQuality = (quality - 5)
            if (newQuality >= 50) {
                return resizeImage(context, src, newQuality)
            }
            null
        } catch (e: IllegalArgumentException) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            null
        } catch (e: UnsupportedEncodingException) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            null
        } catch (e: FileNotFoundException) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            null
        } finally {
            // The stream is closed on every exit, success or failure; an error while closing is
            // only printed and does not change the returned value.
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * resize image path
     * @param context current context
     * @param path input
     * @param degrees rotation angle in degrees. Default = 90
     * @param quality should less than 100. Default = 96
     * @return path of the resized image in the external cache dir, or null on failure
     */
    fun resizeImageAndRotate(
        context: Context,
        path: String?,
        degrees: Float = 90f,
        quality: Int = QUALITY_IMAGE
    ): String? {
        val src = path
        val f = File(src)

        if (src.isNullOrBlank() || !f.exists()) return null
        var out: FileOutputStream? = null
        var imgUrl: String? = null
        return try {
            val o = BitmapFactory.Options()
            o.inJustDecodeBounds = true
            BitmapFactory.decodeFile(src, o)

            val scale = calculateInSampleSize(o)

            o.inSampleSize = scale
            o.inJustDecodeBounds = false

            var bitmap = BitmapFactory.decodeFile(src, o) ?: return null

            // The rotation angle, truncated to an int, is part of the name, so 90-degree and
            // 270-degree results of the same input go to different files.
            val resizeImage =
                "${context.externalCacheDir?.path}${File.separator}resizeImage_${degrees.toInt()}${f.name}"
            out = FileOutputStream(File(resizeImage))
            // If rotation throws, the exception is swallowed and the unrotated, downsampled bitmap
            // is still written, so a non-null result does not prove the image was rotated.
            try {
                val matrix = Matrix().apply {
                    preRotate(degrees)
                }
                bitmap = Bitmap.createBitmap(
                    bitmap!!,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } catch (e: Exception) {
            }

            bitmap?.apply {
                compress(Bitmap.CompressFormat.JPEG, quality, out)
                bitmap.recycle()
            }
            imgUrl = resizeImage
            imgUrl
        } catch (e: OutOfMemoryError) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            val newQuality = (quality - 5)
            if (newQuality >= 50) {
                // The retry goes through resizeImageAndRotate, with quality lowered by 5 the same way.
                return resizeImageAndRotate(context, src, degrees, newQuality)
            }
            null
        } catch (e: IllegalArgumentException) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            null
        } catch (e: UnsupportedEncodingException) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            null
        } catch (e: FileNotFoundException) {
            LoggerAds.d("CommonImageConvertUtil encodeImageToBase64: ${e.message}")
            null
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun rotateImage(context: Context, path: String?, angle: Float): String? {
        val src = path
        val f = File(src)

        if (src.isNullOrBlank() && f.exists()) return null
        var out: FileOutputStream? = null
        val filepath = f.absolutePath
        val options = BitmapFactory.Options()
        val bitmap: Bitmap
        var newBitmap: Bitmap? = null

        var destUri: String?
        try {
            // This decode uses default options with no subsampling, so the full-size image is
            // loaded into memory.
            bitmap = BitmapFactory.decodeFile(filepath, options)

            val matrix = Matrix()
            matrix.postRotate(angle)
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            // Unlike the resize methods, this name has no resizeImage_ prefix, only the truncated
            // angle; for example, 90 and photo.jpg give 90photo.jpg.
            destUri = "${context.externalCacheDir?.path}${File.separator}${angle.toInt()}${f.name}"

            try {
                out = FileOutputStream(File(destUri))
                // The output is PNG whatever the input format, and the quality of 100 has no
                // effect because PNG is lossless.
                newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()

            } catch (e: Exception) {
                e.printStackTrace()
                destUri = ""

            } finally {
                try {
                    // Both bitmaps are recycled here after the write, whether or not the write
                    // succeeded.
                    bitmap.recycle()
                    newBitmap.recycle()
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            // Failure here is reported as an empty string, not null. A write failure inside the
            // inner block is reported the same way.
            destUri = ""
        }
        return destUri
    }

    /**
     * Picks a power-of-two subsample from the bounds in options so the decoded data stays near a
     * limit of 20,000,000, measured as width times height times bytes per pixel.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        var inSampleSize = 1

        //Here we calculate size of image then compare it with max size constanst and
        //  Twice as the requested size.

        var multiplier = 1
        // Bytes per pixel for the config the later full decode will use; BitmapFactory.Options
        // defaults to ARGB_8888, which gives 4.
        when (options.inPreferredConfig) {
            Bitmap.Config.ARGB_8888 -> multiplier = 4
            Bitmap.Config.ARGB_4444, Bitmap.Config.RGB_565 -> multiplier = 2
            else -> multiplier = 1
        }

        var originalSize = options.outWidth * options.outHeight * multiplier

        var maxPixels = 20_000_000   // Set the max pixel you want.

        var overSize = 1.0
        if (originalSize > maxPixels) {
            overSize = originalSize.toDouble() / maxPixels.toDouble()
        }

        var height = options.outHeight
        var width = options.outWidth

        var maxHeight = height / overSize
        var maxWidth = width / overSize

        // When the image is within the limit, overSize stays 1.0 and the targets equal the real
        // sides, so this test fails and 1 is returned.
        if (height > maxHeight || width > maxWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Doubling continues while both half sides still reach their targets. For example,
            // 4000x3000 in ARGB_8888 gives 48,000,000, so overSize is 2.4 and the targets are 1250
            // high and about 1667 wide. At a sample size of 1, the halves 1500 and 2000 both pass,
            // so the size becomes 2. At 2, 750 fails, so 2 is returned and a 2000x1500 bitmap is
            // decoded.
            while ((halfHeight / inSampleSize) >= maxHeight && (halfWidth / inSampleSize) >= maxWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

}
