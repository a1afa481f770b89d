package com.zennetec.snowchat.ui.models;

/**
 * The alignment to apply to the contents of the view.
 */
public enum Alignment {

  START,
  END,
  NONE
}
