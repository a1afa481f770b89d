/*
 * Shows a report's input parameters as a list and sends each kind of input (list, search,
 * signature, text, dates, images, QR scans) to the activity-scoped ParamsActivityViewModel. That
 * view model also holds the selection, the value store and the navigator that the adapter shares.
 * onCreateView sets up the view model, binding, LiveData observers, adapter, toolbar and an
 * optional child QrScannerFragment, in that order. Results come back through listener callbacks,
 * picker dialogs and onActivityResult, and most of them end in a saveValue or updateStringValue
 * call on the view model. Camera permission gates scanning and photo capture, and orientation is
 * locked or freed as the content layout is shown or hidden.
 */
package com.zennetec.mobilesky.ui.params;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.PermissionDelegate;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.databinding.FragmentParamsBinding;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.ui.params.input.image.ImagePickerOptionsFragment;
import com.zennetec.mobilesky.ui.params.input.qr.QrScannerFragment;
import com.zennetec.mobilesky.ui.params.input.qr.QrScannerViewModel;
import com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment;
import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.BitmapLoader;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.UriInfo;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.FileVault;

import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Displays the list of input parameters.
 */
public class ParamsFragment extends DaggerFragment implements
        ParamsAdapter.RowClickListener, ParamsAdapter.ParamFocusListener,
        ParamsAdapter.ParamActionListener,
        QrScannerFragment.QrScannerListener,
        ImagePickerOptionsFragment.ImageSourceListener,
        ImageParamHolder.ImageListener,
        ActionConfirmationDialog.OnDialogActionListener,
        ActionDispatcher.ActionHost,
        DateTimePickerFragment.OnDateTimeSetListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Simple class name, which can be used as a fragment tag.
     */
    public static final String TAG = ParamsFragment.class.getSimpleName();

    /**
     * Builds the activity-scoped ParamsActivityViewModel in initViewModel.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject PermissionDelegate permissions;
    /**
     * Runs image actions by request code, 102 for the camera and 104 for the gallery. onAttach
     * makes this fragment its host, and the results return to onActivityResult.
     */
    @Inject ActionDispatcher imagePicker;
    @Inject ThemeColors theme;
    /**
     * File storage that receives copied and captured images; it is also handed to the adapter.
     */
    @Inject FileVault preferences;
    /**
     * Resolved only when a confirmation arrives, and a null tracker is skipped.
     */
    @Inject Provider<AppseeAnalyticsTracker> analyticsRef;


    private FragmentParamsBinding binding;
    private ParamsAdapter paramsAdapter;
    /**
     * Set only in onAttachFragment, so it stays null when no scanner child was ever added.
     */
    private QrScannerFragment qrScanner;

    /**
     * Null unless the host activity implements Refreshable, so refresh calls are guarded.
     */
    private Refreshable listener;
    private ParamsActivityViewModel paramsViewModel;
    /**
     * Soft input mode that onAttach reads before it switches to ADJUST_RESIZE.
     */
    private int originalSoftInputMode;

    public ParamsFragment() {
        // Intentionally empty
    }

    /**
     * Takes no arguments, since all screen state comes from the activity-scoped view model.
     */
    public static ParamsFragment newInstance() {
        return new ParamsFragment();
    }

    /**
     * Switches the window to ADJUST_RESIZE while attached, so the keyboard resizes the params list
     * rather than covering it. onDetach restores the mode saved before the switch. Registers this
     * fragment as the host of the image picker dispatcher.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        originalSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (context instanceof Refreshable) {
            listener = (Refreshable) context;
        }
        imagePicker.setHost(this);
    }

    /**
     * Catches the scanner child whether onCreateView added it or the fragment manager restored it
     * after recreation. The qrScanner check in onCreateView therefore keeps a second scanner from
     * being added.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof QrScannerFragment) {
            qrScanner = (QrScannerFragment) childFragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The view model must exist before the binding that is bound to it, and before the
        // observers and adapter that read from it.
        initViewModel();
        inflateBinding(inflater, container);
        // LiveData delivers only once the view lifecycle is started. The observers that use
        // paramsAdapter therefore first run after setupAdapter has created it.
        observeLiveData();
        setupAdapter();
        setupToolbar();
        // commitNow attaches the scanner at once, so onAttachFragment sets qrScanner before
        // setupQrScanner reads it.
        if (qrScanner == null && paramsViewModel.hasQrParam()) {
            getChildFragmentManager().beginTransaction().add(R.id.qrScanner, new QrScannerFragment()).commitNow();
        }
        // The scanner container stays gone whenever there is no QR parameter, even if a restored
        // scanner child exists.
        binding.getRoot().findViewById(R.id.qrScanner).setVisibility(paramsViewModel.hasQrParam() ? View.VISIBLE : View.GONE);
        setupQrScanner();
        // The camera check runs only on first creation; after recreation savedInstanceState is
        // non-null and the check is skipped.
        if (paramsViewModel.needsQrScan() && savedInstanceState == null) {
            checkCameraPermission();
        }
        refreshParams();
        // The add button only asks the host to refresh, and it does nothing when the host is not
        // Refreshable.
        binding.addButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.refresh();
            }
        });
        return binding.getRoot();
    }

    private void initViewModel() {
        // Scoped to the activity, so the same instance survives this view and is shared with
        // anything else that asks the same activity for it.
        paramsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(ParamsActivityViewModel.class);
        // The navigator reports image events to this fragment until onDestroyView clears the
        // listener.
        paramsViewModel.getNavigator().setListener(this);
        // Runs after setListener, so notifyImageCleared has this fragment as its listener.
        if (paramsViewModel.consumePendingImagePick()) {
            paramsViewModel.getNavigator().notifyImageCleared();
        }
    }

    private void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_params, container, false );
        binding.setParamsViewModel(paramsViewModel);
        binding.setTheme(theme);
    }

    private void setupToolbar() {
        setHasOptionsMenu(true);
        // Fails with the given message when detached, instead of failing on the cast.
        AppCompatActivity activity = (AppCompatActivity) Objects.requireNonNull(getActivity(),
                "Fragment without Activity");
        activity.setSupportActionBar(binding.toolbar.toolbar);
        // The origin string is both the visible title and part of the Up button's accessibility
        // description.
        binding.toolbar.title.setText(paramsViewModel.getOrigin());

        // Get the support ActionBar
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Enable the Up button
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(
                    getContext().getResources().getString(
                            R.string.back_button_content_description,
                            paramsViewModel.getOrigin()));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Used while updateScannerVisibility shows the content layout.
     */
    private void lockPortraitOrientation() {
        Activity act = (Activity) Objects.requireNonNull(getActivity());
        act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * SENSOR lets the device rotate again; onParamFocused calls this.
     */
    private void unlockOrientation() {
        Activity act = (Activity) Objects.requireNonNull(getActivity());
        act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Recomputes only the QR pending state in the view model.
     */
    private void refreshParams() {
        paramsViewModel.updateQrPending();
    }

    private void setupQrScanner() {
        if (qrScanner == null) {
            return;
        }
        // Each scan result reaches onBarcodeScanned through the listener set next.
        qrScanner.setScanLimit(QrScannerFragment.QrScanLimit.SINGLE);
        qrScanner.setListener(this);
    }

    private void observeLiveData() {
        paramsViewModel.getParamsLiveData().observe(getViewLifecycleOwner(),
                params -> {
                    // The first param's id becomes the selected id, so each emitted list must hold
                    // at least one entry.
                    paramsViewModel.setSelectedId(params.get(0).getId());
                    paramsAdapter.setParams(params);
                });
        paramsViewModel.getEvents().observe(getViewLifecycleOwner(),
                aVoid -> listener.refresh());
        paramsViewModel.getShowSnackbar().observe(getViewLifecycleOwner(),
                showSnackbar -> updateScannerVisibility(showSnackbar));
        paramsViewModel.getSelectedIndex().observe(getViewLifecycleOwner(),
                this::updateAdapterItem);
    }

    private void setupAdapter() {
        // The adapter shares the view model's navigator and store, so row edits reach the same
        // state this fragment reads.
        paramsAdapter = new ParamsAdapter(theme, paramsViewModel.getNavigator(), preferences);
        paramsAdapter.setMode(ParamsAdapter.ParamLayoutMode.SINGLE);
        paramsAdapter.setRowClickListener(this);
        paramsAdapter.setValueListener(paramsViewModel.getStore());
        paramsAdapter.setFocusListener(this);
        paramsAdapter.setActionListener(this);
        binding.recyclerView.setAdapter(paramsAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Opens the input that matches the field's input type, and any other type opens nothing in the
     * switch. The multi-entry check runs after it, so a multi-entry LIST_PICKER field opens both
     * the list input and the multi-entry screen.
     */
    @Override
    public void onRowClicked(Param param) {
        ParamFieldModel paramField = param.getParamField();
        ParamValue paramValue = param.getParamValue();

        switch (paramField.getInput().getInputType()) {
            case LIST_PICKER:
                paramsViewModel.openListInput(param);
                break;
            case SEARCH_LIST_PICKER:
                paramsViewModel.openSearchListInput(param);
                break;
            case SIGNATURE_PICKER:
                paramsViewModel.openSignatureInput(param);
                break;
            // Both date types open dialogs in this fragment, and their results return through
            // onDateSet and onDateTimeSet.
            case INLINE_DATE_PICKER:
                showDatePicker(paramField, paramValue);
                break;
            case INLINE_DATE_TIME_PICKER:
                showDateTimePicker(paramField, paramValue);
                break;
            case TEXT_BOX:
                paramsViewModel.openTextInput(param);
                break;
            default:
                break;
        }

        if (param.getParamField().isMultiEntry()) {
            paramsViewModel.openMultiEntry(param);
        }
    }

    @Override
    public void onRedirectionConfirmed(String actionName, String actionType) {
        AppseeAnalyticsTracker tracker = analyticsRef.get();
        if (tracker != null) {
            tracker.trackActionConfirmation(actionName, actionType);
        }
    }

    /**
     * Every confirmed write-back action refreshes the host, whatever the action is.
     */
    @Override
    public void onActionConfirmed(ActionManager.WriteBackAction action) {
        if (listener != null) {
            listener.refresh();
        }
    }

    /**
     * Shows the keyboard for the clicked view and selects the list param. The camera icon is shown
     * only when the param is empty.
     */
    @Override
    public void onParamClicked(Param param, int index, View view) {
        KeyboardUtils.showSoftInput(getContext(), view);
        paramsViewModel.selectListParam(param, index);
        if (param.isEmpty()) {
            paramsViewModel.setCameraIconShown(true);
        }
    }

    /**
     * Focus hides the content layout, re-registers the snackbar observer and frees rotation.
     */
    @Override
    public void onParamFocused(Param param) {
        binding.contentLayout.setVisibility(View.GONE);
        resetCameraObserver();
        unlockOrientation();
    }

    /**
     * When the permissions.hasPermissions check fails, this only requests the permission and leaves the
     * selection untouched.
     */
    @Override
    public void onActionClicked(Param param, int index) {
        KeyboardUtils.hideKeyboard(requireActivity());
        if (!permissions.hasPermissions(CameraPermissions.CAMERA_PERMISSIONS)) {
            requestCameraPermission();
            return;
        }
        paramsViewModel.setEnabled(false);
        paramsViewModel.selectRawParam(param, index);
        paramsViewModel.setCameraIconShown(false);
    }

    /**
     * Uses the same permission gate as onActionClicked but leaves the camera icon state alone.
     */
    @Override
    public void onParamFocused(Param param, int index) {
        KeyboardUtils.hideKeyboard(requireActivity());
        if (!permissions.hasPermissions(CameraPermissions.CAMERA_PERMISSIONS)) {
            requestCameraPermission();
            return;
        }
        paramsViewModel.setEnabled(false);
        paramsViewModel.selectRawParam(param, index);
    }

    /**
     * Neither index nor canBeCommitted is read, and the value goes straight to the store when
     * there is one.
     */
    @Override
    public void onValueChanged(Param param, int index, boolean canBeCommitted) {
        ParamValueListener store = paramsViewModel.getStore();
        if (store != null) {
            store.onValueChanged(param.paramValue);
        }
    }

    /**
     * The camera icon follows the editing state.
     */
    @Override
    public void onEditingToggled(boolean enabled) {
        paramsViewModel.setCameraIconShown(enabled);
    }

    /**
     * Unlike onActionClicked, the search param is selected and the icon hidden even without camera
     * permission. The view model is disabled only when permission is held.
     */
    @Override
    public void onInfoClicked(Param param, int index) {
        KeyboardUtils.hideKeyboard(requireActivity());
        if (!permissions.hasPermissions(CameraPermissions.CAMERA_PERMISSIONS)) {
            requestCameraPermission();
        } else {
            paramsViewModel.setEnabled(false);
        }
        paramsViewModel.selectSearchParam(param, index);
        paramsViewModel.setCameraIconShown(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result arrives wrapped by Parceler under "result", and it is ignored unless the
            // code is OK and the extra is present.
            case 201:
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.hasExtra("result")) {
                    ParamValue newValue = Parcels.unwrap(
                            data.getParcelableExtra("result"));
                    paramsViewModel.saveValue(newValue);
                }
                break;
            case 102:
                // Only the result code is checked, because the photo's path comes from the view
                // model title and not from data.
                if (resultCode == Activity.RESULT_OK) {
                    saveCapturedImage();
                }
                break;
            case 104:
                // The gallery returns the picked image's content URI in data.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri imageUri = data.getData();
                    handlePickedImage(imageUri);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //region Image handling

    private void handlePickedImage(Uri imageUri) {
        UriInfo.FileInfo fileInfo = UriInfo.queryFileInfo(getContext(), imageUri);
        // baseFileName keeps only the last name, so "Camera/a.jpg" becomes "a.jpg" and the copy is
        // stored under that bare name.
        String fileName = baseFileName((fileInfo == null || fileInfo.displayName == null) ? imageUri.getLastPathSegment() :
                fileInfo.displayName);
        String mimeType = (fileInfo == null || fileInfo.mimeType == null) ? "image/*" :
                fileInfo.mimeType;
        // The param gains the image only after the copy succeeded.
        if (copyUriToFile(getContext(), imageUri, fileName)) {
            addImageParam(fileName, mimeType);
        }
    }

    /**
     * Null in gives null out; otherwise any folder part is dropped.
     */
    private static String baseFileName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * The subscription is not kept, so the lint check on the unused result is suppressed.
     */
    @SuppressLint("CheckResult")
    private void saveCapturedImage() {
        // The view model title holds the captured file's path, which showMessage sets.
        String filePath = paramsViewModel.getTitle();
        File sourceFile = new File(filePath);
        // Decodes the file and then imports it into the vault, both on the IO scheduler. On
        // success the file name is added as image/jpeg on the main thread. On error the failure is
        // only logged and the param is unchanged.
        io.reactivex.Completable.fromAction(() -> BitmapLoader.decodeFile(sourceFile))
                .andThen(preferences.importFile(sourceFile))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            addImageParam(sourceFile.getName(), "image/jpeg");
                        },
                        timber.log.Timber::e
                );
    }

    /**
     * try-with-resources closes both streams. An IO or security failure shows a snackbar and
     * returns false, which skips adding the image.
     */
    private boolean copyUriToFile(Context context, Uri uri, String fileName) {
        boolean copied = false;
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             FileOutputStream os = preferences.openWriter(fileName)) {
            org.apache.commons.io.IOUtils.copy(Objects.requireNonNull(is), os);
            copied = true;
        } catch (IOException | SecurityException e) {
            showErrorSnackbar(getView(), "Failed to read the file");
        }
        return copied;
    }

    /**
     * Appends to the navigator's current image value and saves the whole value; with no image
     * value, nothing changes.
     */
    private void addImageParam(String fileName, String mimeType) {
        ImageParamValue paramValue = paramsViewModel.getNavigator().getImageValue();
        if (paramValue != null) {
            paramValue.addImageData(new ImageParamValue.ImageData(fileName, mimeType));
            paramsViewModel.saveValue(paramValue);
        }
    }

    /**
     * Maps the user's choice to request code 104 for the gallery or 102 for the camera, and the
     * results arrive in onActivityResult.
     */
    @Override
    public void onImageSourceSelected(ImagePickerOptionsFragment.ImageSource source) {
        switch (source) {
            case OPEN_GALLERY:
                imagePicker.runAction(104);
                break;
            case TAKE_PHOTO:
                imagePicker.runAction(102);
                break;
        }
    }

    @Override
    public void onImageCleared() {
        // The child fragment manager needs an added fragment, so a notification that arrives after
        // detach is dropped.
        if (!isAdded()) {
            return;
        }
        DialogFragment dialog = new ImagePickerOptionsFragment();
        dialog.show(getChildFragmentManager(), ImagePickerOptionsFragment.TAG);
    }

    /**
     * Removes the entry equal to imageData from the navigator's image value and saves what
     * remains.
     */
    @Override
    public void onImageChanged(ImageParamValue.ImageData imageData) {
        ImageParamValue paramValue = paramsViewModel.getNavigator().getImageValue();
        if (paramValue != null) {
            paramValue.getImageData().remove(imageData);
            paramsViewModel.saveValue(paramValue);
        }
    }

    //endregion


    @Override
    public void onBarcodeScanned(String barcode) {
        // The scanned text is passed on unchanged as a string value.
        paramsViewModel.updateStringValue(barcode);
    }

    /**
     * requestCode is not checked, so any permission result re-reads the camera state. If granted,
     * a pending QR scan continues, or an image picker param starts the camera with 102. If denied,
     * the view model is re-enabled and the camera icon shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this.permissions.hasPermissions(CameraPermissions.CAMERA_PERMISSIONS)) {
            paramsViewModel.setEnabled(false);
            if (paramsViewModel.hasQrParam() &&
                    paramsViewModel.needsQrScan()) {
                paramsViewModel.updateQrPending();
                paramsViewModel.setCameraIconShown(false);
            } else if (paramsViewModel.hasImagePickerParam()) {
                imagePicker.runAction(102);
            }
        } else {
            paramsViewModel.setEnabled(true);
            paramsViewModel.setCameraIconShown(true);
            // The rationale check is false once the user has denied with "don't ask again". The
            // toast then says the camera is required, since the system will not ask again.
            if (!shouldShowRequestPermissionRationale(CameraPermissions.CAMERA_PERMISSIONS[0])) {
                timber.log.Timber.e("Cannot use scanner due to permission denied");
                Toast.makeText(getContext(),
                        getString(R.string.camera_permission_required_toast),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The title is what saveCapturedImage later reads as the captured file's path.
        paramsViewModel.setTitle(message);
    }

    /**
     * With permission, the view model is disabled and the scanner set to idle. Without it, the
     * view model stays enabled and permission is requested.
     */
    private void checkCameraPermission() {
        if (permissions.hasPermissions(CameraPermissions.CAMERA_PERMISSIONS)) {
            paramsViewModel.setEnabled(false);
            if (qrScanner != null) {
                qrScanner.setStatus(QrScannerViewModel.ScanStatus.IdleStatus.INSTANCE);
            }
        } else {
            paramsViewModel.setEnabled(true);
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        // Request code 206 comes back through onRequestPermissionsResult, together with the
        // scanner rationale string.
        permissions.requestFromFragment(this,
                getString(R.string.permissions_rationale_scanner),
                CameraPermissions.CAMERA_PERMISSIONS,
                206);
    }

    private void resetCameraObserver() {
        // Drops observers owned by the fragment itself, resets the flag, then observes again with
        // the fragment's lifecycle.
        paramsViewModel.getShowSnackbar().removeObservers(this);
        paramsViewModel.resetSnackbar();
        paramsViewModel.getShowSnackbar().observe(this,
                showSnackbar -> updateScannerVisibility(showSnackbar));
    }

    //region DateTime Parameter
    
    private void showDateTimePicker(ParamFieldModel paramField, ParamValue paramValue) {
        // Uses the device time zone, and starts at the current moment when no time is stored.
        Calendar calendar = Calendar.getInstance();
        // With no value yet, a new DateParamValue is made for this field and input type, and the
        // picker starts at now.
        if (paramValue == null) {
            paramsViewModel.setDateValue(new DateParamValue(
                    paramField.getId(),
                    paramField.getInput().getInputType()));
        } else {
            // The clone is what the view model holds, so picker results change the copy until
            // saveValue stores it.
            DateParamValue dateValue = (DateParamValue) paramValue.clone();
            paramsViewModel.setDateValue(dateValue);
            if (dateValue.getTime() != null) {
                calendar.setTimeInMillis(dateValue.getTime());
            }
        }
        DateTimePickerFragment.newInstance(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        ).show(getChildFragmentManager(), DateTimePickerFragment.TAG);
    }

    private void showDatePicker(ParamFieldModel paramField, ParamValue paramValue) {
        Calendar calendar = Calendar.getInstance();
        if (paramValue == null) {
            paramsViewModel.setDateValue(new DateParamValue(
                    paramField.getId(),
                    paramField.getInput().getInputType()));
        } else {
            DateParamValue dateValue = (DateParamValue) paramValue.clone();
            paramsViewModel.setDateValue(dateValue);
            if (dateValue.getTime() != null) {
                calendar.setTimeInMillis(dateValue.getTime());
                // The zone is switched after the time is set, so the fields are read in UTC. For
                // example, a date stored as midnight UTC on 5 March still shows as 5 March on a
                // UTC-5 device, not 4 March.
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
        }
        DatePickerFragment.newInstance(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show(getChildFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Builds a local-time instant from the picked fields with seconds set to zero, writes it into
     * the held copy and saves it.
     */
    @Override
    public void onDateTimeSet(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        DateParamValue paramValue = paramsViewModel.getDateValue();
        if (paramsViewModel != null && paramValue != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0);
            paramValue.setTime(calendar.getTimeInMillis());
            paramsViewModel.saveValue(paramValue);
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateParamValue paramValue = paramsViewModel.getDateValue();
        if (paramsViewModel != null && paramValue != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The date is stored as midnight UTC, matching the UTC date shown by showDatePicker.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            paramValue.setTime(calendar.getTimeInMillis());
            paramsViewModel.saveValue(paramValue);
        }
    }

    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the activity-scoped navigator's listener, so it no longer calls this fragment
        // once the view is gone.
        paramsViewModel.getNavigator().setListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Puts back the soft input mode saved in onAttach.
        getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up button goes through the activity's back handling, and home returns true even when
        // there is no activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public WeakReference<Fragment> getFragment() {
        // A new weak reference on each call, so the holder does not keep the fragment alive.
        return new WeakReference<Fragment>(this);
    }

    @Override
    public void showError(Integer messageId) {
        // Resolves the message resource here and shows it as an error snackbar.
        showErrorSnackbar(getView(), getString(messageId));
    }

    private void showErrorSnackbar(View view, String message) {
        if (view == null) {// Avoid crashing in bad times.
            return;
        }
        // Indefinite, so the snackbar stays until its dismiss action is tapped.
        SnackbarBuilder snackbar = SnackbarBuilder.makeIndefiniteText(message);
        snackbar.setActionRes(R.string.dismiss, Snackbar::dismiss);
        snackbar.setActionTextColorRes(R.color.alert_action_text);
        snackbar.setBackgroundRes(R.drawable.shape_alert_fail_background);
        snackbar.setTextColorRes(R.color.alert_fail_text);
        snackbar.show(view);
    }

    private void updateScannerVisibility(boolean show) {
        // Returns early when permissions.hasPermissions rejects CAMERA_PERMISSIONS. Showing the content keeps
        // the scanner as it is (a pending QR parameter shows it while the camera scans); hiding it
        // resumes scanning.
        if (!permissions.hasPermissions(CameraPermissions.CAMERA_PERMISSIONS)) {
            return;
        }
        if (paramsAdapter != null) {
            // The adapter's camera icon follows the same flag as the content layout.
            paramsAdapter.setCameraIconShown(show);
        }
        if (qrScanner != null && !show) {
            qrScanner.stopScanning();
        }
        if (show) {
            // Portrait stays locked while the content is shown, until onParamFocused frees
            // rotation.
            lockPortraitOrientation();
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            if (qrScanner != null) {
                qrScanner.resumeIfNotPaused();
            }
        }
    }

    private void updateAdapterItem(int selectedIndex) {
        Activity activity = Objects.requireNonNull(getActivity());
        // setSoftInputMode replaces the whole mode, so the ADJUST_RESIZE set in onAttach is
        // passed along with each state.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The row is selected while the keyboard state is hidden, and then the keyboard is asked
        // to show.
        paramsAdapter.setSelectedPosition(selectedIndex);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    static class CameraPermissions {
        /**
         * Holds only CAMERA, which onRequestPermissionsResult reads as element 0 for the rationale
         * check.
         */
        static final String[] CAMERA_PERMISSIONS = {
                Manifest.permission.CAMERA
        };

    }

}
