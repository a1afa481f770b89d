/*
 * Screen for drawing a signature for a parameter and saving it as an image parameter value.
 * onCreateView wires the signature view to a fragment-scoped ImageViewModel and an activity-scoped
 * ParamsActivityViewModel, and on a fresh start loads the stored signature. Saving stores an empty
 * image list when nothing is drawn; otherwise it writes a scaled PNG through the FileVault on an
 * IO thread and stores a one-item list. applyValue then refreshes a Refreshable host for signature
 * params, or navigates back otherwise.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.databinding.SignatureImageBinding;
import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.mobilesky.ui.params.Refreshable;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.utils.FileVault;

import dagger.android.support.DaggerFragment;

import io.reactivex.Single;

import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ParamInputSignatureFragment extends DaggerFragment {

  public static final String TAG = ParamInputSignatureFragment.class.getSimpleName();

  private SignatureImageBinding binding;

  /**
   * Its enabled flag is set from the signature view's isEmpty callback, so true means nothing is
   * drawn.
   */
  private ImageViewModel signatureViewModel;
  /**
   * Scoped to the activity, so the saved value and selected param are shared beyond this fragment.
   */
  private ParamsActivityViewModel paramViewModel;
  /**
   * Stays null until the options menu is created; the signature listener checks for that.
   */
  private MenuItem clearSignatureItem;

  /**
   * Produces a fourteen-digit name, from year down to second. Locale.US keeps the digits ASCII
   * whatever the device locale is.
   */
  private DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject ViewModelProvider.Factory paramViewModelFactory;

  @Inject ThemeColors theme;

  @Inject FileVault fileVault;

  /**
   * Installs the toolbar only when the host is an AppCompatActivity; otherwise the screen has no
   * action bar setup.
   */
  private void setupToolbar() {
    FragmentActivity activity = getActivity();
    if (activity instanceof AppCompatActivity) {
      AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
      binding.includedToolbar.title.setText(getString(R.string.signature));
      appCompatActivity.setSupportActionBar(binding.includedToolbar.toolbar);

      // toggle back navigation
      ActionBar actionBar = appCompatActivity.getSupportActionBar();

      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }
  }

  public static ParamInputSignatureFragment newInstance() {
    return new ParamInputSignatureFragment();
  }

  /**
   * The branch tests the enabled flag, which holds the view's emptiness, so an empty pad takes the
   * first path.
   */
  @SuppressLint("CheckResult")
  private void saveSignature() {
    if (signatureViewModel.isEnabled()) {
      // empty signature: save an empty image list
      ImageParamValue paramsValue = createImageValue();
      paramsValue.setImagesData(new ArrayList<>());

      applyValue(paramsValue);
    } else {
      // Reading the bitmap, scaling it and writing the file run on the IO scheduler, and
      // applyValue runs back on the main thread. Errors are only logged.
      Single.fromCallable(() -> {
        // save the signature image
        String signatureFileName = createTimestampName();
        // A failed write ends the save with an error, so no value refers to signatureFileName.
        try (FileOutputStream out = fileVault.openWriter(signatureFileName)) {
          // create a scaled-down bitmap
          Bitmap signatureBitmap = binding.signatureView.getBitmap();
          // The width is fixed at 400 px and the height keeps the aspect ratio. An 800x300 bitmap
          // gives 400/800*300 = 150, and a 200x100 one is scaled up to 400x200.
          int signatureTargetWidth = 400;
          int signatureTargetHeight = Math.round((float)signatureTargetWidth / signatureBitmap.getWidth() * signatureBitmap.getHeight());
          // PNG is lossless, so the quality argument of 100 has no effect.
          Bitmap.createScaledBitmap(signatureBitmap, signatureTargetWidth, signatureTargetHeight, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageParamValue paramsValue = createImageValue();

        ArrayList<ImageParamValue.ImageData> imageValues = new ArrayList<>();
        // The timestamp name doubles as the vault file key, and the MIME type is fixed to
        // image/png.
        imageValues.add(new ImageParamValue.ImageData(signatureFileName, "image/png"));

        paramsValue.setImagesData(imageValues);

        return paramsValue;

      }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(this::applyValue, throwable -> Timber.e(throwable));
    }
  }
    /**
     * After saving to the shared view model, a signature param asks the host to refresh only if
     * the host is Refreshable, and does nothing further otherwise. Any other param navigates back.
     */
    private void applyValue(ImageParamValue value) {
        paramViewModel.saveValue(value);

        if (paramViewModel.isSignatureParam()) {
            FragmentActivity activity = getActivity();

            if (activity instanceof Refreshable) {
                ((Refreshable) activity).refresh();
            }
        } else {
            paramViewModel.onBack();
        }
    }

  /**
   * paramId stays null when there is no current param field.
   */
  private ImageParamValue createImageValue() {
    ParamFieldModel paramFieldModel = getCurrentParamField();
    String paramId = paramFieldModel != null ? paramFieldModel.getId() : null;
    return new ImageParamValue(paramId);
  }

  private String createTimestampName() {
    return timestampFormat.format(new Date());
  }

  /**
   * Falls back to the first param when none is selected; the result can still be null.
   */
  private Param getCurrentParam() {
    Param selectedParam = paramViewModel.getSelectedParam();
    if (selectedParam != null) {
      return selectedParam;
    } else {
      return paramViewModel.getFirstParam();
    }
  }

  private ParamFieldModel getCurrentParamField() {
    return getCurrentParam() != null ? getCurrentParam().getParamField() : null;
  }

  /**
   * Returns null when there is no param or its value is not an ImageParamValue.
   */
  private ImageParamValue getCurrentImageValue() {
    Param selectedParam = getCurrentParam();
    if (selectedParam != null && selectedParam.getParamValue() instanceof ImageParamValue) {
      return (ImageParamValue) selectedParam.getParamValue();
    }
    return null;
  }

  /**
   * Relies on binding already set by onCreateView. The clear item is hidden while the pad is
   * empty.
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_input_signature, menu);
    clearSignatureItem = menu.findItem(R.id.clearSignature);
    clearSignatureItem.setVisible(!binding.signatureView.isEmpty());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_param_input_signature, container, false);

    binding.setTheme(theme);

    setHasOptionsMenu(true);

    // set up the view models
    paramViewModel = new ViewModelProvider(requireActivity(), paramViewModelFactory).get(ParamsActivityViewModel.class);
    // The param model is shared through the activity, while the signature model lives only as long
    // as this fragment.
    signatureViewModel = new ViewModelProvider(this, viewModelFactory).get(ImageViewModel.class);

    binding.setLifecycleOwner(this);
    binding.setSignatureModel(signatureViewModel);
    binding.setTheme(theme);

    binding.signatureView.setFileVault(fileVault);
    // Keeps the model flag and the clear item in step with whether anything is drawn.
    binding.signatureView.setSignatureViewListener(isEmpty -> {
      signatureViewModel.setEnabled(isEmpty);

      if (clearSignatureItem != null) {
        clearSignatureItem.setVisible(!isEmpty);
      }
    });

    setupToolbar();

    // The stored signature is loaded only on a fresh creation, only when the value has images and
    // only if the view is still empty. Only the first image's file key is used.
    if (savedInstanceState == null) {
      ImageParamValue imageValue = getCurrentImageValue();

      if (imageValue != null && !imageValue.isEmpty() && binding.signatureView.isEmpty()) {
        binding.signatureView.setSignature((imageValue.getImageData().get(0)).getFileKey());
      }
    }

    // hook up the 'save' button
    binding.saveButton.setOnClickListener(v -> saveSignature());

    return binding.getRoot();
  }

  /**
   * Clear wipes the drawing and home navigates back, both reported as handled; any other item goes
   * to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.clearSignature) {
      binding.signatureView.clear();
    } else if (id != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    } else {
      paramViewModel.onBack();
    }
    return true;
  }
}
