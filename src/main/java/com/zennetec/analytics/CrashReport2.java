package com.zennetec.analytics;

import android.os.Looper;

import com.zennetec.analytics.internal.utils.Patterns2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zennetec.analytics.RuntimeInfo;

final class CrashReport2 implements JsonSerializable {
    private String message;
    private String className;
    private Throwable throwable;
    private List<CrashReport> threads;
    private boolean fatal;
    public void setClassName(String str) {
        this.className = str;
    }

    public String getClassName2() {
        return this.className;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }

    public void setThrowable(Throwable th) {
        this.throwable = th;
    }

    @Override // com.zennetec.analytics.JsonSerializable
    public JSONObject toJson() throws JSONException {
        JSONObject th;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(Patterns2.unscramble(""), this.className);
        jSONObject.put(Patterns.decode(""), this.message);
        if (this.throwable == null) {
            th = null;
        } else {
            th = throwableToJson(this.throwable);
        }
        jSONObject.put(Patterns2.unscramble(""), th);
        jSONObject.put(Patterns.decode(""), RuntimeInfo.collect());
        jSONObject.put(Patterns2.unscramble(""), this.fatal);
        JSONArray jSONArray = new JSONArray();
        for (CrashReport crashReport : this.threads) {
            jSONArray.put(crashReport.toJson());
        }
        jSONObject.put(Patterns.decode(""), jSONArray);
        return jSONObject;
    }

    public CrashReport2(int i2, boolean z) {
        init(Patterns.decode("") + i2, null, null, false, z);
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public CrashReport2(Throwable th) {
        init(th.getClass().getName(), th.getMessage(), th, true, MainThreadHandler.isFatal());
    }

    // Keeps only the frames above the crash handling classes.
    private StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr != null) {
            ArrayList arrayList = new ArrayList();
            for (int length = stackTraceElementArr.length - 1; length >= 0 && !stackTraceElementArr[length].getClassName().equals(CrashHandler.class.getName()) && !stackTraceElementArr[length].getClassName().equals(Logger2.class.getName()); length--) {
                arrayList.add(stackTraceElementArr[length]);
            }
            Collections.reverse(arrayList);
            stackTraceElementArr = (StackTraceElement[]) arrayList.toArray(new StackTraceElement[arrayList.size()]);
        }
        return stackTraceElementArr;
    }

    final JSONObject stackElementToJson(StackTraceElement stackTraceElement) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(Patterns2.unscramble(""), stackTraceElement.getClassName());
        jSONObject.put(Patterns.decode(""), stackTraceElement.getMethodName());
        if (stackTraceElement.isNativeMethod()) {
            jSONObject.put(Patterns2.unscramble(""), true);
        } else if (!StringUtils.isBlank(stackTraceElement.getFileName())) {
            jSONObject.put(Patterns.decode(""), stackTraceElement.getFileName());
            if (stackTraceElement.getLineNumber() >= 0) {
                jSONObject.put(Patterns2.unscramble(""), stackTraceElement.getLineNumber());
            }
        }
        return jSONObject;
    }

    private JSONObject throwableToJson(Throwable th) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            jSONArray.put(stackElementToJson(stackTraceElement));
        }
        jSONObject.put(Patterns2.unscramble(""), jSONArray);
        jSONObject.put(Patterns.decode(""), th.getMessage());
        jSONObject.put(Patterns2.unscramble(""), th.getClass().getName());
        Throwable cause = th.getCause();
        if (cause != null) {
            jSONObject.put(Patterns.decode(""), throwableToJson(cause));
        }
        return jSONObject;
    }

    private void init(String str, String str2, Throwable th, boolean z, boolean z2) {
        this.className = str;
        this.message = str2;
        this.throwable = th;
        this.threads = new ArrayList();
        this.fatal = z2;
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        try {
            Thread thread = Looper.getMainLooper().getThread();
            if (!allStackTraces.containsKey(thread)) {
                allStackTraces.put(thread, thread.getStackTrace());
            }
        } catch (Throwable th2) {
            Logger2.logError(th2, Patterns.decode(""));
        }
        for (Thread thread2 : allStackTraces.keySet()) {
            boolean equals = thread2.equals(Thread.currentThread());
            StackTraceElement[] stackTraceElementArr = allStackTraces.get(thread2);
            if (equals) {
                stackTraceElementArr = trimStackTrace(stackTraceElementArr);
            }
            this.threads.add(new CrashReport(this, thread2.getId(), thread2.getName(), z && equals, stackTraceElementArr));
        }
    }

    public boolean isFatal() {
        return this.fatal;
    }
}
