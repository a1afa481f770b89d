/*
 * Shows a dialog that lists one map cluster's items as cards and relays card clicks to the host.
 * newInstance packs the title, items, item views and view mappings into the arguments Bundle with
 * Parceler, and the private getters unwrap them when the view is built. onAttach injects the theme
 * and adapter factory and finds the host listener. onCreateDialog then builds the view, and
 * onResume sizes the window. Every relayed click also dismisses the dialog.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.databinding.DialogMapClusterBinding;
import com.zennetec.mobilesky.ui.documents.templates.map.CardAdapter;
import com.zennetec.mobilesky.ui.documents.templates.map.CardAdapterFactory;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import org.parceler.Parcels;

import java.util.List;

import javax.inject.Inject;

public class MapClusterDialogFragment extends DialogFragment {

    @Inject
    protected ThemeColors theme;
    @Inject
    CardAdapterFactory adapterFactory;

    /**
     * The host that receives card clicks, set in onAttach.
     */
    private CardAdapter.CardClickListener listener;

    public static MapClusterDialogFragment newInstance(String title,
                                                       List<ListTemplateItem> itemModels,
                                                       MapTemplateModel.ViewMappings viewMappings,
                                                       List<ItemView> itemViews) {
        MapClusterDialogFragment fragment = new MapClusterDialogFragment();

        Bundle args = new Bundle();
        args.putString("map_cluster_title", title);
        // Parceler wraps lists and models that are not Parcelable themselves. These keys must
        // match the ones the getters below read.
        args.putParcelable("map_item_models", Parcels.wrap(itemModels));
        args.putParcelable("map_item_views", Parcels.wrap(itemViews));
        args.putParcelable("view_mappings", Parcels.wrap(viewMappings));

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The getters read arguments set by newInstance, so a dialog created any other way has no
     * arguments to read.
     */
    private String getTitle() {
        return getArguments().getString("map_cluster_title");
    }

    private List<ItemView> getItemViews() {
        Parcelable parcelable = getArguments().getParcelable("map_item_views");
        return Parcels.unwrap(parcelable);
    }

    private List<ListTemplateItem> getItemModels() {
        Parcelable parcelable = getArguments().getParcelable("map_item_models");
        return Parcels.unwrap(parcelable);
    }

    private MapTemplateModel.ViewMappings getViewMappings() {
        Parcelable parcelable = getArguments().getParcelable("view_mappings");
        return Parcels.unwrap(parcelable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((SkyNowApp) context.getApplicationContext()).applicationInjector().injectMapClusterDialogFragment(this);

        // A parent fragment takes priority over the activity. If neither implements
        // CardClickListener, attaching fails with a RuntimeException.
        Fragment parent = getParentFragment();
        if (parent instanceof CardAdapter.CardClickListener) {
            listener = (CardAdapter.CardClickListener) parent;
        } else if (context instanceof CardAdapter.CardClickListener) {
            listener = (CardAdapter.CardClickListener) context;
        } else {
            throw new RuntimeException("CardClickListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(buildDialogView());
        builder.setCancelable(true);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume, the dialog window gets a fixed width and height from dimension
        // resources.
        int width = getActivity().getResources().getDimensionPixelSize(R.dimen.dialog_cluster_width);
        int height = getActivity().getResources().getDimensionPixelSize(R.dimen.dialog_cluster_height);
        getDialog().getWindow().setLayout(width, height);
    }

    private View buildDialogView() {
        // The view is inflated with no parent because AlertDialog receives it through setView.
        DialogMapClusterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_map_cluster, null, false);

        binding.title.setText(getTitle());

        // The factory decides the concrete adapter type. submitData receives the unwrapped
        // arguments, and setItemWidth is passed MATCH_PARENT in place of a fixed card width.
        CardAdapter adapter = adapterFactory.create(getActivity(), theme);
        adapter.submitData(getItemModels(), getItemViews(), getViewMappings());
        adapter.setItemWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Each callback forwards to the host when there is one and then dismisses, so any card
        // interaction closes the dialog.
        adapter.setClickListener(new CardAdapter.CardClickListener() {
            @Override
            public void onItemClick(ListTemplateItem data) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
                MapClusterDialogFragment.this.dismiss();
            }

            @Override
            public void onShowActions(List<ActionButtonModel> buttons) {
                if (listener != null) {
                    listener.onShowActions(buttons);
                }
                MapClusterDialogFragment.this.dismiss();
            }

            @Override
            public void onNavigateClick(ListTemplateItem data) {
                if (listener != null) {
                    listener.onNavigateClick(data);
                }
                MapClusterDialogFragment.this.dismiss();
            }

            @Override
            public void onPhoneClick(ListTemplateItem data) {
                if (listener != null) {
                    listener.onPhoneClick(data);
                }
                MapClusterDialogFragment.this.dismiss();
            }

            @Override
            public void onActionClick(ListTemplateItem data, ActionModel action) {
                if (listener != null) {
                    listener.onActionClick(data, action);
                }
                MapClusterDialogFragment.this.dismiss();
            }
        });

        binding.recyclerView.setAdapter(adapter);
        // Declares that adapter changes never resize the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The close button dismisses the dialog without notifying the host.
        binding.closeButton.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }
}
