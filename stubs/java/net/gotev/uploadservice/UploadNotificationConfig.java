// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice; the served 3.3 is built on the old support library and
// uploadservice-okhttp is not served) (not served by the registries here): only the members this app calls. Uploads run
// on a background thread through the HTTP stack set in UploadService.HTTP_STACK; the delegate is called on the main
// thread. No progress notification is shown.
package net.gotev.uploadservice;

/** The notification settings of an upload; the stand-in shows no notification. */
public class UploadNotificationConfig {

    public UploadNotificationConfig() {
    }
}
