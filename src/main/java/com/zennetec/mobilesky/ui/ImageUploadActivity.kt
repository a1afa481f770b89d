/*
 * Takes a photo with the system camera, labels it with the Firebase cloud image labeler and
 * returns the label the user picks to the calling activity. onCreate checks the camera permission
 * and calls takePicture, which writes the capture to a temp file whose path is kept in
 * currentPhotoPath. onActivityResult loads that file, displays it and sends a half-size copy to
 * recognizeImage. While labeling runs, the view model's search-active flag drives the processing
 * overlay. Labels go to ImageRecognitionModalFragment, whose Listener callbacks here finish with a
 * result, retake the photo or show an error snackbar.
 */
package com.zennetec.mobilesky.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.label.FirebaseVisionCloudImageLabelerOptions
import com.zennetec.mobilesky.databinding.ActivityImageUploadBinding
import com.zennetec.mobilesky.ui.photosearch.PhotoSearchViewModel
import com.zennetec.mobilesky.utils.BitmapLoader
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import dagger.android.support.DaggerAppCompatActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import javax.inject.Inject

/**
 * This class handles the interactions and user flow required for image upload.
 */
class ImageUploadActivity : DaggerAppCompatActivity(), ImageRecognitionModalFragment.Listener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permissionHelper: app.permission.PermissionDelegate

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var imageRecognitionFirebaseProvider: javax.inject.Provider<FirebaseApp>

    /**
     * Created along with the activity, with this activity as its listener. The same instance is
     * reused for every showFragment and remove.
     */
    private val imageRecognitionModalFragment = ImageRecognitionModalFragment.newInstance(this)

    private lateinit var binding: ActivityImageUploadBinding

    /**
     * Set in launchCamera before the camera starts and restored in onCreate, so onActivityResult
     * can read the capture after the activity is recreated.
     */
    private lateinit var currentPhotoPath: String

    private lateinit var viewModel: PhotoSearchViewModel

    /**
     * The temp file goes in cacheDir with a timestamped prefix. On IOException a toast is shown,
     * and the null return stops launchCamera.
     */
    private fun createImageFile(): File? {
        return try {
            File.createTempFile(
                "image_${Date().time}",
                ".jpg",
                cacheDir
            )
        } catch (ex: IOException) {
            Toast.makeText(this, "Can't create image file", Toast.LENGTH_SHORT).show()
            null
        }
    }

    private fun recognizeImage(bitmap: Bitmap) {
        FirebaseVisionImage.fromBitmap(bitmap).let { image ->
            val options = FirebaseVisionCloudImageLabelerOptions.Builder().setConfidenceThreshold(.80f).build()
            imageRecognitionFirebaseProvider.get()?.let { firebaseApp ->
                FirebaseVision.getInstance(firebaseApp).getCloudImageLabeler(options)
                    .processImage(image)
                    .addOnSuccessListener {
                        imageRecognitionModalFragment.setLabels(it)
                        showFragment()
                        // Clearing the flag hides the processing overlay through the observer on
                        // toggleProcessingImage.
                        viewModel.setSearchActive(false)
                    }.addOnFailureListener {
                        viewModel.setSearchActive(false)
                        onError()
                    }
            }
        }
    }

    private fun launchCamera() {
        createImageFile()?.let { imageFile ->
            currentPhotoPath = imageFile.absolutePath
            // getUriForFile throws if no FileProvider is declared for this authority. takePicture
            // catches that and shows a toast.
            val photoUri: Uri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                imageFile
            )
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // With EXTRA_OUTPUT the camera writes the full image to the file instead of
                // returning a thumbnail in the result intent.
                startActivityForResult(takePictureIntent, TAKE_PICTURE_REQUEST_CODE)
            }
        }
    }

    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // create a matrix object
        val matrix = Matrix()
        // resize the bitmap
        matrix.postScale(.5f, .5f)
        // The matrix halves both sides, so a 4000x3000 photo becomes 2000x1500, a quarter of the
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(PhotoSearchViewModel::class.java)
    }

    private fun hasCamera() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    private fun observeViewModel() {
        // Must run after binding is set, since toggleProcessingImage changes the layout.
        viewModel.getSearchActive().observe(this, Observer(::toggleProcessingImage))
    }

    private fun requestPermissions() =
        permissionHelper.requestFromActivity(
            this,
            getString(R.string.permission_rationale_image_recognition),
            REQUIRED_PERMISSIONS,
            IMAGE_RECOGNITION_PERMISSION_REQUEST
        )

    private fun showFragment() {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom)
            // replace puts the modal into the container, so a second recognition result swaps it
            // rather than stacking another copy.
            replace(R.id.imageRecognitionModalFragment, imageRecognitionModalFragment)
            // The labels may come after the user has left the screen; the modal then shows on return.
            commitAllowingStateLoss()
        }
    }

    private fun takePicture() {
        if (hasCamera()) {
            try {
                launchCamera()
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                Toast.makeText(
                    applicationContext,
                    "Error taking picture",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                "No camera available",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun toggleProcessingImage(processing: Boolean) {
        if (processing) {
            binding.imageProcessingContainer.visibility = View.VISIBLE
        } else {
            binding.imageProcessingContainer.visibility = View.GONE
        }
    }

    companion object {
        private const val TAKE_PICTURE_REQUEST_CODE = 0
        private const val IMAGE_RECOGNITION_PERMISSION_REQUEST = 654
        private const val KEY_PHOTO_PATH = "currentPhotoPath"
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    override fun onRetakePhoto() {
        supportFragmentManager.beginTransaction().apply {
            // The modal is removed before the camera relaunches so the old labels leave the
            // screen. The new capture then overwrites currentPhotoPath.
            remove(imageRecognitionModalFragment)
            commit()
        }
        takePicture()
    }

    override fun onError() {
        // Will either display an internet connectivity issue or general error message
        var errorString = resources.getString(R.string.image_capture_error)
        if (!networkHelper.isConnected(applicationContext)) {
            errorString = resources.getString(R.string.internet_error)
        }
        SnackbarBuilder.makeLongText(errorString).apply {
            setTextColor(ResourcesCompat.getColor(resources, R.color.alert_red_text, null))
            setBackgroundColor2(ResourcesCompat.getColor(resources, R.color.alert_red, null))
            setActionText(resources.getString(R.string.dismiss)) { }
            show(binding.imageUploadActivityRoot)
        }
    }

    override fun onDone() {
        // Ends with result code 123 and an empty intent, a code that differs from both RESULT_OK
        // and RESULT_CANCELED.
        setResult(123, Intent())
        finish()
    }

    override fun onLabelSelected(text: String) {
        // The chosen label text goes back to the caller in the "label" extra.
        setResult(RESULT_OK, Intent().apply { putExtra("label", text) })
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as the user backing out of the camera, cancels and
        // finishes this activity.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TAKE_PICTURE_REQUEST_CODE -> {
                    // This will get the full size version of the bitmap
                    val bitmap = try {
                        BitmapLoader.load(currentPhotoPath)
                    } catch (e: FileNotFoundException) {
                        // A missing photo file ends the flow as cancelled instead of running
                        // recognition.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                        return
                    }
                    // This will get a smaller bitmap so it doesn't use as much memory.
                    val processedBitmap = scaleBitmap(bitmap)
                    // The full-size bitmap is displayed, while only the scaled copy is sent for
                    // labeling.
                    binding.takePhoto.setImageBitmap(bitmap)
                    // While labeling runs, the close button finishes without setting a result, so
                    // the caller receives RESULT_CANCELED.
                    binding.closePhotoSearchButton.setOnClickListener { finish() }
                    viewModel.setSearchActive(true)
                    recognizeImage(processedBitmap)
                }
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity, such as after rotation, keeps the photo's path and neither starts
        // the camera again nor asks for permission again.
        savedInstanceState?.getString(KEY_PHOTO_PATH)?.let { currentPhotoPath = it }
        if (savedInstanceState == null) {
            if (permissionHelper.hasPermissions(REQUIRED_PERMISSIONS)) {
                takePicture()
            } else {
                requestPermissions()
            }
        }
        // The binding and view model are set up on every creation, after the camera request, and
        // before the observer can call toggleProcessingImage.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_upload)
        setupViewModel()
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The path is saved only once launchCamera has set it, because reading an unset lateinit
        // would throw.
        if (::currentPhotoPath.isInitialized) outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == IMAGE_RECOGNITION_PERMISSION_REQUEST) {
            // The grant is checked again through the helper rather than through grantResults. If
            // the permission is still missing, nothing more happens and the screen stays open.
            if (permissionHelper.hasPermissions(REQUIRED_PERMISSIONS)) {
                takePicture()
            }
        }
    }
}
