/*
 * Binds an offline-cache settings screen to a view model's LiveData values and a theme, using view
 * fields inherited from OfflineSettingsBindingBase. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, recomputes only the values whose masks overlap them, re-registers each LiveData
 * under a fixed local field id from 0 to 7, and pushes text, checked state, visibility, enabled
 * state and alpha to the views. Construction ends with invalidateAll, whose bit 0x400 is in every
 * view-update mask. The included toolbar binding is invalidated, observed and executed alongside
 * this one.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.offline.OfflineViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class OfflineCacheSettingsBinding extends OfflineSettingsBindingBase  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    // Included toolbar layout and the positions of views that are only looked up by id
    static {
        // The view tree is mapped into 46 slots, which the private constructor reads back by
        // index.
        INCLUDES = new IncludedLayouts(46);
        // Slot 0, the root, holds one include, toolbar_simple, whose binding is placed in slot 25
        // and later cast to ToolbarSimpleBinding.
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {25},
            new int[] {R.layout.toolbar_simple});
        // Maps views found by id rather than by binding tag to the slot the private constructor
        // casts; for example, scroll_view goes to slot 26, read as (ScrollView) bindings[26].
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider, 18);
        VIEW_ID_MAP.put(R.id.second_divider, 19);
        VIEW_ID_MAP.put(R.id.third_divider, 20);
        VIEW_ID_MAP.put(R.id.fourth_divider, 21);
        VIEW_ID_MAP.put(R.id.fifth_divider, 22);
        VIEW_ID_MAP.put(R.id.sixth_divider, 23);
        VIEW_ID_MAP.put(R.id.seventh_divider, 24);
        VIEW_ID_MAP.put(R.id.scroll_view, 26);
        VIEW_ID_MAP.put(R.id.offline_settings_linear_layout, 27);
        VIEW_ID_MAP.put(R.id.offlineCacheTitle, 28);
        VIEW_ID_MAP.put(R.id.offlineCacheDescription, 29);
        VIEW_ID_MAP.put(R.id.cache_download_or_update, 30);
        VIEW_ID_MAP.put(R.id.progress_bar, 31);
        VIEW_ID_MAP.put(R.id.enable_background_downloading_constraint_layout, 32);
        VIEW_ID_MAP.put(R.id.background_downloading_textview, 33);
        VIEW_ID_MAP.put(R.id.enable_textview, 34);
        VIEW_ID_MAP.put(R.id.background_wifi_only, 35);
        VIEW_ID_MAP.put(R.id.background_download_over_wifi_only_textview, 36);
        VIEW_ID_MAP.put(R.id.background_download_over_wifi_only_constraint_layout, 37);
        VIEW_ID_MAP.put(R.id.background_download_over_wifi_only_switch, 38);
        VIEW_ID_MAP.put(R.id.clear_cache_button, 39);
        VIEW_ID_MAP.put(R.id.enable_background_downloading_switch, 40);
        VIEW_ID_MAP.put(R.id.go_to_outbox_button, 41);
        VIEW_ID_MAP.put(R.id.offline_mode_row, 42);
        VIEW_ID_MAP.put(R.id.offlineModeSwitch, 43);
        VIEW_ID_MAP.put(R.id.sync_button, 44);
        VIEW_ID_MAP.put(R.id.update_cache_button, 45);
    }
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 46-element array using INCLUDES and VIEW_ID_MAP; the
     * private constructor then unpacks that array.
     */
    public OfflineCacheSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Dispatched by onFieldChange for local field 4, the included toolbar binding. Only fieldId 0,
     * the whole-object change, sets bit 0x10 and returns true. Bit 0x10 is in none of the masks in
     * executeBindings, so a pass started by it touches no view here and only runs
     * executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbarBinding(ToolbarSimpleBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 0, which executeBindings registers with getIsUpdating(). A
     * LiveData change arrives with fieldId 0. Bit 0x1 falls in masks 0x605, 0x601 and 0x603, so it
     * refreshes the cache button text, the wifi-only row alpha and cacheOptionTextView's alpha.
     */
    private boolean onChangeIsUpdating(LiveData<Boolean> IsUpdating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 6, which executeBindings registers with getCacheEnabled(); bit
     * 0x40 (mask 0x640) refreshes only cacheEnabledSwitch's checked state.
     */
    private boolean onChangeOutboxCount(LiveData<Boolean> OutboxCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 5, registered with getBackgroundDownloading(); bit 0x20 (mask
     * 0x620) refreshes the background switch and the wifi-only row's clickable, enabled and alpha
     * state.
     */
    private boolean onChangeDownloadProgress(LiveData<Boolean> DownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 2, registered with getOutboxEmpty(); bit 0x4 falls in masks 0x604
     * and 0x605, refreshing the empty-outbox visibility and the wifi-only switch row alpha.
     */
    private boolean onChangeWifiOnly(LiveData<Boolean> WifiOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 1, registered with getWifiOnlyDownloading(); bit 0x2 falls in
     * masks 0x603 and 0x602, refreshing the wifi-only switch's checked state and
     * cacheOptionTextView's alpha.
     */
    private boolean onChangeBackgroundDownloading(LiveData<Boolean> BackgroundDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 7, registered with getOutboxCount(); bit 0x80 (mask 0x680)
     * recomputes the outbox count label, status text, enabled states and icon alpha.
     */
    private boolean onChangeOutboxEmpty(LiveData<Integer> OutboxEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Dispatched for local field 3, registered with getIsDownloading(); bit 0x8 (mask 0x608)
     * recomputes cacheDownloadTextView's alpha.
     */
    private boolean onChangeCacheEnabled(LiveData<Boolean> CacheEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 pairs with invalidateAll's 0x400 in mask 0x500, the only mask that reads the
     * theme. The lock guards only mDirtyFlags, and the views change later in executeBindings. 104
     * is the id setVariable matches for the theme.
     */
    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every view-model mask (0x6ef and each 0x6.. mask), so a new view model
     * refreshes all LiveData-driven views and re-registers all seven LiveData local fields. A null
     * view model registers null on each of them.
     */
    @Override
    public void setOfflineViewModel(@Nullable OfflineViewModel OfflineViewModel) {
        this.offlineViewModel = OfflineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * Executes the data binding updates for this object instance.
     */
    @Override
    protected void executeBindings() {
        // Taking the copy and clearing the field under one lock means a change that lands during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColors themeColors = this.theme;
        OfflineViewModel viewModel = offlineViewModel;
        int textColor;
        int accentColor;
        // With a null theme both colors stay 0, and the 0x500 block passes that 0 to setTextColor;
        // as an ARGB int, 0 is fully transparent.
        if ((dirtyFlags & 0x500L) != 0L && themeColors != null) {
            textColor = themeColors.primaryColor();
            accentColor = themeColors.secondaryColor();
        } else {
            textColor = 0;
            accentColor = 0;
        }
        float defaultAlpha = 1.0F;
        String noText = null;
        float downloadingAlpha;
        Integer outboxCountValue;
        float outboxIconAlpha;
        LiveData<Boolean> isUpdating;
        boolean wifiOnlyDownloading;
        Boolean outboxEmptyValue;
        boolean cacheEnabled;
        Boolean isUpdatingValue;
        boolean backgroundDownloading;
        boolean notUpdating;
        LiveData<Boolean> outboxEmpty;
        float backgroundDownloadingAlpha;
        String outboxStatusText;
        String cacheButtonText;
        boolean updating;
        boolean outboxEmptyUnboxed;
        boolean outboxNotEmpty;
        boolean hasOutboxItems;

        // Mask 0x6ef is every change bit except the theme (0x100) and the toolbar (0x10). A
        // theme-only pass therefore skips all LiveData reads and keeps the defaults from the else
        // branch.
        if ((dirtyFlags & 0x6efL) != 0L) {
                // Runs when isUpdating, outboxEmpty (0x4), the view model or invalidateAll
                // changed. A null view model registers null, which drops any earlier observer on
                // local field 0, and safeUnbox turns a null value into false.
                if ((dirtyFlags & 0x605L) != 0L) {
                    if (viewModel != null) {
                        isUpdating = viewModel.getIsUpdating();
                    } else {
                        isUpdating = null;
                    }
                    updateLiveDataRegistration(0, isUpdating);
                    if (isUpdating != null) {
                        isUpdatingValue = isUpdating.getValue();
                    } else {
                        isUpdatingValue = null;
                    }
                    updating = ViewDataBinding.safeUnbox(isUpdatingValue);
                    // Button text is chosen only under 0x601: true picks offline_update_cache, and
                    // false (including a null value) picks offline_download_cache.
                    long updatingFlags = dirtyFlags & 0x601L;
                    if (updatingFlags != 0L) {
                        if (updatingFlags != 0L) {
                            if (updating) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        if (updating) {
                                cacheButtonText = cacheDownloadTextView.getResources().getString(R.string.offline_update_cache);
                        }
                        else {
                                cacheButtonText = cacheDownloadTextView.getResources().getString(R.string.offline_download_cache);
                        }
                    } else {
                        cacheButtonText = null;
                    }
                    notUpdating = !updating;
                    // Sets the derived bit 0x800 when updating; that bit later triggers the
                    // outboxEmpty read which cacheRowDimmed uses in an updating state.
                    if ((dirtyFlags & 0x605L) != 0L) {
                        if (notUpdating) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                } else {
                    cacheButtonText = null;
                    isUpdating = null;
                    isUpdatingValue = null;
                    updating = false;
                    notUpdating = false;
                }

                // Mask 0x603 includes the isUpdating bit because the cacheOptionTextView alpha
                // computed further down depends on both values.
                long wifiOnlyFlags = dirtyFlags & 0x603L;
                if (wifiOnlyFlags != 0L) {
                    LiveData<Boolean> wifiOnlyData;
                    if (viewModel != null) {
                        wifiOnlyData = viewModel.getWifiOnlyDownloading();
                    } else {
                        wifiOnlyData = null;
                    }
                    updateLiveDataRegistration(1, wifiOnlyData);
                    wifiOnlyDownloading = ViewDataBinding.safeUnbox(wifiOnlyData != null ? wifiOnlyData.getValue() : null);
                    if (wifiOnlyFlags != 0L) {
                        // When wifi-only is false, the derived bit 0x8000 makes the 0x8000 block
                        // read isUpdating, because the alpha depends on it only in that case.
                        if (wifiOnlyDownloading) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                    wifiOnlyDownloading = false;
                }

                if ((dirtyFlags & 0x604L) != 0L) {
                    if (viewModel != null) {
                        outboxEmpty = viewModel.getOutboxEmpty();
                    } else {
                        outboxEmpty = null;
                    }
                    updateLiveDataRegistration(2, outboxEmpty);
                    if (outboxEmpty != null) {
                        outboxEmptyValue = outboxEmpty.getValue();
                    } else {
                        outboxEmptyValue = null;
                    }
                    // outboxNotEmpty is the negation of the unboxed value, so a null LiveData or
                    // null value gives outboxEmptyUnboxed false and outboxNotEmpty true.
                    outboxEmptyUnboxed = ViewDataBinding.safeUnbox(outboxEmptyValue);
                    outboxNotEmpty = ViewDataBinding.safeUnbox(!outboxEmptyUnboxed);
                } else {
                    outboxEmptyValue = null;
                    outboxEmpty = null;
                    outboxEmptyUnboxed = false;
                    outboxNotEmpty = false;
                }

                long downloadingFlags = dirtyFlags & 0x608L;
                if (downloadingFlags != 0L) {
                    LiveData<Boolean> downloadingData;
                    if (viewModel != null) {
                        downloadingData = viewModel.getIsDownloading();
                    } else {
                        downloadingData = null;
                    }
                    updateLiveDataRegistration(3, downloadingData);
                    boolean isDownloading = ViewDataBinding.safeUnbox(downloadingData != null ? downloadingData.getValue() : null);
                    if (downloadingFlags != 0L) {
                        if (isDownloading) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // Alpha is 0.4 while downloading and 1.0 otherwise, and is later applied to
                    // cacheDownloadTextView.
                    downloadingAlpha = isDownloading ? 0.4F : 1.0F;
                } else {
                    downloadingAlpha = 0.0F;
                }

                long backgroundFlags = dirtyFlags & 0x620L;
                if (backgroundFlags != 0L) {
                    LiveData<?> backgroundData;
                    if (viewModel != null) {
                        backgroundData = viewModel.getBackgroundDownloading();
                    } else {
                        backgroundData = null;
                    }
                    updateLiveDataRegistration(5, backgroundData);
                    backgroundDownloading = ViewDataBinding.safeUnbox(backgroundData != null ? (Boolean) backgroundData.getValue() : null);
                    if (backgroundFlags != 0L) {
                        if (backgroundDownloading) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // This alpha is the reverse of the downloading one: 1.0 when background
                    // downloading is on and 0.4 when off. The same flag makes the wifi-only row
                    // clickable and enabled.
                    backgroundDownloadingAlpha = backgroundDownloading ? 1.0F : 0.4F;
                } else {
                    backgroundDownloadingAlpha = 0.0F;
                    backgroundDownloading = false;
                }

                if ((dirtyFlags & 0x640L) != 0L) {
                    LiveData<?> cacheEnabledData;
                    if (viewModel != null) {
                        cacheEnabledData = viewModel.getCacheEnabled();
                    } else {
                        cacheEnabledData = null;
                    }
                    updateLiveDataRegistration(6, cacheEnabledData);
                    cacheEnabled = ViewDataBinding.safeUnbox(cacheEnabledData != null ? (Boolean) cacheEnabledData.getValue() : null);
                } else {
                    cacheEnabled = false;
                }

                long outboxFlags = dirtyFlags & 0x680L;
                if (outboxFlags != 0L) {
                    LiveData<Integer> outboxCount;
                    if (viewModel != null) {
                        outboxCount = viewModel.getOutboxCount();
                    } else {
                        outboxCount = null;
                    }
                    updateLiveDataRegistration(7, outboxCount);
                    if (outboxCount != null) {
                        outboxCountValue = outboxCount.getValue();
                    } else {
                        outboxCountValue = null;
                    }
                    // A null count unboxes to 0 and counts as no items. With items, the derived
                    // bit 0x10000000 is set so the count string gets formatted below. With none,
                    // the status text is your_outbox_is_empty and the icon alpha is 0.5.
                    hasOutboxItems = ViewDataBinding.safeUnbox(outboxCountValue) != 0;
                    if (outboxFlags != 0L) {
                        if (hasOutboxItems) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if (hasOutboxItems) {
                        outboxStatusText = outboxStatusTextView.getResources().getString(R.string.items_waiting_to_be_synced);
                    } else {
                        outboxStatusText = outboxStatusTextView.getResources().getString(R.string.your_outbox_is_empty);
                    }
                    outboxIconAlpha = hasOutboxItems ? 1.0F : 0.5F;
                } else {
                    outboxIconAlpha = 0.0F;
                    outboxStatusText = null;
                    outboxCountValue = null;
                    hasOutboxItems = false;
                }
        } else {
            // Defaults for a pass with no view-model or LiveData bit. None of them reach a view,
            // because every view update except the theme one is gated by a mask contained in
            // 0x6ef.
            backgroundDownloadingAlpha = 0.0F;
            downloadingAlpha = 0.0F;
            outboxIconAlpha = 0.0F;
            outboxStatusText = null;
            outboxCountValue = null;
            cacheButtonText = null;
            outboxEmptyValue = null;
            isUpdating = null;
            outboxEmpty = null;
            isUpdatingValue = null;
            outboxNotEmpty = false;
            cacheEnabled = false;
            backgroundDownloading = false;
            wifiOnlyDownloading = false;
            hasOutboxItems = false;
            updating = false;
            notUpdating = false;
            outboxEmptyUnboxed = false;
        }

        // Reached when wifi-only is false. It re-fetches isUpdating from the view model, or falls
        // back to what the first block read when there is none, and re-registers local field 0.
        // Example: only local field 1 changed (dirty 0x2), wifi-only is false and isUpdating holds
        // true, so updating is true, wifiOnlyDimmed is false and cacheOptionTextView gets alpha
        // 1.0.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData<Boolean> isUpdatingData = viewModel != null ? viewModel.getIsUpdating() : isUpdating;
            updateLiveDataRegistration(0, isUpdatingData);
            updating = ViewDataBinding.safeUnbox(isUpdatingData != null ? isUpdatingData.getValue() : isUpdatingValue);
            notUpdating = !updating;
            if ((dirtyFlags & 0x605L) != 0L) {
                if (notUpdating) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        boolean cacheRowDimmed;
        String outboxCountText;
        // outbox_count is used as a String.format pattern with the boxed count only when items
        // exist. cacheRowDimmed starts as true in both branches and is overwritten only for an
        // updating pass in the 0x605 block below.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            String outboxCountFormat = outboxCountTextView.getResources().getString(R.string.outbox_count);
            cacheRowDimmed = true;
            outboxCountText = String.format(outboxCountFormat, outboxCountValue);
        } else {
            cacheRowDimmed = true;
            outboxCountText = null;
        }

        long wifiOnlyFlags = dirtyFlags & 0x603L;
        float wifiOnlyAlpha;
        // Dimmed whenever wifi-only is on; otherwise it follows notUpdating. Alpha 1.0 therefore
        // needs wifi-only off and updating on, and every other combination gives 0.4.
        if (wifiOnlyFlags != 0L) {
            boolean wifiOnlyDimmed;
            if (wifiOnlyDownloading) {
                wifiOnlyDimmed = true;
            } else {
                wifiOnlyDimmed = notUpdating;
            }
            if (wifiOnlyFlags != 0L) {
                if (wifiOnlyDimmed) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            wifiOnlyAlpha = wifiOnlyDimmed ? 0.4F : 1.0F;
        } else {
            wifiOnlyAlpha = 0.0F;
        }

        // Under 0x680, no items shows the empty_outbox string and items show the formatted count.
        // Outside that mask the null is never applied, because the setText below uses the same
        // mask.
        String outboxCountLabel = (dirtyFlags & 0x680L) != 0L
                ? (!hasOutboxItems ? outboxCountTextView.getResources().getString(R.string.empty_outbox) : outboxCountText)
                : noText;

        // 0x800 marks an updating state. The outbox-empty flag is re-read here, from the view
        // model when there is one, so cacheRowDimmed can use it even in a pass that skipped the
        // 0x604 block.
        if ((dirtyFlags & 0x800L) != 0L) {
            LiveData<Boolean> outboxEmptyData = viewModel != null ? viewModel.getOutboxEmpty() : outboxEmpty;
            updateLiveDataRegistration(2, outboxEmptyData);
            outboxEmptyUnboxed = ViewDataBinding.safeUnbox(outboxEmptyData != null ? outboxEmptyData.getValue() : outboxEmptyValue);
        }

        long cacheRowFlags = dirtyFlags & 0x605L;
        float cacheRowAlpha;
        // Examples: not updating keeps cacheRowDimmed true, giving alpha 0.4. Updating with an
        // empty outbox gives 0.4. Updating with a non-empty outbox gives 1.0 (defaultAlpha). The
        // result goes to wifiOnlySwitch and wifiOnlyTextView.
        if (cacheRowFlags != 0L) {
            if (!notUpdating) {
                cacheRowDimmed = outboxEmptyUnboxed;
            }
            if (cacheRowFlags != 0L) {
                if (cacheRowDimmed) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            cacheRowAlpha = cacheRowDimmed ? 0.4F : defaultAlpha;
        } else {
            cacheRowAlpha = 0.0F;
        }

        // Each view update uses the same mask as the values it reads, so a view is only touched
        // when one of its inputs or the whole binding changed. setAlpha calls are guarded by SDK
        // 11, the API level that added View.setAlpha.
        if ((dirtyFlags & 0x620L) != 0L) {
            backgroundWifiOnlyLayout.setClickable(backgroundDownloading);
            backgroundWifiOnlyLayout.setEnabled(backgroundDownloading);
            CompoundButtonBindingAdapter.setChecked(backgroundDownloadingSwitch, backgroundDownloading);
            if (getBuildSdkInt() >= 11) {
                backgroundWifiOnlyLayout.setAlpha(backgroundDownloadingAlpha);
            }
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(cacheEnabledSwitch, cacheEnabled);
        }
        // Runs on a theme change or invalidateAll, and the included toolbar receives the same
        // ThemeColors object.
        if ((dirtyFlags & 0x500L) != 0L) {
            BindingAdapters.applyThemeToSwitch(cacheEnabledSwitch, themeColors);
            cacheOptionTextView.setTextColor(textColor);
            BindingAdapters.applyThemeToSwitch(backgroundDownloadingSwitch, themeColors);
            cacheLabelTextView.setTextColor(textColor);
            BindingAdapters.applyThemeToSwitch(wifiOnlySwitch, themeColors);
            cacheDownloadTextView.setTextColor(accentColor);
            toolbar.setTheme(themeColors);
        }
        // outboxEmptyLayout and cacheActionsLayout receive opposite values from the same unboxed
        // flag. cacheDownloadLayout is clickable only when outboxNotEmpty is true.
        if ((dirtyFlags & 0x604L) != 0L) {
            BindingAdapters.bindVisible(outboxEmptyLayout, outboxEmptyUnboxed);
            BindingAdapters.bindVisible(cacheActionsLayout, outboxNotEmpty);
            cacheDownloadLayout.setClickable(outboxNotEmpty);
            BindingAdapters.bindVisible(cacheDownloadTextView, outboxNotEmpty);
        }
        // cacheActionsLayout's enabled binding receives the isUpdating value, and
        // cacheDownloadTextView gets the update or download string chosen above.
        if ((dirtyFlags & 0x601L) != 0L) {
            BindingAdapters.bindEnabled(cacheActionsLayout, updating);
            TextViewBindingAdapter.setText(cacheDownloadTextView, cacheButtonText);
        }
        if ((dirtyFlags & 0x603L) != 0L && getBuildSdkInt() >= 11) {
            cacheOptionTextView.setAlpha(wifiOnlyAlpha);
        }
        if ((dirtyFlags & 0x605L) != 0L && getBuildSdkInt() >= 11) {
            wifiOnlySwitch.setAlpha(cacheRowAlpha);
            wifiOnlyTextView.setAlpha(cacheRowAlpha);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(wifiOnlySwitch, wifiOnlyDownloading);
        }
        // Every outbox view follows hasOutboxItems: the count label and its visibility, the
        // enabled state of the outbox layout and action text, the status string, and the icon
        // alpha of 1.0 or 0.5.
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(outboxCountTextView, outboxCountLabel);
            BindingAdapters.bindVisible(outboxCountTextView, hasOutboxItems);
            BindingAdapters.bindEnabled(outboxLayout, hasOutboxItems);
            TextViewBindingAdapter.setText(outboxStatusTextView, outboxStatusText);
            BindingAdapters.bindEnabled(outboxActionTextView, hasOutboxItems);
            if (getBuildSdkInt() >= 11) {
                outboxIcon.setAlpha(outboxIconAlpha);
            }
        }
        if ((dirtyFlags & 0x608L) != 0L && getBuildSdkInt() >= 11) {
            cacheDownloadTextView.setAlpha(downloadingAlpha);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's
        // views are set and the toolbar has received the theme.
        executeBindingsOn(toolbar);
    }

    /**
     * Also true while the included toolbar has work pending, so a caller waiting on this binding
     * waits for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits rather than ORing them: 0x400 alone is in every view-update mask, so the
     * next pass recomputes everything. The toolbar is invalidated too, so its own pass also starts
     * from scratch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Stores the value in the inherited mThemeColors field, then goes through setTheme so the
     * dirty bit, property notification and rebind all happen there.
     */
    public void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
        this.mThemeColors = ThemeColors;
        setTheme(ThemeColors);
    }

    /**
     * Stores into the inherited mViewModel field, then delegates to setOfflineViewModel for the
     * dirty bit and rebind.
     */
    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.offline.OfflineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        setOfflineViewModel(ViewModel);
    }


    /**
     * Maps each local field id to the handler that sets bit 1 << id; true makes the framework
     * request a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsUpdating((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBackgroundDownloading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeWifiOnly((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCacheEnabled((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbarBinding((ToolbarSimpleBinding) object, fieldId);
            case 5 :
                return onChangeDownloadProgress((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeOutboxCount((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeOutboxEmpty((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to the toolbar so its LiveData are observed under the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 113 goes through setViewModel and 104 through setThemeColors; any other id returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.offline.OfflineViewModel) variable);
        }
        else if (104 == variableId) {
            setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (113 == variableId) {
            setOfflineViewModel((OfflineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes 8 as the local field count, covering ids 0 to 7 used by updateLiveDataRegistration
     * and onFieldChange. Each argument is a slot filled by mapBindings, cast to the type the base
     * constructor takes.
     */
    private OfflineCacheSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[16], (SwitchCompat) bindings[17],
                (TextView) bindings[36], (TextView) bindings[33], (TextView) bindings[35],
                (LinearLayout) bindings[30], (ConstraintLayout) bindings[3], (LinearLayout) bindings[5],
                (TextView) bindings[6], (View) bindings[18], (ConstraintLayout) bindings[32],
                (SwitchCompat) bindings[15], (TextView) bindings[34], (LinearLayout) bindings[1],
                (View) bindings[22], (View) bindings[21], (TextView) bindings[29], (TextView) bindings[28],
                (TextView) bindings[4], (SwitchCompat) bindings[9], (TextView) bindings[8],
                (TextView) bindings[13], (LinearLayout) bindings[0], (LinearLayout) bindings[27],
                (ConstraintLayout) bindings[7], (TextView) bindings[2], (ConstraintLayout) bindings[10],
                (ImageView) bindings[14], (TextView) bindings[12], (TextView) bindings[11],
                (ProgressBar) bindings[31], (ScrollView) bindings[26], (View) bindings[19], (View) bindings[24],
                (View) bindings[23], (View) bindings[20], (ToolbarSimpleBinding) bindings[25]
            // The wifi-only row and the three switches that the fragment reaches by id are the
            // bound views above (one view under both names), so a tap reads the state they show.
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.view.View) bindings[39]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            );
        // Clears the tags mapBindings used to find bound views, so those views carry no binding
        // tag afterward.
        backgroundWifiOnlyLayout.setTag(null);
        cacheEnabledSwitch.setTag(null);
        outboxEmptyLayout.setTag(null);
        cacheActionsLayout.setTag(null);
        cacheOptionTextView.setTag(null);
        backgroundDownloadingSwitch.setTag(null);
        contentLayout.setTag(null);
        cacheLabelTextView.setTag(null);
        wifiOnlySwitch.setTag(null);
        wifiOnlyTextView.setTag(null);
        outboxCountTextView.setTag(null);
        rootLayout.setTag(null);
        cacheDownloadLayout.setTag(null);
        cacheDownloadTextView.setTag(null);
        outboxLayout.setTag(null);
        outboxIcon.setTag(null);
        outboxStatusTextView.setTag(null);
        outboxActionTextView.setTag(null);
        // setRootTag ties this binding to root so it can be found from the view. invalidateAll
        // then sets 0x400 and requests the first full pass, replacing the -1 the dirty field
        // started with.
        setRootTag(root);
        invalidateAll();
    }
}
