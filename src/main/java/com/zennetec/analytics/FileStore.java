package com.zennetec.analytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The files the engine keeps until they are uploaded, in one folder per configured key. A file is
 * named by its session id and its type: md (session data), mdj (session data while the session
 * runs), log (the app's log lines), alg (the engine's own error log), png / ico (pictures), zip
 * (a packed file).
 */
final class FileStore {
    private static final int CHUNK_SIZE = 64 * 1024;

    private final File folder;
    private byte[] buffer;

    FileStore(String key) {
        File root = new File(AppContextHolder.getApplication().getFilesDir(), FileStore.class.getPackage().getName());
        folder = key.isEmpty() ? root : new File(root, StringUtils.hashPrefix(key, 16));
        folder.mkdirs();
    }

    /** Moves the files left in the old folder into the target folder; true when there were any. */
    static boolean isMigrationNeeded(FileStore old, FileStore target) throws IOException {
        if (old.folder.equals(target.folder)) {
            return false;
        }
        boolean moved = false;
        for (File file : old.listFiles(null)) {
            if (!file.renameTo(target.getFile(file.getName()))) {
                throw new IOException(file.getName());
            }
            moved = true;
        }
        return moved;
    }

    private static String name(String sessionId, String type) {
        return sessionId + '.' + type;
    }

    File getFile(String name) {
        return new File(folder, name);
    }

    /** The session data: while the session runs it replaces the running copy, at its end it becomes the final file. */
    synchronized void enqueue(String data, String sessionId, boolean partial) throws IOException {
        if (partial) {
            writeBytes(name(sessionId, "mdj"), StringUtils.toBytes(data));
        } else {
            writeBytes(name(sessionId, "md"), StringUtils.toBytes(data));
            delete(getFile(name(sessionId, "mdj")));
        }
    }

    /** Appends the log lines of the queue to the session's log file of that batch and returns the file's size. */
    synchronized long writeEntries(Queue<LogEntry> queue, String sessionId, long batchIndex) throws IOException {
        File file = getFile(name(sessionId + '.' + batchIndex, "log"));
        StringBuilder sb = new StringBuilder();
        while (!queue.isEmpty()) {
            LogEntry entry = queue.poll();
            sb.append(entry.toLogString(queue.isEmpty()));
        }
        append(file, sb.toString());
        return file.length();
    }

    /** Appends a line to the engine's own error log. */
    synchronized void writeLog(String line) {
        try {
            append(getFile(name(Config.getInstance().getEndpoint(), "alg")), line);
        } catch (IOException e) {
            Logger.log(3, line);
        }
    }

    /** Keeps a view tree dump with the current session's files. */
    synchronized void record(String dump) {
        writeLog(dump);
    }

    synchronized void writeBytes(String name, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(getFile(name))) {
            out.write(data);
        }
    }

    private static void append(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    byte[] readOfflineConfiguration() throws IOException {
        return Files.readAllBytes(getFile(OfflineConfigManager.class.getSimpleName()).toPath());
    }

    /** Deletes the session's kept files: its data, its log, its pictures and other files. */
    synchronized void updateSession(String sessionId, boolean data, boolean logs, boolean other) {
        for (File file : listFiles(new PrefixSuffixFilter(sessionId, null))) {
            String type = FileUtils.extensionOf(file.getName());
            boolean isData = type.equals("md") || type.equals("mdj");
            boolean isLog = type.equals("log");
            if (isData ? data : isLog ? logs : other) {
                delete(file);
            }
        }
    }

    synchronized void saveSession(String sessionId, String payload) {
        try {
            writeBytes(name(sessionId, "md"), StringUtils.toBytes(payload));
        } catch (IOException e) {
            ErrorReporter.logError(e, sessionId);
        }
    }

    synchronized void deleteFiles(FilenameFilter filter) {
        for (File file : listFiles(filter)) {
            delete(file);
        }
    }

    /** The files waiting for upload (all files when the filter is null). */
    List<File> listFiles(FilenameFilter filter) {
        File[] files = filter == null ? folder.listFiles() : folder.listFiles(filter);
        List<File> list = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    boolean hasFilesFor(String sessionId, String type) {
        for (File file : listFiles(new PrefixSuffixFilter(sessionId, null))) {
            if (FileUtils.extensionEquals(file.getName(), type)) {
                return true;
            }
        }
        return false;
    }

    void clearUploadPolicy(String sessionId, String type) {
        try {
            AnalyticsState.INSTANCE.currentCache().removeUploadPolicy(sessionId, type);
        } catch (Exception e) {
            ErrorReporter.logError(e, sessionId);
        }
    }

    /** Reads the stored state again after another part wrote it. */
    void update(Object unused) {
        AnonymousIdStore.getInstance().reloadEntries();
    }

    /** The buffer an upload reads a file's chunks into. */
    synchronized byte[] getBuffer() {
        if (buffer == null) {
            buffer = new byte[CHUNK_SIZE];
        }
        return buffer;
    }

    /** Packs the file into a zip file beside it. */
    File splitFile(File file) throws IOException {
        File zip = getFile(file.getName() + '.' + "zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
             FileInputStream in = new FileInputStream(file)) {
            out.putNextEntry(new ZipEntry(file.getName()));
            byte[] chunk = new byte[CHUNK_SIZE];
            int read;
            while ((read = in.read(chunk)) > 0) {
                out.write(chunk, 0, read);
            }
            out.closeEntry();
        }
        return zip;
    }

    static void delete(File file) {
        if (file != null && file.exists() && !file.delete()) {
            Logger.log(2, file.getName());
        }
    }

    static void deleteFile(File file) {
        delete(file);
    }

    static void renameFile(String from, String to) {
        if (!from.equals(to) && !new File(from).renameTo(new File(to))) {
            Logger.log(2, from);
        }
    }

    /** Reads the file's part at the offset into the buffer; returns how many bytes were read (0 at the end). */
    static int readChunk(File file, long offset, byte[] buffer) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            int read = in.read(buffer);
            return Math.max(read, 0);
        }
    }

    static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
