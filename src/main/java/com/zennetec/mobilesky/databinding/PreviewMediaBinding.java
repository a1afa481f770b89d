/*
 * Binds a media preview screen that shows either a video container or a zoomable image under an
 * included simple toolbar, driven by a theme and a media content type. setTheme and setMediaType
 * each store their value, raise bit 0x2 or 0x4 and request a rebind. A property change from the
 * toolbar raises bit 0x1. executeBindings turns the media type into the visibility of the two
 * media views, passes the theme to the toolbar and then runs the toolbar's own bindings.
 */
package com.zennetec.mobilesky.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreviewMediaBinding extends com.zennetec.mobilesky.databinding.MediaPreviewBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mediaContainer;
    // 0x1 toolbar, 0x2 theme, 0x4 media type, 0x8 full rebind
    private long mDirtyFlags = -1L;

    static {
        // There are five slots: 0 the root linear layout, with the toolbar_simple include inside
        // it at slot 3; 1 the zoomable image; 2 the media container; and 4 the video view found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar_simple"},
                new int[]{3},
                new int[]{com.zennetec.requestor.R.layout.toolbar_simple});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.now_video_view, 4);
    }

    public PreviewMediaBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PreviewMediaBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
            final Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zennetec.sdk.ui.views.ZoomableNowImageView) bindings[1]
                , (android.widget.VideoView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[3]
        );
        // The media container is held here rather than in the base class. Its visibility is what
        // marks video content in executeBindings.
        this.mediaContainer = (android.widget.FrameLayout) bindings[2];
        this.mediaContainer.setTag(null);
        this.zoomableImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8L is the full-rebind bit 0x8, which is part of both masks in executeBindings.
            mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar keeps this binding pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Accepts only the theme and media-type ids. Anything else returns false.
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) value);
        } else if (62 == variableId) {
            setMediaType((com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setMediaType(@Nullable final com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType MediaType) {
        this.mediaType = MediaType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarStateChanged((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarStateChanged(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding ToolbarBinding, int fieldId) {
        // Only toolbar field id 0 raises bit 0x1 and is reported as a change. Other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so setters running during this pass
        // mark the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = this.theme;
        boolean videoPresent = false;
        boolean imagePresent = false;
        com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType mediaType = this.mediaType;

        // 0xa is theme plus full rebind, and 0xc is media type plus full rebind. After only
        // setMediaType, dirtyFlags is 0x4, so dirtyFlagsOfMediaType is 0x4 and dirtyFlagsOfTheme
        // is 0. The toolbar theme is then left as it was.
        long dirtyFlagsOfTheme = (dirtyFlags & 0xaL);
        long dirtyFlagsOfMediaType = (dirtyFlags & 0xcL);

        if (dirtyFlagsOfMediaType != 0) {
            // VIDEO shows only the container and IMAGE shows only the zoomable image. A null type,
            // or any other value, leaves both flags false and hides both views.
            videoPresent = mediaType == com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType.VIDEO;
            imagePresent = mediaType == com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.ContentType.IMAGE;
        }

        if (dirtyFlagsOfMediaType != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mediaContainer, videoPresent);

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.zoomableImage, imagePresent);
        }
        if (dirtyFlagsOfTheme != 0) {
            this.toolbar.setTheme(theme);
        }
        // The toolbar runs last, so a theme set above reaches its views in this pass.
        executeBindingsOn(toolbar);
    }
}
