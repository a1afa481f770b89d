package com.zennetec.analytics;

/** Checks, on the engine's worker thread, whether the session must end. */
enum SessionCheckTask implements ThrowingTask {
    CHECK;

    @Override
    public void execute() {
        AnalyticsSessionManager.getInstance().post(SessionAction.WAIT_FOR_SESSION);
    }
}
