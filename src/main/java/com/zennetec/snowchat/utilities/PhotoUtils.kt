/*
 * Decodes images at reduced resolution and rewrites a photo file in place according to its EXIF
 * orientation. getRightAngleImage maps the orientation tag to degrees and hands off to
 * rotateImage, which decodes a sample near 200 pixels through decodeSampledBitmapFromResource,
 * rotates only landscape bitmaps, and overwrites the original file as PNG or JPEG. Each path
 * through it returns the path string it was given, and errors are logged rather than thrown.
 */
package com.zennetec.snowchat.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.FileOutputStream

object PhotoUtils {
  const val TAG = "PhotoUtils"

  private fun calculateInSampleSize(options: BitmapFactory.Options,
                                    reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    // Picks the largest power of two that keeps both halved dimensions at or above the request,
    // e.g. 1000x800 with 200x200 halves to 500x400; divisor 1 passes, 2 passes (250x200), 4 fails
    // on height 125, so 4 is returned and the decode is 250x200.
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

      val halfHeight: Int = height / 2
      val halfWidth: Int = width / 2

      while ((halfHeight / inSampleSize) >= reqHeight &&
        (halfWidth / inSampleSize) >= reqWidth) {
        inSampleSize *= 2
      }
    }

    return inSampleSize
  }

  fun decodeSampledBitmapFromResource(pathName: String,
                                      reqWidth: Int,
                                      reqHeight: Int): Bitmap {

    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
      // The bounds-only pass fills outWidth and outHeight without allocating pixels, and the value
      // it returns is discarded.
      inJustDecodeBounds = true
      BitmapFactory.decodeFile(pathName, this)

      // Calculate inSampleSize
      inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

      // Decode bitmap with inSampleSize set
      inJustDecodeBounds = false

      BitmapFactory.decodeFile(pathName, this)
    }
  }

  private fun rotateImage(degrees: Int, path: String): String {
    if (degrees <= 0) return path
    try {
      // Decodes a downsampled copy, so the file written back keeps only this reduced resolution.
      var bm = decodeSampledBitmapFromResource(path, 200, 200)

      val matrix = Matrix()
      if (bm.width > bm.height) {
        matrix.setRotate(degrees.toFloat())
        bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
      }

      // The extension is taken after the last dot; anything other than png, jpg or jpeg returns
      // before the file is touched.
      val fileName = path.substring(path.indexOf("/") + 1)
      val actualExtension = fileName.substring(fileName.lastIndexOf(".") + 1)
      val format = when {
        actualExtension.equals("png", ignoreCase = true) -> Bitmap.CompressFormat.PNG
        actualExtension.equals("jpeg", ignoreCase = true)
          || actualExtension.equals("jpg", ignoreCase = true) -> Bitmap.CompressFormat.JPEG
        else -> return path
      }
      val fileOutputStream = FileOutputStream(path)
      val out = FileOutputStream(path)
      bm.compress(format, 100, out)
      out.flush()
      out.close()
      fileOutputStream.flush()
      fileOutputStream.close()
      bm.recycle()
    } catch (e: Exception) {
      Log.e(TAG, e.message, e)
    }
    return path
  }

  fun getRightAngleImage(photoPath: String): String {
    return try {

      val orientation = ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

      val degree: Int = when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> 0
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        // Unknown tag values, including the flipped orientations, fall to the else branch and are
        // treated as 90 degrees.
        ExifInterface.ORIENTATION_UNDEFINED -> 0
        else -> 90
      }
      rotateImage(degree, photoPath)
    } catch (e: Exception) {
      Log.e(TAG, e.message, e)
      photoPath
    }
  }

}
