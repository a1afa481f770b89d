package com.zennetec.sdk.auth;

import android.app.Activity;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.stubs.instance.InstanceServer;

import java.io.IOException;
import java.util.concurrent.Callable;

/** For tests of other packages: the SDK started and signed in on the instance stand-in (SdkOnInstance). */
public final class SignedInSdk implements AutoCloseable {

    private final SdkOnInstance on;

    /** Starts the instance stand-in; seed it through server() before start(). */
    public SignedInSdk() throws IOException {
        on = new SdkOnInstance();
    }

    public InstanceServer server() {
        return on.server;
    }

    /** Initializes the SDK, selects the stand-in's environment and signs in. */
    public ServiceNowSdk start() throws Exception {
        on.initialize();
        on.selectEnvironment();
        if (on.signIn() != Activity.RESULT_OK) {
            throw new AssertionError("Sign-in did not succeed");
        }
        return on.sdk;
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        SdkOnInstance.await(condition);
    }

    @Override
    public void close() throws Exception {
        on.close();
    }
}
