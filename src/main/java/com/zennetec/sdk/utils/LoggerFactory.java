package com.zennetec.sdk.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() wraps the provider's current Logger2 in a new CrashReportingLogger.
 */
public final class LoggerFactory implements Factory<CrashReportingLogger> {
    private final Provider<Logger2> loggerProvider;

    public LoggerFactory(Provider<Logger2> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static LoggerFactory create(Provider<Logger2> loggerProvider) {
        return new LoggerFactory(loggerProvider);
    }

    public static CrashReportingLogger newInstance(Logger2 logger) {
        return new CrashReportingLogger(logger);
    }

    @Override
    public CrashReportingLogger get() {
        return newInstance(loggerProvider.get());
    }
}
