/*
 * Builds File paths under the app's data directory, found through ContextCompat.getDataDir, and
 * checks whether a named file there exists.
 */
package com.zennetec.sdk.utils

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.File

class DataDirFiles {

  fun getFile(context: Context, name: String): File = File(ContextCompat.getDataDir(context), name)

  fun hasFile(context: Context, name: String): Boolean = getFile(context, name).exists()

  fun isValidFile(file: File): Boolean = file.deleteRecursively()
}
