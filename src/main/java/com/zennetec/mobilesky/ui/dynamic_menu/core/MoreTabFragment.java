package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.DaggerFragment;

/**
 * The "More" tab: lists the tabs that do not fit the bottom bar. Tapping one opens its destination
 * on the More tab's own back stack.
 */
public class MoreTabFragment extends DaggerFragment {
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
        ArrayList<android.os.Parcelable> tabs = new ArrayList<>();
        for (TabModel tabModel : hiddenTabModels) {
            tabs.add(Parcels.wrap(tabModel));
        }
        args.putParcelableArrayList(KEY_HIDDEN_TABS, tabs);
        return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.MORE, args);
    }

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
        Context context = requireContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);

        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (TabModel tabModel : getHiddenTabs()) {
            TextView row = new TextView(context);
            row.setText(tabModel.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(TabIconMapper.getIconResId(tabModel), 0, 0, 0);
            row.setOnClickListener(v -> openTab(tabModel));
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scrollView;
    }

    /**
     * Pushes the tab's destination on the selected (More) stack and reports the tab selection.
     */
    private void openTab(TabModel tabModel) {
        if (!(getActivity() instanceof DynamicMenuHost)) {
            return;
        }
        TabBackStack stack = ((DynamicMenuHost) getActivity()).getBackStackProvider().get();
        if (stack == null) {
            return;
        }
        if (analyticsTracker != null) {
            analyticsTracker.trackTabSelected(tabModel.getAnalyticsSysId(), tabModel.getTitle());
        }
        stack.pushDestination(DestinationScreen.create(tabModel));
    }
}
