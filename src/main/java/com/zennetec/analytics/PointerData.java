/*
 * Holds one touch pointer's position, pressure and size, fixed at construction. toJson writes them
 * as a four-field JSON object; JSONObject.put widens the float pressure and size to double.
 */
package com.zennetec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import com.zennetec.analytics.internal.utils.StringUnscrambler;

final class PointerData implements JsonSerializable {
	private double x;
	private double y;
	private float pressure;
	private float size;
	
	PointerData(double x, double y, float pressure, float size) {
		this.x = x;
		this.y = y;
		this.pressure = pressure;
		this.size = size;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(ReflectionHelper.decode(""), x);
		jsonObject.put(StringUnscrambler.unscramble(""), y);
		jsonObject.put(ReflectionHelper.decode(""), pressure);
		jsonObject.put(StringUnscrambler.unscramble(""), size);
		return jsonObject;
	}
}
