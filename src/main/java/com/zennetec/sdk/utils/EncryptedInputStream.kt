/*
 * Reads a file that was written as encrypted chunks and returns its plaintext one byte at a time.
 * Each refill reads up to encryptor.blockSize raw bytes, decrypts them as one unit into buffer and
 * resets position. All bulk reads and skips go through the single-byte read(). available() counts
 * only the decrypted bytes still buffered, not the rest of the file.
 */
package com.zennetec.sdk.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel

class EncryptedInputStream internal constructor(
  private val file: File,
  private val encryptor: SqlCipherFileCipher
) : FileInputStream(file) {

  private var buffer: ByteArray = ByteArray(0)

  private var position = 0

  private fun refillBuffer(): Boolean {
    val chunk = ByteArray(encryptor.blockSize)
    // Each stored chunk must be blockSize bytes long, with only the last one shorter, so that one
    // read lines up with one encrypted chunk.
    val bytesRead = super.read(chunk, 0, chunk.size)

    if (bytesRead == -1) {
      return false
    }

    val readChunk = chunk.copyOfRange(0, bytesRead)
    buffer = encryptor.decryptBytes(readChunk)
      ?: throw IOException("Can't decrypt data from file: ${file.absolutePath}")
    position = 0
    return true
  }

  override fun read(): Int {
    // available() is zero both before the first read and once the buffer is used up, so both cases
    // trigger a refill.
    if (available() == 0) {
      if (!refillBuffer()) {
        return -1
      }
    }
    // Masking with 0xFF turns a signed byte such as -1 into 255, so -1 stays reserved for end of
    // stream.
    return buffer[position++].toInt() and 0xFF
  }

  override fun available(): Int {
    return buffer.size - position
  }

  /**
   * Skips by reading and discarding decrypted bytes. If the stream ends first, it returns how many
   * were skipped.
   */
  override fun skip(n: Long): Long {
    var skipped = 0L
    while (skipped < n) {
      if (read() == -1) {
        return skipped
      }
      skipped++
    }
    return n
  }

  override fun read(destinationByteBuffer: ByteArray, off: Int, len: Int): Int {
    // Fills a temporary array of len bytes, then copies only the bytes actually read to position
    // off in the destination.
    val buffer = ByteArray(len)
    val bytesRead = read(buffer)
    return if (bytesRead == -1) {
      -1
    } else {
      buffer.copyInto(destinationByteBuffer, off, 0, bytesRead)
      bytesRead
    }
  }

  override fun read(bytes: ByteArray): Int {
    for (i in bytes.indices) {
      val value = read()
      if (value == -1) {
        // Number of bytes read before the end of the stream, or -1 if none
        return if (i == 0) -1 else i
      }
      bytes[i] = value.toByte()
    }
    return bytes.size
  }

  override fun getChannel(): FileChannel {
    throw UnsupportedOperationException("Not implemented.. please do so in " + EncryptedInputStream::class.simpleName + " if needed")
  }
}
