package com.zennetec.mobilesky.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Reads camera photos and turns them upright by their EXIF orientation.
 */
object BitmapLoader {

    private const val JPEG_QUALITY = 90

    /**
     * The photo at path, turned upright.
     */
    @JvmStatic
    fun load(path: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path)
            ?: throw FileNotFoundException(path)
        return rotate(bitmap, rotationDegrees(path))
    }

    /**
     * Rewrites a JPEG in place upright, so the EXIF orientation no longer matters. A file that is
     * already upright is left untouched.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun exifOrientateJPEG(file: File) {
        if (!file.canRead()) throw FileNotFoundException(file.path)
        val degrees = rotationDegrees(file.path)
        if (degrees == 0) return
        val bitmap = BitmapFactory.decodeFile(file.path) ?: throw FileNotFoundException(file.path)
        val rotated = rotate(bitmap, degrees)
        FileOutputStream(file).use { rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    /**
     * Decodes the photo and writes it back upright; the file keeps its name.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun decodeFile(file: File) {
        exifOrientateJPEG(file)
    }

    private fun rotationDegrees(path: String): Int =
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
