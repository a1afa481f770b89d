/*
 * Shows push notifications in a RecyclerView and diffs submitted lists by notification id and by
 * contents. Each row is inflated with a swipe layout whose state is reported to one
 * SwipeLayoutManager shared across the adapter. The view holder binds the entity and the theme,
 * shows the received time as relative text, and routes its two tap targets to the
 * PushNotificationListener captured when the row was created.
 */
package com.zennetec.mobilesky.ui.push;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.mobilesky.databinding.PushNotificationBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.SwipeLayoutManager;
import com.zennetec.mobilesky.utils.TimeUtils;
import com.zennetec.requestor.R;

public class PushNotificationsAdapter extends ListAdapter<PushNotificationEntity, PushNotificationsAdapter.PushNotificationViewHolder> {

    /**
     * Rows count as the same item when notificationId matches, and as unchanged when equals holds.
     * An entity whose contents changed but whose id is the same is therefore rebound in place
     * instead of being removed and reinserted.
     */
    private static final DiffUtil.ItemCallback<PushNotificationEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<PushNotificationEntity>() {

        @Override
        public boolean areContentsTheSame(PushNotificationEntity oldItem, PushNotificationEntity newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(PushNotificationEntity oldItem, PushNotificationEntity newItem) {
            return oldItem.notificationId == newItem.notificationId;
        }
    };

    /**
     * A single instance shared by every row's swipe listener.
     */
    private SwipeLayoutManager swipeHelper = new SwipeLayoutManager();
    private ThemeColors themeManager;
    private PushNotificationListener listener;

    PushNotificationsAdapter(ThemeColors themeManager) {
        super(DIFF_CALLBACK);
        this.themeManager = themeManager;
    }

    @Override
    public void onBindViewHolder(PushNotificationViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public PushNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PushNotificationBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_push_notification, parent, false);
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        binding.swipeLayout.addSwipeListener(new SwipeLayoutManager.SwipeStateListener(swipeHelper));

        // The listener is copied into the holder here, so setListener must be called before rows
        // are created. Holders created earlier keep the old value.
        return new PushNotificationViewHolder(binding, listener, themeManager);
    }

    public void setListener(PushNotificationListener listener) {
        this.listener = listener;
    }

    static class PushNotificationViewHolder extends RecyclerView.ViewHolder {

        private final PushNotificationBinding binding;
        private final PushNotificationListener listener;
        private ThemeColors themeManager;

        PushNotificationViewHolder(PushNotificationBinding binding, PushNotificationListener listener, ThemeColors themeManager) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.themeManager = themeManager;
        }

        /**
         * Click listeners are set again on every bind, so a recycled row acts on its current
         * entity. The delete container reports onNotificationClicked and the row body reports
         * onNotificationActionClicked.
         */
        public void bind(PushNotificationEntity notification) {
            binding.setNotification(notification);
            binding.setTheme(themeManager);
            binding.deleteContainer.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onNotificationClicked(notification);
                }
            });
            binding.container.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onNotificationActionClicked(notification);
                }
            });
            // Recomputed on each bind, so rebinding a row refreshes its relative time.
            binding.actionText.setText(TimeUtils.relativeTimeText(notification.dateReceived));
        }
    }
}
