package com.zennetec.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Plain files the app keeps in one folder of its own storage, such as images it saves before
 * sharing them. Documents elsewhere can be opened by their full path.
 */
public class FileStorage {

    private final File baseDir;

    public FileStorage(File baseDir) {
        this.baseDir = baseDir;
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
     * Opens the document at this full path for reading.
     */
    public StoredDocument openDocument(String filePath) throws FileNotFoundException {
        if (filePath == null) {
            throw new FileNotFoundException("No file path");
        }
        return new StoredDocument(new File(filePath));
    }
}
