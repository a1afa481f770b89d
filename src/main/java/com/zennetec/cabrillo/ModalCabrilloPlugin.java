/*
 * Connects web requests to present or dismiss a modal screen with the host app's
 * ModalCabrilloCallback, and routes the modal's results back into the page. On "presentModal" the
 * options are deserialized into ModalParameters, and the requesting message's callback name and
 * context are serialized for the app to hand to the modal. On "dismissModal" the app's stored
 * callback string gets the results and is packed into an Intent extra. When that result returns
 * with REQUEST_CODE_MODAL, handleOnActivityResult deserializes the extra and runs it through the
 * bridge. Both gson and modalCabrilloCallback must be set before any message arrives.
 */
package com.zennetec.cabrillo;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class ModalCabrilloPlugin extends CabrilloPlugin {
    /**
     * The caller's activity must use this request code, or handleOnActivityResult ignores the
     * returned Intent.
     */
    public static final int REQUEST_CODE_MODAL = 72;
    /**
     * Intent extra key that carries the serialized CabrilloCallback JSON from dismissModal to
     * handleOnActivityResult.
     */
    public static final String EXTRA_CALLBACK = "callback";

    ModalCabrilloCallback modalCabrilloCallback;
    Gson gson;


    public interface ModalCabrilloCallback {
        /**
         * Call when modal is requested to be presented. This should route to the
         * correct Activity/Fragment/View based on application design.
         *
         * @param modalParameters provided by the message's options deserialized into
         *                        {@link ModalParameters }
         * @param callback  Serialized {@link CabrilloCallback} used for returning results to the modal's WebView.
         */
        void presentModal(ModalParameters modalParameters, String callback);

        /**
         * Call when dismiss modal is called.
         *
         * @param returnIntent Popped up to caller activity onActivityResult with the {@link ModalCabrilloPlugin#REQUEST_CODE_MODAL} request code,
         *                     so context can be maintained as necessary. Intent will have an extra called
         *                     {@link #EXTRA_CALLBACK} representing a serialized CabrilloCallback to execute.
         *                     This gets executed back in the Cabrillo bridge.
         */
        void dismissModal(Intent returnIntent);

        /**
         * Supplies the serialized callback to fill with results on dismissal; a null return
         * dismisses with an Intent that has no callback extra.
         */
        String provideDismissModalCabrilloCallbackString();
    }

    @Override
    protected String[] getActions() {
        return new String[] {"presentModal", "dismissModal"};
    }

    @Override
    public boolean handleMessage(String action, CabrilloMessage cabrilloMessage, CabrilloBridge cabrilloBridge) {
        // Never reassigned, so every action, unknown ones included, returns false.
        boolean hideCaller = false;

        switch (action) {

            case "dismissModal":
                // Missing options or a missing "results" key pass null as the results.
                dismissModal(cabrilloMessage.getOptions() != null ? cabrilloMessage.getOptions().get("results") : null);
                break;

            case "presentModal":
                if(cabrilloMessage.getOptions() != null) {
                    ModalParameters modalParameters = gson.fromJson(cabrilloMessage.getOptions(), ModalParameters.class);
                    // A message whose options lack "url" is ignored.
                    if (modalParameters.getUrl() != null) {

                        // Results stay null here; they are only filled in later by dismissModal.
                        CabrilloCallback callback = new CabrilloCallback(
                                cabrilloMessage.getCallbackName(),
                                cabrilloMessage.getCallbackContext(),
                                null);

                        if (modalCabrilloCallback != null) {
                            // Skipped when no callback was injected.
                            modalCabrilloCallback.presentModal(modalParameters, gson.toJson(callback));
                        }
                    }
                }
                break;
            default:
                Timber.e("IMPLEMENT THIS! " + action);
        }

        return hideCaller;
    }

    /**
     * Example: a stored string with name "cb" and context "ctx", given results {"ok":true}, comes
     * back as the same callback with results set, re-serialized into the EXTRA_CALLBACK extra.
     */
    public void dismissModal(JsonElement results)
    {
        String callbackString = modalCabrilloCallback.provideDismissModalCabrilloCallbackString();

        Intent returnIntent = new Intent();
        if(callbackString != null) {
            CabrilloCallback callback = gson.fromJson(callbackString, CabrilloCallback.class);
            callback.setResults(results);

            returnIntent.putExtra(ModalCabrilloPlugin.EXTRA_CALLBACK, gson.toJson(callback));
        }
        modalCabrilloCallback.dismissModal(returnIntent);
    }

    @Override
    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, CabrilloBridge cabrilloBridge) {
        // Returns true only when the request code matches, data is non-null and the extra is
        // present; every other case falls through to false.
        if (requestCode == ModalCabrilloPlugin.REQUEST_CODE_MODAL) {
            if (data != null) {
                Timber.i("On modal activity result");
                String serializedCallback = data.getStringExtra(ModalCabrilloPlugin.EXTRA_CALLBACK);
                if(serializedCallback != null)
                {
                    CabrilloCallback callback = gson.fromJson(serializedCallback, CabrilloCallback.class);
                    cabrilloBridge.executeCallbackScript(callback);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.modal";
    }

    /**
     * Gson fills these fields by name from the message options, so the JSON keys "url", "title",
     * "modalPresentationStyle" and "closeButtonStyle" map onto them.
     */
    public static class ModalParameters {
        String url;
        String title;
        String modalPresentationStyle;

        /**
         * The JSON values "close", "cancel" and "done" map onto these constants through
         * SerializedName.
         */
        public enum CloseButtonStyle {
            @SerializedName("close")CLOSE,
            @SerializedName("cancel")CANCEL,
            @SerializedName("done")DONE
        }

        CloseButtonStyle closeButtonStyle;


        public CloseButtonStyle getCloseButtonStyle() {
            // Falls back to CLOSE when the field was absent from the JSON.
            return closeButtonStyle == null ? CloseButtonStyle.CLOSE : closeButtonStyle;
        }

        public String getModalPresentationStyle() {
            return modalPresentationStyle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

    }
}
