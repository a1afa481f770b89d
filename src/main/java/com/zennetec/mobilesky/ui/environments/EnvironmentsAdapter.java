/*
 * Shows environments in a two-section list, with predefined environments in section 0 and custom
 * ones in section 1, and no footers. Each section's header type depends on which lists are
 * non-empty: either a titled header or an empty view. Item rows are built with data binding.
 * Custom rows sit in a swipe layout whose edit and delete actions, like row taps, go to the
 * EnvironmentClickListener set by the screen. setEnvironments swaps the whole EnvironmentList and
 * redraws everything.
 */
package com.zennetec.mobilesky.ui.environments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.databinding.EnvironmentItemBinding;
import com.zennetec.mobilesky.databinding.PredefinedEnvironmentItemBinding;
import com.zennetec.mobilesky.databinding.SectionFooterBinding;
import com.zennetec.mobilesky.databinding.SimpleTextItemBinding;
import com.zennetec.mobilesky.ui.utils.SwipeLayoutManager;
import com.zennetec.mobilesky.utils.BindingViewHolder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

public class EnvironmentsAdapter extends com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter<ViewHolder, ViewHolder, EnvironmentsAdapter.PlaceholderViewHolder> {
    private EnvironmentClickListener listener;
    /**
     * Starts empty, so every section count is zero before setEnvironments is called.
     */
    private EnvironmentList environments = new EnvironmentList();
    /**
     * One instance is passed to every custom row's swipe listener, so all custom rows report their
     * swipe state to the same object.
     */
    private SwipeLayoutManager swipeListener = new SwipeLayoutManager();

    public interface EnvironmentClickListener {
        void onEnvironmentClick(EnvironmentModel environment);
        void onEnvironmentEdit(EnvironmentModel environment);
        void onEnvironmentDelete(EnvironmentModel environment);
    }

    @Override
    protected int getSectionCount() { return 2; }

    @Override
    protected int getItemCountForSection(int section) { return section == 0 ? environments.getPredefined().size() : environments.getCustom().size(); }

    @Override
    protected boolean isSectionHeaderViewType(int viewType) {
        // Header types are 11, 22 and 33. The item types 444 and 555 fall outside this set, which
        // keeps headers and items apart.
        return viewType == 11 || viewType == 22 || viewType == 33;
    }

    @Override
    protected boolean hasFooterInSection(int section) { return false; }

