package com.zennetec.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A stored file opened for reading. The reader closes it.
 */
public class StoredDocument extends FileInputStream {

    private final File file;

    public StoredDocument(File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
