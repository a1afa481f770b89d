/*
 * Drives a RecyclerView list that mixes SGV rows with header, loader and pagination-lock rows;
 * each SGV row is a swipeable frame around a layout built from a view model. updateItems swaps in
 * new rows and view models, animates the change with a DiffUtil diff, and reports where the
 * default item sits. getItemViewType then maps each row either to a negative fixed type or to the
 * index of its view model, and onCreateViewHolder uses that index to build the row layout.
 * SgvViewHolder.bind fills three button slots per swipe side, the background and the decoration.
 * It routes taps to the ItemActionListener and, through a static listener shared by every adapter
 * instance, to HomepageActionListener.
 */
package com.zennetec.mobilesky.ui.documents.templates.sgv;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.databinding.ImageOnlyBinding;
import com.zennetec.mobilesky.databinding.LoaderRowBinding;
import com.zennetec.mobilesky.databinding.SgvItemRowBinding;
import com.zennetec.mobilesky.databinding.TextBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment.ShowButtonsListener;
import com.zennetec.mobilesky.ui.theming.ThemeColorKey;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.SwipeLayoutManager;
import com.zennetec.mobilesky.utils.SGVQuickActions;
import com.zennetec.requestor.R;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.RenderFavoriteListScreenContentAction;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.layout.SgvViewFactory;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

