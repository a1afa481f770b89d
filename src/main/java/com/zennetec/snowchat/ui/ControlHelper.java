/*
 * Callback contract that lets a control start an activity and receive the request code, result
 * code and result Intent through a Kotlin three-argument function.
 */
package com.zennetec.snowchat.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface ControlHelper {
    void startActivityForController(Intent intent, int requestCode, Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback);
}