    @Override
    protected int getSectionItemViewType(int section, int position) {
        // 444 marks a predefined row and 555 a custom row; position is not used.
        return section == 0 ? 444 : 555;
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        // Section 0 gets a titled header (11) only when predefined entries exist, otherwise the
        // empty header (33). Section 1 gets a titled header (22) only when both lists have
        // entries. For example, 2 predefined and 0 custom gives 11 then 33, while 0 predefined and
        // 3 custom gives 33 and 33, so a custom-only list shows no titles.
        if(section == 0){
            if(environments.hasPredefined())
                return 11;
            else
                return 33;
        }else{
            if(environments.hasPredefined() && environments.hasCustom()) {
                return 22;
            }
            else{
                return 33;
            }

        }
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 444 or 555 falls through to the exception below.
        switch (viewType) {
            case 444: {
                PredefinedEnvironmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_environment_predefined, parent, false);
                return new PredefinedEnvironmentViewHolder(binding);
            }
            case 555: {
                EnvironmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_environment_custom, parent, false);
                return new CustomEnvironmentViewHolder(binding, swipeListener);
            }
        }
        throw new RuntimeException("Unknown view type");
    }

    @Override
    protected PlaceholderViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null; hasFooterInSection answers false for every section.
        return null;
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int section, int position) {
        // The type is recomputed from the section so the holder can be cast to the class that
        // onCreateItemViewHolder made for that type.
        int viewType = getSectionItemViewType(section, position);
        switch (viewType) {
            case 444: {
                // position counts from zero within the section, so it indexes that section's own
                // list directly.
                EnvironmentModel environment = environments.getPredefined().get(position);
                ((PredefinedEnvironmentViewHolder) holder).bind(environment, listener);
                break;
            }
            case 555: {
                EnvironmentModel environment = environments.getCustom().get(position);
                ((CustomEnvironmentViewHolder) holder).bind(environment, listener);
                break;
            }
        }

    }

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 11:
            // 11 and 22 share one titled layout; onBindSectionHeaderViewHolder picks the title
            // from the section number.
            case 22: {
                SimpleTextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_environment_type, parent, false);
                return new TypeHeaderViewHolder(binding);
            }
            case 33: {
                // A bare View with no content serves as the header when no title is shown.
                View emptyView = new View(parent.getContext());

                return new SectionHeaderViewHolder(emptyView);
            }
        }
        throw new RuntimeException("Unknown view type");
    }

    @Override
    protected void onBindSectionFooterViewHolder(PlaceholderViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionHeaderViewHolder(ViewHolder holder, int section) {
        // Empty headers are SectionHeaderViewHolder instances, so this check skips them and only
        // titled headers get text.
        if (holder instanceof TypeHeaderViewHolder) {
            String predef = holder.itemView.getContext().getString(R.string.environments_predefined);
            String custom = holder.itemView.getContext().getString(R.string.environments_custom);
            ((TypeHeaderViewHolder) holder).setTitle(section == 0 ? predef : custom);
        }
    }

    static class PlaceholderViewHolder extends BindingViewHolder<SectionFooterBinding> {

        protected PlaceholderViewHolder() {
            super(null);
        }
    }

    static class SectionHeaderViewHolder extends ViewHolder {

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class TypeHeaderViewHolder extends BindingViewHolder<SimpleTextItemBinding> {

        TypeHeaderViewHolder(SimpleTextItemBinding binding) {
            super(binding);
        }

        void setTitle(String title) {
            binding.titleText.setText(title);
        }
    }

    static class PredefinedEnvironmentViewHolder extends ViewHolder {
        private PredefinedEnvironmentItemBinding binding;

        PredefinedEnvironmentViewHolder(PredefinedEnvironmentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(EnvironmentModel environment, EnvironmentClickListener listener) {
            binding.setEnvironment(environment);

            // The click handler is replaced on every bind, so a recycled row reports the
            // environment it now shows. A null listener makes taps do nothing.
            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onEnvironmentClick(environment);
                }
            });
        }
    }

    static class CustomEnvironmentViewHolder extends ViewHolder {
        private EnvironmentItemBinding binding;

        CustomEnvironmentViewHolder(EnvironmentItemBinding binding, SwipeLayoutManager swipeLayoutManager) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once when the holder is created, so rebinding never adds further swipe
            // listeners.
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            binding.swipeLayout.addSwipeListener(new SwipeLayoutManager.SwipeStateListener(swipeLayoutManager));
        }

        public void bind(EnvironmentModel environment, EnvironmentClickListener listener) {
            binding.setEnvironment(environment);

            binding.rootLayout.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onEnvironmentClick(environment);
                }
            });

            // subtitleView triggers delete and titleView triggers edit. Each calls close() on the
            // swipe layout before notifying the listener.
            binding.subtitleView.setOnClickListener(view -> {
                binding.swipeLayout.close();
                if (listener != null) {
                    listener.onEnvironmentDelete(environment);
                }
            });

            binding.titleView.setOnClickListener(view -> {
                binding.swipeLayout.close();
                if (listener != null) {
                    listener.onEnvironmentEdit(environment);
                }
            });
        }
    }

    void setListener(EnvironmentClickListener listener) {
        this.listener = listener;
    }

    void setEnvironments(EnvironmentList list) {
        this.environments = list;
        // Redraws every section. Header types may change too, since they depend on which lists are
        // empty.
        notifyDataSetChanged();
    }
}
