package com.zennetec.snowchat.network;

import android.content.Context;

import c.c.e_2;

import f.a.a;

/**
 * Produces a new PermissionHelper per get(), using the Context the holder returns at call time.
 */
public final class PermissionHelper_Factory implements e_2<PermissionHelper> {
  private final a<Context> contextProvider;

  public PermissionHelper_Factory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PermissionHelper_Factory create(a<Context> contextProvider) {
    return new PermissionHelper_Factory(contextProvider);
  }

  public static PermissionHelper newInstance(Context context) {
    return new PermissionHelper(context);
  }
}
