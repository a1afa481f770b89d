/*
 * RecyclerView list adapter that shows outbox items in rows inflated with data binding and diffs
 * new lists against old ones through DiffUtil. Tapping a row's content reports onRetry, and
 * tapping its delete area reports onCancel, both to the listener given at construction. Rows can
 * be swiped only while their item is in SYNC_ERROR, and every row's swipe listener feeds one
 * shared SwipeLayoutManager.
 */
package com.zennetec.mobilesky.ui.offline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.databinding.OutboxItemBinding;
import com.zennetec.mobilesky.ui.utils.SwipeLayoutManager;
import com.zennetec.requestor.R;
import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.offline.SyncStatus;

import java.text.DateFormat;
import java.util.Locale;

public class OutboxAdapter extends ListAdapter<OutboxItem, OutboxAdapter.OutboxViewHolder> {
    private static final DiffUtil.ItemCallback<OutboxItem> diffCallback =
            new DiffUtil.ItemCallback<OutboxItem>() {
                @Override
                public boolean areItemsTheSame(
                        OutboxItem oldOutboxItem, OutboxItem newOutboxItem) {
                    // Identity combines the created date, table name and sync state. An item whose
                    // state changes therefore counts as a different item and is removed and
                    // inserted rather than updated in place.
                    return oldOutboxItem.getCreatedDate().equals(newOutboxItem.getCreatedDate())
                            && oldOutboxItem.getTableName().equals(newOutboxItem.getTableName())
                            && oldOutboxItem.getSyncState().equals(newOutboxItem.getSyncState());
                }

                @Override
                public boolean areContentsTheSame(
                        OutboxItem oldOutboxItem, OutboxItem newOutboxItem) {
                    // Called only for pairs already judged the same item; the comparison relies on
                    // OutboxItem.equals.
                    return oldOutboxItem.equals(newOutboxItem);
                }
            };

    private OutboxActionListener listener;
    /**
     * One instance per adapter, shared by the swipe listeners of all its rows.
     */
    private SwipeLayoutManager swipeHelper = new SwipeLayoutManager();

    public interface OutboxActionListener {
        void onRetry(OutboxItem item);

        void onCancel(OutboxItem item);
    }

    OutboxAdapter(OutboxActionListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OutboxViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public OutboxViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OutboxItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.row_outbox_action, parent, false);

        SwipeLayoutManager.SwipeStateListener swipeStateListener =
                new SwipeLayoutManager.SwipeStateListener(swipeHelper);
        // The swipe listener is attached once per created holder, not per bind, so recycled rows
        // do not pile up listeners.
        binding.swipeLayout.addSwipeListener(swipeStateListener);

        return new OutboxViewHolder(binding, listener);
    }

    static class OutboxViewHolder extends RecyclerView.ViewHolder {

        private final OutboxItemBinding binding;
        private final OutboxActionListener listener;
        /**
         * Short date and short time in the device's default locale, built once per holder.
         */
        private DateFormat dateFormat = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());

        OutboxViewHolder(
                @NonNull OutboxItemBinding binding,
                OutboxActionListener listener) {
            super(binding.getRoot());

            this.binding = binding;
            this.listener = listener;
        }

        public void bind(OutboxItem outboxItem) {
            binding.setOutboxItem(outboxItem);

            // Click listeners are reset on every bind so that they capture the item currently
            // bound, not one from an earlier position.
            binding.contentLayout.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRetry(outboxItem);
                }
            });

            binding.swipeLayout.setSwipeEnabled(outboxItem.getSyncState() == SyncStatus.SYNC_ERROR);

            binding.deleteContainer.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCancel(outboxItem);
                }
            });

            binding.subtitleView.setText(dateFormat.format(outboxItem.getCreatedDate()));

        }
    }
}