public class SgvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows currently shown, in adapter order; updateItems clears and refills this same list object
     * rather than replacing it.
     */
    protected List<ListItem> items = new ArrayList<>();
    /**
     * Root view models from the last updateItems call; an SGV row's view type is its index here,
     * so onCreateViewHolder reads models.get(viewType).
     */
    private List<SGVModel> models = new ArrayList<>();
    /**
     * Maps an ItemView id to its index in models; it is rebuilt together with models so the two
     * stay aligned.
     */
    private Map<String, Integer> viewIdIndex = new HashMap<>();
    private AppProperties properties;
    private ShowButtonsListener quickActions;
    private ItemActionListener itemListener;
    private PositionListener positionListener;
    /**
     * One manager shared by every SGV row this adapter creates; each row's swipe layout reports
     * its state to it through a SwipeStateListener.
     */
    private SwipeLayoutManager swipeManager = new SwipeLayoutManager();
    private ThemeColors themeProvider;
    private com.zennetec.sdk.utils.functions.Action paginationListener;
    private PerformanceTraceRecorder performanceMonitor;
    /**
     * Index of the last default item reported to positionListener; it starts at 0, so a default
     * item at index 0 on the first update is not reported but still makes updateItems return true.
     */
    private int selectedPosition;
    /**
     * Passed to each SgvViewHolder.bind; a value other than -1 (RecyclerView.NO_POSITION) is
     * applied there as the background resource of rows that are neither default nor zombie.
     */
    private int defaultPosition = RecyclerView.NO_POSITION;
    /**
     * Static, so the last listener set through any SgvAdapter instance receives swipe button
     * clicks from all of them.
     */
    private static HomepageActionListener quickActionsListener;

    public SgvAdapter(ThemeColors themeProvider) {
        this.themeProvider = themeProvider;
    }

    public void setQuickActionsListener(HomepageActionListener quickActionsListener) {
        SgvAdapter.quickActionsListener = quickActionsListener;
    }

    public void setDefaultPosition(final int position) {
        defaultPosition = position;
    }

    /**
     * Returns true only when a positionListener is set and some SGV row is default; the first
     * default row found wins.
     */
    public boolean updateItems(List<ListItem> newItems, List<ItemView> viewList) {
        // The diff is computed before items is cleared, because the callback holds a reference to
        // this same list and would otherwise compare against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(items, newItems));
        items.clear();
        models.clear();
        viewIdIndex.clear();
        items.addAll(newItems);
        if (!viewList.isEmpty()) {
            for (int i = 0; i < viewList.size(); i++) {
                final ItemView itemView = viewList.get(i);
                // Index i becomes the view type for rows whose view id matches itemView.getId(); a
                // repeated id keeps the later index, while both models stay in the list.
                models.add(itemView.getRootView());
                viewIdIndex.put(itemView.getId(), i);
            }
        }
        // Dispatch runs after items and models are replaced, so any view creation or bind that
        // follows reads the new data.
        diffResult.dispatchUpdatesTo(this);
        for (int i = 0; i < newItems.size(); i++) {
            final ListItem listItem = newItems.get(i);
            if (listItem.getType() == ListItem.ItemType.SGV) {
                final SGVItem sgvItem = ((SgvRowItem) listItem).getItem();
                if (sgvItem.isDefault() && positionListener != null) {
                    // Example: a default row at index 4 while selectedPosition is 0 sets it to 4
                    // and calls onPositionChanged(4); a later update with the default still at 4
                    // returns true without calling it again.
                    if (selectedPosition != i) {
                        selectedPosition = i;
                        positionListener.onPositionChanged(i);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Notified with the position of the default item when it changes.
     */
    public interface PositionListener {
        void onPositionChanged(int position);
    }

    /**
     * Receives row taps, swipe button actions, overflow taps and quick action choices; the adapter
     * stores and calls it as a raw type.
     */
    public interface ItemActionListener<I extends SGVItem> {
        void onActionClick(I item, ActionModel actionModel); //swipe and qa
        void onMoreActionsClick(I item, List<ActionButtonModel> buttons); //swipe
        void onItemClick(I item);
    }

    public void setPositionListener(PositionListener listener) {
        this.positionListener = listener;
    }

    public void setItemListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        switch (item.getType()) {
            case HEADER:
                return -1;
            case LOADER:
                return -2;
            case PAGINATION_LOCK:
                return -3;
            default:
                // An SGV row whose view id is absent from viewIdIndex falls back to type 0, the
                // first model, so updateItems must have been given at least one view before any
                // SGV row is created.
                String viewId = ((SgvRowItem) item).getItem().getViewId();
                Integer intValue = viewIdIndex.get(viewId);
                return intValue != null ? intValue : 0;
        }
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setPaginationListener(com.zennetec.sdk.utils.functions.Action listener) {
        this.paginationListener = listener;
    }

    public void setPerformanceMonitor(PerformanceTraceRecorder performanceMonitor) {
        this.performanceMonitor = performanceMonitor;
    }

    public void setQuickActions(ShowButtonsListener quickActions) {
        this.quickActions = quickActions;
    }

    public void setProperties(AppProperties properties) {
        this.properties = properties;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case -1:
                final HeaderItem headerItem = (HeaderItem) items.get(position);
                ((HeaderViewHolder) holder).setTitle(headerItem.getTitle());
                break;
            // Loader and pagination-lock rows need no per-position data; their holders are fully
            // set up when created.
            case -2:
                break;
            case -3:
                break;
            default:
                final SgvViewHolder sgvViewHolder = (SgvViewHolder) holder;
                final SGVItem item = ((SgvRowItem) items.get(position)).getItem();
                // The holder reads defaultPosition and the listeners at bind time, so changes to
                // them take effect on the next bind.
                sgvViewHolder.bind(position, item, itemListener, quickActions, defaultPosition);
                // Replaced on every bind because holders are recycled; a click reports the item
                // bound here and reads itemListener at click time, doing nothing while it is
                // unset.
                sgvViewHolder.contentView.setOnClickListener((view) -> {
                    if (itemListener != null) {
                        itemListener.onItemClick(item);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case -1:
                holder = new HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_sgv_header, parent, false));
                break;
            case -2:
                holder = new LoaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_sgv_loader, parent, false));
                break;
            case -3:
                // The pagination listener is captured when the holder is created, so
                // setPaginationListener must be called before the lock row first appears.
                holder = new PaginationLockViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_pagination_locked, parent, false), paginationListener);
                break;
            default:
                final SgvItemRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_sgv_item, parent, false);
                // viewType is the models index set by getItemViewType, so each holder's RootLayout
                // is built once for one view model and reused for every row bound to that holder.
                SGVModel model = models.get(viewType);
                RootLayout rootLayout = SgvViewFactory.createRootViewFull(parent.getContext(), model, SgvViewFactory.MatchMode.MATCH_WIDTH, null, null, null, properties);
                binding.contentFrame.addView(rootLayout);
                binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                binding.swipeLayout.addSwipeListener(new SwipeLayoutManager.SwipeStateListener(swipeManager));
                holder = new SgvViewHolder(binding, rootLayout, themeProvider, performanceMonitor, properties);
                break;
        }

        return holder;
    }

    /**
     * toString yields "Left" or "Right", the side label sent with each swipe button click to the
     * static HomepageActionListener.
     */
    enum SwipeSide {
        LEFT("Left"),
        RIGHT("Right");

        private String stringValue;

        SwipeSide(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

    /**
     * View Holder for the actionable SGV item
     */
    public static class SgvViewHolder extends RecyclerView.ViewHolder {

        private final SgvItemRowBinding binding;
        private final RootLayout contentView;
        private ThemeColors theme;

        /**
         * Pixel sizes read from dimension resources once per holder; buttonWidth times the visible
         * slot count sets the shadow width.
         */
        private int buttonWidth;
        private int shadowHeight;
        private int bulletSize;
        /**
         * Per-holder cache for the slot text width; 0 means it has not been computed yet.
         */
        private int maxTextWidth = 0;
        /**
         * Counts binds of this holder so that the item view trace is recorded only on its first
         * bind.
         */
        private long bindCount;
        private PerformanceTraceRecorder performanceMonitor;

        SgvViewHolder(SgvItemRowBinding binding, RootLayout contentView, ThemeColors theme,
                final PerformanceTraceRecorder performanceMonitor, AppProperties properties) {
            super(binding.getRoot());
            this.binding = binding;
            this.contentView = contentView;
            this.theme = theme;

            Resources resources = binding.getRoot().getContext().getResources();
            this.buttonWidth = resources.getDimensionPixelSize(R.dimen.swipe_menu_button_width);
            this.shadowHeight = resources.getDimensionPixelSize(R.dimen.swipe_menu_shadow_height);
            this.bulletSize = resources.getDimensionPixelSize(R.dimen.swipe_menu_bullet_size);

            this.performanceMonitor = performanceMonitor;
        }

        /**
         * Fills one swipe side's three text slots from buttons. The first two slots show their
         * titles, and the third shows its title or, with more than three buttons, an overflow
         * marker. Slots beyond the button count are hidden. Buttons without a valid action are
         * dimmed to half opacity with no click listener, which also clears any listener left from
         * an earlier bind of this recycled holder.
         */
        private void bindButtons(final SGVItem item, final List<ActionButtonModel> buttons, final ItemActionListener listener, final TextView leftView, final TextView centerView, final TextView rightView, final View shadowView, final SwipeSide side) {

            if (buttons.size() > 0) {
                final ActionButtonModel button1 = buttons.get(0);
                leftView.setText(button1.getTitle());
                leftView.setVisibility(View.VISIBLE);
                // Widths are capped only when the side has at least one button, and the cap
                // applies to all three slots at once.
                applyMaxWidth(leftView, centerView, rightView);

                if (button1.hasValidAction()) {
                    leftView.setAlpha(1);
                    // Same dispatch as the second and third slots, routed through
                    // ActionClickListener into onButtonClick.
                    leftView.setOnClickListener(new ActionClickListener(this, listener, item, button1, side));
                } else {
                    leftView.setAlpha(.5f);
                    leftView.setOnClickListener(null);
                }
            } else {
                // With no buttons every slot is hidden, and the later size checks also fail, so
                // nothing is shown again.
                leftView.setVisibility(View.GONE);
                centerView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
            }

            if (buttons.size() > 1) {
                final ActionButtonModel button2 = buttons.get(1);
                centerView.setText(button2.getTitle());
                centerView.setVisibility(View.VISIBLE);

                if (button2.hasValidAction()) {
                    centerView.setAlpha(1);
                    centerView.setOnClickListener(view -> {
                        binding.swipeLayout.close();
                        if (listener != null) {
                            listener.onActionClick(item, button2.getActionModel());
                            if (quickActionsListener != null) {
                                quickActionsListener.onActionClicked(button2.getActionModel(), side.toString());
                            }
                        }
                    });
                } else {
                    centerView.setAlpha(.5f);
                    centerView.setOnClickListener(null);
                }
            } else {
                centerView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
            }

            if (buttons.size() > 2) {
                final ActionButtonModel button3 = buttons.get(2);

                // Example: five buttons show the first two titles and an overflow marker whose tap
                // passes buttons 3 to 5 (three entries) to onMoreActionsClick; exactly three
                // buttons show the third title instead.
                final boolean more = buttons.size() > 3;
                if (more) {
                    Spannable span = new SpannableString("\u2022\u2022\u2022");
                    // The span covers all three characters and sizes them to bulletSize pixels.
                    span.setSpan(new AbsoluteSizeSpan(bulletSize), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rightView.setText(span);
                } else {
                    rightView.setText(button3.getTitle());
                }

                rightView.setVisibility(View.VISIBLE);

                if (more) {
                    rightView.setOnClickListener(view -> {
                        binding.swipeLayout.close();
                        if (listener != null) {
                            // subList is a view into buttons, so it is copied into a new list
                            // before being handed to the listener.
                            final List<ActionButtonModel> others = buttons.subList(2, buttons.size());
                            listener.onMoreActionsClick(item, new ArrayList<>(others));
                            if (quickActionsListener != null) {
                                // The overflow tap is reported with the third button's action
                                // model and the side label.
                                quickActionsListener.onActionClicked(button3.getActionModel(), side.toString());
                            }
                        }
                    });
                } else if (button3.hasValidAction()) {
                    rightView.setAlpha(1);
                    rightView.setOnClickListener(view -> {
                        binding.swipeLayout.close();
                        if (listener != null) {
                            listener.onActionClick(item, button3.getActionModel());
                            if (quickActionsListener != null) {
                                quickActionsListener.onActionClicked(button3.getActionModel(), side.toString());
                            }
                        }
                    });
                } else {
                    rightView.setAlpha(.5f);
                    rightView.setOnClickListener(null);
                }
            } else {
                rightView.setVisibility(View.GONE);
            }


            //the shadow spans the visible buttons
            int count = Math.min(buttons.size(), 3);
            // Example: two buttons with a 96 px buttonWidth give a 192 px wide shadow; more than
            // three buttons still count as three slots, and no buttons give zero width.
            shadowView.setLayoutParams(new FrameLayout.LayoutParams(buttonWidth * count, shadowHeight));
        }

        private void applyMaxWidth(TextView leftView, TextView centerView, TextView rightView) {
            // Computed on first use per holder and then kept for later binds.
            if (maxTextWidth == 0) {
                // The slot view's context must be an Activity, since its window manager supplies
                // the display metrics.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) leftView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Portrait shares 90 percent of the screen width among the three slots, and any
                // other orientation shares 60 percent.
                int padding = leftView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 90 : 60;
                // Integer arithmetic runs left to right: a 1080 px portrait screen gives 1080 * 90
                // / 100 / 3 = 324 px per slot.
                maxTextWidth = displayMetrics.widthPixels * padding / 100 / 3;
            }


            leftView.setMaxWidth(maxTextWidth);
            centerView.setMaxWidth(maxTextWidth);
            rightView.setMaxWidth(maxTextWidth);
        }

        /**
         * Rebinds every visible part of the row, resetting the visibility, background and
         * listeners that a recycled holder may still carry from an earlier item.
         */
        public void bind(final int position, final SGVItem item, final ItemActionListener listener, final ShowButtonsListener quickActions, final int defaultPosition) {
            bindCount++;
            if (bindCount == 1 && item != null && performanceMonitor != null) {
                performanceMonitor.trackMetadataBundle(TraceFactory.INSTANCE.createListTemplateItemViewTrace(item.getId()));
            }
            binding.setPosition(position);
            binding.setItem(item);
            binding.setTheme(theme);
            itemView.setBackgroundColor(Color.TRANSPARENT);
            // Hidden here and shown again below only for the default item, so a recycled holder
            // does not keep it.
            binding.archiveAction.setVisibility(View.GONE);

            // Restricted rows show only the metadata row with swiping off, and return before the
            // buttons, background, decoration and click handling are rebound.
            if (item.isRestrictedAccess()) {
                binding.metadataRow.setVisibility(View.VISIBLE);
                binding.contentFrame.setVisibility(View.GONE);
                binding.swipeLayout.setSwipeEnabled(false);
                return;
            } else {
                binding.metadataRow.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.VISIBLE);
                // Zombie items keep their content visible but cannot be swiped.
                binding.swipeLayout.setSwipeEnabled(!item.isZombie());
            }

            //LEFT BUTTONS

            List<ActionButtonModel> leftButtons = item.getVisibleLeadingButtons();
            // Leading buttons use the title, date and detail views as their slots and the edit
            // action view as shadow; trailing buttons use the subtitle, status, footer and
            // separator views.
            bindButtons(item, leftButtons, listener, binding.titleView, binding.dateView, binding.detailView, binding.editAction, SwipeSide.LEFT);

            List<ActionButtonModel> rightButtons = item.getVisibleTrailingButtons();
            bindButtons(item, rightButtons, listener, binding.subtitleView, binding.statusView, binding.footerView, binding.separatorView, SwipeSide.RIGHT);

            // Background precedence: default item, then zombie, then a set defaultPosition, then
            // the gray ripple.
            if (item.isDefault()) {
                binding.archiveAction.setVisibility(View.VISIBLE);
                binding.contentFrame.setBackgroundResource(R.drawable.mdt_item_bg);
            } else if (item.isZombie()) {
                binding.contentFrame.setBackgroundResource(R.drawable.phantom_bg);
            } else if (defaultPosition != -1) {
                binding.contentFrame.setBackgroundResource(defaultPosition);
            } else {
                binding.contentFrame.setBackgroundResource(R.drawable.ripple_gray_on_white);
            }

            // Decoration uses the theme's colors as a hex map built by ThemeColorKey.
            contentView.applyDecoration(item, ThemeColorKey.Companion.buildHexMap(theme));

            // A tap on an SGV view inside the layout opens quick actions built from that view's
            // model and the item's cells and buttons; a chosen action goes to
            // listener.onActionClick with the item the quick actions report.
            contentView.setOnSGVIewClickListener(view -> {
                final SGVQuickActions sgvQuickActions = new SGVQuickActions(view.getModel(), item.getCells(), item.getButtons());

                sgvQuickActions.showItemQuickActions(
                        item,
                        (actionModel, actionItem) -> {
                            listener.onActionClick(actionItem, actionModel);
                            return Unit.INSTANCE;
                        },
                        quickActions
                );
            });

            // Runs on every bind, unlike the first-bind item trace above.
            reportScreenEvents();
        }

        private void reportScreenEvents() {
            if (performanceMonitor != null) {
                performanceMonitor.trackPerformanceTrace(PerformanceTrace.LoadList.INSTANCE);
                performanceMonitor.trackPerformanceTrace(PerformanceTrace.RenderList.INSTANCE);
                performanceMonitor.trackPerformanceTrace(PerformanceTrace.CreateSingleItemView.INSTANCE);
                performanceMonitor.trackPerformanceTrace(RenderFavoriteListScreenContentAction.INSTANCE);
            }
        }

        /**
         * Closes the swipe layout first, then reports the action to listener and, only when
         * listener is set, to the static HomepageActionListener with the side label.
         */
        public void onButtonClick(final ItemActionListener listener, final SGVItem item, final ActionButtonModel button, final SwipeSide side, final View view) {
            binding.swipeLayout.close();

            if (listener != null) {
                listener.onActionClick(item, button.getActionModel());
                if (quickActionsListener != null) {
                    quickActionsListener.onActionClicked(button.getActionModel(), side.toString());
                }
            }
        }
    }

    /**
     * View Holder for the loader row
     */
    public static class LoaderViewHolder extends RecyclerView.ViewHolder {

        LoaderViewHolder(LoaderRowBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * View Holder for the pagination lock row
     */
    public static class PaginationLockViewHolder extends RecyclerView.ViewHolder {

        PaginationLockViewHolder(ImageOnlyBinding binding, final com.zennetec.sdk.utils.functions.Action paginationListener) {
            super(binding.getRoot());
            // Taps anywhere on the row run the listener captured at creation, if there is one.
            binding.getRoot().setOnClickListener(view -> {
                if (paginationListener != null) {
                    paginationListener.run();
                }
            });
        }
    }

    /**
     * View Holder for header row
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextBinding binding;

        HeaderViewHolder(TextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setTitle(String title) {
            binding.titleText.setText(title);
        }
    }

    /**
     * Base row type for the adapter list. Its type is fixed at construction and decides both the
     * view type and the diff comparison. Outside this package the static factories are the only
     * way to create rows.
     */
    public static class ListItem {

        private ItemType type;

        ListItem(ItemType type) {
            this.type = type;
        }

        public static HeaderItem createHeader(String title) {
            return new HeaderItem(title);
        }

        public static LoaderItem createLoader() {
            return new LoaderItem();
        }

        public static PaginationLockItem createPaginationLock() {
            return new PaginationLockItem();
        }

        public static SgvRowItem createSgvItem(SGVItem item) {
            return new SgvRowItem(item);
        }

        public ListItem.ItemType getType() {
            return type;
        }

        public enum ItemType {HEADER, SGV, LOADER, PAGINATION_LOCK}
    }

    public static class HeaderItem extends ListItem {

        private String title;

        HeaderItem(String title) {
            super(ItemType.HEADER);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class SgvRowItem extends ListItem {

        private SGVItem sgvItem;

        SgvRowItem(SGVItem item) {
            super(ListItem.ItemType.SGV);
            sgvItem = item;
        }

        public SGVItem getItem() {
            return sgvItem;
        }
    }

    public static class LoaderItem extends ListItem {

        LoaderItem() {
            super(ItemType.LOADER);
        }
    }

    public static class PaginationLockItem extends ListItem {

        PaginationLockItem() {
            super(ItemType.PAGINATION_LOCK);
        }
    }

    /**
     * Tells DiffUtil how rows match: headers by title and SGV rows by item id. Loader and
     * pagination-lock rows never match, so they are removed and reinserted on every update.
     */
    public class ItemDiffCallback extends DiffUtil.Callback {

        private List<ListItem> oldItems;
        private List<ListItem> newItems;

        ItemDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem oldItem = oldItems.get(oldItemPosition);
            ListItem newItem = newItems.get(newItemPosition);

            if (oldItem.getType() == newItem.getType()) {
                if (oldItem.getType() == ListItem.ItemType.HEADER) {
                    return TextUtils.equals(((HeaderItem) oldItem).getTitle(), ((HeaderItem) newItem).getTitle());
                } else if (oldItem.getType() == ListItem.ItemType.SGV) {
                    // Rows match by item id even when other fields differ; areContentsTheSame then
                    // decides whether the row is rebound.
                    return TextUtils.equals(((SgvRowItem) oldItem).sgvItem.getId(), ((SgvRowItem) newItem).sgvItem.getId());
                }
            }

            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItem oldItem = oldItems.get(oldItemPosition);
            ListItem newItem = newItems.get(newItemPosition);

            if (oldItem.getType() == newItem.getType()) {
                if (oldItem.getType() == ListItem.ItemType.HEADER) {
                    return TextUtils.equals(((HeaderItem) oldItem).getTitle(), ((HeaderItem) newItem).getTitle());
                } else if (oldItem.getType() == ListItem.ItemType.SGV) {
                    // Content equality relies on SGVItem.equals; an equal item keeps the diff from
                    // dispatching a change for that row.
                    return Objects.equals(((SgvRowItem) oldItem).sgvItem, ((SgvRowItem) newItem).sgvItem);
                }
            }

            return false;
        }
    }
}
