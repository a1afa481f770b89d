/*
 * Casts Glide's request manager for a context or view to GlideRequests, which holds only if Glide
 * supplies that subclass.
 */
package com.zennetec.sdk.auth;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideHelper {

  public static GlideRequests fromContext(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests fromView(View view) {
    return (GlideRequests) Glide.with(view);
  }
}
