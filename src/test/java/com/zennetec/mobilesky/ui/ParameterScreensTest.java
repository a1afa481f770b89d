/*
 * Each test starts the app on an instance filled with insert and walks an action's inputs through
 * to the record the instance stores. The path runs from a record's form, through a field tap, to a
 * parameter screen started for result. That screen is built from the recorded intent, and its rows
 * are reached through their data bindings. After submit, the test awaits the screen's finish and
 * reads the written values from on.instance.server.records(). Other tests cover the alerts screen
 * opened for a refused write, a grouped parameter passed through a real parcel, and a web page's
 * bar code request answered by the scanner through the Cabrillo bridge.
 */
package com.zennetec.mobilesky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.zennetec.cabrillo.CabrilloBridge;
import com.zennetec.mobilesky.AppOnInstance;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.FragmentParameterTemplateBinding;
import com.zennetec.mobilesky.databinding.ParameterChoiceModalBinding;
import com.zennetec.mobilesky.databinding.ParameterRankingModalBinding;
import com.zennetec.mobilesky.databinding.ParameterSignatureItemBinding;
import com.zennetec.mobilesky.databinding.ParameterStringBinding;
import com.zennetec.mobilesky.databinding.SignBottomSheetBinding;
import com.zennetec.requestor.R;
import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;
import com.zennetec.mobilesky.parameter.input.choice.ParameterChoiceModalFragment;
import com.zennetec.mobilesky.parameter.input.ranking.ParameterRankingModalFragment;
import com.zennetec.mobilesky.parameter.input.reference.ParameterReferenceListModalFragment;
import com.zennetec.mobilesky.parameter.input.signature.ParameterSignatureBottomSheetFragment;
import com.zennetec.mobilesky.parameter.input.string.ParameterStringModalFragment;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloFragment;
import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;
import com.zennetec.mobilesky.ui.documents.alerts.AlertsFragment;
import com.zennetec.mobilesky.ui.params.ParamsActivity;
import com.zennetec.mobilesky.ui.params.input.text.ParamInputEditTextFragment;
import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeScannerActivity;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.InstanceForApp;
import com.zennetec.sdk.di.GsonFactory;
import com.zennetec.sdk.di.SdkModule;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The parameter screen of an action, the alerts screen and the page's code scanner, from the start. */
@RunWith(RobolectricTestRunner.class)
public class ParameterScreensTest {

    /**
     * JUnit makes a new test object for each method, so this is null until the test sets it, and
     * tearDown passes it to endProcess.
     */
    private AppOnInstance on;

    @BeforeClass
    public static void device() {
        InstanceForApp.installKeyStore();
    }

    /**
     * Runs after every test, failed ones included, so no process outlives its test.
     */
    @After
    public void tearDown() throws Exception {
        AppOnInstance.endProcess(on);
    }

