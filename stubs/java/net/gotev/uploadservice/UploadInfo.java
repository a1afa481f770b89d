// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice;

import java.util.ArrayList;

/** The state of one upload: bytes sent of the total and the files done. */
public class UploadInfo {

    private final String uploadId;
    private final int notificationID;
    private long uploadedBytes;
    private long totalBytes;
    private final ArrayList<String> successfullyUploadedFiles = new ArrayList<>();

    UploadInfo(String uploadId, int notificationID) {
        this.uploadId = uploadId;
        this.notificationID = notificationID;
    }

    public String getUploadId() {
        return uploadId;
    }

    public int getNotificationID() {
        return notificationID;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** Whole percent of the bytes sent, 0 while the total is unknown. */
    public int getProgressPercent() {
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) (uploadedBytes * 100 / totalBytes);
    }

    public ArrayList<String> getSuccessfullyUploadedFiles() {
        return successfullyUploadedFiles;
    }

    UploadInfo copy() {
        UploadInfo copy = new UploadInfo(uploadId, notificationID);
        copy.uploadedBytes = uploadedBytes;
        copy.totalBytes = totalBytes;
        copy.successfullyUploadedFiles.addAll(successfullyUploadedFiles);
        return copy;
    }

    void setBytes(long uploadedBytes, long totalBytes) {
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }
}
