/*
 * Bridges two JavaScript actions, addFile and viewFile, to a host-supplied
 * AttachmentCabrilloCallback. For addFile it reads the table and sys_id from the upload params,
 * stores the message in cabrilloMessage and asks the callback to fetch the attachment. The answer
 * arrives later through handleOnActivityResult with REQUEST_CODE: the SERVER_RESPONSE extra is
 * parsed, its result object gets an ext field, and the stored message's JavaScript callback runs
 * with it. For viewFile it builds a relative sys_attachment.do link from the attachment's sys_id
 * and hands it to downloadFile. Only one pending addFile is tracked, since a second call
 * overwrites cabrilloMessage.
 */
package com.zennetec.cabrillo;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class AttachmentCabrilloPlugin extends CabrilloPlugin {

    /**
     * Only activity results carrying this request code are consumed by this plugin; every other
     * code is left for other plugins.
     */
    public static final int REQUEST_CODE = 9583;
    /**
     * Intent extra key from which the server's JSON response is read when an addFile result
     * arrives.
     */
    public static final String SERVER_RESPONSE = "SERVER_RESPONSE";

    private AttachmentCabrilloCallback attachmentCabrilloCallback;
    private Gson gson;
    /**
     * The addFile message waiting for an activity result. It is set in handleAddFile and cleared
     * after the delayed callback runs, so a later addFile replaces an earlier one still waiting.
     */
    CabrilloMessage cabrilloMessage;

    /**
     * Shape of the addFile options as mapped by Gson; only params is read here, and it must hold
     * both sysparm_table and sysparm_sys_id for anything to happen.
     */
    private static class AttachmentUploadMessage {
        String apiPath;
        Map<String, String> params;
        String uploadParamName;
    }
    
    public AttachmentCabrilloPlugin(Gson gson, AttachmentCabrilloCallback attachmentCabrilloCallback) {
        this.gson = gson;
        this.attachmentCabrilloCallback = attachmentCabrilloCallback;
    }

    @Override
    protected String[] getActions() {
        return new String[] { "addFile", "viewFile" };
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.attachments";
    }

    /**
     * Messages without options are rejected. addFile always reaches the final return false, so the
     * base class runs no immediate callback; its callback runs later from the activity result
     * instead. viewFile returns true on success, which makes the base class run the callback with
     * null results. Unknown actions return false.
     */
    @Override
    boolean handleMessage(String action, CabrilloMessage message, CabrilloBridge bridge) {
        if (message.getOptions() == null) {
            return false;
        }

        switch (action) {
            case "addFile":
                handleAddFile(message, bridge);
                break;

            case "viewFile":
                return handleViewFile(message);
        }

        return false;
    }

    private void handleAddFile(CabrilloMessage message, CabrilloBridge bridge) {
        JsonObject options = gson.fromJson(message.getOptions(), JsonObject.class);
        AttachmentUploadMessage uploadMessage =
                gson.fromJson(options, AttachmentUploadMessage.class);

        // Both keys must be present; otherwise nothing is stored, the callback is not asked, and
        // the page's callback never fires for this request.
        if (uploadMessage.params.containsKey("sysparm_table") && uploadMessage.params.containsKey("sysparm_sys_id")) {
            String table = uploadMessage.params.get("sysparm_table");
            String sysId = uploadMessage.params.get("sysparm_sys_id");
            cabrilloMessage = message;
            attachmentCabrilloCallback.getAttachment(message, table, sysId);
        }
    }

    /**
     * Returns true when the options carry no attachment object or the download was requested;
     * returns false when there is no callback, or when the sys_id is missing, after reporting that
     * to onError.
     */
    private boolean handleViewFile(CabrilloMessage message) {
        if (attachmentCabrilloCallback == null) { // Attachments cannot be handled without a callback.
            return false;
        }

        JsonObject options = gson.fromJson(message.getOptions(), JsonObject.class);
        JsonObject attachment = options.getAsJsonObject("attachment");
        if (attachment != null) {
            NOWAttachment nowAttachment = gson.fromJson(attachment, NOWAttachment.class);
            if (nowAttachment != null && nowAttachment.getSysId() != null) {
                String sysId = nowAttachment.getSysId();
                // With no scheme the link stays relative, e.g. sys_id abc gives
                // sys_attachment.do?sys_id=abc, and the callback's downloadFile receives that
                // string.
                String link = new Uri.Builder().scheme(null).encodedPath("sys_attachment.do")
                        .appendQueryParameter("sys_id", sysId).build().toString();
                attachmentCabrilloCallback.downloadFile(link);
            } else {
                attachmentCabrilloCallback.onError(new Exception("Attachment sysId cannot be null"));
                return false;
            }
        }

        return true;
    }

    /**
     * Adds an ext property derived from file_name when results is a JSON object. A missing or
     * non-primitive file_name, or a name without a usable extension, stores ext as JSON null;
     * non-object results pass through unchanged.
     */
    private JsonElement addExtraFields(JsonElement results) {
        if (results != null && results.isJsonObject()) {
            JsonObject resultsObject = results.getAsJsonObject();
            JsonElement fileNameParameter = resultsObject.get("file_name");
            String ext = (fileNameParameter == null || !fileNameParameter.isJsonPrimitive()) ? null :
                    getExtensionFromFilename(fileNameParameter.getAsJsonPrimitive().getAsString());
            resultsObject.addProperty("ext", ext);
        }

        return results;
    }

    /**
     * Parses the raw server response and returns its result member with ext added; a null
     * response, or one without a result member, yields null.
     */
    private JsonElement formatResults(String allResults) {
        if (allResults == null) {
            return null;
        }

        return addExtraFields(gson.fromJson(allResults, JsonObject.class).
                get("result"));
    }

    /**
     * Takes the text after the last dot, e.g. report.final.pdf gives pdf. A name with no dot or
     * one ending in a dot, such as report., gives null; a leading dot still counts, so .bashrc
     * gives bashrc.
     */
    private String getExtensionFromFilename(String fileName) {
        String ext = null;

        if (fileName != null && !fileName.isEmpty()) {
            int dot = fileName.lastIndexOf('.');
            if ((dot >= 0) && (dot < (fileName.length() - 1))) {
                ext = fileName.substring(dot + 1);
            }
        }

        return ext;
    }

    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, final Intent intent, final CabrilloBridge bridge) {
        if (requestCode == REQUEST_CODE) {
            // The response is handled two seconds later on a Handler bound to the calling thread's
            // looper; the stored message is read and cleared inside that delayed task, not at this
            // point.
            new Handler().postDelayed(() -> {
                JsonElement res = formatResults(intent == null ? null : intent.getStringExtra(SERVER_RESPONSE));
                if (cabrilloMessage != null) {
                    bridge.executeCallbackScript(cabrilloMessage, res);
                }

                cabrilloMessage = null;
            }, 2000);

            // Returns true at once for REQUEST_CODE, so the bridge stops offering this result to
            // other plugins even before the delayed work runs.
            return true;
        }

        return false;
    }

    public interface AttachmentCabrilloCallback {
        void downloadFile(String path);
        void getAttachment(CabrilloMessage cabrilloMessage, String tableName, String sysId);
        void onError(Throwable t);
    }
}
