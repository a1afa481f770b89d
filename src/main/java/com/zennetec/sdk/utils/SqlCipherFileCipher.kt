/*
 * Encrypts and decrypts files chunk by chunk by passing each chunk to the SQL functions
 * sqlcipher_vle_encrypt and sqlcipher_vle_decrypt on the UtilityDatabase's readable database.
 * Construction runs sqlcipher_vle_key once with the given key, before any cipher call can be made.
 * transformFile opens both streams, and processStream then reads, transforms and writes one chunk
 * per pass. getDecryptedLength works out the plaintext size from the encrypted file's length,
 * decrypting at most the trailing partial block.
 */
package com.zennetec.sdk.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.RandomAccessFile

internal class SqlCipherFileCipher(private val utilityDatabase: UtilityDatabase, private val key: String) {

  /**
   * Each mode holds the instance method it calls, so processStream chooses the operation from the
   * mode alone.
   */
  enum class CipherMode(val cipherOperation: (SqlCipherFileCipher, ByteArray) -> ByteArray?) {
    ENCRYPT(SqlCipherFileCipher::encryptBytes), DECRYPT(SqlCipherFileCipher::decryptBytes)
  }

  /**
   * Extra bytes that the size arithmetic below assumes each encrypted chunk carries beyond its
   * plain bytes.
   */
  private val tagSize = 96

  init {
    initKey()
  }

  private fun initKey() {
    val encryptCursor = utilityDatabase.openHelper.readableDatabase.query("select sqlcipher_vle_key(?, null, null, 1)", arrayOf(key))
    // Stepping the cursor makes the statement run, and the result is never read.
    encryptCursor.moveToNext()
    encryptCursor.close()
  }

  private fun runCipherQuery(bytes: ByteArray, function: String): ByteArray? {
    val encryptCursor = utilityDatabase.openHelper.readableDatabase.query("select $function(?)", arrayOf<Any>(bytes))
    // With no row the result is null, and processStream turns that into an IllegalStateException.
    if (!encryptCursor.moveToNext()) {
      encryptCursor.close()
      return null
    }
    val theBytes = encryptCursor.getBlob(0)
    encryptCursor.close()
    return theBytes
  }

  fun encryptBytes(byteArray: ByteArray) = runCipherQuery(byteArray, "sqlcipher_vle_encrypt")
  fun decryptBytes(byteArray: ByteArray) = runCipherQuery(byteArray, "sqlcipher_vle_decrypt")

  val maxChunkSize = 8192

  val blockSize = maxChunkSize + tagSize

  fun decryptFile(oldFile: File, newFile: File) =
      transformFile(oldFile, newFile, CipherMode.DECRYPT)

  fun encryptFile(oldFile: File, newFile: File) =
      transformFile(oldFile, newFile, CipherMode.ENCRYPT)

  private fun transformFile(oldFile: File, newFile: File, mode: CipherMode): File {
    val fileInputStream = FileInputStream(oldFile)
    val newFileOutputStream = FileOutputStream(newFile)

    try {
      processStream(fileInputStream, newFileOutputStream, mode)
    } finally {
      fileInputStream.close()
      newFileOutputStream.close()
    }
    return newFile
  }

  private fun processStream(
      fileInputStream: FileInputStream,
      newFileOutputStream: FileOutputStream,
      mode: CipherMode
  ) {
    // Decryption reads blockSize (8288) bytes, so each read takes one whole encrypted chunk of the
    // 8192-byte plain chunks that encryption writes.
    val transformBuffer = ByteArray(maxChunkSize + (if (mode == CipherMode.ENCRYPT) 0 else tagSize))
    while (fileInputStream.available() > 0) {
      val bytesRead = fileInputStream.read(transformBuffer)
      // copyOfRange trims the buffer to bytesRead, so a short final read does not carry stale
      // bytes from the previous pass.
      val transformed = mode.cipherOperation(this, transformBuffer.copyOfRange(0, bytesRead)) ?: throw(IllegalStateException())
      newFileOutputStream.write(transformed)
    }
  }

  /**
   * Reads the trailing partial block and decrypts it to learn its plain size, which is 0 if the
   * query returns no row.
   */
  private fun lastBlockSize(encryptedFile: File, fileSize: Long, remainder: Int): Int {
    val raf = RandomAccessFile(encryptedFile, "r")
    val lastBlock = ByteArray(remainder)
    try {
      raf.seek(fileSize - remainder)
      raf.read(lastBlock, 0, remainder)
    } finally {
      raf.close()
    }
    return (decryptBytes(lastBlock)?.size ?: 0)
  }

  // Each full encrypted block holds maxChunkSize plain bytes; a trailing partial block is decrypted to measure it.
  fun getDecryptedLength(encryptedFile: File): Long {
    val fileSize = encryptedFile.length()
    // Example: for 20000 bytes, 20000 % 8288 = 3424. Two full blocks then give 16384 bytes, plus
    // the decrypted size of the last 3424 bytes.
    val remainder = (fileSize % blockSize).toInt()
    val lastBlockSize = if (remainder > 0) lastBlockSize(encryptedFile, fileSize, remainder) else 0
    return (fileSize - remainder) / blockSize * maxChunkSize + lastBlockSize
  }
}
