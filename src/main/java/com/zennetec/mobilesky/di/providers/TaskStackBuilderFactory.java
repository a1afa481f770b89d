/*
 * Static helper only: it asks GeolocationTrackingModule for a TaskStackBuilder built from the
 * context and throws NullPointerException if the module returns null.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.TaskStackBuilder;
import android.content.Context;

public final class TaskStackBuilderFactory {
  public static TaskStackBuilder provideTaskStackBuilder(Context appContext) {
    TaskStackBuilder builder = GeolocationTrackingModule.provideTaskStackBuilder(appContext);
    dagger.internal.Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
