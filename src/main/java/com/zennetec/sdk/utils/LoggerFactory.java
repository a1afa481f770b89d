/*
 * Supplies CrashReportingLogger instances to Dagger. create wraps a CrashReporter provider, and
 * newInstance builds a logger from a given reporter without going through a provider.
 */
package com.zennetec.sdk.utils;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() wraps the provider's current CrashReporter in a new CrashReportingLogger.
 */
public final class LoggerFactory implements Factory<CrashReportingLogger> {
    /**
     * Source of the reporter handed to each new logger.
     */
    private final Provider<CrashReporter> loggerProvider;

    public LoggerFactory(Provider<CrashReporter> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static LoggerFactory create(Provider<CrashReporter> loggerProvider) {
        return new LoggerFactory(loggerProvider);
    }

    public static CrashReportingLogger newInstance(CrashReporter logger) {
        return new CrashReportingLogger(logger);
    }

    @Override
    public CrashReportingLogger get() {
        return newInstance(loggerProvider.get());
    }
}
