/*
 * Binds a calendar dialog layout to three values: a primary-selected flag, a secondary-selected
 * flag and a theme. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later copies and clears those bits under a lock, then updates only the
 * views whose bit, or the rebind-all bit 0x8, is set. Each selected flag drives the text colour of
 * its button and is passed to BindingAdapters.bindEnabled for that button. The theme's brand
 * colour becomes the background of the background layout.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.mobilesky.ui.theming.ColorProvider;

public class CalendarDialogBinding extends BaseCalendarDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 4 to 9 in the array
        // filled by mapBindings; slots 0 to 3 go to the root and the three views that do have
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.header_year, 5);
        sViewsWithIds.put(R.id.header_selected_date, 6);
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.action_layout, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CalendarDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must cover the highest slot in use, which is 9; mapBindings walks the view
        // tree once and returns the views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CalendarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding listens to no observable. The array
        // elements are passed in the order the base class declares its views, not in slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (MaterialCalendarView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings read to find these views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.backgroundLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of the masks 0x9, 0xa and 0xc used in executeBindings, so
                // this one flag refreshes every group of views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken. For ids 39 and 23 the Boolean is unboxed into a boolean setter,
        // so a null value there throws NullPointerException.
        boolean variableSet = true;
        if (39 == variableId) {
            setPrimarySelected((Boolean) variable);
        }
        else if (103 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (23 == variableId) {
            setSecondarySelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimarySelected(boolean PrimarySelected) {
        // The field is written before the flag is set and the rebind is requested, so the next
        // executeBindings reads the new value.
        this.mPrimarySelected = PrimarySelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setSecondarySelected(boolean SecondarySelected) {
        this.mSecondarySelected = SecondarySelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this path never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean primarySelected = mPrimarySelected;
        ColorProvider theme = mTheme;
        boolean secondarySelected = mSecondarySelected;
        int primarySelectedPrimaryButtonAndroidColorTropicalRainPrimarySelectedPrimaryButtonAndroidColorGray = 0;
        int secondarySelectedSecondaryButtonAndroidColorTropicalRainSecondarySelectedSecondaryButtonAndroidColorGray = 0;

        // Mask 0x9 means primarySelected changed or everything is rebound. After only setTheme the
        // flags are 0x2, and 0x2 & 0x9 is 0, so the button colours are not read again.
        if ((dirtyFlags & 0x9L) != 0) {

                if((dirtyFlags & 0x9L) != 0) {
                    if(primarySelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read primarySelected ? tropical_rain : gray
                primarySelectedPrimaryButtonAndroidColorTropicalRainPrimarySelectedPrimaryButtonAndroidColorGray = ((primarySelected) ? (getColorFromResource(primaryButton, com.zennetec.snowchat.R.color.tropical_rain)) : (getColorFromResource(primaryButton, R.color.gray)));
        }
        // When the theme bit is set but the theme is null, the value is 0, and the background
        // becomes a colour drawable of 0, which is fully transparent.
        int themeBackgroundColor = (dirtyFlags & 0xaL) != 0 && theme != null ? theme.brandColor() : 0;
        if ((dirtyFlags & 0xcL) != 0) {

                if((dirtyFlags & 0xcL) != 0) {
                    if(secondarySelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read secondarySelected ? tropical_rain : gray
                secondarySelectedSecondaryButtonAndroidColorTropicalRainSecondarySelectedSecondaryButtonAndroidColorGray = ((secondarySelected) ? (getColorFromResource(secondaryButton, com.zennetec.snowchat.R.color.tropical_rain)) : (getColorFromResource(secondaryButton, R.color.gray)));
        }
        // Each group is written only when its mask matched, so views whose values did not change
        // keep their current state.
        if ((dirtyFlags & 0x9L) != 0) {
            this.primaryButton.setTextColor(primarySelectedPrimaryButtonAndroidColorTropicalRainPrimarySelectedPrimaryButtonAndroidColorGray);
            BindingAdapters.bindEnabled(this.primaryButton, primarySelected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.secondaryButton.setTextColor(secondarySelectedSecondaryButtonAndroidColorTropicalRainSecondarySelectedSecondaryButtonAndroidColorGray);
            BindingAdapters.bindEnabled(this.secondaryButton, secondarySelected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(themeBackgroundColor));
        }
    }
    // dirty flag
    // 0x1 primarySelected, 0x2 theme, 0x4 secondarySelected, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
