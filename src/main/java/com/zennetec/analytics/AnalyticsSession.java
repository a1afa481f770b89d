/*
 * Singleton that records one analytics session (display-state changes, window rectangle changes,
 * custom events and per-screen key/value data) and serializes it, together with data drained from
 * other trackers, into a single JSON payload. Callers set a base time with markStartTime, begin
 * recording with start, feed data through recordState, recordRect, recordEvent, addValues,
 * appendString and incrementValue, and then call sendPayload for interim sends or flush for the
 * final one. Each shared list is guarded by its own monitor: stateEvents, rectEvents, eventList or
 * screenStack. Timestamps are milliseconds measured from the reference time used by
 * getElapsedTime, which yields -1 until that reference is set; the recorders clamp negative values
 * to 0.
 */
package com.zennetec.analytics;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.StringDecoder;
import com.zennetec.analytics.internal.utils.TextDecoder;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AnalyticsSession {

	private static final String VALUE_KEY = "val";
	/**
	 * In a session flush, state events no older than this many milliseconds relative to the send
	 * time are left out, and their timestamps are used to leave out matching rect events.
	 */
	private static final int MAX_AGE_MS = 2000;
	
	/**
	 * Created lazily by getInstance and discarded by resetInstance, both synchronized on the
	 * class.
	 */
	private static AnalyticsSession instance;
	
	/**
	 * Set by markStartTime and used by start to derive timeOffset; elapsedSinceStart measures from
	 * it, and clearAll zeroes it.
	 */
	private long baseTime;
	/**
	 * Set by start and zeroed by resetSession; while it is zero and no pending flush is
	 * configured, getElapsedTime returns -1.
	 */
	private long startTime;
	private long timeOffset;
	
	private volatile String screenName;
	private volatile boolean running = false;
	
	private boolean inForeground = false;
	private String identifier;

	/**
	 * Cached display bounds; windowBoundsJson fills it lazily, and recordRect ignores input while
	 * it is null because it serves as the first comparison baseline.
	 */
	private Rect rect;
	private SessionInfo appState = null;
	private SessionListener listener;
	
	private final List<StateEvent> stateEvents = new ArrayList<>();
	private final List<CustomEvent> eventList = new ArrayList<>();
	private final List<RectEvent> rectEvents = new ArrayList<>();
	/**
	 * Display state read at start; recordState compares the first new state against it.
	 */
	private DisplayInfo currentState = DisplayInfo.DEFAULT;
	private final List<Map<String, Object>> screenStack = new ArrayList<>();

	private AnalyticsSession() {
	}
	
	/**
	 * Only exact classes are converted because getClass().equals is used: URL becomes its string,
	 * Date is formatted by StringUtils.formatUtc, Boolean.TRUE becomes "true", and null becomes
	 * JSONObject.NULL; anything else, including a Date subclass, is returned unchanged.
	 */
	private Object toJsonValue(Object val) {
		Object jsonVal = val == null ? JSONObject.NULL : val;
		if (val != null) {
			if (val.getClass().equals(URL.class)) {
				jsonVal = val.toString();
			} else if (val.getClass().equals(Date.class)) {
				jsonVal = StringUtils.formatUtc((Date) val);
			} else if (val.getClass().equals(Boolean.class)) {
				jsonVal = val.toString().toLowerCase(Locale.US);
			}
		}
		return jsonVal;
	}
	
	private void clearPendingEvents() {
		synchronized (eventList) {
			eventList.clear();
		}
	}

	/**
	 * Callers hold the screenStack lock. The size limit counts a new key only: with a maximum of
	 * 10 and 10 stored keys, a new key gives 11 and is rejected, while overwriting an existing key
	 * gives 10 and is stored. A maximum of 0 disables the check.
	 */
	private void putValue(String key, Object val) throws JSONException {
		Map<String, Object> screen = getCurrentScreenMap();
		boolean newKey = !screen.containsKey(key);

		if (Config.getInstance().getMaxCacheSize() > 0
				&& screen.size() + (newKey ? 1 : 0) > Config.getInstance().getMaxCacheSize()) {
			Logger.logf(3, StringDecoder.decode(""), key);
			return;
		}

		// limitate the JSON array
		int maxBatchSize = Config.getInstance().getBatchSize();
		// The array to cap is either the value itself or the array held under VALUE_KEY in a
		// wrapper object of the kind appendString and incrementValue create.
		JSONArray jsonArray = val instanceof JSONArray ? (JSONArray) val : null;
		if (jsonArray == null && val instanceof JSONObject
				&& "".equals(((JSONObject) val).get("")))
			jsonArray = ((JSONObject) val).getJSONArray(VALUE_KEY);
		// With a batch size of 3, a 5-element array is replaced by a copy of its first 3 elements;
		// a wrapper object is updated in place with the capped array.
		if (maxBatchSize > 0 && jsonArray != null && jsonArray.length() > maxBatchSize) {
			JSONArray cappedArray = new JSONArray();
			Logger.logf(3, TextDecoder.decode(""), key);
			for (int i = 0; i < maxBatchSize; i++) {
				cappedArray.put(jsonArray.get(i));
			}
			if (val instanceof JSONArray) {
				val = cappedArray;
			} else {
				((JSONObject) val).put(VALUE_KEY, cappedArray);
			}
		}

		// Replacing an object value with a non-object is logged but still performed.
		if (screen.containsKey(key) && screen.get(key) instanceof JSONObject && !(val instanceof JSONObject)) {
			Logger.logf(3, StringDecoder.decode(""), key);
		}
		screen.put(key, val);
	}

	/**
	 * Collections pass only when allowArray is set, and NaN or infinite Double and Float values
	 * fail. Other classes not listed, such as Long, are rejected.
	 */
	private boolean isValidValue(Object value, boolean allowArray) {
		boolean ok = false;
		if (value == null) {
			ok = true;
		} else if (isCollection(value)) {
			ok = allowArray;
		} else if (value.getClass().equals(Double.class)) {
			ok = !Double.isNaN((Double) value) && !Double.isInfinite((Double) value);
		} else if (value.getClass().equals(Float.class)) {
			ok = !Float.isNaN((Float) value) && !Float.isInfinite((Float) value);
		} else if (value.getClass().equals(Integer.class) || value.getClass().equals(String.class)
				|| value.getClass().equals(Date.class) || value.getClass().equals(URL.class)
				|| value.getClass().equals(Boolean.class)) {
			ok = true;
		}
		return ok;
	}
	
	/**
	 * Appending stops at the batch size: with a batch size of 3, an array that already holds 3
	 * elements is left unchanged and the value is only logged.
	 */
	private void appendToArray(JSONArray array, String key, Object jsonValue) {
		int maxBatchSize = Config.getInstance().getBatchSize();

		if (maxBatchSize > 0 && array != null && array.length() >= maxBatchSize)
			Logger.logf(3, TextDecoder.decode(""), key);
		else
			array.put(jsonValue);
	}
	
	public static synchronized void resetInstance() {
		instance = null;
	}
	
	private boolean isCollection(Object obj) {
		if (obj == null) {
			return false;
		}
		// A JSONArray counts as a collection here, so sanitizeMap and isValidValue treat it like
		// any Collection.
		return Collection.class.isAssignableFrom(obj.getClass()) || JSONArray.class.isAssignableFrom(obj.getClass());
	}
	
	/**
	 * Returns null when the input is null or empty, or when every entry was dropped. Blank keys
	 * are skipped. When allowNull is false, a null value becomes an empty string and bypasses
	 * isValidValue; when it is true, null reaches toJsonValue and becomes JSONObject.NULL. The
	 * internal flag decides whether collections are accepted.
	 */
	private Map<String, Object> sanitizeMap(Map<String, Object> data, boolean internal, boolean allowNull) {
		Map<String, Object> properties = null;

		if (data != null && !data.isEmpty()) {
			properties = new HashMap<>();

			for (Map.Entry<String, Object> entry : data.entrySet()) {

				Object val = entry.getValue();
				if (StringUtils.isBlank(entry.getKey())) {
					Logger.log(3, TextDecoder.decode(""));
					continue;
				} else if (!allowNull && val == null) {
					val = "";	// replace null val by an empty string
				} else if (!isValidValue(val, internal)) {
					Logger.logf(3, StringDecoder.decode(""), entry.getKey());
					continue;
				}

				// All collections are converted in JSON arrays
				if (isCollection(val)) {
					JSONArray valArray;
					// An existing JSONArray is stored as is. Other collections keep only null and
					// String elements, so ["a", 1, null] becomes ["a", JSONObject.NULL] and the 1
					// is logged.
					if (JSONArray.class.isAssignableFrom(val.getClass())) {
						valArray = (JSONArray) val;
					} else {
						valArray = new JSONArray();

						for (Object element : (Collection<?>) val) {
							if (!(element == null || element.getClass().equals(String.class))) {
								Logger.logf(3, TextDecoder.decode(""),
										element.getClass().getName(), entry.getKey());
							} else
								valArray.put(toJsonValue(element));
						}
					}
					properties.put(entry.getKey(), valArray);
				} else {
					properties.put(entry.getKey(), toJsonValue(val));
				}
			}

			if (properties.isEmpty()) {
				properties = null;
			}
		}
		return properties;
	}

	public static synchronized AnalyticsSession getInstance() {
		if (instance == null) {
			instance = new AnalyticsSession();
		}
		return instance;
	}
	
	/**
	 * Each pending event weighs its property count, or 1 when it has none: an event with 3
	 * properties plus one without gives 4. recordEvent checks this total against the pending-event
	 * limit.
	 */
	private int countEvents() {
		int count = 0;
		
		synchronized (eventList) {
			for (CustomEvent event : eventList) {
				if (event.getProperties() == null)
					count += 1;
				else
					count += event.getProperties().size();
			}
		}
		
		return count;
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, Object> getCurrentScreenMap() {
		synchronized (screenStack) {
			if( screenStack.isEmpty() ) {
				pushScreen(getScreenName());
			}
			return (Map<String, Object>) screenStack.get(screenStack.size() - 1).get("");
		}
	}
	
	/**
	 * Not synchronized itself; both callers, getCurrentScreenMap and setScreen, hold the
	 * screenStack lock. The stored elapsed time can be -1 when no reference time is set yet.
	 */
	private void pushScreen(String screenName) {
		Map<String, Object> screen = new HashMap<>();
		screen.put("", screenName);
		screen.put("", getElapsedTime());
		screen.put("", new HashMap<String, Object>());
		screenStack.add(screen);
	}
	
	/**
	 * Emits one JSON object per entry, from the bottom of the stack to the top, copying each
	 * entry's data map into a new JSONObject. Entries stay on the stack.
	 */
	private JSONArray buildScreenStackJson() throws JSONException {
		JSONArray jsonArray = new JSONArray();
		synchronized (screenStack) {
			for( int i = 0; i < screenStack.size(); i++ ){
				Map<String, Object> screen = screenStack.get(i);
				JSONObject screenJson = new JSONObject();
				screenJson.put("", screen.get("") != null ? screen.get("") : "" );
				screenJson.put("", screen.get(""));
				JSONObject dataJson = new JSONObject();
				@SuppressWarnings("unchecked")
				Map<String, Object> data = (Map<String, Object>) screen.get("");
				for( Map.Entry<String, Object> entry : data.entrySet() ){
					dataJson.put(entry.getKey(), entry.getValue());
				}
				screenJson.put("", dataJson);
				jsonArray.put(screenJson);
			}
		}
		return jsonArray;
	}
	
	private static PreferenceStore getTracker() {
		return AnalyticsState.INSTANCE.currentCache();
	}
	
	/**
	 * Produces [left, top, width, height]: a rect of (10, 20, 110, 220) gives [10, 20, 100, 200].
	 * With resetRectangle set, the cache is cleared so the next call reads the display rect again.
	 */
	private JSONArray windowBoundsJson(boolean resetRectangle) {
		if (rect == null) {
			rect = ViewUtils.getDisplayRect();
		}

		JSONArray rectArray = new JSONArray();
		rectArray.put(rect.left);
		rectArray.put(rect.top);
		rectArray.put(rect.width());
		rectArray.put(rect.height());
		
		if (resetRectangle) {
			rect = null;
		}
		
		return rectArray;
	}
	
	private void clearScreens() {
		synchronized (screenStack) {
			screenStack.clear();
		}
	}
	
	public boolean isInForeground() {
		return inForeground;
	}

	public SessionInfo getAppState() {
		return appState;
	}

	public void setListener(SessionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * sessionFlush marks the final send; the flag is also passed to each tracker's take or drain
	 * call. The local lists are read here but not cleared; resetSession clears them.
	 */
	void sendPayload(boolean sessionFlush) throws JSONException, IOException {
		long now = getElapsedTime();

		// replace negative values to 0
		if (now < 0) {
			now = 0;
		}
		
		JSONArray stateEventArray = new JSONArray();
		
		// Eliminate duplicates for JSON state data, indicate the set of duplicate items by adding it's timestamp
		final HashSet<Long> dups = new HashSet<>();
		// With now = 5000, a state event at 4000 is 1000 ms old, so it is dropped and 4000 is
		// recorded; a rect event stamped 4000 is then dropped too. A state event at 2500 is 2500
		// ms old and is kept.
		synchronized (stateEvents) {
			for (StateEvent stateEvent : stateEvents) {
				if (!sessionFlush) {
					stateEventArray.put(stateEvent.toJson());
				} else {
					if (now - stateEvent.getTimestamp() > MAX_AGE_MS) {
						stateEventArray.put(stateEvent.toJson());
					} else {
						dups.add(stateEvent.getTimestamp());
						Logger.logf(1, StringDecoder.decode(""), stateEvent.toJson().toString());
					}
				}
			}
		}
		
		// rect data
		JSONArray rectEventArray = new JSONArray();
		synchronized (rectEvents) {
			// eliminate duplicates of rect data
			for (RectEvent rectEvent : rectEvents) {
				if (!dups.contains(rectEvent.getTimestamp())) {
					rectEventArray.put(rectEvent.toJson());
				}
			}
		}

		// build the data set in JSON
		JSONObject json = new JSONObject();
		json.put(TextDecoder.decode(""), currentState.ordinal());
		// The cached rect is cleared only on a final send, so interim sends reuse it.
		json.put(StringDecoder.decode(""), windowBoundsJson(sessionFlush));
		json.put(TextDecoder.decode(""), inForeground);
		json.put(StringDecoder.decode(""), now);
		json.put(TextDecoder.decode(""), timeOffset);
		json.put(StringDecoder.decode(""), Config.getInstance().getPendingFlush());
		json.put(TextDecoder.decode(""), JsonUtils.toJsonArray(eventList));
		// Element 0 and element 1 of the returned array are each serialized as a separate list.
		Object[] screenResult = ScreenTracker.getInstance().snapshotAndReset(sessionFlush);
		json.put(StringDecoder.decode(""), JsonUtils.toJsonArray((List) screenResult[0]));
		json.put(TextDecoder.decode(""), JsonUtils.toJsonArray((List) screenResult[1]));
		json.put(StringDecoder.decode(""), JsonUtils.toJsonArray(GestureTracker.getInstance().takePendingGestures(sessionFlush)));
		json.put(TextDecoder.decode(""), JsonUtils.toJsonArray(EventBus.getInstance().drain(sessionFlush)));
		json.put(StringDecoder.decode(""), stateEventArray);
		json.put(TextDecoder.decode(""), rectEventArray);
		json.put(StringDecoder.decode(""), JsonUtils.toJsonArray(AnonymousIdStore.getInstance().swapEntries(sessionFlush).values()));
		json.put(TextDecoder.decode(""), AnalyticsScheduler.toJsonArray(AnalyticsScheduler.getInstance().takePending(sessionFlush)));
		// capture in progress / current state of the screen
		json.put(StringDecoder.decode(""), buildScreenStackJson());
		// Only interim sends carry this flag.
		if (!sessionFlush) {
			json.put(TextDecoder.decode(""), true);
		}
		
		// batch index
		if (LogQueue.getInstance().getBatchIndex() > 0) {
			json.put(StringDecoder.decode(""), LogQueue.getInstance().getBatchIndex());
			json.put(TextDecoder.decode(""), startTime);
			json.put(StringDecoder.decode(""), baseTime);
		}
		if (LogQueue.getInstance().getTotalCount() > 0) {
			json.put(TextDecoder.decode(""), LogQueue.getInstance().getTotalCount());
		}
		
		// metadata
		if (!StringUtils.isBlank(screenName)) {
			json.put("", screenName);
		}
		if (listener != null) {
			json.put(StringDecoder.decode(""), listener.toJson());
		}
		if (!StringUtils.isBlank(identifier) ) {
			json.put(TextDecoder.decode(""), identifier);
		}
		
		if (Config.getInstance().isDebugMode()) {
			json.put(StringDecoder.decode(""), JsonUtils.toJsonArrayOfObjects(TouchTracker.getInstance().takeEvents(sessionFlush)));
		}
		
		if (appState != null) {
			json.put(TextDecoder.decode(""), appState.toJson());
		}
		
		if (Config.getInstance().isLogErrors()) {
			json.put(StringDecoder.decode(""), CounterRegistry.toJson(CounterRegistry.getInstance().drainCounters(sessionFlush)));
		}
		
		if (Config.getInstance().getPendingFlush()) {
			json.put(TextDecoder.decode(""), getTracker().isRecordingConsent());
		}

		String dataStr = json.toString();
		Logger.logf(sessionFlush ? 1 : 0, StringDecoder.decode(""), dataStr);
		
		// The payload string is passed through shiftCharacters for interim sends when
		// prompt-on-start is configured, and for the final send when report-on-exit is configured.
		if( ((!sessionFlush && Config.getInstance().isPromptOnStart()) || (sessionFlush && Config.getInstance().isReportOnExit())) ) {
			dataStr = StringUtils.shiftCharacters(dataStr, -1);
		}
		
		// The enqueue flag is the inverse of sessionFlush, so it differs between interim and final
		// sends.
		AnalyticsState.INSTANCE.currentStore().enqueue(dataStr, Config.getInstance().getEndpoint(), !sessionFlush);
	}

	/**
	 * Setting running to false makes recordState and recordRect ignore input until start runs
	 * again. A full reset also calls clearAll, dropping pending custom events, screens and both
	 * time offsets.
	 */
	void resetSession(boolean full) {		
		startTime = 0;
		
		running = false;
		
		AnalyticsScheduler.getInstance().stop();
		synchronized (stateEvents) {
			stateEvents.clear();
		}
		synchronized (rectEvents) {
			rectEvents.clear();
		}
		AnalyticsScheduler.getInstance().clearPending();
		TouchTracker.getInstance().reset();
		GestureTracker.getInstance().clearGestures();

		EventBus.getInstance().clear();
		CounterRegistry.getInstance().reset();
		
		if (full) {
			clearAll();
		}
	}
	
	/**
	 * The finally block resets the session even when building or enqueuing the payload throws; the
	 * exception still reaches the caller.
	 */
	void flush() throws JSONException, IOException {
		try {
			Logger.log(1, TextDecoder.decode(""));
			AnalyticsScheduler.getInstance().stop();
			sendPayload(true);
		} finally {
			resetSession(true);
		}
	}
	
	Rect getRect() {
		return rect;
	}
	
	/**
	 * Must run before start, otherwise timeOffset equals the absolute clock value, because
	 * baseTime is 0.
	 */
	void markStartTime() {
		baseTime = Clock.now();
	}

	/**
	 * Input is dropped unless start has run. When startup reporting is off, the focused window's
	 * visible frame is recorded with the same timestamp, so sendPayload's age rule drops or keeps
	 * the two records together. A state equal to the last recorded one (or to currentState when
	 * none is recorded) is ignored.
	 */
	void recordState(DisplayInfo state) throws Exception {
		
		// drop state records logged before the session starts
		if (!running) {
			return;
		}
		
		long elapsedMs = getElapsedTime();
	
		if( !Config.getInstance().isReportStartup() ) {
			WindowTouchTracker window = WindowTracker.getInstance().getFocusedWindow();
			if( window != null ) {
				recordRect(ViewUtils.getVisibleFrame(window), elapsedMs);
			}
		}
		
		synchronized (stateEvents) {
			
			DisplayInfo lastState = stateEvents.isEmpty() ? currentState : stateEvents.get(stateEvents.size() - 1).getKind();
			
			// Only log state if it's different from the last state
			if (state != lastState) {
				Logger.logf(1, StringDecoder.decode(""), state.toString());
				
				// replace negative values to 0
				stateEvents.add(new StateEvent(elapsedMs < 0 ? 0 : elapsedMs, state));
			}
		}
	}
	
	void setRect(Rect rect) {
		// The rect is copied so that later changes to the caller's instance do not alter the
		// baseline.
		this.rect = new Rect(rect);
	}
	
	/**
	 * Switches to the screen named by the stored user id without saving it back.
	 */
	void restoreScreen() {
		synchronized (screenStack) {
			setScreen(getTracker().getUserId(), false);
		}
	}
	
	void addValues(Map<String, Object> items) throws JSONException {
		// Collections are allowed and null values are kept as JSONObject.NULL.
		Map<String, Object> values = sanitizeMap(items, true, true);

		if (values != null && !values.isEmpty()) {
			synchronized (screenStack) {
				for (Map.Entry<String, Object> entry : values.entrySet()) {
					putValue(entry.getKey(), entry.getValue());
				}
				Logger.logf(1, StringDecoder.decode(""), StringUtils.joinIterable(values.values(), TextDecoder.decode("")));
			}
		}
	}
	
	/**
	 * Does nothing until start has run and a baseline rect exists; a rect equal to the last
	 * recorded one, or to the baseline when none is recorded, is skipped.
	 */
	void recordRect(Rect rect, long timestamp) {
		if (!isRunning() || this.rect == null) {
			return;
		}
		
		synchronized (rectEvents) {
			Rect lastRect = rectEvents.isEmpty() ? this.rect : rectEvents.get(rectEvents.size() - 1).getRect();
			
			if (!rect.equals(lastRect)) {
				Logger.logf(1, StringDecoder.decode(""), rect.toString());
				RectEvent rectEvent = new RectEvent(rect, timestamp);

				// replace negative values to 0
				if (rectEvent.getTimestamp() < 0) {
					rectEvent.setTimestamp(0);
				}
				rectEvents.add(rectEvent);
			}
		}
	}
	
	void setAppState(SessionInfo appState) {
		this.appState = appState;
	}
	
	/**
	 * A null value or a non-blank string is processed; a blank non-null string is ignored. An
	 * existing array gets the value appended up to the batch size, JSONObject.NULL is replaced by
	 * a one-element array, and a wrapper object gets the value appended to its inner array. Any
	 * other existing value is only logged.
	 */
	void appendString(String key, String val) throws JSONException {
		if (val == null || !val.trim().isEmpty()) {
			synchronized (screenStack) {
				Map<String, Object> screen = getCurrentScreenMap();

				if (screen.containsKey(key) && screen.get(key) != null) {
					Object current = screen.get(key);
					if (current instanceof JSONArray) {
						Logger.logf(3, StringDecoder.decode(""), key);
						appendToArray((JSONArray) current, key, toJsonValue(val));
					} else if (JSONObject.NULL.equals(current)) {
						Logger.logf(3, TextDecoder.decode(""), key);
						JSONArray array = new JSONArray();
						array.put(toJsonValue(val));
						putValue(key, array);
					} else if (current instanceof JSONObject) {
						// get the value only if it is an array
						JSONObject jsonObject = (JSONObject) current;
						if ("".equals(jsonObject.get(""))) {
							appendToArray(jsonObject.getJSONArray(VALUE_KEY), key, toJsonValue(val));
						} else {
							Logger.logf(3, StringDecoder.decode(""), key);
						}
					} else {
						Logger.logf(3, TextDecoder.decode(""), key);
					}
				} else {
					// A new key gets a wrapper object holding a one-element array under VALUE_KEY,
					// which later calls recognise and append to.
					JSONArray array = new JSONArray();
					array.put(toJsonValue(val));

					JSONObject jsonObject = new JSONObject();
					jsonObject.put("", "");
					jsonObject.put(VALUE_KEY, array);

					putValue(key, jsonObject);
				}
			}
		}
	}
	
	String getScreenName() {
		return screenName;
	}
	
	/**
	 * Blank names are stored as null. A new entry is pushed only when the top entry's name
	 * differs, so calling setScreen("A") twice pushes once, while the screen name is updated every
	 * time.
	 */
	void setScreen(String name, boolean includeUser) {
		synchronized (screenStack) {
			if (StringUtils.isBlank(name)) {
				name = null;
			}
			
			// push a new screen entry unless it is the current one
			if (screenStack.isEmpty() || !Objects.equals(screenStack.get(screenStack.size() - 1).get(""), name)) {
				pushScreen(name);
			}
		
			screenName = name;
			
			if (includeUser) {
				getTracker().saveUserId();
			}
		}
	}
	
	/**
	 * Blank types are logged and dropped. Arguments are sanitized without collections and with
	 * nulls turned into empty strings.
	 */
	void recordEvent(String type, Map<String, Object> args) {
		if (StringUtils.isBlank(type)) {
			Logger.log(3, StringDecoder.decode(""));
		} else {
			
			String joinedArgs = "";
			if (args != null && !args.isEmpty()) {
				joinedArgs = StringUtils.joinIterable(args.values(), TextDecoder.decode(""));
			}

			Logger.logf(1, StringDecoder.decode(""), type, joinedArgs);
			long elapsedMs = getElapsedTime();

			CustomEvent event = new CustomEvent(type, sanitizeMap(args, false, false));

			// With no reference time yet, the event keeps the time since baseTime as its duration
			// and is stamped 0.
			if (elapsedMs < 0) {
				event.setDuration(elapsedSinceStart());
				elapsedMs = 0;
			}

			event.setTimestamp(elapsedMs);

			int count = event.getProperties() != null ? event.getProperties().size() : 1;

			// With a limit of 10 and 8 pending units, an event with 3 properties makes 11 and is
			// dropped.
			if (Config.getInstance().getMaxPendingEvents() > 0
					&& countEvents() + count > Config.getInstance().getMaxPendingEvents()) {
				Logger.logf(3, TextDecoder.decode(""), event.getName());
			} else {
				synchronized (eventList) {
					eventList.add(event);
				}
			}
		}
	}
	
	public void removeValue(String key) {
		synchronized (screenStack) {
			getCurrentScreenMap().remove(key);
		}
	}
	
	/**
	 * A zero increment is ignored. A wrapper value has its inner number increased in place; Double
	 * and Integer values are replaced by their sum as a Double, so 2 + 1.5 stores 3.5.
	 * JSONObject.NULL is replaced by the raw increment, and a missing key gets a new wrapper
	 * holding the increment.
	 */
	void incrementValue(String key, double value) throws JSONException {
		if (value == 0) {
			return;
		}

		synchronized (screenStack) {
			Map<String, Object> screen = getCurrentScreenMap();

			if (screen.containsKey(key) && screen.get(key) != null) {
				Object current = screen.get(key);
				if (current instanceof JSONObject) {
					JSONObject jsonObject = (JSONObject) current;
					if ("".equals(jsonObject.get(""))) {
						jsonObject.put(VALUE_KEY, jsonObject.getDouble(VALUE_KEY) + value);
					} else {
						Logger.logf(3, TextDecoder.decode(""), key);
					}
				} else if (JSONObject.NULL.equals(current)) {
					Logger.logf(3, StringDecoder.decode(""), key);
					putValue(key, value);
				} else if (current instanceof Double) {
					Logger.logf(3, TextDecoder.decode(""), key);
					putValue(key, (Double)screen.get(key) + value);
				} else if (current instanceof Integer) {
					Logger.logf(3, StringDecoder.decode(""), key);
					putValue(key, (Integer)screen.get(key) + value);
				} else {
					Logger.logf(3, TextDecoder.decode(""), key);
				}
			} else {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("", "");
				jsonObject.put(VALUE_KEY, value);
				
				putValue(key, jsonObject);
			}
		}
	}
	
	/**
	 * Drops pending custom events, every screen entry and entries held by two other trackers, and
	 * zeroes both time offsets; state and rect events are cleared by resetSession.
	 */
	void clearAll() {
		ScreenTracker.getInstance().clearAll();
		AnonymousIdStore.getInstance().clearEntries();
		clearPendingEvents();
		
		clearScreens();
		
		baseTime = 0;
		timeOffset = 0;
	}
	
	public boolean isRunning() {
		return running;
	}
	
	void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public void setInForeground(boolean inForeground) {
		this.inForeground = inForeground;
	}
	
	public SessionListener getListener() {
		return listener;
	}
	
	long getStartTime() {
		return startTime;
	}
	
	/**
	 * Milliseconds since markStartTime; measured from 0 (the raw clock) if it never ran or
	 * clearAll zeroed baseTime.
	 */
	long elapsedSinceStart() {
		return Clock.now() - baseTime;
	}
	
	/*
	 * Returns -1 while the reference time is not set.
	 */
	public long getElapsedTime() {
		// When a pending flush is configured, time is measured from the ScreenCapture base time,
		// otherwise from startTime: a startTime of 1000 read at clock 1500 gives 500.
		if (Config.getInstance().getPendingFlush()) {
			if (ScreenCapture.getInstance().getBaseTime() == 0L) {
				return -1;
			}
			return Clock.now() - ScreenCapture.getInstance().getBaseTime();
		} else {
			if (startTime == 0) {
				return -1;
			}
			return Clock.now() - startTime;
		}
	}
	
	public String getIdentifier() {
		return identifier;
	}
	
	/**
	 * Resets foreground state and appState. timeOffset is the gap from markStartTime, so a
	 * baseTime of 1000 and a start at 1300 give 300. When the keyboard is open, a window event is
	 * posted with a type that depends on whether it is fullscreen. The display state read here
	 * becomes the first baseline for recordState, and the scheduler starts last.
	 */
	void start() {
		startTime  = Clock.now();
		timeOffset = startTime - baseTime;
		
		running = true;
		inForeground = false;
		appState = null;
		
		if ( KeyboardMonitor.getInstance().isOpen() ) {
			boolean fullscreen = KeyboardMonitor.getInstance().isFullscreen();
			String type = fullscreen ? StringDecoder.decode("") : TextDecoder.decode("");
			EventBus.getInstance().post( ChannelType.WINDOW , type , null, null);
		}
		
		currentState = Clock.current().readDisplayInfo(true);
		AnalyticsScheduler.getInstance().start();
	}
	
	

}
