/*
 * Creates DateTimePickerControl instances from a UIInteractionHandler and a DateFormatUtils, the
 * same pair the date-only picker takes. get() resolves them in that order, and newInstance passes
 * them on.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.DateFormatUtils;
import com.zennetec.snowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

public final class DateTimePickerControl_Factory implements Factory<DateTimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public DateTimePickerControl_Factory(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DateTimePickerControl get() {
    // Resolves the handler first, then the date helper; each call constructs a distinct control.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DateTimePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    return new DateTimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  /**
   * Lets the control be built without providers when both dependencies are on hand.
   */
  public static DateTimePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new DateTimePickerControl(interactionHandler, dateUtils);
  }
}
