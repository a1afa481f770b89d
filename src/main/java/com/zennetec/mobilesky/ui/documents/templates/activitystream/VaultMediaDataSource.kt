/*
 * Lets Android media APIs read a file stored in a FileVault through a single forward-only reader.
 * readAt skips ahead from the tracked offset, and a request behind that offset closes the reader
 * and opens a new one from the start of the file.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.media.MediaDataSource
import com.zennetec.sdk.utils.FileVault

class VaultMediaDataSource(
        private val fileVault: FileVault,
        vararg nameSpace: String
) : MediaDataSource() {

    private var stream = fileVault.openReader(*nameSpace)
    /**
     * Byte offset the reader is at, kept in step with every skip and read so readAt knows how far
     * to skip. For example, at 100 a request for 4096 skips 3996 bytes.
     */
    private var readPosition = 0
    private val nameSpace = nameSpace

    override fun close() {
        stream.close()
    }

    override fun getSize(): Long {
        return fileVault.getStoredSize(*nameSpace)
    }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position < readPosition) {
            timber.log.Timber.e("Resetting stream!  this is not efficient!")
            stream.close()
            stream = fileVault.openReader(*nameSpace)
            readPosition = 0
        }

        val skipped = stream.skip(position - readPosition)
        readPosition += skipped.toInt()
        val readIn = stream.read(buffer, offset, size)
        // A read of -1 at end of stream leaves the offset unchanged, and the -1 is passed back to
        // the caller.
        if (readIn > 0) readPosition += readIn
        return readIn
    }

    class Factory {
        fun create(fileVault: FileVault, vararg nameSpace: String): VaultMediaDataSource {
            return VaultMediaDataSource(fileVault, *nameSpace)
        }
    }
}
