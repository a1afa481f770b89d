/*
 * Runs a camera-to-labels flow. It takes a photo into a cache file, sends a half-size copy to the
 * vision service, and shows the returned labels in a results fragment. The camera starts once
 * permission is held, and the photo path survives recreation through the saved state.
 * onActivityResult decodes the photo and starts label detection while a processing view is shown.
 * The fragment's callbacks end the activity with a chosen label or an error code, or start another
 * capture.
 */
package com.zennetec.mobilesky.ui.image_recognition

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.R

import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.sdk.utils.ApiResult

import databinding.ActivityImageUploadBinding

import java.io.File
import java.io.IOException
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import messages.MessageType

import permissions.PermissionHelper
import permissions.Permissions

import theme.ThemeColors

import timber.log.Timber

import ui.BaseActivity
import ui.ResultsFragment

import vision.GoogleVisionService
import vision.ImageUploadViewModel

class ImageUploadActivity : BaseActivity(), ResultsFragment.Listener {

  @Inject lateinit var googleVisionService: GoogleVisionService
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var permissionHelper: PermissionHelper
  @Inject lateinit var networkHelper: NetworkHelper
  @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>

  /**
   * One fragment instance, with this activity as listener, is reused for every result: labels are
   * set on it, it is shown, and it is removed before a retake.
   */
  private val resultsFragment = ResultsFragment.newInstance(this)

