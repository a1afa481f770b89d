/*
 * Static reflection helpers that read internal state of views and related objects. Each method
 * reads one field or calls one method by a name obtained from ReflectionHelper.decode or
 * EventBus.decodeString. Reflection failures reach the caller as the declared checked exceptions.
 * getListenerInfo accepts a view and getTouchListener a listenerInfo object, so the two can be
 * chained.
 */
package com.zennetec.analytics.internal.utils;

import android.view.View;
import android.widget.AbsListView;

import com.zennetec.analytics.EventBus;
import com.zennetec.analytics.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;

public final class ViewFieldAccess
{

    public static View.OnTouchListener getTouchListener(Object listenerInfo) throws NoSuchFieldException, IllegalAccessException {

        // The cast throws ClassCastException when the field holds anything other than a
        // View.OnTouchListener; a null value passes through as null.
        return (View.OnTouchListener) ReflectionHelper.getFieldValueByName(
                listenerInfo,
                ReflectionHelper.decode(""));
    }

    public static Object getListenerInfo(Object view) throws NoSuchFieldException, IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                view,
                ReflectionHelper.decode(""));
    }

    public static Object readInnerField(Object fieldValue) throws NoSuchFieldException,
            IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                fieldValue,
                ReflectionHelper.decode(""));
    }

    public static Object readNestedField(Object fieldValue) throws NoSuchFieldException,
            IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                fieldValue,
                ReflectionHelper.decode(""));
    }

    public static Object readInternalField(Object fieldValue) throws NoSuchFieldException,
            IllegalAccessException {
        // The name is decoded into a local first; the lookup itself matches the other readers.
        String fieldName = EventBus.decodeString("");
        return ReflectionHelper.getFieldValueByName(
                fieldValue,
                fieldName
        );
    }

    public static Object readPrivateField(Object fieldValue) throws NoSuchFieldException,
            IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                fieldValue,
                EventBus.decodeString(""));
    }


    public static int invokeIntMethod(AbsListView view, Object fieldValue) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The returned Object is unboxed to int, so the invoked method must yield an Integer.
        return (int) ReflectionHelper.invokeMethod(
                view,
                ReflectionHelper.decode(""),
                1,
                fieldValue
        );
    }

    public static Object readHiddenField(Object obj) throws NoSuchFieldException,
            IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                obj,
                ReflectionHelper.decode(""));
    }

    public static void  clearFlag(Object obj) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Any return value is discarded, so only the call's effect on obj matters.
        ReflectionHelper.invokeMethod(
                obj,
                EventBus.decodeString(""),
                1,
                false
        );
    }

    public static Object readViewField(View view) throws NoSuchFieldException,
            IllegalAccessException {
        // Unlike the Object-typed readers, this one takes a View, so only views can be passed.
        return ReflectionHelper.getFieldValueByName(
                view,
                ReflectionHelper.decode(""));
    }

    public static Object readMemberField(Object fieldValue) throws NoSuchFieldException,
            IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                fieldValue,
                EventBus.decodeString(""));
    }

    public static Object readBackingField(Object fieldValue) throws NoSuchFieldException,
            IllegalAccessException {
        return ReflectionHelper.getFieldValueByName(
                fieldValue,
                EventBus.decodeString(""));
    }

    public static Object invokeViewMethod(View view) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Uses the typed variant of ReflectionHelper with null in place of explicit parameter
        // types.
        return ReflectionHelper.invokeMethodWithTypes(
                view,
                EventBus.decodeString(""),
                null
        );
    }

    /**
     * Uses the same alternating XOR as Detector.unscramble, but with 0x1F on the last character
     * and every second one before it, and 0x53 on the rest. A two-character input gets 0x53 on the
     * first character and 0x1F on the second.
     */
    public static String unscramble(Object encoded) {
        char[] chars = ((String) encoded).toCharArray();
        int j = chars.length;
        for (int i = j; ; i = j) {
            j = i - 1;
            if (i <= 0) {
                break;
            }
            chars[j] = ((char) (chars[j] ^ 0x1F));
            i = j - 1;
            if (i < 0) {
                break;
            }
            chars[i] = ((char) (chars[i] ^ 0x53));
            j = i;
        }
        return new String(chars);
    }

}