    /** A record's action that asks for its inputs on a parameter screen: the user fills them, submits, and the record is written. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anActionsParameterScreenTakesItsInputsAndWritesThemBack() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer");
        // "actions" names the sg_action below by its sys_id, and "detail" lets a tap on a row open
        // the form.
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true", "actions", "describe");
        // The inputs are listed with commas. Only urgent is given a type, Boolean, which gives it
        // a checkbox; short_description has none set.
        on.insert("sg_action", "sys_id", "describe", "table", "incident", "title", "Describe", "field", "short_description",
                "inputs", "short_description,urgent", "urgent.type", "Boolean");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "short_description");
        // The field's action starts the parameter screen for a result, and its intent is taken
        // from the main screen's shadow.
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class, start.intent).setup().get();
        ParameterTemplateFragment screen = AppOnInstance.shown(parameters, ParameterTemplateFragment.class);
        AppOnInstance.shows(parameters, "short_description");
        // The bar shows the action's title, and the footer buttons their words.
        AppOnInstance.shows(parameters, "Describe");
        AppOnInstance.shows(parameters, parameters.getString(R.string.cancel));
        AppOnInstance.shows(parameters, "Submit");
        // The user types the input's value in its row.
        TextView value = parameters.findViewById(R.id.valueEditText);
        value.requestFocus();
        value.setText("Toner empty");
        // The boolean input's checkbox is labelled by the input; the user ticks it.
        AppOnInstance.tap(parameters, "urgent");
        // The submit button is reached through the template fragment's data binding rather than by
        // its text.
        AppOnInstance.tap(((FragmentParameterTemplateBinding) DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView())).nextButton.button);
        // The screen finishes once the write has been answered, so the record is read only after
        // that.
        InstanceForApp.await(parameters::isFinishing);
        assertEquals("Toner empty", on.instance.server.records().get("incident", "inc001").get("short_description").getAsString());
        // The Boolean input is stored as the string "true".
        assertEquals("true", on.instance.server.records().get("incident", "inc001").get("urgent").getAsString());
        // The instance's answer refreshes the record behind the screen: it shows the written value.
        AppOnInstance.shows(main, "Toner empty");
    }

    /** A multi-select choice input: its modal takes two choices, and the write-back gets them both. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aMultiSelectChoiceIsReachedAndWrittenBack() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true", "actions", "classify");
        on.insert("sg_action", "sys_id", "classify", "table", "incident", "title", "Classify", "field", "short_description",
                "inputs", "category", "category.type", "Choice", "category.choices", "Hardware,Software,Network", "category.multiselect", "true");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "short_description");
        // Builds the parameter screen from the intent the field tap started for result.
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        FragmentParameterTemplateBinding template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        // Row 0 is the category input, the action's only input.
        AppOnInstance.tap(template.recyclerView.getChildAt(0));
        ParameterChoiceModalFragment choices = AppOnInstance.shown(parameters, ParameterChoiceModalFragment.class);
        // The choice list's bar shows the action's title.
        assertTrue(AppOnInstance.shows(parameters, "Classify").getWidth() > 0);
        AppOnInstance.tap(parameters, "Hardware");
        AppOnInstance.tap(parameters, "Network");
        // The modal's bar names the input it fills.
        assertEquals("category", ((TextView) ((ViewGroup) ((ParameterChoiceModalBinding) DataBindingUtil.getBinding(choices.requireView())).toolbar.title.getParent()).getChildAt(1)).getText().toString());
        AppOnInstance.tap(choices.requireView().findViewById(R.id.submitFloatingActionButton));
        // The binding is looked up again from the fragment now shown instead of reusing the one
        // taken before the modal.
        template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        AppOnInstance.tap(template.nextButton.button);
        InstanceForApp.await(parameters::isFinishing);
        // Both picked choices are written to one field, joined by a comma.
        assertEquals("Hardware,Network", on.instance.server.records().get("incident", "inc001").get("category").getAsString());
    }

    /**
     * An action's inputs that are edited on modals: a string typed, a choice and a reference picked from their lists, a
     * ranking put in order and a signature drawn; the write-back gets their values.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anActionsParameterModalsTakeTheirInputs() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer");
        on.insert("sys_user_group", "sys_id", "grp1", "name", "Network");
        on.insert("sg_document", "sys_id", "groups", "type", "List", "name", "groups", "title", "Groups",
                "table", "sys_user_group", "fields", "name");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true", "actions", "describe");
        // With inline set to false, short_description is edited on a modal, not in its row. The
        // reference input picks records of the groups document and allows several. The ranking
        // starts in the order High,Low.
        on.insert("sg_action", "sys_id", "describe", "table", "incident", "title", "Describe", "field", "short_description",
                "inputs", "short_description,category,assignment_group,priority,signature", "short_description.inline", "false",
                "category.type", "Choice", "category.choices", "Hardware,Software", "assignment_group.type", "Reference",
                "assignment_group.document", "groups", "assignment_group.multiselect", "true", "priority.type", "Ranking", "priority.choices", "High,Low",
                "signature.type", "Signature");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "short_description");
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        FragmentParameterTemplateBinding template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        // The string input is typed on its modal; back keeps it.
        AppOnInstance.shows(parameters, "short_description");
        // While its mandatory inputs are empty the screen cannot be submitted.
        assertFalse(template.nextButton.button.isEnabled());
        // Row 0 is short_description; the tap lands on its input layout, which opens the string
        // modal.
        AppOnInstance.tap(((ParameterStringBinding) DataBindingUtil.getBinding(template.recyclerView.getChildAt(0))).yoSdkEditTextInputLayout);
        AppOnInstance.shown(parameters, ParameterStringModalFragment.class);
        ((TextView) parameters.findViewById(R.id.editText)).setText("Toner empty");
        // Back, not a submit button, closes the string modal, and the value must survive it.
        parameters.onBackPressed();
        AppOnInstance.shows(parameters, "Toner empty");
        // The choice input's row shows its label; its modal lists its choices, the one tapped is shown in its row.
        template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        AppOnInstance.shows(parameters, "category");
        // Row 1 is category.
        AppOnInstance.tap(template.recyclerView.getChildAt(1));
        AppOnInstance.shown(parameters, ParameterChoiceModalFragment.class);
        AppOnInstance.tap(parameters, "Software");
        // Advances the main looper's clock by a second so that tasks the modal's close queued with
        // a delay run before the row is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        AppOnInstance.shows(parameters, "Software");
        // The reference input's row, tapped on its label, opens its modal, which lists the records of its document; the
        // name tapped ticks its record, Done keeps it and it is shown in the row.
        AppOnInstance.tap(parameters, "assignment_group");
        AppOnInstance.shown(parameters, ParameterReferenceListModalFragment.class);
        // "Network" is the group's name, while the value written later is its sys_id, grp1.
        AppOnInstance.tap(parameters, "Network");
        AppOnInstance.tap(parameters, parameters.getString(R.string.done));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        AppOnInstance.shows(parameters, "Network");
        // The ranking input's modal shows its choices in order; "Low" dragged by its label above "High" is kept by back.
        AppOnInstance.tap(((ParameterRankingModalBinding) DataBindingUtil.getBinding(template.recyclerView.getChildAt(3))).root);
        RecyclerView ranking = AppOnInstance.shown(parameters, ParameterRankingModalFragment.class).binding.recyclerView;
        AppOnInstance.shows(parameters, "Low");
        // Child 1 is "Low", second in the starting order High,Low.
        View low = ranking.getChildAt(1);
        // The touch starts at the middle of Low's row.
        float x = low.getWidth() / 2f, y = low.getTop() + low.getHeight() / 2f;
        int[] drag = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < drag.length; i++) {
            // No idling while held: above the list's top the touch helper scrolls it on every frame until the drop.
            ranking.dispatchTouchEvent(MotionEvent.obtain(0, i, drag[i], x, i == 0 ? y : y - 1.5f * low.getHeight(), 0));
        }
        // Idling after the drop lets the move settle before back is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppOnInstance.tap(parameters.findViewById(R.id.backButton));
        // The signature input's sheet takes a drawn signature.
        template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        // Row 4 is the signature input; tapping its selection view opens the sheet.
        AppOnInstance.tap(((ParameterSignatureItemBinding) DataBindingUtil.getBinding(template.recyclerView.getChildAt(4))).selectionView);
        SignBottomSheetBinding sheet = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterSignatureBottomSheetFragment.class).requireView());
        // Draws a stroke with the helper shared from ActionSheetsTest.
        ActionSheetsTest.stroke(sheet.signatureView);
        // The drawn signature is saved to a file in the background. Submit waits until the view
        // reports a path ending in .png.
        InstanceForApp.await(() -> sheet.signatureView.getBitmapPath().endsWith(".png"));
        AppOnInstance.tap(sheet.submit.footerButton);
        template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        InstanceForApp.await(template.nextButton.button::isEnabled);
        AppOnInstance.tap(template.nextButton.button);
        InstanceForApp.await(parameters::isFinishing);
        JsonObject written = on.instance.server.records().get("incident", "inc001");
        assertEquals("Toner empty", written.get("short_description").getAsString());
        assertEquals("Software", written.get("category").getAsString());
        // A reference is written as the picked record's sys_id, not the name shown.
        assertEquals("grp1", written.get("assignment_group").getAsString());
        // The written order is the one after the drag: Low,High.
        assertEquals("Low,High", written.get("priority").getAsString());
        // The signature is written as the path of the saved image.
        assertTrue(written.get("signature").getAsString().endsWith(".png"));
    }

    /** The screen's input values were never set (the instance sent them as null): a value typed in is written back. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void anInputTypedBeforeAnyValueIsSetIsWrittenBack() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true", "actions", "describe");
        on.insert("sg_action", "sys_id", "describe", "table", "incident", "title", "Describe", "field", "short_description",
                "inputs", "short_description");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "short_description");
        ParameterActivity parameters = Robolectric.buildActivity(ParameterActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        FragmentParameterTemplateBinding template = DataBindingUtil.getBinding(AppOnInstance.shown(parameters, ParameterTemplateFragment.class).requireView());
        AppOnInstance.shows(parameters, "short_description");
        // Clearing the template's input values to null puts the screen in the state the instance
        // leaves it in. The typed value must still be collected for the write.
        template.getParameter().getTemplateModel().getValue().getParameterData().setInputValues(null);
        TextView value = parameters.findViewById(R.id.valueEditText);
        value.requestFocus();
        value.setText("Toner empty");
        AppOnInstance.tap(template.nextButton.button);
        InstanceForApp.await(parameters::isFinishing);
        assertEquals("Toner empty", on.instance.server.records().get("incident", "inc001").get("short_description").getAsString());
    }

    /** The instance refuses a record's write with several errors: the parameter screen's View opens them on the alerts screen. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void severalErrorsOfAWriteOpenTheAlertsScreen() throws Exception {
        on = new AppOnInstance();
        on.insert("incident", "sys_id", "inc001", "short_description", "Printer");
        on.insert("sg_document", "sys_id", "incidents", "type", "List", "name", "incidents", "title", "Incidents",
                "table", "incident", "fields", "short_description", "detail", "true", "actions", "describe");
        on.insert("sg_action", "sys_id", "describe", "table", "incident", "title", "Describe", "field", "short_description",
                "form", "FullScreen", "mandatory", "assignment_group,caller_id");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Incidents", "document", "incidents");
        TabsActivity main = on.startMain();
        AppOnInstance.tap(main, "Printer");
        AppOnInstance.shown(main, FormScreenFragment.class);
        AppOnInstance.tap(main, "short_description");
        ParamsActivity params = Robolectric.buildActivity(ParamsActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        AppOnInstance.shown(params, ParamInputEditTextFragment.class);
        ((TextView) params.findViewById(R.id.editText)).setText("Toner empty");
        // The submit sends the write, which the instance refuses.
        AppOnInstance.tap(params.findViewById(R.id.submitButton));
        // The parameter screen has no tabs to show the alerts in: its View opens them on a screen of their own.
        AppOnInstance.tap(params, params.getString(R.string.action_view));
        // The alerts screen is built from the next activity that the parameter screen started.
        AlertActivity alerts = Robolectric.buildActivity(AlertActivity.class, shadowOf(params).getNextStartedActivity()).setup().get();
        AppOnInstance.shown(alerts, AlertsFragment.class);
        AppOnInstance.shows(alerts, alerts.getString(R.string.alerts_title));
        AppOnInstance.shows(alerts, "The field assignment_group is mandatory");
        AppOnInstance.shows(alerts, "The field caller_id is mandatory");
        // The refused write leaves the record as it was, still "Printer".
        assertEquals("Printer", on.instance.server.records().get("incident", "inc001").get("short_description").getAsString());
    }

    /** A grouped parameter handed to the parameter screen keeps its sub-fields when the screen's bundle goes through a parcel. */
    @Test
    public void aGroupedParameterKeepsItsSubFieldsThroughTheScreensParcel() {
        // The JSON is parsed with the Gson from the SDK's factory, which the test then checks for
        // the GroupedFields sub-fields.
        ParamFieldModel grouped = GsonFactory.provideGson(new SdkModule()).fromJson("{\"Id\":\"address\",\"Type\":\"Grouped\","
                + "\"GroupedFields\":[{\"Id\":\"street\",\"Title\":\"Street\"},{\"Id\":\"city\",\"Title\":\"City\"}]}", ParamFieldModel.class);
        // The intent carries only a cache key. The bundle itself is kept in the app's bundle cache
        // and read back through that key.
        Intent intent = ParamsActivity.createIntent(ApplicationProvider.getApplicationContext(), null, "address", "Address",
                new ArrayList<>(Collections.singletonList(grouped)), null, null, null);
        // Writing the bundle to a parcel and reading it back from position 0 forces a real
        // marshal. A bundle handed over in memory would skip that.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(SkyNowApp.getBundleCache().getBundle(intent.getStringExtra(ParamsActivity.EXTRA_BUNDLE_CACHE_KEY)));
        parcel.setDataPosition(0);
        // The class loader of ParamsActivity lets the parcel resolve the app's classes.
        // Parcels.unwrap turns the parceler wrapper back into the list.
        List<ParamFieldModel> fields = Parcels.unwrap(parcel.readBundle(ParamsActivity.class.getClassLoader()).getParcelable("paramFields"));
        // recycle returns the parcel to its pool once the bundle has been read.
        parcel.recycle();

        List<ParamFieldModel> subFields = fields.get(0).getGroupedFields();
        assertNotNull(subFields);
        // Checking both the id and the title shows that each sub-field kept its own values.
        assertEquals("street", subFields.get(0).getId());
        assertEquals("City", subFields.get(1).getTitle());
    }

