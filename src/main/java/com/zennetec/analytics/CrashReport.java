/*
 * Captures a crash or a coded error as a JSON-serializable report. Construction stores the class
 * name, message, throwable and fatal flag. It also snapshots the stack of every live thread,
 * adding the main looper's thread if it is missing. For the thread that builds the report, frames
 * from the crash-handling classes inward are cut away, and that thread can be flagged as the
 * crashed one. toJson later turns the fields, the nested cause chain, the runtime info and the
 * per-thread reports into one object.
 */
package com.zennetec.analytics;

import android.os.Looper;

import com.zennetec.analytics.internal.utils.StringUnscrambler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zennetec.analytics.RuntimeInfo;

final class CrashReport implements JsonSerializable {
    private String message;
    private String className;
    private Throwable throwable;
    private List<ThreadReport> threads;
    private boolean fatal;
    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return this.className;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override // com.zennetec.analytics.JsonSerializable
    public JSONObject toJson() throws JSONException {
        JSONObject throwableJson;
        JSONObject json = new JSONObject();
        json.put(StringUnscrambler.unscramble(""), this.className);
        json.put(Patterns.decode(""), this.message);
        if (this.throwable == null) {
            throwableJson = null;
        } else {
            throwableJson = throwableToJson(this.throwable);
        }
        json.put(StringUnscrambler.unscramble(""), throwableJson);
        json.put(Patterns.decode(""), RuntimeInfo.collect());
        json.put(StringUnscrambler.unscramble(""), this.fatal);
        JSONArray threadsJson = new JSONArray();
        for (ThreadReport threadReport : this.threads) {
            threadsJson.put(threadReport.toJson());
        }
        json.put(Patterns.decode(""), threadsJson);
        return json;
    }

    /**
     * For reports without a throwable, the class name is a decoded prefix followed by the code.
     * For example, code 42 appends "42". No thread is flagged as crashed.
     */
    public CrashReport(int code, boolean fatal) {
        init(Patterns.decode("") + code, null, null, false, fatal);
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * The fatal flag comes from MainThreadHandler.isFatal, not from the throwable itself. The
     * thread creating the report is flagged as crashed.
     */
    public CrashReport(Throwable throwable) {
        init(throwable.getClass().getName(), throwable.getMessage(), throwable, true, MainThreadHandler.isFatal());
    }

    // Keeps only the frames above the crash handling classes.
    private StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // A null trace is returned unchanged.
        if (stackTraceElementArr != null) {
            ArrayList frames = new ArrayList();
            // Walks from the outermost frame (last index) toward the innermost and stops at the
            // first CrashHandler or ErrorReporter frame. For example, [A, B, CrashHandler.x, C, D]
            // collects D then C. If neither class appears, the whole trace is kept.
            for (int length = stackTraceElementArr.length - 1; length >= 0 && !stackTraceElementArr[length].getClassName().equals(CrashHandler.class.getName()) && !stackTraceElementArr[length].getClassName().equals(ErrorReporter.class.getName()); length--) {
                frames.add(stackTraceElementArr[length]);
            }
            // Restores the innermost-first order of getStackTrace, so the example above yields [C,
            // D].
            Collections.reverse(frames);
            stackTraceElementArr = (StackTraceElement[]) frames.toArray(new StackTraceElement[frames.size()]);
        }
        return stackTraceElementArr;
    }

    /**
     * A native frame gets only a native flag. A non-native frame gets a file name only when that
     * name is not blank. A line number is added only when it is non-negative, since negative
     * values mean the line is unknown.
     */
    final JSONObject stackElementToJson(StackTraceElement stackTraceElement) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringUnscrambler.unscramble(""), stackTraceElement.getClassName());
        json.put(Patterns.decode(""), stackTraceElement.getMethodName());
        if (stackTraceElement.isNativeMethod()) {
            json.put(StringUnscrambler.unscramble(""), true);
        } else if (!StringUtils.isBlank(stackTraceElement.getFileName())) {
            json.put(Patterns.decode(""), stackTraceElement.getFileName());
            if (stackTraceElement.getLineNumber() >= 0) {
                json.put(StringUnscrambler.unscramble(""), stackTraceElement.getLineNumber());
            }
        }
        return json;
    }

    /**
     * Recurses through getCause, nesting each cause's object inside the one it caused, until a
     * throwable has no cause.
     */
    private JSONObject throwableToJson(Throwable throwable) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray frames = new JSONArray();
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            frames.put(stackElementToJson(stackTraceElement));
        }
        json.put(StringUnscrambler.unscramble(""), frames);
        json.put(Patterns.decode(""), throwable.getMessage());
        json.put(StringUnscrambler.unscramble(""), throwable.getClass().getName());
        Throwable cause = throwable.getCause();
        if (cause != null) {
            json.put(Patterns.decode(""), throwableToJson(cause));
        }
        return json;
    }

    /**
     * Thread.getAllStackTraces returns a snapshot map, so adding the main thread here only affects
     * this report. If reaching the main looper's thread fails, the failure is logged and capture
     * goes on with the threads already found.
     */
    private void init(String className, String message, Throwable throwable, boolean currentThreadCrashed, boolean fatal) {
        this.className = className;
        this.message = message;
        this.throwable = throwable;
        this.threads = new ArrayList();
        this.fatal = fatal;
        Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        try {
            Thread thread = Looper.getMainLooper().getThread();
            if (!allStackTraces.containsKey(thread)) {
                allStackTraces.put(thread, thread.getStackTrace());
            }
        } catch (Throwable e) {
            ErrorReporter.logError(e, Patterns.decode(""));
        }
        for (Thread thread : allStackTraces.keySet()) {
            // Only the thread running this code is trimmed, and only it is flagged, when
            // currentThreadCrashed is true.
            boolean isCurrent = thread.equals(Thread.currentThread());
            StackTraceElement[] stackTrace = allStackTraces.get(thread);
            if (isCurrent) {
                stackTrace = trimStackTrace(stackTrace);
            }
            this.threads.add(new ThreadReport(this, thread.getId(), thread.getName(), currentThreadCrashed && isCurrent, stackTrace));
        }
    }

    public boolean isFatal() {
        return this.fatal;
    }
}
