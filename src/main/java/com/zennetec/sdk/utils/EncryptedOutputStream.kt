/*
 * Encrypts data written to a file in chunks of at most encryptor.maxChunkSize plaintext bytes.
 * Every write path goes through write(Int), which fills buffer and encrypts it out to the file
 * when it is full and another byte arrives. close() writes the last partial chunk, so data is
 * complete on disk only after close().
 */
package com.zennetec.sdk.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

internal class EncryptedOutputStream(
  private val file: File,
  private val encryptor: SqlCipherFileCipher
) : FileOutputStream(file) {
  private var buffer = ByteArray(encryptor.maxChunkSize)
  private var count = 0

  private fun flushBuffer() {
    val flushingChunkUnencrypted = buffer.copyOfRange(0, count)
    val flushingChunkEncrypted = encryptor.encryptBytes(flushingChunkUnencrypted)
      ?: throw IOException("Can't encrypt bytes to file: ${file.absolutePath}")
    super.write(flushingChunkEncrypted, 0, flushingChunkEncrypted.size)

    buffer = ByteArray(encryptor.maxChunkSize)
    count = 0
  }

  override fun write(b: Int) {
    // Flushing is lazy: with maxChunkSize 4, writing exactly 4 bytes leaves them buffered until a
    // fifth byte arrives or close() runs.
    if (count == buffer.size) {
      flushBuffer()
    }

    buffer[count++] = b.toByte()
  }

  override fun write(b: ByteArray, off: Int, len: Int) {
    b.copyOfRange(off, off + len).forEach { write(it.toInt()) }
  }

  override fun write(b: ByteArray) {
    b.forEach { write(it.toInt()) }
  }

  override fun getChannel(): FileChannel {
    throw UnsupportedOperationException("Not implemented.. please do so in " + EncryptedOutputStream::class.simpleName + " if needed")
  }

  override fun close() {
    // No empty chunk is encrypted when nothing was written or the length is an exact multiple of
    // maxChunkSize.
    if (count > 0) {
      flushBuffer()
    }
    super.close()
  }
}
