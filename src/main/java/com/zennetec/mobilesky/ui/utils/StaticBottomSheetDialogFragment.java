/*
 * Bottom sheet dialog fragment that keeps its sheet fully expanded and not hideable, reapplying
 * this on every resume and sending a drag straight back to expanded.
 */
package com.zennetec.mobilesky.ui.utils;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennetec.cabrillo.R;

public class StaticBottomSheetDialogFragment
  extends BottomSheetDialogFragment
{
  private BottomSheetBehavior configureBehavior(Dialog dialog)
  {
    // Finds the sheet by the material library's design_bottom_sheet id inside the dialog's window,
    // so getDialog() must be non-null when this runs.
    BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getWindow().getDecorView().findViewById(R.id.design_bottom_sheet));
    behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
    {
      @Override
      public void onSlide(View bottomSheet, float slideOffset) {}
      
      @Override
      public void onStateChanged(View bottomSheet, int newState)
      {
        // A drag (state 1) puts the sheet straight back to expanded (state 3)
        if (newState == 1) {
          behavior.setState(3);
        }
      }
    });
    return behavior;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Runs on every resume, replacing the callback set on the previous resume rather than adding a
    // second one.
    BottomSheetBehavior behavior = configureBehavior(getDialog());
    behavior.setHideable(false);
    behavior.setState(3);
  }
}
