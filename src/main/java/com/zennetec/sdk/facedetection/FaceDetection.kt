package com.zennetec.sdk.facedetection

import com.google.android.gms.vision.face.FaceDetector
import com.google.firebase.FirebaseApp

/**
 * One face detector for the whole process, built on first use with the application context of the
 * default FirebaseApp (the app initializes it before the sdk starts). It looks at single still
 * images, so tracking across frames is off.
 */
internal val faceDetector: FaceDetector by lazy {
    FaceDetector.Builder(FirebaseApp.getInstance().applicationContext)
        .setTrackingEnabled(false)
        .build()
}
