/*
 * Base RecyclerView holder for template cells. bind marks the cell as offline-modified or not,
 * installs click and long-click handlers that forward to an optional CellActionListener, then
 * passes the cell and its binding to the subclass's bindContent. Subclasses also share two helpers
 * that turn a cell's action type into an icon label resource or a theme-tinted drawable. Holders
 * are reused across cells, so every bind overwrites the listeners and offline styling left by the
 * previous cell.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

public abstract class BaseCellViewHolder<B extends ViewDataBinding, C extends Cell> extends RecyclerView.ViewHolder {

    private final B binding;
    private final CellActionListener actionListener;
    /**
     * Package-private so subclasses in this package, such as TextCellViewHolder, can read the
     * theme color directly.
     */
    ThemeColors theme;
    private CornerOfflineCloudView offlineCloudView;
    private View offlineContainer;

    BaseCellViewHolder(B binding, DocumentRepository documentRepository, CellActionListener actionListener, ThemeColors theme) {
        super(binding.getRoot());
        this.binding = binding;
        this.actionListener = actionListener;
        // Both offline views are looked up by id and are null when the layout lacks them;
        // updateOfflineState then does nothing.
        this.offlineCloudView = binding.getRoot().findViewById(R.id.cornerOfflineCloud);
        this.offlineContainer = binding.getRoot().findViewById(R.id.offlineOutlineContainer);
        this.theme = theme;
    }

    BaseCellViewHolder(B binding, CellActionListener actionListener, ThemeColors theme) {
        this(binding, null, actionListener, theme);
    }

    public void bind(C cell) {
        updateOfflineState(cell.isModifiedOffline());
        // Clearing the click listener when there is no valid action stops a recycled holder from
        // keeping the previous cell's handler.
        if (cell.hasValidAction()) {
            binding.getRoot().setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onCellSelected(cell);
                }
            });
        } else {
            binding.getRoot().setOnClickListener(null);
        }
        // Installed for every cell and returns true, so the long press counts as consumed even
        // when actionListener is null.
        binding.getRoot().setOnLongClickListener(v -> {
            if (actionListener != null) {
                actionListener.onCellClicked(cell, v);
            }
            return true;
        });
        // Called last, so a subclass can still replace the listeners set above.
        bindContent(cell, binding);
    }
    protected abstract void bindContent(C cell, B binding);

    /**
     * Returns a string resource id for the action type, or 0 for any type not listed; callers
     * treat 0 as having no label. cell.getAction() must not be null.
     */
    protected int getActionIconRes(Cell cell) {
        int resourceIcon = 0;
        switch (cell.getAction().getType()) {
            case LOCATION:
                resourceIcon = R.string.form_location_icon;
                break;
            case EMAIL:
                resourceIcon = R.string.form_email_icon;
                break;
            case LINK:
                resourceIcon = R.string.form_link_icon;
                break;
            case PHONE:
                resourceIcon = R.string.form_phone_icon;
                break;
            case REDIRECTION:
                resourceIcon = R.string.form_arrow_icon;
                break;
        }
        return resourceIcon;
    }

    protected Drawable getActionDrawable(Cell cell) {
        Drawable drawable = null;
        switch (cell.getAction().getType()) {
            case LOCATION:
                drawable = itemView.getResources().getDrawable(R.drawable.ic_location_primary_accent);
                break;
            case EMAIL:
                drawable = itemView.getResources().getDrawable(R.drawable.ic_email_primary_accent);
                break;
            case LINK:
                drawable = itemView.getResources().getDrawable(R.drawable.ic_link_primary_accent);
                break;
            case PHONE:
                drawable = itemView.getResources().getDrawable(R.drawable.ic_phone_primary_accent);
                break;
            case REDIRECTION:
                drawable = itemView.getResources().getDrawable(R.drawable.ic_arrow_right_gray);
                break;
        }
        // Every icon except the REDIRECTION arrow is tinted with the theme's primary color; SRC_IN
        // keeps the icon's shape and replaces its color.
        if(!(cell.getAction().getType() == ActionType.REDIRECTION) && drawable != null){
            drawable.setColorFilter(theme.primaryColor(), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    void updateOfflineState(boolean isOffline) {
        if (offlineCloudView == null || offlineContainer == null) {
            return;
        }
        offlineCloudView.setVisibility(isOffline ? View.VISIBLE : View.GONE);
        if (isOffline) {
            offlineContainer.setBackgroundResource(R.drawable.shape_offline_cell_background);
        } else {
            // Removing the background matters because a recycled holder may still carry the
            // offline shape from an earlier cell.
            offlineContainer.setBackground(null);
        }
    }
}
