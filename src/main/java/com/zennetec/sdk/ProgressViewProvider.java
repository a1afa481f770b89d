package com.zennetec.sdk;

import android.content.Context;
import android.view.View;

/**
 * Implementations create the progress view using the context passed on each call.
 */
public interface ProgressViewProvider {
  /**
   * Returns the progress view.
   *
   * @return View the progress view
   */
  View provideProgressView(Context context);
}
