/*
 * Exposes the injected FirebaseTraceTracker as the singleton PerformanceEventSink, so anything
 * asking for the sink receives that tracker.
 */
package com.zennetec.mobilesky.di.providers

import com.zennetec.mobilesky.performance.FirebaseTraceTracker
import com.zennetec.mobilesky.performance.PerformanceEventSink
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PerformanceTrackerModule {

    @Singleton
    @Provides
    fun providePerformanceTracker(tracker: FirebaseTraceTracker): PerformanceEventSink = tracker
}
