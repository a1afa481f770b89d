/*
 * Lets the user draw a signature or confirm a typed name, and reports the result to a
 * ParamValueCallback host as a param value. Without a name, submit saves the drawing as a
 * 400-pixel-wide PNG in the file vault on an io thread and reports an ImageParamValue naming that
 * file. With a name, it reports a StringParamValue for the typed-name field instead. The confirm
 * icon hands over to the name sheet, and the clear icon wipes both the drawing and the name.
 * Dependencies are injected in onAttach, before onCreateView uses them.
 */
package com.zennetec.mobilesky.ui.documents.templates.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.SignBottomSheetBinding;
import com.zennetec.mobilesky.ui.params.ParamValueCallback;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.StaticBottomSheetDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;
import com.zennetec.sdk.rest.models.general.signature.Signature;
import com.zennetec.sdk.utils.FileVault;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import timber.log.Timber;

public class SignatureBottomSheetDialogFragment extends StaticBottomSheetDialogFragment {

  private SignBottomSheetBinding binding;
  private ParamValueCallback listener;
  private Disposable saveDisposable;

  /**
   * Fourteen digits from year to second, used as the image file name; Locale.US keeps the digits
   * ASCII whatever the device locale.
   */
  private DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

  @Inject
  Provider<AppProperties> propertiesProvider;

  @Inject
  FileVault fileVault;

  @Inject
  ThemeColors themeManager;

