package com.zennetec.sdk.utils

import io.reactivex.Completable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * An encrypted file vault that can move files in and out of an encrypted expanded/decrypted folder (used by apps)
 */

class FileVault internal constructor(private val encryptor: SqlCipherFileCipher,
                         backgroundLifecycleObserver: BackgroundLifecycleObserver,
                         private val baseDir: File,
                         private val tmpDir: File): ActionListener {

    /**
     * The observer calls onStart after a background timeout, which clears tmpDir so decrypted temp
     * copies do not outlast it.
     */
    init {
        // Keep track of when app goes to background, so we can clear the tmp dir
        backgroundLifecycleObserver.addListener(this)
    }

    /**
     * Internal helper methods to throw IllegalArgument exceptions if any of the requested namespaces are null
     */
    private fun checkNamespace(vararg namespace: String?) {
        // A single null segment rejects the whole key with IllegalArgumentException.
        if (namespace.contains(null)) {
            throw IllegalArgumentException("Namespace contains null")
        }
    }

    private fun resolveFile(vararg fileName: String?): File {
        checkNamespace(*fileName)
        // The last segment is the file name and the rest are directories: ("a", "b", "c.txt")
        // resolves to baseDir/a/b/c.txt. An empty key throws NoSuchElementException from last().
        return File(resolveDir(*fileName.dropLast(1).toTypedArray()), fileName.last())
    }

    private fun resolveDir(vararg namespace: String?): File {
        checkNamespace(*namespace)
        // An empty namespace folds to baseDir itself.
        return namespace.fold(baseDir) { top, sub -> File(top, sub) }
    }

    private fun requireExistingFile(vararg fileName: String?): File {
        checkNamespace(*fileName)
        val file = resolveFile(*fileName)
        if (file.exists()) {
            return file
        } else {
            throw FileNotFoundException(file.absolutePath)
        }
    }
    private fun requireNamespaceDir(vararg namespace: String?): File {
        checkNamespace(*namespace)
        val namespaceDir = resolveDir(*namespace)
        // A plain file at this path is rejected the same way as a missing directory.
        if (namespaceDir.exists() && namespaceDir.isDirectory) {
            return namespaceDir
        } else {
            throw IllegalArgumentException(namespaceDir.absolutePath)
        }
    }

    private fun encryptIntoNamespace(file: File, vararg namespace: String): File {
        checkNamespace(*namespace)
        val namespaceDir = resolveDir(*namespace)
        // Intermediate namespace directories are created; the encrypted copy keeps the source
        // file's name.
        if (!namespaceDir.exists()) {
            namespaceDir.mkdirs()
        }
        val encryptedFile = File(namespaceDir, file.name)
        encryptor.encryptFile(file, encryptedFile)
        return encryptedFile
    }

    private fun encryptToTmp(file: File): File {
        val encryptedFile = File(tmpDir, file.name)
        encryptor.decryptFile(file, encryptedFile)
        return encryptedFile
    }

    /**
     * Removes files from the tmp directory when notified by the background lifecycle observer.
     */
    override fun onStart() {
        clearTempFiles()
    }

    override fun onStop() {}

    /**
     * Reads the requested file into a stream to be used by an app. Caller is responsible for
     * closing the reader. The file will stay encrypted while being read
     */
    @Throws(FileNotFoundException::class)
    fun openReader(vararg key: String): EncryptedInputStream {
        return EncryptedInputStream(requireExistingFile(*key), encryptor)
    }

    /**
     * Writes data into the requested file to store encrypted data.
     * Caller is responsible for closing the writer. (use the `use` method in Kotlin)
     */
    fun openWriter(vararg key: String): FileOutputStream {
        // An existing entry is deleted first, so the writer always starts from an empty file; a
        // key naming a directory removes its whole tree.
        if (this.exists(*key)) {
            timber.log.Timber.w("Warning, overwriting file in vault: %s", key);
            this.delete(*key);
        }

        val file = resolveFile(*key)
        val parent = file.parentFile ?: throw IllegalArgumentException()
        if (!parent.exists()) { parent.mkdirs() }
        return EncryptedOutputStream(file, encryptor)
    }

    /**
     * Decrypts the given file into the tmp directory. Returns the path to that tmp file
     */
    @Throws(FileNotFoundException::class)
    fun decryptToTemp(vararg key: String): File {
        timber.log.Timber.w("Starting temp decrypt %s", key.joinToString("/"))
        val file = requireExistingFile(*key)
        val tmpPath = encryptToTmp(file)
        timber.log.Timber.w("Decrypted Temporarily %s %s", tmpPath.absolutePath, tmpPath.length())
        return tmpPath
    }

    /**
     * Removes all files currently in the temp directory
     */
    fun clearTempFiles() {
        // listFiles returns null when tmpDir is missing or unreadable, and then nothing is
        // deleted.
        tmpDir.listFiles()?.forEach {
            timber.log.Timber.d("Deleting tmp file %s", it.absolutePath)
            it.delete()
        }
    }

    /**
     * Deletes the given file from the vault. throws a FileNotFoundException if the file didn't exist
     */
    @Throws(FileNotFoundException::class)
    fun delete(vararg key: String): Boolean {
        // A missing key throws FileNotFoundException, so a false result means the deletion itself
        // failed.
        val job = requireExistingFile(*key)

        return if (job.isDirectory) {
            job.deleteRecursively()
        } else {
            job.delete()
        }
    }

    /**
     * Only FileNotFoundException maps to false; IllegalArgumentException for a null segment still
     * propagates.
     */
    fun exists(vararg key: String): Boolean {
        try {
            requireExistingFile(*key)
        } catch (e: FileNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Returns the total size in bytes of files that are in the specified vault directory
     */
    fun getTotalSize(vararg nameSpace: String): Long {
        return try {
            // Recurses by extending the namespace, summing on-disk encrypted lengths; a missing or
            // non-directory namespace counts as 0.
            requireNamespaceDir(*nameSpace).listFiles()?.fold(0L) { sum, file ->
                if (file.isDirectory) sum + getTotalSize(*nameSpace, file.name) else sum + file.length()
            } ?: 0
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Returns the decrypted size in bytes of the given vault file
     */
    @Throws(FileNotFoundException::class)
    fun getStoredSize(vararg key: String): Long {
        // Unlike getTotalSize, this asks the cipher for the plaintext length.
        return this.encryptor.getDecryptedLength(this.requireExistingFile(*key))
    }

    /**
     * Lists all files within the requested directory.
     */
    fun listFiles2(vararg nameSpace: String): Array<File> {
        return try {
            requireNamespaceDir(*nameSpace).listFiles() ?: arrayOf()
        } catch (e: IllegalArgumentException) {
            arrayOf()
        }
    }

    /**
     * Moves a vaulted file into a new location.
     */
    @Throws(FileNotFoundException::class)
    fun move(sourceKey: Array<String>, destinationKey: Array<String>) {
        val sourceFile = requireExistingFile(*sourceKey)
        val destFile = resolveFile(*destinationKey)
        val destParent = destFile.parentFile ?: throw FileNotFoundException()
        destParent.mkdirs()
        sourceFile.renameTo(destFile)
    }

    fun importFile(sourceFile: File, vararg intoNameSpace: String): Completable {
        // Work runs on subscription. The source is deleted only after encryption returns, and an
        // exception reaches the subscriber as onError.
        return Completable.create {
            encryptIntoNamespace(sourceFile, *intoNameSpace)
            sourceFile.delete()
            if (!it.isDisposed) {
                it.onComplete()
            }
        }
    }
}
