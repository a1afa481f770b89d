/*
 * Supplies TimePickerControl instances to Dagger from a UIInteractionHandler provider and a
 * DateFormatUtils provider. Each get() pulls one value from each, handler first, and passes them
 * to newInstance, which constructs a new control, so controls are never reused by this factory.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.DateFormatUtils;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class TimePickerControl_Factory implements Factory<TimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  /**
   * Carries the DateFormatUtils instance that becomes the constructor's second argument.
   */
  private final Provider<DateFormatUtils> dateUtilsProvider;

  public TimePickerControl_Factory(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TimePickerControl get() {
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static TimePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    return new TimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static TimePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new TimePickerControl(interactionHandler, dateUtils);
  }
}
