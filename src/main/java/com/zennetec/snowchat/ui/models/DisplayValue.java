package com.zennetec.snowchat.ui.models;

/**
 * One string for display. Each implementor decides what it returns.
 */
public interface DisplayValue {
  String getDisplayValue();
}
