/*
 * Represents one touch or gesture: its GestureType, pressed flag, pointer ids, screen bounds, and
 * start and event times. Setters let a tracker move a record through its states, and toJson emits
 * it. The MotionEvent constructor builds a START record with times relative to the session start.
 * It takes pointer ids from TouchTracker, looked up by the event's hash code. The other
 * constructor takes every value directly and copies the given bounds.
 */
package com.zennetec.analytics;

import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import com.zennetec.analytics.internal.utils.CollectionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TouchRecord implements JsonSerializable {

    private int eventId;
	private GestureType type;
    private List<Short> pointers;
    private Rect bounds;
	private long startTime;
	private long eventTime;
	private boolean pressed;

    /**
     * Pointer ids are copied into a list only when the array is non-empty, so a null or empty
     * array leaves pointers null. Bounds are copied through setBounds.
     */
    public TouchRecord(GestureType type, boolean pressed, short[] pointerIds, long startTime, long eventTime, Rect bounds, int eventId) {
        this.type = type;
        this.pressed = pressed;
        this.startTime = startTime;
        this.eventTime = eventTime;
        setBounds(bounds);
        this.eventId = eventId;
        if (pointerIds != null && pointerIds.length > 0) {
            pointers = new ArrayList<>(pointerIds.length);
            for (short n : pointerIds) {
                pointers.add(n);
            }
        }
    }

    /**
     * eventId is the event's hashCode, which is also the key for the pointer-id lookup. For
     * example, an event time of 5200 ms with a session start of 5000 gives 200 for both eventTime
     * and startTime. The bounds passed in are stored without copying.
     */
    public TouchRecord(MotionEvent event, Rect bounds) {
        this.type = GestureType.START;
        this.pressed = true;
        eventId = event.hashCode();
        pointers = CollectionUtils.toShortList(TouchTracker.getInstance().getPointerIdsForEvent(eventId));
        eventTime = event.getEventTime() - AnalyticsSession.getInstance().getStartTime();
        startTime = eventTime;
        this.bounds = bounds;
    }
	public int getEventId() {
		return eventId;
		
	}

	public GestureType getType() {
		return type;
	}

	/**
	 * Returns the pointer ids of this touch.
	 * <p>
	 * This is null if no pointer ids were recorded or they were cleared
	 * with {@link #clearPointers()}.
	 *
	 * @return the list of pointer ids, or null.
	 */
	public List<Short> getPointers() {
		return pointers;
	}

	public boolean isStart() {
		return type == GestureType.START;
	}

	public void clearPointers() {
		pointers = null;
	}

	public long getEventTime() {
		return eventTime;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
		
	}

	/**
	 * END, CANCEL, TIMEOUT and ABORT end a gesture. isPending covers PENDING and QUEUED. START and
	 * any other types are in neither set.
	 */
	public boolean isTerminal() {
		return type == GestureType.END || type == GestureType.CANCEL || type == GestureType.TIMEOUT || type == GestureType.ABORT;
	}

	public void setType(GestureType type) {
		this.type = type;
	}

	public Rect getBounds() {
		return bounds;
	}

	public void setBounds(Rect r) {
		// Copied so that later changes to the caller's Rect do not alter this record.
		bounds = r != null? new Rect(r) : null;
	}

    /**
     * Writes left and top plus a width and height derived from the edges. For example, left 10 and
     * right 110 gives a width of 100.
     */
    private JSONObject toJsonBounds() throws JSONException {
        if (bounds == null) {
            return null;
        } else {
            JSONObject boundsObj = new JSONObject();
            boundsObj.put(ErrorReporter.decodeString(""), bounds.left);
            boundsObj.put(ReflectionHelper.decode(""), bounds.top);
            boundsObj.put(ErrorReporter.decodeString(""), bounds.right - bounds.left);
            boundsObj.put(ReflectionHelper.decode(""), bounds.bottom - bounds.top);
            return boundsObj;
        }
    }

    @Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// The type is written as its ordinal and pressed as 1 or 0. Pointers are written only when
		// non-empty. Null bounds drop their key, because JSONObject.put removes a key given null.
		json.put(ErrorReporter.decodeString(""), type.ordinal());
		json.put(ReflectionHelper.decode(""), pressed ? 1 : 0);
		json.put(ErrorReporter.decodeString(""), startTime);
		json.put(ReflectionHelper.decode(""), eventTime);
		if(pointers != null && !pointers.isEmpty()) {
		    json.put(ErrorReporter.decodeString(""), new JSONArray(pointers));
		}
		json.put(ReflectionHelper.decode(""), toJsonBounds());
		return json;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setPressed(boolean b) {
		pressed = b;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setEventTime(long eventTime) {
		this.eventTime = eventTime;
	}

	/**
	 * @return true if associated touch is down (or in the case of a gesture, the
	 *         associated touches are down)
	 */
	public boolean isPressed() {
		return pressed;
	}

	public boolean isPending() {
		return type == GestureType.PENDING || type == GestureType.QUEUED;
	}
}
