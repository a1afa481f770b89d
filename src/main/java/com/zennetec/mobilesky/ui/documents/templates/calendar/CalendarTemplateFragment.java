/*
 * Shows a calendar document: a MaterialCalendarView above a list of the selected day's items, with
 * a toolbar, a week/month toggle, swipe-to-refresh and item actions. onAttach builds the
 * decorators, onCreateView wires them into the calendar, and the LiveData observed in loadItem
 * (title, marked dates, UI state and template bounds) then drives the calendar and the list.
 * Selecting a day, by tapping it or through the Today menu item, updates the decorators, redraws
 * them and hands the date to the view model. onSaveInstanceState saves the week/month mode and the
 * today highlight, and onViewStateRestored puts them back, with landscape forced to week mode.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.databinding.CalendarTemplateBinding;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragment;
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.utils.TimeUtils;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.DrawableUtils;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CalendarTemplateFragment extends ItemStreamDocumentFragment<ListTemplateItem> implements HomepageActionListener, SgvAdapter.ItemActionListener<ListTemplateItem> {

    /**
     * Used in setupViews to obtain the CalendarTemplateViewModel.
     */
    ViewModelProvider.Factory viewModelFactory2;

    javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    /**
     * Source of the selected tab's title for analytics.
     */
    DynamicMenuManager tabManager;
    private CalendarTemplateBinding binding;
    private CalendarTemplateViewModel viewModel;
    private SgvAdapter adapter;
    /**
     * These three decorators are created in onAttach and must exist before onCreateView adds them
     * to the calendar.
     */
    private EventDayDecorator eventDecorator;
    private TodayDecorator todayDecorator;
    private DrawableDayDecorator selectedDecorator;
    /**
     * The week/month mode kept across state saves; setCalendarMode updates it only in portrait.
     */
    private CalendarMode calendarMode;

    // region Private
    private String getCurrentTabTitle() {
        // Returns null when no tab is selected, and that null is what gets logged as the tab name.
        Tab selectedTab = tabManager.getSelectedTab();
        if (selectedTab == null)
            return null;
        return selectedTab.getTitle();
    }

    private CalendarDay getSelectedDate() {
        return binding.calendarView.getSelectedDate();
    }

    private void setupToolbar() {
        // The activity must be an AppCompatActivity, because its support action bar is replaced
        // with this layout's toolbar.
        @SuppressWarnings("ConstantConditions")
        AppCompatActivity activity = (AppCompatActivity) Objects.requireNonNull(getActivity(), "Fragment without Activity");
        activity.setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText(this.viewModel.getModelTitle());

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            this.updateActionBar(actionBar, this.binding.toolbarLayout.toolbarTitle);
        }
    }

    private void setupCalendarList() {
        adapter = new SgvAdapter(themeProvider);
        adapter.setItemListener(this);
        adapter.setQuickActionsListener(this);
        adapter.setQuickActions(this);
        // Lets the adapter ask the list to scroll to a given item position.
        adapter.setPositionListener(pos -> binding.recyclerView.scrollToPosition(pos));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(
                Objects.requireNonNull(getContext(), "Fragment without context"),
                layoutManager.getOrientation()
        );
        // Draws a line divider between rows, following the list's own orientation.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_simple_line_divider, null));
        binding.recyclerView.addItemDecoration(itemDecoration);

        binding.recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Pull-to-refresh runs the same reload path as the retry button.
        binding.swipeRefreshLayout.setOnRefreshListener(this::onFiltersReset);
    }

    private boolean isTodaySelected() {
        CalendarDay selected = binding.calendarView.getSelectedDate();
        // Returns false when nothing is selected.
        return selected != null && selected.equals(SelectedCalendarDay.getDisplayDay());
    }

    private String formatDate(final int year, final int month, final int dayOfMonth) {
        // Builds a d/M/yyyy string and parses it back into a Date so the locale's long date format
        // can render it; for day 7 and month 2 the string starts "7/2/". The month is used as
        // given, so it must be 1-based to match MM. On a parse error the description gets an empty
        // date.
        final String date = dayOfMonth + "/" + month + "/" + year;
        final SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date d;
        try {
            d = outFormat.parse(date);
        } catch (ParseException e) {
            timber.log.Timber.e("Error parsing date: " + e.getMessage());
            return "";
        }
        final java.text.DateFormat dateFormat = DateFormat.getLongDateFormat(this.getContext());
        return dateFormat.format(d);
    }

    private Drawable createSelectorDrawable(@ColorInt int color, int size, int fadeDuration) {
        final Context context = Objects.requireNonNull(getContext(), "Fragment without Context");

        // A StateListDrawable uses the first state set that matches, so the catch-all empty set
        // must stay last, after checked and pressed.
        final StateListDrawable selectorDrawable = new StateListDrawable();
        // The previous state's drawable fades out over fadeDuration milliseconds when the state
        // changes.
        selectorDrawable.setExitFadeDuration(fadeDuration);

        selectorDrawable.addState(
                new int[] { android.R.attr.state_checked },
                DrawableUtils.createCircleDrawable(context, color, size));

        // The white circle is the ripple's mask, not its content, so the ripple in the given color
        // is clipped to the circle.
        selectorDrawable.addState(
                new int[] { android.R.attr.state_pressed },
                new RippleDrawable(
                        ColorStateList.valueOf(color),
                        null,
                        DrawableUtils.createCircleDrawable(context, Color.WHITE, size)));

        selectorDrawable.addState(
                new int[] {},
                DrawableUtils.createCircleDrawable(context, Color.TRANSPARENT, size));

        return selectorDrawable;
    }
    // endregion

    public static CalendarTemplateFragment newInstance(String documentId, List<ParamValue<?>> params,
                                                                   String context, boolean showNavigationBackButton,
                                                                   String itemId, String favoriteId) {
        CalendarTemplateFragment fragment = new CalendarTemplateFragment();
        final Bundle args = new Bundle();
        args.putString("documentId", documentId);
        args.putString("favoriteId", favoriteId);
        // Params are wrapped into one parcelable list; the ids, context and back-button flag are
        // stored under fixed keys.
        args.putParcelable("params", ParamValue.wrapParcelList(params));
        args.putString("context", context);
        args.putString("item_id", itemId);
        args.putBoolean("extra_should_enable_home_as_up_enabled", showNavigationBackButton);
        fragment.setCacheArguments(args);
        return fragment;
    }

    private void resetToToday() {
        // Repeats the date-change listener's steps for the display day, with today's color and
        // bold turned off because today is now the selected day.
        todayDecorator.setColorEnabled(false);
        todayDecorator.setStyleEnabled(false);
        eventDecorator.setSelectedDay(SelectedCalendarDay.getDisplayDay());
        binding.calendarView.invalidateDecorators();
        // The date is both marked selected and set as the selected date before the view model is
        // given the matching Date.
        binding.calendarView.setDateSelected(SelectedCalendarDay.getDisplayDay(), true);
        binding.calendarView.setSelectedDate(SelectedCalendarDay.getDisplayDay());
        viewModel.setSelectedDate(SelectedCalendarDay.getDisplayDay().getDate());
    }

    private void setCalendarMode(CalendarMode calendarMode) {
        // Only portrait updates the stored mode, so landscape's forced week mode does not
        // overwrite the user's portrait choice; the calendar itself switches in either
        // orientation.
        if (KeyboardUtils.isPortrait(Objects.requireNonNull(getContext(), "Fragment without context"))) {
            this.calendarMode = calendarMode;

        }

        MaterialCalendarView.StateBuilder mcvBuilder = binding.calendarView.state().edit();
        mcvBuilder.setCalendarDisplayMode(calendarMode);
        mcvBuilder.commit();

        // The fab shows the icon and description of the mode it will switch to: the month icon
        // while in weeks and the week icon while in months.
        switch (calendarMode){
            case WEEKS:
                binding.modeFab.setImageResource(R.drawable.ic_month_mode_white);
                binding.modeFab.setContentDescription(getString(R.string.content_description_month_view_fab));
            break;
            case MONTHS:
                binding.modeFab.setImageResource(R.drawable.ic_week_mode_white);
                binding.modeFab.setContentDescription(getString(R.string.content_description_week_view_fab));
            break;
        }
    }

    private void setupCalendarView() {
        binding.calendarView.addDecorator(eventDecorator);
        binding.calendarView.addDecorator(todayDecorator);
        binding.calendarView.addDecorator(selectedDecorator);
        // While any other day is selected, today's color and bold stay on; picking today itself
        // turns both off. The listener then gives the new day to the event decorator and the view
        // model and redraws the decorators. Example: tapping today makes isNotToday false, so both
        // spans are disabled.
        binding.calendarView.setOnDateChangedListener((w, date, s) -> {
            final boolean isNotToday = !date.equals(SelectedCalendarDay.getDisplayDay());
            todayDecorator.setColorEnabled(isNotToday);
            todayDecorator.setStyleEnabled(isNotToday);
            eventDecorator.setSelectedDay(date);
            binding.calendarView.invalidateDecorators();
            viewModel.setSelectedDate(date.getDate());
        });
        // Starts in week mode in landscape and in month mode otherwise; onViewStateRestored may
        // replace this with a saved mode.
        final CalendarMode calendarMode = KeyboardUtils.isLandscape(Objects.requireNonNull(getContext(), "Fragment without Context")) ? CalendarMode.WEEKS : CalendarMode.MONTHS;
        this.calendarMode = calendarMode;
        setCalendarMode(calendarMode);
    }

    private void setupDayDescriptions() {
        binding.calendarView.setDayFormatterContentDescription(day -> {
            // The content description is the weekday's enum name, then the long-format date, then
            // a string saying whether the event decorator marks this day. It is reinstalled each
            // time the marked dates change, so the event part stays current.
            String dayTitle = day.getDate().getDayOfWeek().name();
            return dayTitle + formatDate(day.getYear(), day.getMonth(), day.getDay()) + (eventDecorator.isMarked(day)
                    ? getContext().getString(R.string.there_are_events_this_date)
                    : getContext().getString(R.string.no_events_this_date));
        });
    }

    private void setupModeToggle() {
        binding.modeFab.setOnClickListener(v -> {
            // Animates the layout change as the calendar collapses or expands.
            TransitionManager.beginDelayedTransition(binding.contentLayout);
            CalendarMode mode = binding.calendarView.getCalendarMode();
            // Flips between month and week based on the calendar's current mode, not the stored
            // field.
            setCalendarMode(mode == CalendarMode.MONTHS ? CalendarMode.WEEKS : CalendarMode.MONTHS);
        });
    }

    private void trackActionButton(ActionButtonModel actionButton) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        // Nothing is logged when the tracker or the button is missing.
        if (tracker == null || actionButton == null)
            return;

        tracker.trackActionSheetTap(actionButton.getTitle());
    }

    @Override
    public CalendarTemplateViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onActionClicked(ActionModel action, String swipeEvent) {
        // Only redirection actions are logged; other types are ignored here.
        if (action.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectionActionModel = (RedirectionActionModel) action;
            AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
            if (analyticsTracker != null) {

                Map<String, Object> params = new HashMap<>();
                params.put(AppseeAnalyticsTracker.AppseeKey.ACTION_NAME.getKeyString(), redirectionActionModel.getRedirection().getTitle());
                params.put(AppseeAnalyticsTracker.AppseeKey.TAB_NAME.getKeyString(), getCurrentTabTitle());
                params.put(AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString(), analyticsTracker.getAppletName());

                params.put(AppseeAnalyticsTracker.AppseeKey.SWIPE.getKeyString(), swipeEvent);
                analyticsTracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.SWIPE_ACTION.getEventString(), params);
                // The applet name read for this event's params is the previous one; the
                // redirection title replaces it only after the event is added.
                analyticsTracker.setAppletName(redirectionActionModel.getRedirection().getTitle());
            }
        }
    }

    @Override
    protected void setupViews() {
        // viewModel is created here; onCreateView binds it into the layout and the observers in
        // loadItem use it.
        viewModel = new ViewModelProvider(this, viewModelFactory2).get(CalendarTemplateViewModel.class);
    }


    @Override
    protected AppseeAnalyticsTracker getAnalyticsEvent() {
        return null;
    }

    @Override
    protected boolean isEmbedded() {
        return false;
    }

    @Override
    public void onRedirect(Redirection redirection) {

    }

    @Override
    public UrlModel createUploadUrl(String id) {
        return null;
    }

    @Override
    public void onNavigate(String type, Map<String, Object> params) {

    }

    @Override
    public boolean canNavigateBack() {
        return false;
    }

    @Override
    public void onRedirectionConfirmed(@NonNull String url, @NonNull String method) {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker == null) {
            return;
        }
        analyticsTracker.trackActionConfirmation(url, method);
    }

    @Override
    public void onItemClick(ListTemplateItem item) {
        onItemClicked(item);
    }

    @Override
    public void onMoreActionsClick(ListTemplateItem item, List<ActionButtonModel> actions) {
        ActionsBottomSheetDialogFragment.newInstance(actions).show(getChildFragmentManager(), "actions");
    }

    @Override
    protected void loadItem() {
        super.loadItem();
        // The toolbar is set up again each time a non-null title arrives, so it shows the loaded
        // title.
        viewModel.getModelTitleLiveData().observe(this, title -> {
            if (title != null) {
                setupToolbar();
            }
        });
       // Loads the document using the arguments given at creation, then records a view event.
       viewModel.load(getDocumentId(), getParams(), getContextArgument(), getFavoriteId());
       viewModel.trackViewEvent();
        viewModel.getMarkedDates().observe(this, events -> {
            eventDecorator.setDates(events);
            // force decoration update of the CalendarView itself
            binding.calendarView.invalidateDecorators();
            setupDayDescriptions();
        });
        // Each non-null state moves the calendar page to its date, selects that date and replaces
        // the list contents.
        viewModel.getUiState().observe(this, viewState -> {
            if (viewState != null) {
                binding.calendarView.setCurrentDate(viewState.getDate());
                binding.calendarView.setSelectedDate(viewState.getDate());
                adapter.updateItems(viewState.getItems(), viewState.getItemViews());
            }
        });
        viewModel.getTemplateData().observe(this, model -> {
            if (model instanceof CalendarTemplateModel) {
                CalendarTemplateModel templateModel = (CalendarTemplateModel) model;
                // The calendar range is limited only when both start and end are positive;
                // otherwise the existing bounds stay.
                if (templateModel.getStartDate() > 0 && templateModel.getEndDate() > 0) {
                    MaterialCalendarView.StateBuilder mcvBuilder = binding.calendarView.state().edit();
                    mcvBuilder.setMinimumDate(TimeUtils.toLocalDate(templateModel.getStartDate()));
                    mcvBuilder.setMaximumDate(TimeUtils.toLocalDate(templateModel.getEndDate()));
                    mcvBuilder.commit();
                }
            }

            // Runs on every template emission, including ones that are not a
            // CalendarTemplateModel.
            viewModel.trackTap();
        });
    }

    @Override
    public void onActionSelected(ActionModel action, ActionButtonModel model) {
        if (action == null)
            return;

        // The tap is tracked before the type check, so attachment actions are logged too.
        trackActionButton(model);

        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) action);
        } else {
            viewModel.executeAction(action);
        }
    }

    @Override
    public void onSheetDismissed() {

    }

    @Override
    protected boolean isFilterEnabled() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // themeProvider must already be available here, because the decorators take the theme's
        // primary color.
        @ColorInt int eventDotColor = themeProvider.primaryColor();
        float eventDotRadius = context.getResources().getDimension(R.dimen.calendar_event_dot_radius);
        eventDecorator = new EventDayDecorator(eventDotColor, eventDotRadius);

        @ColorInt int color = themeProvider.primaryColor();
        int size = context.getResources().getDimensionPixelSize(R.dimen.calendar_tile_height);
        int fadeDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        todayDecorator = new TodayDecorator(color);
        // The today and selected decorators each get their own drawable instance, built from the
        // same color, tile height and short animation time.
        todayDecorator.setDrawable(createSelectorDrawable(color, size, fadeDuration));

        selectedDecorator = new DrawableDayDecorator();
        selectedDecorator.setDrawable(createSelectorDrawable(color, size, fadeDuration));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_calendar, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar_template,
                container, false);
        binding.setViewModel(viewModel);
        binding.setThemeProvider(themeProvider);
        binding.setLifecycleOwner(this);

        // Order matters: setupCalendarView adds the decorators built in onAttach, and the retry
        // button reloads through onFiltersReset, the same path as swipe-to-refresh.
        setupToolbar();
        setupCalendarList();
        setupRefresh();
        setupCalendarView();
        setupModeToggle();

        binding.errorLayout.retryButton.setOnClickListener(v -> onFiltersReset());

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Each time the fragment is shown again, its toolbar is reinstalled as the activity's
            // action bar.
            setupToolbar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_today) {
            resetToToday();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The today item uses a custom action view that shows the current day of the month. A
        // custom action view handles its own clicks, so they are forwarded by hand to
        // onOptionsItemSelected.
        MenuItem item = menu.findItem(R.id.action_today);
        FrameLayout frameLayout = (FrameLayout) item.getActionView();

        TextView todayText = (TextView) frameLayout.findViewById(R.id.tv_text);
        todayText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        frameLayout.setOnClickListener(v -> onOptionsItemSelected(item));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selected date may be null, and putParcelable stores it as is.
        outState.putBoolean("is_today_selected", isTodaySelected());
        outState.putSerializable("calendar_mode", this.calendarMode);
        outState.putParcelable("selected_date", getSelectedDate());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            // Only a fresh view triggers a load here; a restored view skips it.
            onFiltersReset();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // Landscape always shows weeks, but the saved mode still goes into the field so a
            // later portrait restore applies it again. Example: months is saved in portrait and
            // the device is rotated to landscape. The field stays MONTHS while the calendar shows
            // WEEKS, and rotating back brings MONTHS again.
            this.calendarMode = (CalendarMode) savedInstanceState.getSerializable("calendar_mode");

            if (KeyboardUtils.isPortrait(Objects.requireNonNull(getContext(), "Fragment without context"))) {
                setCalendarMode(this.calendarMode);
            }
            else {
                setCalendarMode(CalendarMode.WEEKS);
            }

            boolean isTodaySelected = savedInstanceState.getBoolean("is_today_selected");
            // Today's color and bold come back only if the saved selection was not today.
            todayDecorator.setColorEnabled(!isTodaySelected);
            todayDecorator.setStyleEnabled(!isTodaySelected);
            eventDecorator.setSelectedDay(savedInstanceState.getParcelable("selected_date"));
        } else {
            // Without saved state the calendar opens on the display day, selected, with today's
            // color and bold off.
            binding.calendarView.setSelectedDate(SelectedCalendarDay.getDisplayDay());
            binding.calendarView.setCurrentDate(SelectedCalendarDay.getDisplayDay());
            todayDecorator.setColorEnabled(false);
            todayDecorator.setStyleEnabled(false);
        }
    }

    @Override
    public void onActionClick(ListTemplateItem item, ActionModel action) {
        if (action == null)
            return;

        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) action);
        } else {
            // The item is passed to the view model before the action runs; a null item skips this
            // step but the action still runs.
            if (item != null) {
                viewModel.onItemSelected(item.getId(), item.getViewId());
            }
            viewModel.executeAction(action);
        }
    }

    @Override
    protected void onFiltersReset() {
        final Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        // When offline use is not allowed and the network check fails, the refresh spinner is
        // stopped and a connection error is shown instead of reloading.
        if (!connectivityMonitor.isOfflineAllowed() && !NetworkSecurityUtils.isEnabled(context)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            showConnectionError();
        } else {
            viewModel.reloadDocument();
        }
    }

}