  private lateinit var viewModel: ImageUploadViewModel
  /**
   * Set in launchCamera before the camera opens and restored in onCreate, so onActivityResult can
   * still find the file after the activity is recreated.
   */
  private lateinit var currentPhotoPath: String
  private lateinit var binding: ActivityImageUploadBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only starts the camera or asks for permission on a fresh start, so a recreated activity, such
    // as after rotation, does not restart the flow or prompt again. When permission is already held,
    // the camera starts before the layout is set.
    savedInstanceState?.getString(KEY_PHOTO_PATH)?.let { currentPhotoPath = it }
    if (savedInstanceState == null) { if (permissionHelper.hasPermissions(Permissions.camera())) takePicture() else requestCameraPermission() }
    binding = DataBindingUtil.setContentView(this, R.layout.activity_image_upload)
    themeColorsLiveData.observe(this) { bindThemeColors(binding, it) }
    initViewModel()
    observeViewModel()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The path is unset if no capture was started, and reading an unset lateinit would throw.
    if (::currentPhotoPath.isInitialized) outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
  }

  private fun takePicture() {
    if (hasCamera()) {
      try {
        launchCamera()
      } catch (e: Exception) {
        Timber.e(e)
        Toast.makeText(applicationContext, "Error taking picture", Toast.LENGTH_SHORT).show()
      }
    } else {
      Toast.makeText(applicationContext, "No camera available", Toast.LENGTH_SHORT).show()
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 654 matches the code passed in requestCameraPermission. The permission is checked again here
    // rather than read from grantResults.
    if (requestCode == 654 && permissionHelper.hasPermissions(Permissions.camera())) {
      takePicture()
    }
  }

  private fun initViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory).get(ImageUploadViewModel::class.java)
  }

  private fun observeViewModel() {
    viewModel.isProcessingImage().observe(this) { toggleProcessingImage(it) }
  }

  private fun toggleProcessingImage(state: Boolean) {
    binding.processingView.visibility = if (state) View.VISIBLE else View.GONE
  }

  private fun requestCameraPermission() {
    permissionHelper.requestPermissions(
      this, getString(R.string.camera_permission_rationale), Permissions.camera(), 654,
    )
  }

  private fun hasCamera(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
  }

  private fun launchCamera() {
    // Returns quietly on failure, because createImageFile has already shown a toast.
    val image = createImageFile() ?: return
    currentPhotoPath = image.absolutePath
    val imageURI = FileProvider.getUriForFile(this, "$packageName.fileprovider", image)
    val callCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI)
    // Request code 0 is the only code onActivityResult handles.
    startActivityForResult(callCameraIntent, 0)
  }

  @Suppress("Deprecation")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Any result other than OK, including the user backing out of the camera, cancels and
    // finishes. An OK result with an unknown request code does nothing.
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        0 -> {
          // A photo that can't be decoded ends the activity as cancelled instead of sending
          // nothing to detection.
          val bitmap = ImageUtils.decodeBitmap(currentPhotoPath) ?: run {
            setResult(RESULT_CANCELED)
            finish()
            return
          }
          val scaledBitmap = scaleBitmap(bitmap)
          // The preview shows the full-size bitmap, and only the scaled copy goes to detection.
          binding.imagePreview.setImageBitmap(bitmap)
          binding.closeButton.setOnClickListener { onCloseClick(this, it) }
          viewModel.setProcessingImage(true)
          detectLabels(scaledBitmap)
        }
      }
    } else {
      setResult(RESULT_CANCELED)
      finish()
    }
  }

  /**
   * Width and height here are the source size, and the matrix halves both, so a 4000x3000 photo
   * becomes 2000x1500.
   */
  private fun scaleBitmap(bitmap: Bitmap): Bitmap {
    val newWidth = bitmap.width
    val newHeight = bitmap.height
    val scaleWidth = 0.5f
    val scaleHeight = 0.5f
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, false)
  }

  private fun createImageFile(): File? {
    return try {
      // createTempFile adds its own characters after the prefix, so two files made in the same
      // millisecond still get different names.
      File.createTempFile("image_" + Date().time, ".jpg", cacheDir)
    } catch (e: IOException) {
      Toast.makeText(this, "Can't create image file", Toast.LENGTH_SHORT).show()
      null
    }
  }

  private fun detectLabels(bitmap: Bitmap) {
    // The coroutine is bound to the activity lifecycle, so a result that arrives after destruction
    // is never applied.
    lifecycleScope.launch {
      when (val result = googleVisionService.annotateImage(bitmap)) {
        is ApiResult.Success -> {
          // Labels are handed over before the fragment is attached, so it has data when it shows.
          resultsFragment.setLabels(result.data)
          showResultsFragment()
          viewModel.setProcessingImage(false)
        }
        is ApiResult.Error ->  {
          Timber.e(result.error, "Error processing image")
          // The processing view is hidden on both branches, before the error snackbar appears.
          viewModel.setProcessingImage(false)
          showError()
        }
      }
    }
  }

  private fun showResultsFragment() {
    supportFragmentManager
      .beginTransaction()
      .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
      .replace(R.id.fragment_container, resultsFragment)
      .commit()
  }

  override fun onLabelSelected(text: String) {
    val returnIntent = Intent()
    returnIntent.putExtra("label", text)
    setResult(RESULT_OK, returnIntent)
    finish()
  }

  override fun showError() {
    // The generic processing error is used unless there is no network, in which case the
    // connection message takes its place.
    var message: String = resources.getString(R.string.image_processing_error)
    if (!networkHelper.isConnected(applicationContext)) message =
      resources.getString(R.string.no_network_connection)

    SnackbarBuilder.make(message, MessageType.ERROR, themeColorsLiveData.value)
      .setAction(resources.getString(R.string.dismiss)) { onSnackbarAction(it) }
      .show(binding.rootLayout)
  }

  override fun onServiceError() {
    // Finishes with result code 123 and an empty intent, which sets this case apart from RESULT_OK
    // and RESULT_CANCELED for the caller.
    setResult(123, Intent())
    finish()
  }

  override fun onRetakePicture() {
    // The fragment is removed first. The next successful capture shows it again through replace in
    // showResultsFragment.
    supportFragmentManager.beginTransaction().remove(resultsFragment).commit()
    takePicture()
  }

  companion object {
    private const val KEY_PHOTO_PATH = "currentPhotoPath"

    private fun bindThemeColors(binding: ActivityImageUploadBinding, theme: ThemeColors) {
      binding.setThemeColors(theme)
      binding.closeButton.drawable.setTint(theme.primaryColor())
      binding.progressBar.indeterminateDrawable.setTint(theme.primaryColor())
    }

    /**
     * Snackbar dismisses itself when its action is clicked, so this handler adds nothing more.
     */
    private fun onSnackbarAction(it: Snackbar) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(activity: ImageUploadActivity, view: View) {
      activity.finish()
    }
  }
}
