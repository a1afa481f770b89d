/*
 * Reads the primary clip and clears it only when its label is exactly "Confidential", in which
 * case it returns the original clip. Clips with any other label, or with no description or label,
 * stay in place and produce null. setClip writes any ClipData back as the primary clip.
 */
package com.zennetec.sdk.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

  public static ClipData takeConfidentialClip(final Context context) {
    ClipData clip = null;
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    if (clipboard != null) {
      if (clipboard.hasPrimaryClip()) {
        clip = clipboard.getPrimaryClip();

        final ClipDescription description = clipboard.getPrimaryClipDescription();
        // The clip has already been read at this point, but a missing description still makes the
        // method return null without touching the clipboard.
        if (description == null) return null;

        final CharSequence label = description.getLabel();
        if (label == null) return null;

        // The match is case-sensitive, so a clip labelled "confidential" is left on the clipboard.
        if (label.toString().equals("Confidential")) {
          // if it is confidential, remove it now
          clipboard.setPrimaryClip(ClipData.newPlainText("", "[removed]"));
        } else {
          // it is not confidential - and should not be removed
          clip = null;
        }
      }
    }
    return clip;
  }

  public static void setClip(final Context context, final ClipData data) {
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard == null) {
      return;
    }
    clipboard.setPrimaryClip(data);
  }
}
