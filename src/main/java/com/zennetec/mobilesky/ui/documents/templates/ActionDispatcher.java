/*
 * Maps integer action ids to DocumentAction implementations, offers them as options in an
 * attachment picker, and runs the chosen one against the fragment of an attached ActionHost.
 * setHost attaches the host and detach clears it. Without a host, running an action or forwarding
 * a permission result ends quietly and errors are dropped. The fragment comes through a weak
 * reference, so a collected fragment ends the call the same way.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.MediaCaptureAction;
import com.zennetec.mobilesky.utils.UriInfo;
import com.zennetec.requestor.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionDispatcher {
    private ActionHost host;

    /**
     * Option order in getAttachmentOptions follows this map's iteration order.
     */
    private Map<Integer, DocumentAction> actions;

    public ActionDispatcher(Map<Integer, DocumentAction> actions) {
        this.actions = actions;
    }

    private AttachmentOptionsFragment.AttachmentOption toAttachmentOption(DocumentAction action) {
        return new AttachmentOptionsFragment.AttachmentOption(
                action.getIconRes(), action.getTitleRes(), action.getLabel()
        );
    }

    /**
     * Does nothing without an attached host. It is also the error callback handed to each action, so actions
     * report resource-id errors through the host.
     */
    private void showError(Integer error) {
        if (host != null)
            host.showError(error);
    }

    public void detach() {
        host = null;
    }

    public List<AttachmentOptionsFragment.AttachmentOption> getAttachmentOptions() {
        List<AttachmentOptionsFragment.AttachmentOption> list = new ArrayList<>();

        for (DocumentAction action : actions.values())
            list.add(toAttachmentOption(action));

        return list;
    }

    public String getActionValue(int action, Intent data) {
        DocumentAction actionImpl = actions.get(action);
        // An unmapped id yields null.
        return actionImpl != null
                ? actionImpl.resolveData(data)
                : null;
    }

    public boolean canHandleIntent(Context context, Intent data) {
        // A null intent has no URI to test. Otherwise the intent counts as handled only when its
        // URI opens to a non-null file descriptor.
        if (data == null) return false;
        Uri uri = data.getData();

        return UriInfo.openFileDescriptor(context, uri) != null;
    }

    /**
     * Returns true only when the id is mapped and a live fragment exists, after the action has
     * received the result; false means nothing consumed it.
     */
    public boolean handlePermissionResult(int action, String[] permissions, int[] grantResults) {
        DocumentAction actionImpl = actions.get(action);
        if (actionImpl == null) return false;
        if (host == null || host.getFragment() == null)
            return false;

        Fragment fragment = host.getFragment().get();
        if (fragment == null) return false;

        actionImpl.onPermissionResult(fragment, permissions, grantResults, this::showError);
        return true;
    }

    public void runAction(int action) {
        DocumentAction actionImpl = actions.get(action);
        // An unknown id is reported as having no app for it, which reaches the user only while a
        // host is attached.
        if (actionImpl == null) {
            showError(R.string.err_no_app_for_action);
            return;
        }

        if (host == null || host.getFragment() == null)
            return;

        Fragment fragment = host.getFragment().get();
        if (fragment == null) return;

        // Resource-id errors come through the showError callback, while a returned non-null text
        // goes to the host's showMessage.
        String error = actionImpl.execute(fragment, this::showError);
        if (error != null)
            host.showMessage(error);
    }

    /**
     * Takes the fragment directly, so it needs no host; the dialog goes on that fragment's child
     * fragment manager under the dialog's tag.
     */
    public void showOptions(Fragment fragment) {
        List<AttachmentOptionsFragment.AttachmentOption> options = getAttachmentOptions();
        AttachmentOptionsFragment
                .newInstance(options)
                .show(fragment.getChildFragmentManager(), AttachmentOptionsFragment.TAG);
    }

    public void setHost(ActionHost host) {
        this.host = host;
    }

    public boolean hasAction(int action) {
        return actions.containsKey(action);
    }

    public boolean isUploadAction(int action) {
        DocumentAction actionImpl = actions.get(action);
        // An unmapped id gives false, since instanceof is false for null.
        return actionImpl instanceof MediaCaptureAction.PhotoCapture;
    }

    public boolean isResizeAction(int action) {
        DocumentAction actionImpl = actions.get(action);
        return actionImpl instanceof MediaCaptureAction.VideoCapture;
    }

    public interface DocumentAction {
        int getIconRes();

        int getTitleRes();

        String getLabel();

        String execute(Fragment fragment, Consumer<Integer> error);

        void onPermissionResult(Fragment fragment, String[] permissions, int[] grantResults, Consumer<Integer> error);

        String resolveData(Intent data);
    }

    /**
     * The fragment is held weakly so the dispatcher does not keep it alive.
     */
    public interface ActionHost {
        WeakReference<Fragment> getFragment();
        void showError(Integer message);
        void showMessage(String message);
    }
}
