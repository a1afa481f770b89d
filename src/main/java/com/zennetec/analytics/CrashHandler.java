package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.ViewFieldAccess;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static Object lock = new Object();
	private static boolean handling;

	CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
		this.previousHandler = previousHandler;
	}

	private Thread.UncaughtExceptionHandler previousHandler;

	/**
	 * Reports a crash that was handed to the task runner.
	 * @param crash
	 * @throws Exception
	 */
	private static void runDeferred(final CrashReport crash) throws Exception {
		reportCrash(crash);
	}

	/**
	 * Reports a crash; on the main thread the work runs on a separate thread that
	 * is waited for up to the configured timeout.
	 * @param crash
	 * @throws Exception
	 */
	private static void reportCrash(final CrashReport crash) throws Exception {
		// on main thread, hand the work to a worker thread and wait for it
		if (MainThreadHandler.isMainThread()) {
            Thread thread = new Thread(() ->{
                reportCrashOnThread(crash);
            }, ViewFieldAccess.unscramble(""));
            thread.start();
            thread.join(Config.getInstance().getPollInterval());

		} else {
			// on background thread, report on the same thread
            sendCrashSafely(crash);
		}
	}

	private static void reportCrashOnThread(CrashReport crash) {
		sendCrashSafely(crash);
	}

	public static boolean isHandling() {
		return handling;
	}

	public static void install() {
		try {
			Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			if (!(previousHandler instanceof CrashHandler)) {
				Thread.UncaughtExceptionHandler crashHandler = new CrashHandler(previousHandler);
				Thread.setDefaultUncaughtExceptionHandler(crashHandler);
			}
		} catch (Exception e) {
			ErrorReporter.logError(e, ViewFieldAccess.unscramble(""));
		}
	}

    private static void sendCrashSafely(CrashReport crash) {
        try {
            AnalyticsScheduler.getInstance().stop();
            AnalyticsSessionManager.getInstance().handleIncomingTrigger(crash);

        } catch (Exception e) {
            ErrorReporter.logError(e, ViewFieldAccess.unscramble(""));
        }
    }


    public static void handleCrash(final CrashReport crash) {
		try {
			ErrorReporter.logError(crash.getThrowable(), ViewFieldAccess.unscramble(""));
			synchronized (lock) {
				if (handling) {
					// wait until the current one is complete
		            Logger.log(3, ViewFieldAccess.unscramble(""));
					lock.wait(3000);
					return;
				}
				handling = true;
			}

			if (crash.isFatal()) {
				// report right away
				reportCrash(crash);
			} else {
				// non-fatal: hand the report to the task runner
				MainThreadHandler.postTask(() -> runDeferred(crash));

			}

		} catch (Exception e) {
			ErrorReporter.logError(e, ViewFieldAccess.unscramble(""));
		} finally {
			synchronized (lock) {
				handling = false;
				lock.notify();
			}
		}
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		handleCrash(new CrashReport(e));
		try {
			if (previousHandler != null) {
				previousHandler.uncaughtException(t, e);
			}
		} catch (Exception f) {
			ErrorReporter.logError(f, ViewFieldAccess.unscramble(""));
		}

	}
}
