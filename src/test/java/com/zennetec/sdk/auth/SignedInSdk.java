package com.zennetec.sdk.auth;

import android.app.Activity;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.stubs.instance.InstanceServer;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.Callable;

/** The SDK started and signed in on the instance stand-in (SdkOnInstance), for tests in other packages. */
public final class SignedInSdk implements AutoCloseable {

    private final SdkOnInstance on;
    public final InstanceServer server;
    public final ServiceNowSdk sdk;

    public SignedInSdk() throws Exception {
        on = new SdkOnInstance();
        server = on.server;
        sdk = on.initialize();
        on.selectEnvironment();
        if (on.signIn() != Activity.RESULT_OK) {
            throw new AssertionError("Sign-in failed");
        }
    }

    /** The value of the single, running the main looper meanwhile; its error is thrown. */
    public static <T> T result(Single<T> single) throws Exception {
        TestObserver<T> observer = single.test();
        await(observer::isTerminated);
        if (observer.errorCount() > 0) {
            Throwable error = observer.errors().get(0);
            throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
        }
        return observer.values().get(0);
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        SdkOnInstance.await(condition);
    }

    @Override
    public void close() throws Exception {
        on.close();
    }
}
