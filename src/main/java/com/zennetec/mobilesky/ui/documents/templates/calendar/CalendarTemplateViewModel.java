/*
 * Holds the state behind a calendar document screen: it splits the loaded calendar template into
 * per-day groups, finds the group for the selected date, and publishes that day's filtered items
 * along with the days to mark. Template updates arrive through templateLiveData and go to
 * updateGroups. From there, selectGroupForDate and refreshItems push a new CalendarUiState and a
 * new markedDates list. A single event-type CellFilter is rebuilt from all items and applied both
 * to the day's list and to the choice of marked days, so a day whose items are all filtered out
 * gets no mark.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.FilterableDocumentViewModel;
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter;
import com.zennetec.mobilesky.utils.TimeUtils;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.threeten.bp.LocalDate;

public class CalendarTemplateViewModel
        extends FilterableDocumentViewModel<ListTemplateItem> {

    /**
     * Assigned by member injection after the constructor returns, so it is still null while the
     * constructor runs; trackViewEvent and trackTap check for null before using it.
     */
    @Inject
    PerformanceTraceRecorder tracker;

    /**
     * Holds clones of the non-empty groups of the current template; it is cleared and refilled on
     * each template update, and selectGroupForDate searches it in order.
     */
    private List<CalendarGroup> groups2 = new ArrayList<>();

    /**
     * Null when no group matches selectedDate, and refreshItems then publishes a state with no
     * items.
     */
    private CalendarGroup selectedGroup;
    /**
     * Initialised from SelectedCalendarDay.getDisplayDay() when the view model is created, not
     * from the template.
     */
    private LocalDate selectedDate = SelectedCalendarDay.getDisplayDay().getDate();

    /**
     * A MediatorLiveData so that it can observe templateLiveData, wired in the constructor, and
     * also be set directly by refreshItems.
     */
    private MediatorLiveData<CalendarUiState> uiState = new MediatorLiveData<>();
    private MutableLiveData<List<LocalDate>> markedDates = new MutableLiveData<>();

    /**
     * The one filter over item event types; its selected values decide what filterItems keeps.
     */
    private CellFilter eventTypeFilter;

    CalendarTemplateViewModel(
            Application application,
            DocumentRepository documentRepository,
            ServiceNowSdk serviceNowSdk,
            OfflineModeController offlineModeController,
            ChartReportRepository chartReportRepository,
            FavoritesRepository favoritesManager,
            UrlHandler urlHandler,
            Provider<AppseeAnalyticsTracker> analyticsTracker,
            Provider<AppProperties> appProperties,
            WriteBackBodyBuilder writeBackDao,
            Provider<EmptyStateCache> emptyStateCache) {
        super(application, documentRepository, serviceNowSdk, offlineModeController, urlHandler,
                analyticsTracker, chartReportRepository, favoritesManager, appProperties, writeBackDao, false, emptyStateCache);

        // Starts with no values; createCellFilters fills it from the loaded items.
        eventTypeFilter = new CellFilter("eventType", "");

        // Each template emission rebuilds the groups, the selected group, the flat item list and
        // the filter values, in that order.
        uiState.addSource(templateLiveData, model -> updateGroups((CalendarTemplateModel) model));
    }

    /**
     * Only year, month and day are set, so the time-of-day fields keep the values from the moment
     * of the call. Calendar months are zero-based, which is why one is subtracted: a LocalDate in
     * March (month value 3) becomes month index 2.
     */
    private java.util.Calendar toCalendar(LocalDate date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        return calendar;
    }

    /**
     * Returns the template only when its type is CALENDAR and null otherwise, so callers never
     * cast a template of another type.
     */
    private CalendarTemplateModel getCalendarModel() {
        TemplateModel templateModel = getTemplate2();
        if (templateModel != null && templateModel.getType() == TemplateType.CALENDAR) {
            return (CalendarTemplateModel) templateModel;
        }
        return null;
    }

    private void updateGroups(CalendarTemplateModel model) {
        // Cleared first, so a template with no items leaves no groups from the previous template
        // behind.
        groups2.clear();

        // Groups are copied only when the template has at least one item, and null or empty groups
        // are skipped.
        if (model != null &&
                model.getItems() != null &&
                !model.getItems().isEmpty()) {
            for (CalendarGroup group : model.getGroups()) {
                if (group != null && !group.isEmpty()) {
                    groups2.add(group.clone());
                }
            }
        }

        // Matches selectedDate against the new groups and publishes that day's state through
        // refreshItems.
        selectGroupForDate();

        // Gathers the items of every group, so the superclass item list and the filter values
        // cover all days, not just the selected one.
        List<ListTemplateItem> items = new ArrayList<>();
        for (CalendarGroup group : groups2) {
            items.addAll(group.getItems());
        }
        setItems(items);

        refreshCellFilters();
    }

    /**
     * Reads groups from the template itself, not from groups2. A group's date is kept only if at
     * least one of its items passes the event-type filter.
     */
    private void updateMarkedDates() {
        List<LocalDate> days = new ArrayList<>();

        SGVTemplateModel sgvTemplateModel = getCalendarModel();
        if (sgvTemplateModel != null) {
            for (CalendarGroup group : (List<CalendarGroup>) sgvTemplateModel.getGroups()) {
                if (group != null && !group.isEmpty()) {
                    if (!filterItems(group.getItems()).isEmpty()) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTimeInMillis(group.getDate());

                        // The date comes from the group's millisecond timestamp through
                        // TimeUtils.toLocalDate.
                        days.add(TimeUtils.toLocalDate(group.getDate()));
                    }
                }
            }
        }

        markedDates.setValue(days);
    }

    /**
     * The first group in groups2 whose isCorrectDate accepts the selected day is chosen.
     * refreshItems runs even when no group matches, so the screen is cleared.
     */
    private void selectGroupForDate() {
        selectedGroup = null;

        for (CalendarGroup group : groups2) {
            if (group.isCorrectDate(toCalendar(selectedDate))) {
                selectedGroup = group;
                break;
            }
        }

        refreshItems();
    }

    /**
     * Publishes the day's state, then calls postProgress with whether the state is empty, and then
     * recomputes the marked dates with the current filter.
     */
    @Override
    protected void refreshItems() {
        CalendarUiState state;
        if (selectedGroup == null) {
            // With no matching group, the date is still set and both lists are empty, so the
            // screen shows the day with no events.
            state = new CalendarUiState(selectedDate, new ArrayList<>(), new ArrayList<>());
        } else {
            List<ItemView> sgvItems = new ArrayList<>();
            SGVTemplateModel sgvTemplateModel = getCalendarModel();
            if (sgvTemplateModel != null) {
                // Every item view of the template is attached, whatever day is selected.
                sgvItems.addAll(sgvTemplateModel.getItemViews());
            }
            state = new CalendarUiState(selectedDate, filterItems(selectedGroup.getItems()), sgvItems);
        }
        uiState.setValue(state);
        postProgress(state.hasNoItems());
        updateMarkedDates();
    }

    public LiveData<List<LocalDate>> getMarkedDates() {
        return markedDates;
    }

    public LiveData<CalendarUiState> getUiState() {
        return uiState;
    }

    @Override
    protected void applyCellFilter(CellFilter filter) {
        // Only the selected values are copied from the incoming filter; the value list that
        // createCellFilters built is left as it is.
        eventTypeFilter.setSelection(filter.getSelectedValues());
    }

    /**
     * intentType is the favorite id: a non-empty one loads the favorite document, otherwise
     * loadDocument runs.
     */
    public void load(String documentName, List<ParamValue<?>> parameters, String instanceId, String intentType) {
        // The superclass receives the favorite id as well. After that, exactly one of the two
        // loads runs, chosen by whether intentType is empty.
        super.applyFiltersAndLoad(documentName, parameters, instanceId, null, false, intentType);
        if (!TextUtils.isEmpty(intentType)) {
            loadFavoriteDocument();
        } else {
            loadDocument();
        }
    }

    void setSelectedDate(LocalDate date) {
        // Compares year, month and day only. An equal day returns without work, so tapping the
        // selected day again does not republish the state or recompute the marks.
        if (selectedDate.getYear() != date.getYear() || selectedDate.getMonth() != date.getMonth() ||
                selectedDate.getDayOfMonth() != date.getDayOfMonth()) {
            selectedDate = date;
            selectGroupForDate();
        }
    }

    /**
     * Records a load-calendar trace built from the document name and documentId; does nothing if
     * no tracker was injected.
     */
    void trackViewEvent() {
        if (tracker != null) {
            tracker.trackMetadataBundle(TraceFactory.INSTANCE.createLoadCalendarTrace(getDocumentName(), documentId));
        }
    }

    /**
     * Records the fixed LoadCalendar performance trace; does nothing if no tracker was injected.
     */
    void trackTap() {
        if (tracker != null) {
            tracker.trackPerformanceTrace(PerformanceTrace.LoadCalendar.INSTANCE);
        }
    }

    @Override
    protected FilterUiState buildState(boolean filterExpanded) {

        // Filters are shown only when there is more than one event-type value, a calendar template
        // is loaded, and that template does not hide filters. For example, items that all share
        // one event type give a single value, so no filters are shown.
        boolean showSgvFilters = eventTypeFilter.getAllValues().size() > 1
                && getCalendarModel() != null
                && !getCalendarModel().getHideFilters();

        List<CellFilter> filters = new ArrayList<>();
        filters.add(eventTypeFilter.clone());
        // The count passed is filterItems over the items of all days, not only the selected day.
        return new FilterUiState(filters, null, FilterMode.getDefault(), eventTypeFilter.isSelected(), showSgvFilters, filterItems(items).size(), false, getTemplate2().shouldShowFavorite());
    }

    @Override
    protected void createCellFilters() {
        // The current selection is saved before clear() and restored after the values are rebuilt,
        // so reloading items keeps the user's choice where setSelection accepts it.
        List<Pair> previous = new ArrayList<>(eventTypeFilter.getSelectedValues());
        eventTypeFilter.clear();
        for (ListTemplateItem item : items) {
            eventTypeFilter.addValue(item.getEventType(), "");
        }
        eventTypeFilter.setSelection(previous);
    }

    @Override
    protected List<ListTemplateItem> filterItems(List<ListTemplateItem> items) {
        // An empty selection means no filtering: the list passed in is returned as it is, not
        // copied.
        if (eventTypeFilter.getSelectedValues().isEmpty()) {
            return items;
        }
        List<ListTemplateItem> filteredItems = new ArrayList<>();
        for (ListTemplateItem item : items) {
            // A null event type is compared as "", so it matches a selected empty value. The
            // second part of the Pair is always "", so only the event type decides the match.
            Pair itemPair = new Pair(item.getEventType() == null ? "" : item.getEventType(), "");
            if (eventTypeFilter.getSelectedValues().contains(itemPair)) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    @Override
    protected void clearCellFilterSelection() {
        eventTypeFilter.clearSelection();
    }

    /**
     * A snapshot handed to observers: items are wrapped as SgvAdapter list items and item views
     * are put into a new list, so later adding to or removing from the source lists does not
     * change a published state.
     */
    public static class CalendarUiState {
        private List<SgvAdapter.ListItem> items;
        private List<ItemView> itemViews;
        private LocalDate date;

        CalendarUiState(LocalDate date, List<ListTemplateItem> items, List<ItemView> itemViews) {
            this.date = date;
            this.items = new ArrayList<>();
            for (ListTemplateItem i : items) {
                this.items.add(SgvAdapter.ListItem.createSgvItem(i.clone()));
            }
            this.itemViews = new ArrayList<>(itemViews);
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public List<SgvAdapter.ListItem> getItems() {
            return items;
        }

        public LocalDate getDate() {
            return date;
        }

        public boolean hasNoItems() {
            // True for a state built from an empty list, as in the no-group case in refreshItems.
            return items == null || items.isEmpty();
        }
    }
}
