package com.zennetec.mobilesky.ui.reportslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.ItemReportBinding;
import com.zennetec.mobilesky.databinding.SingleTextBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter for the folders view.
 * <p>
 * A flat list of reports, grouped under folder headers.
 * <p>
 * Uses two layouts : item_folder (folder headers) and item_report (reports items).
 */
public class FoldersAdapter extends com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter<FoldersAdapter.FolderViewHolder, FoldersAdapter.ReportViewHolder, FoldersAdapter.HeaderViewHolder> {
    /**
     * Owned by the adapter: setFolders copies into it, so later changes to the caller's list are
     * not seen.
     */
    private List<FolderModel> folders = new ArrayList<>();

    private FolderListener listener;
    private OfflineModeController connectivity;

    FoldersAdapter(OfflineModeController connectivity) {
        this.connectivity = connectivity;
    }

    /**
     * Returns false for every view type.
     */
    @Override
    protected boolean hasFooterInSection(int viewType) {
        return false;
    }

    @Override
    protected FolderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        SingleTextBinding folderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_folder, parent, false);
        return new FolderViewHolder(folderBinding);
    }

    @Override
    protected HeaderViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(null);
    }

    @Override
    protected ReportViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_report, parent, false);
        return new ReportViewHolder(binding, connectivity);
    }

    @Override
    protected void onBindSectionFooterViewHolder(HeaderViewHolder headerViewHolder, int groupIndex) {
        // all empty
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FolderViewHolder headerViewHolder, int groupIndex) {
        headerViewHolder.bind(folders.get(groupIndex));
    }

    @Override
    protected int getSectionCount() {
        return folders.size();
    }

    @Override
    protected int getItemCountForSection(int groupPosition) {
        return folders.get(groupPosition).getReportModels().size();
    }

    @Override
    protected void onBindItemViewHolder(ReportViewHolder itemViewHolder, int groupIndex, int childIndex) {
        itemViewHolder.bind(folders.get(groupIndex).getReportModels().get(childIndex), listener);
    }

    /**
     * Sets the folders to show in the underlying recyclerview;
     *
     * @param models folders to insert into recycler view
     */
    public void setFolders(List<FolderModel> models) {
        // A null list clears the view. Every call redraws everything through notifyDataSetChanged.
        folders.clear();
        if (models != null) {
            folders.addAll(models);
        }
        notifyDataSetChanged();
    }

    public void setListener(FolderListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for clicks on the reports.
     */
    public interface FolderListener {
        /**
         * Indicate a report was click.
         *
         * @param reportModel The report model that has been clicked.
         */
        void onReportClicked(ReportModel reportModel);

        /**
         * The info button has been clicked.
         *
         * @param reportModel The report model for which the info button has been clicked.
         */
        void onInfoClicked(ReportModel reportModel);
    }

    /**
     * Placeholder view holder, never bound to data.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder, binder and view manager for folders.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        private SingleTextBinding binding;

        FolderViewHolder(SingleTextBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }

        /**
         * Bind folder to recycler view item.
         */
        public void bind(FolderModel folderModel) {
            binding.titleView.setText(folderModel.getName());
        }
    }

    /**
     * Standard android view holder, binder and view manager for reports.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        private ItemReportBinding binding;
        private OfflineModeController connectivity;

        ReportViewHolder(ItemReportBinding itemView, OfflineModeController connectivity) {
            super(itemView.getRoot());
            binding = itemView;
            this.connectivity = connectivity;
        }

        /**
         * Bind report to recycler view item.
         */
        public void bind(final ReportModel reportModel, FolderListener listener) {
            // Holders are recycled, so both click listeners and the alpha are set again on every
            // bind.
            binding.setModel(reportModel);
            IconModel iconModel = reportModel.getIconModel();
            // Reports without an icon get the default icon, so a recycled row never keeps an
            // earlier report's icon.
            if (iconModel != null) {
                binding.icon.setIcon(iconModel.colorfulIcon());
            } else {
                binding.icon.setIcon(IconModel.defaultIcon());
            }
            binding.infoButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onInfoClicked(reportModel);
                }
            });
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReportClicked(reportModel);
                }
            });
            // Makes offline unsupported document faded
            itemView.setAlpha(connectivity.isOffline() && !reportModel.isOfflineSupported() ? 0.5f : 1f);
        }
    }
}
