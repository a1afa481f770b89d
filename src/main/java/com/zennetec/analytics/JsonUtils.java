/*
 * Static helpers for org.json values. They merge one object into another, copy an object with
 * chosen keys left out, and turn collections of serializable items or JSON objects into a
 * JSONArray. They also convert arrays and objects into plain Lists and Maps, including nested
 * ones. The collection helpers lock the given collection while iterating, so callers that guard it
 * by the same monitor see a consistent view.
 */
package com.zennetec.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils
{

    JsonUtils()
    {
    }

    /**
     * Copies every key of right into left, overwriting keys that already exist, and returns left
     * itself, not a copy. If either argument is null, left comes back unchanged. Example:
     * {a:1,b:2} merged with {b:3} becomes {a:1,b:3}.
     */
    static JSONObject merge(JSONObject left, JSONObject right)
        throws JSONException
    {
        if(left == null || right == null)
        {
            return left;
        } else
        {
            Iterator iterator = right.keys();
            String name;
            while(iterator.hasNext()) 
            {
                name = (String)iterator.next();
                left.put(name, right.get(name));
            }
            return left;
        }
    }

    static JSONObject copy(JSONObject source)
        throws JSONException
    {
        // A null exclusion list keeps every key and makes a shallow copy, so nested objects and
        // arrays stay shared with the source.
        return copyWithout(source, null);
    }

    static JSONObject copyWithout(JSONObject source, String... excludes)
        throws JSONException
    {
        if(source == null)
            return null;
        // A key is skipped only when it exactly matches one of the excluded names, and duplicate
        // names have no extra effect.
        HashSet skipSet = new HashSet();
        if(excludes != null)
            Collections.addAll(skipSet, excludes);
        JSONObject result = new JSONObject();
        for(Iterator keysIter = source.keys(); keysIter.hasNext();)
        {
            String keyName = (String)keysIter.next();
            if(!skipSet.contains(keyName))
                result.put(keyName, source.get(keyName));
        }

        return result;
    }

    /**
     * Appends each item's toJson result in iteration order. An exception from any item ends the
     * whole conversion.
     */
    static <T extends JsonSerializable> JSONArray toJsonArray(Iterable<T> items)
        throws JSONException
    {
        JSONArray result = new JSONArray();
        synchronized(items)
        {
            JsonSerializable obj;
            for(Iterator iterator = items.iterator(); iterator.hasNext(); result.put(obj.toJson())) {
                obj = (JsonSerializable)iterator.next();
            }

            return result;
        }
    }

    static <T extends JSONObject> JSONArray toJsonArrayOfObjects(Iterable<T> items)
    {
        JSONArray result = new JSONArray();
        synchronized(items)
        {
            JSONObject obj;
            for(Iterator iterator = items.iterator(); iterator.hasNext(); result.put(obj)) {
                obj = (JSONObject)iterator.next();
            }

            return result;
        }
    }

    /**
     * A null array gives an empty list. Nested arrays become lists and nested objects become maps,
     * so [1,{"a":[2]}] becomes [1, {a=[2]}].
     */
    static <T> List<T> toList(JSONArray arr)
        throws JSONException
    {
        if(arr == null)
            return new ArrayList();
        List list = new ArrayList(arr.length());
        for(int i = 0; i < arr.length(); i++)
        {
            Object value = arr.get(i);
            if(value instanceof JSONArray)
                value = toList((JSONArray)value);
            else
            if(value instanceof JSONObject)
                value = toMap((JSONObject)value);
            list.add(value);
        }

        return list;
    }

    /**
     * Converts nested values the same way as toList. Unlike toList, it throws NullPointerException
     * on a null object.
     */
    static Map<String, Object> toMap(JSONObject json)
        throws JSONException
    {
        Map map = new HashMap();
        for(Iterator iterator = json.keys(); iterator.hasNext();)
        {
            String key = (String)iterator.next();
            Object value = json.get(key);
            if(value instanceof JSONArray)
                value = toList((JSONArray)value);
            else
            if(value instanceof JSONObject)
                value = toMap((JSONObject)value);
            map.put(key, value);
        }

        return map;
    }
}
