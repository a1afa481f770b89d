/*
 * Creates DatePickerControl instances from a UIInteractionHandler and a DateFormatUtils. get()
 * resolves both providers in that order, and newInstance forwards them to the constructor.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.DateFormatUtils;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class DatePickerControl_Factory implements Factory<DatePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public DatePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DatePickerControl get() {
    // The handler is resolved before the date helper. Each call returns a new picker, never a
    // cached one.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DatePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    return new DatePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  /**
   * Uses the same argument order as get(), and can be called when both objects already exist,
   * skipping the providers.
   */
  public static DatePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new DatePickerControl(interactionHandler, dateUtils);
  }
}
