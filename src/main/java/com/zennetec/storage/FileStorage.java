package com.zennetec.storage;

import com.zennetec.sdk.utils.FileVault;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Plain files the app keeps in one folder of its own storage, such as images it saves before
 * sharing them; and the documents the app keeps in its file vault, opened by their vault key.
 */
public class FileStorage {

    private final File baseDir;
    private final FileVault vault;

    public FileStorage(File baseDir, FileVault vault) {
        this.baseDir = baseDir;
        this.vault = vault;
    }

    /**
     * The file with this name in the storage folder; it need not exist yet.
     */
    public File getFile(String fileName) {
        return new File(baseDir, fileName);
    }

    /**
     * Opens a file for writing in the storage folder, creating the folder when needed and replacing
     * any file of the same name. The caller closes the stream.
     */
    public FileOutputStream openOutputStream(String fileName) throws FileNotFoundException {
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        return new FileOutputStream(getFile(fileName), false);
    }

    /**
     * Opens the vault's document of this key for reading, through a decrypted copy in the vault's
     * temporary folder (which the vault clears when the app goes to the background).
     */
    public StoredDocument openDocument(String filePath) throws FileNotFoundException {
        if (filePath == null) {
            throw new FileNotFoundException("No file path");
        }
        return new StoredDocument(vault.decryptToTemp(filePath));
    }
}