  /**
   * Stores null under the name key in place of the wrapped name, so getName then yields null and a
   * later submit saves the drawing.
   */
  private void clearName() {
    binding.titleText.setVisibility(View.GONE);
    Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey("name")) {
        arguments.putParcelable("name", null);
      }
    }
  }

  public static Bundle newArguments(Signature signature) {
    Bundle args = new Bundle();
    args.putParcelable("signature", Parcels.wrap(signature));
    return args;
  }

  /**
   * The name is wrapped with Parceler like the Signature; getName and getSignature unwrap the two
   * keys again.
   */
  public static Bundle newArgumentsWithName(Signature signature, String name) {
    Bundle args = new Bundle();
    args.putParcelable("signature", Parcels.wrap(signature));
    args.putParcelable("name", Parcels.wrap(name));
    return args;
  }

  private String currentTimestamp() {
    return dateFormat.format(new Date());
  }

  private String getName() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey("name")) {
        return Parcels.unwrap(arguments.getParcelable("name"));
      }
    }
    return null;
  }

  private Signature getSignature() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey("signature")) {
        return Parcels.unwrap(arguments.getParcelable("signature"));
      }
    }
    return null;
  }

  private void openNameDialog() {
    NameSignatureBottomSheetDialogFragment.show(getFragmentManager(), getSignature());
    dismiss();
  }

  @SuppressLint("CheckResult")
  private void saveSignatureImage() {
    Signature signature = getSignature();
    if (signature == null) {
      dismiss();
    }

    // The callable runs on an io thread and its result is delivered on the main thread; the
    // disposable is kept so onDestroyView can cancel a save still in progress.
    saveDisposable = Single.fromCallable(() -> {
      String fileName = currentTimestamp();
      // try-with-resources closes the vault stream even when scaling or compressing throws; such
      // an exception reaches the error callback, which only logs it.
      try (OutputStream out = fileVault.openWriter(fileName)) {
        final Bitmap bitmap = binding.signatureView.getBitmap();
        // scaleY is the target height, not a factor: an 800 by 300 bitmap gives scale 0.5 and a
        // height of 150, so the image becomes 400 by 150 with its aspect ratio kept.
        final int desiredWidth = 400;
        float scale = desiredWidth * 1.f / bitmap.getWidth();
        float scaleY = scale * bitmap.getHeight();
        Bitmap scaledBitmap
            = Bitmap.createScaledBitmap(
            bitmap,
            desiredWidth,
            Math.round(scaleY),
            false
        );
        // The quality value is ignored for PNG.
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }

      ImageParamValue paramValue = new ImageParamValue(
          signature != null ? signature.getSignatureFieldId() : null
      );

      ArrayList<ImageParamValue.ImageData> imagesData = new ArrayList<>();
      // One image entry: the vault file name and the PNG MIME type matching the compress format
      // above.
      imagesData.add(new ImageParamValue.ImageData(fileName, "image/png"));
      paramValue.setImagesData(imagesData);
      return paramValue;
    })
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(
        paramValue -> {
          // The value goes to the listener before the sheet closes; both run on the main thread.
          if (listener != null)
            listener.onValueUpdated(paramValue);
          dismiss();
      },
      Timber::e
    );
  }

  public static void showSignatureDialog(FragmentManager fragmentManager, Signature signature) {
    SignatureBottomSheetDialogFragment dialogFragment =
        new SignatureBottomSheetDialogFragment();
    dialogFragment.setArguments(SignatureBottomSheetDialogFragment
        .newArguments(signature));
    dialogFragment.show(
        fragmentManager,
        SignatureBottomSheetDialogFragment.class.getSimpleName()
    );
  }

  public static void showSignatureDialogWithName(FragmentManager fragmentManager,
      Signature signature, String name) {
    SignatureBottomSheetDialogFragment dialogFragment =
        new SignatureBottomSheetDialogFragment();
    dialogFragment.setArguments(SignatureBottomSheetDialogFragment
        .newArgumentsWithName(signature, name));
    dialogFragment.show(
        fragmentManager,
        SignatureBottomSheetDialogFragment.class.getSimpleName()
    );
  }

  private void onSubmitClicked() {
    // An empty or null name means the drawing is submitted; otherwise the typed name is.
    if (TextUtils.isEmpty(getName())) {
      saveSignatureImage();
    } else {
      submitTypedName();
    }
  }

  private void submitTypedName() {
    Signature signature = getSignature();
    // Does nothing, leaving the sheet open, unless the signature, the listener and a non-empty
    // name are all present.
    if (signature != null && this.listener != null && !TextUtils.isEmpty(getName())) {
      StringParamValue paramValue = new StringParamValue(
          signature.getTypedNameFieldId(), getName());
      this.listener.onValueUpdated(paramValue);
      dismiss();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectSignatureBottomSheetDialogFragment(this);
    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof ParamValueCallback) {
      this.listener = (ParamValueCallback) parentFragment;
    } else if (context instanceof ParamValueCallback) {
      this.listener = (ParamValueCallback) context;
    } else {
      throw new RuntimeException("SingleParamListener not found!");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sign_bottom_sheet, container, false);
    binding.setTheme(themeManager);

    // The label comes from the app properties when a provider instance is available.
    if (propertiesProvider.get() != null) {
      binding.toolbar.button.setText(propertiesProvider.get().getSubmitButtonLabel());
    }
    // The instance sent no label: the button says Submit.
    if (TextUtils.isEmpty(binding.toolbar.button.getText())) {
      binding.toolbar.button.setText(R.string.submit);
    }
    // Submit and clear start disabled; the signature view listener enables them once the drawing
    // is not empty.
    binding.toolbar.button.setEnabled(false);
    binding.cancelIcon.setOnClickListener(v -> {
      binding.signatureView.clear();
      clearName();
      binding.toolbar.button.setEnabled(false);
    });
    binding.cancelIcon.setEnabled(false);
    binding.toolbar.button.setOnClickListener(v -> onSubmitClicked());
    binding.confirmIcon.setOnClickListener(v -> openNameDialog());
    binding.signatureView.setFileVault(fileVault);
    binding.signatureView.setSignatureViewListener(
        isEmpty -> {
          // Any change to the drawing hides the typed name title.
          binding.titleText.setVisibility(View.GONE);
          binding.toolbar.button.setEnabled(!isEmpty);
          binding.cancelIcon.setEnabled(!isEmpty);
        }
    );

    // A passed-in name is shown and enables submit and clear without any drawing.
    if (!TextUtils.isEmpty(getName())) {
      binding.titleText.setVisibility(View.VISIBLE);
      binding.titleText.setText(getName());
      binding.cancelIcon.setEnabled(true);
      binding.toolbar.button.setEnabled(true);
    }

    // After recreation the saved flags override the state set above; onSaveInstanceState writes
    // them under the same keys.
    if (savedInstanceState != null) {
      binding.toolbar.button.setEnabled(
          savedInstanceState.getBoolean("is_submit_enabled"));
      binding.cancelIcon.setEnabled(savedInstanceState.getBoolean("is_clear_enabled"));
    }

    return binding.getRoot();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("is_submit_enabled", binding.toolbar.button.isEnabled());
    outState.putBoolean("is_clear_enabled", binding.cancelIcon.isEnabled());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroyView() {
    // Disposing stops delivery of a pending save result, so the listener and dismiss do not run
    // once the view is gone.
    if (saveDisposable != null) {
      saveDisposable.dispose();
      saveDisposable = null;
    }
    super.onDestroyView();
  }
}
