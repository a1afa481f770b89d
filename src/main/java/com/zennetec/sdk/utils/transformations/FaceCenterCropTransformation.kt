/*
 * Glide transformation that scales a bitmap to fill the requested size and crops it. The crop
 * keeps the average center of the detected faces as near the middle as the image edges allow.
 * transform picks the larger scale factor, gets the face center from the detector or falls back to
 * the bitmap center, then shifts the drawn image along whichever axis overflows. All instances are
 * equal and share one cache key.
 */
package com.zennetec.sdk.utils.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.Face
import com.zennetec.sdk.facedetection.faceDetector
import java.security.MessageDigest

internal class FaceCenterCropTransformation : BitmapTransformation() {

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID_BYTES)
  }

  override fun transform(
      bitmapPool: BitmapPool,
      original: Bitmap,
      width: Int,
      height: Int
  ): Bitmap {
    val scaleX = width.toFloat() / original.width
    val scaleY = height.toFloat() / original.height
    // Matching aspect ratios skip cropping and return the original bitmap as is.
    if (scaleX == scaleY) return original

    val result =
        bitmapPool.get(width, height, original.config ?: Bitmap.Config.ARGB_8888)
    // The larger factor makes the scaled image cover both target sides. Example: 1000x500 into
    // 200x200 gives 0.2 and 0.4, so the scale is 0.4 and the 400-wide result is cropped
    // horizontally.
    val scale = scaleX.coerceAtLeast(scaleY)
    val faceCenter = PointF()
    computeFaceCenter(original, faceCenter)
    val dx: Float
    val dy: Float
    val scaledWidth: Float
    val scaledHeight: Float
    if (scaleX < scaleY) {
      // Scale with height as target
      scaledWidth = scale * original.width
      // The face's x is scaled into output coordinates before the offset is chosen.
      dx = computeOffsetX(width, scaledWidth, scale * faceCenter.x)
      dy = 0f
      scaledHeight = height.toFloat()
    } else {
      // Scale with width as target;
      dx = 0f
      scaledHeight = scale * original.height
      dy = computeOffsetY(height, scaledHeight, scale * faceCenter.y)
      scaledWidth = width.toFloat()
    }
    val targetRect = RectF(dx, dy, dx + scaledWidth, dy + scaledHeight)
    // A null source rect draws the whole bitmap into targetRect, and the canvas clips whatever
    // lies outside the result.
    Canvas(result).drawBitmap(original, null, targetRect, null)
    return result
  }

  /**
   * Example with outWidth 200 and scaledWidth 400: a face at 50 gives 0 (left edge). A face at 380
   * gives -200 (right edge). A face at 250 gives -150, which puts the face at the center.
   */
  private fun computeOffsetX(outWidth: Int, scaledWidth: Float, offset: Float): Float {
    val halfWidth = (outWidth / 2).toFloat()
    return when {
      offset <= halfWidth -> 0f
      scaledWidth - offset <= halfWidth -> outWidth - scaledWidth
      else -> halfWidth - offset
    }
  }

  /**
   * Same clamping rule as computeOffsetX, applied vertically.
   */
  private fun computeOffsetY(outHeight: Int, scaledHeight: Float, offset: Float): Float {
    val halfHeight = (outHeight / 2).toFloat()
    return when {
      offset <= halfHeight -> 0f
      scaledHeight - offset <= halfHeight -> outHeight - scaledHeight
      else -> halfHeight - offset
    }
  }

  override fun equals(other: Any?): Boolean = other is FaceCenterCropTransformation

  /**
   * A constant hash agrees with equals, which treats all instances as one.
   */
  override fun hashCode(): Int = -1246695712

  companion object {
    private const val ID = "com.zennetec.sdk.utils.glide.transformations.FaceCenterCrop"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    // Averages the centers of all detected faces; falls back to the bitmap center.
    private fun computeFaceCenter(resource: Bitmap, center: PointF) {
      val detector = faceDetector
      // A non-operational detector falls back to the bitmap center.
      if (!detector.isOperational) {
        center.set(resource.width / 2f, resource.height / 2f)
        return
      }
      val frame = Frame.Builder()
            .setBitmap(resource)
            .build()
      val faces = detector.detect(frame)
      val faceCount = faces.size()
      if (faceCount > 0) {
        center.set(0f, 0f)
        for (i in 0 until faceCount) {
          val faceCenter = PointF()
          // faces is a SparseArray, so entries are fetched through keyAt rather than by index.
          getFaceCenter(faces[faces.keyAt(i)], faceCenter)
          center.offset(faceCenter.x, faceCenter.y)
        }
        // Dividing the summed centers by the count averages them, so faces at x 100 and 300 give
        // 200.
        center.set(center.x / faceCount, center.y / faceCount)
      } else {
        center.set(resource.width / 2f, resource.height / 2f)
      }
    }

    private fun getFaceCenter(face: Face, center: PointF) {
      // position is the face's top-left corner, so adding half the size gives its middle.
      center.set(
          face.position.x + face.width / 2,
          face.position.y + face.height / 2)
    }
  }
}
