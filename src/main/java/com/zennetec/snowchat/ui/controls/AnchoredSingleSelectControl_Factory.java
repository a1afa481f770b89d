/*
 * Creates AnchoredSingleSelectControl instances, which need no dependencies. create() hands out
 * one shared factory held in a lazily initialized holder class, and each get() builds a new
 * control.
 */
package com.zennetec.snowchat.ui.controls;

import dagger.internal.Factory;

import com.zennetec.snowchat.ui.BindableViewHolder;

public final class AnchoredSingleSelectControl_Factory<T, VH extends BindableViewHolder<? super T>> implements Factory<AnchoredSingleSelectControl<T, VH>> {
  @Override
  public AnchoredSingleSelectControl<T, VH> get() {
    return newInstance();
  }

  public static <T, VH extends BindableViewHolder<? super T>> AnchoredSingleSelectControl_Factory<T, VH> create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static <T, VH extends BindableViewHolder<? super T>> AnchoredSingleSelectControl<T, VH> newInstance(
      ) {
    return new AnchoredSingleSelectControl<T, VH>();
  }

  private static final class InstanceHolder {
    /**
     * The factory keeps no state and its type parameters are erased, so this one raw instance is
     * returned for every T and VH.
     */
    private static final AnchoredSingleSelectControl_Factory INSTANCE = new AnchoredSingleSelectControl_Factory();
  }
}
