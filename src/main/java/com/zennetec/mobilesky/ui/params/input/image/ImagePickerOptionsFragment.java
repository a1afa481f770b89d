/*
 * Bottom sheet offering two image sources, taking a photo or opening the gallery, and reporting
 * the choice to a listener. onAttach injects dependencies and finds the listener, trying the
 * parent fragment before the host context. onCreateDialog builds the themed menu, and
 * onNavigationItemSelected maps the tapped item to an ImageSource, notifies the listener and
 * dismisses the sheet.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.ImagePickerOptionsBinding;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

import java.util.Objects;

import javax.inject.Inject;

public class ImagePickerOptionsFragment extends BaseBottomSheetDialogFragment implements NavigationView.OnNavigationItemSelectedListener {
  public static final String TAG = ImagePickerOptionsFragment.class.getSimpleName();

  /**
   * Injected in onAttach, which runs before onCreateDialog reads it.
   */
  @Inject ThemeColors theme;

  private ImageSourceListener listener;

  public enum ImageSource {
    TAKE_PHOTO,
    OPEN_GALLERY
  }

  public interface ImageSourceListener {
    void onImageSourceSelected(ImageSource imageSource);
  }

  /**
   * Any item id other than the two options passes null to the listener. In every case the sheet is
   * dismissed and the selection is reported as handled.
   */
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();

    ImageSource imageSource = null;

    if (id == R.id.option_take_photo) {
      imageSource = ImageSource.TAKE_PHOTO;
    } else if (id == R.id.option_open_gallery) {
      imageSource = ImageSource.OPEN_GALLERY;
    }

    if (listener != null) {
      listener.onImageSourceSelected(imageSource);
    }


    dismiss();

    return true;
  }

  /**
   * Injection happens before the listener lookup. A parent fragment takes precedence over the
   * context when both implement ImageSourceListener; if neither does, attaching fails with a
   * RuntimeException.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectImagePickerOptionsFragment(this);

    Fragment parent = getParentFragment();

    if (parent instanceof ImageSourceListener) {
      listener = (ImageSourceListener) parent;
    } else if (context instanceof ImageSourceListener) {
      listener = (ImageSourceListener) context;
    } else {
      throw new RuntimeException(ImageSourceListener.class.getSimpleName() + " not found!");
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // inflate the view and bind it
    ImagePickerOptionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_image_picker_options, null, false);

    // menu items
    final Menu menu = binding.navigationView.getMenu();

    // The theme is bound to the layout, and the same theme colours the icons set below.
    binding.setTheme(theme);

    // set the menu icons, created with the theme
    menu.findItem(R.id.option_take_photo).setIcon(createIcon("e107", theme));
    menu.findItem(R.id.option_open_gallery).setIcon(createIcon("e106", theme));

    // assign handler
    binding.navigationView.setNavigationItemSelectedListener(this);

    // assign view to dialog
    BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext(), "Context not available in onCreateDialog"));
    // configureBottomSheet is applied only after the content view is set.
    dialog.setContentView(binding.getRoot());
    configureBottomSheet(dialog);

    return dialog;
  }

}
