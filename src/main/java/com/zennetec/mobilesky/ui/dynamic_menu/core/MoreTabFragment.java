/*
 * Builds the More tab's list from tab models packed into its arguments, and opens the tab the user
 * picks. newInstance wraps each TabModel with Parceler into a bundle and hands it to
 * DestinationScreen.create as a MORE static screen. When the view is made, getHiddenTabs unwraps
 * them in the same order and HiddenTabsAdapter shows them as rows. A tap goes to openTab, which
 * asks the hosting DynamicMenuHost activity for the current TabBackStack and pushes a destination
 * built from the tapped model.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.BannerListBindingBase;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.DaggerFragment;

/**
 * The "More" tab (fragment_more_tab, BannerListBinding): lists the tabs that do not fit the bottom bar. Tapping one opens its destination
 * on the More tab's own back stack.
 */
public class MoreTabFragment extends DaggerFragment {
    /**
     * Bundle key shared by newInstance, which writes the wrapped tab list, and getHiddenTabs,
     * which reads it back.
     */
    private static final String KEY_HIDDEN_TABS = "key_hidden_tabs";

    AnalyticsTracker analyticsTracker;
    UserClientRepository menuRepository;
    PushNotificationsRepository sessionRepository;
    ThemeColors themeManager;

    /**
     * The root destination of the More tab, carrying the tabs it lists.
     */
    public static StaticDestinationScreen newInstance(List<TabModel> hiddenTabModels) {
        Bundle args = new Bundle();
        // Parcels.wrap turns each TabModel into a Parcelable so the list can sit in a Bundle.
        // Order is kept, so row positions match the input list.
        ArrayList<android.os.Parcelable> tabs = new ArrayList<>();
        for (TabModel tabModel : hiddenTabModels) {
            tabs.add(Parcels.wrap(tabModel));
        }
        args.putParcelableArrayList(KEY_HIDDEN_TABS, tabs);
        // Returns a destination, not a fragment; the tab list travels in that destination's
        // arguments bundle.
        return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.MORE, args);
    }

    /**
     * Never returns null. With no arguments or no stored list it returns an empty list, and the
     * adapter then shows no rows.
     */
    private List<TabModel> getHiddenTabs() {
        List<TabModel> tabs = new ArrayList<>();
        Bundle args = getArguments();
        ArrayList<android.os.Parcelable> parcels = args != null ? args.getParcelableArrayList(KEY_HIDDEN_TABS) : null;
        if (parcels != null) {
            for (android.os.Parcelable parcel : parcels) {
                tabs.add(Parcels.unwrap(parcel));
            }
        }
        return tabs;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BannerListBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_tab, container, false);
        binding.setThemeColors(themeManager);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The list is read from the arguments each time the view is created, so a recreated view
        // shows the same tabs.
        binding.recyclerView.setAdapter(new HiddenTabsAdapter(getHiddenTabs()));
        return binding.getRoot();
    }

    /**
     * One row a tab, showing its icon and title; a tap opens the tab.
     */
    private class HiddenTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<TabModel> tabs;

        HiddenTabsAdapter(List<TabModel> tabs) {
            this.tabs = tabs;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Platform single-line layout whose root is a TextView, which onBindViewHolder relies
            // on when it casts itemView.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; the row keeps no
            // extra references.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TabModel tabModel = tabs.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(tabModel.getTitle());
            // The gap between icon and text equals the row's start padding, so the icon sits as
            // far from the text as from the edge.
            row.setCompoundDrawablePadding(row.getPaddingStart());
            // Icon goes on the start side (left in left-to-right layouts, right in right-to-left
            // ones) at its intrinsic size.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(TabIconMapper.getIconResId(tabModel), 0, 0, 0);
            // Set again on every bind, so a recycled row opens the tab it now shows rather than
            // the one it first held.
            row.setOnClickListener(v -> openTab(tabModel));
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }

    /**
     * Pushes the tab's destination on the selected (More) stack and reports the tab selection.
     */
    private void openTab(TabModel tabModel) {
        // Nothing happens if the fragment is detached (getActivity returns null) or its activity
        // is not a DynamicMenuHost.
        if (!(getActivity() instanceof DynamicMenuHost)) {
            return;
        }
        TabBackStack stack = ((DynamicMenuHost) getActivity()).getBackStackProvider().get();
        // With no current stack the tap is dropped, and no analytics event is sent either.
        if (stack == null) {
            return;
        }
        // The event is sent before the push and only when a tracker is set; a missing tracker does
        // not stop navigation.
        if (analyticsTracker != null) {
            analyticsTracker.trackTabSelected(tabModel.getAnalyticsSysId(), tabModel.getTitle());
        }
        stack.pushDestination(DestinationScreen.create(tabModel));
    }
}
