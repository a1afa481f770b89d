/*
 * Shared Rx helpers: an error logger and a thread-switching transformer for Completables.
 */
package com.zennetec.sdk.utils.functions;

/**
 * Some common rx code that is often used.
 */
public class RxUtils {

  public static void logError(Throwable error) {
    timber.log.Timber.e(error);
  }

  public static final io.reactivex.CompletableTransformer ioToMainTransformer;

  static {
    // Subscribes upstream on the io scheduler and delivers its completion or error on the Android
    // main thread.
    ioToMainTransformer = upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }


}