    /** A page asks the app for a bar code: the scanner decodes the camera's picture and the page's callback gets the code. */
    @Test
    public void aPageGetsTheCodeTheScannerDecodes() throws Exception {
        // The device has a back camera, which the user lets the app use, and plays the scanner's beep.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Every media source gets default media info, so the scanner's beep player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());
        on = new AppOnInstance();
        // The camera permission is granted up front, so the scanner does not ask.
        shadowOf(on.app).grantPermissions(Manifest.permission.CAMERA);
        on.insert("sys_ui_page", "name", "asset_home", "html", "<html><body>Assets</body></html>");
        // A Browser document loads the instance's page by its url.
        on.insert("sg_document", "sys_id", "assets", "type", "Browser", "name", "assets", "title", "Assets", "url", "/asset_home.do");
        on.insert("sg_tab", "order", "1", "type", "Screen", "title", "Assets", "document", "assets");
        TabsActivity main = on.startMain();
        WebView page = AppOnInstance.shown(main, CabrilloFragment.class).requireView().findViewById(R.id.webView);
        ((CabrilloBridge) shadowOf(page).getJavascriptInterface("CabrilloClient"))
                .postMethod("com.zennetec.cabrillo.camera.getBarcode", "{\"callbackName\": \"scanned\"}");
        // The bridge's request is handled on the main looper, which starts the scanner for result.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        ParamQRCodeScannerActivity scanner = Robolectric.buildActivity(ParamQRCodeScannerActivity.class, start.intent).setup().get();
        // Scans "ASSET-7" with the helper shared from ParamsScanAndWriteBackTest, waiting until
        // the scanner shows the code.
        ParamsScanAndWriteBackTest.scan(scanner, "ASSET-7", () -> "ASSET-7".contentEquals(((TextView) scanner.findViewById(R.id.valueText)).getText()));
        AppOnInstance.tap(scanner.findViewById(R.id.submitButton));
        // Robolectric returns no result between activities built by hand, so the scanner's result
        // code and intent are given to the main screen here.
        shadowOf(main).receiveResult(start.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The page's callback is run with the code.
        InstanceForApp.await(() -> "scanned(\"{\\\"results\\\":\\\"ASSET-7\\\"}\");".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }
}
