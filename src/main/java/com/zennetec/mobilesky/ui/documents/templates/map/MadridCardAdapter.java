/*
 * Card adapter that inflates a fixed card layout, fills it through CardModel from the stored view
 * mappings, and routes phone, navigate and card clicks to the shared CardClickListener. The four
 * colors come from resources once in the constructor and are reused on every bind. A full bind
 * goes through MadridCardHolder.bindItem. The boolean payloads sent by setSelectedPosition only
 * switch the selection indicator and leave the rest of the card as it was last bound.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.databinding.ItemMapCardBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.CardModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.List;

public class MadridCardAdapter extends CardAdapter {
    private int emptyLabelColor;
    private int secondaryLabelColor;
    private int primaryTextColor;
    private int mableColor;


    /**
     * Resolving the colors once here keeps resource lookups out of each bind.
     */
    MadridCardAdapter(Context context, final ThemeColors theme) {
        emptyLabelColor = ContextCompat.getColor(context, R.color.text_empty_label);
        secondaryLabelColor = ContextCompat.getColor(context, R.color.text_secondary_label);
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
        mableColor = ContextCompat.getColor(context, R.color.mable);
    }


    @Override
    protected void onViewMappingsChanged(MapTemplateModel.ViewMappings mappings) {
        viewMappings = mappings;
    }

    /**
     * The fixed layout takes its content only from the view mappings, so item views are not kept.
     */
    @Override
    protected void onItemViewsChanged(List<ItemView> itemViews) {
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MadridCardHolder(DataBindingUtil.inflate(inflater, R.layout.item_map_card_fixed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        ListTemplateItem item = items.get(position);
        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (item != null) {
            holder.bindItem(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A full bind runs when no payload is present. Otherwise only the indicator's visibility
        // changes, and the click listeners stay as they were bound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The payload carries the new selection state of the card.
            boolean selected = (boolean) payloads.get(0);
            MadridCardHolder viewHolder = (MadridCardHolder) holder;
            viewHolder.binding.selectionIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
            viewHolder.binding.cardContainer.invalidate();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MadridCardHolder extends CardViewHolder<ItemMapCardBinding> {

        MadridCardHolder(ItemMapCardBinding binding) {
            super(binding);
            // The width is applied once, when the holder is created, so a later cardWidth change
            // reaches only holders created afterwards.
            if (cardWidth > 0) {
                binding.cardContainer.getLayoutParams().width = cardWidth;
            }
        }

        @Override
        protected void bindItem(ListTemplateItem item) {
            Context context = itemView.getContext();
            // Without mappings the model is not set, so the texts stay as the binding last held
            // them.
            if (viewMappings != null) {
                binding.setModel(CardModel.from(item, viewMappings, context, primaryTextColor, mableColor));
            }
            // The indicator is recomputed on every full bind, so a recycled holder matches the
            // current selectedPosition.
            boolean isSelected = getAdapterPosition() == MadridCardAdapter.this.selectedPosition;
            binding.selectionIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            // The listener is read at click time, so a listener set after binding still receives
            // the click.
            binding.cardContainer.setOnClickListener(v -> {
                CardClickListener listener = MadridCardAdapter.this.listener;
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });

            // There are three phone states. No phone object hides the button. A phone with an
            // empty number shows a disabled icon, hides it from accessibility and removes the
            // click. A number enables the call.
            if (item.getPhone() == null) {
                binding.phoneButton.setVisibility(View.GONE);
            } else {
                binding.phoneButton.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(item.getPhone().getNumber())) {
                    binding.phoneButton.setImageResource(R.drawable.ic_phone_call);
                    binding.phoneButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    binding.phoneButton.setOnClickListener(v -> {
                        CardClickListener listener = MadridCardAdapter.this.listener;
                        if (listener != null) {
                            listener.onPhoneClick(item);
                        }
                    });
                } else {
                    binding.phoneButton.setImageResource(R.drawable.ic_phone_call_disabled);
                    binding.phoneButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    // Clearing the listener matters because a recycled holder may still carry one
                    // from an earlier item.
                    binding.phoneButton.setOnClickListener(null);
                }
            }

            // The label is flagged whenever coordinates are missing, even if an address exists.
            // The navigate button below accepts an address alone, so such a card shows a flagged
            // label with navigation enabled.
            if (item.getLocation() == null || item.getLocation().getCoordinates() == null) {
                binding.locationLabel.setTextColor(emptyLabelColor);
                binding.locationLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error_outline_primary_accent, 0, 0, 0);
            } else {
                binding.locationLabel.setTextColor(secondaryLabelColor);
                binding.locationLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            final Location location = item.getLocation();
            if (location != null && (location.getAddress() != null || location.getCoordinates() != null)) {
                binding.navigateButton.setImageResource(R.drawable.ic_navigation_transparent);
                binding.navigateButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                binding.navigateButton.setOnClickListener(v -> {
                    CardClickListener listener = MadridCardAdapter.this.listener;
                    if (listener != null) {
                        listener.onNavigateClick(item);
                    }
                });
            } else {
                binding.navigateButton.setImageResource(R.drawable.ic_navigation_disabled);
                binding.navigateButton.setOnClickListener(null);
                binding.navigateButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }

    }

}
