/*
 * Dagger factory that builds a ConversationItemTracker from Room's InvalidationTracker, which
 * reports table changes. Each get() resolves the tracker provider and constructs a new
 * ConversationItemTracker.
 */
package com.zennetec.snowchat.repo;

import androidx.room.InvalidationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationItemTracker_Factory implements Factory<ConversationItemTracker> {
  private final Provider<InvalidationTracker> invalidationTrackerProvider;

  public ConversationItemTracker_Factory(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public ConversationItemTracker get() {
    return newInstance(invalidationTrackerProvider.get());
  }

  public static ConversationItemTracker_Factory create(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    return new ConversationItemTracker_Factory(invalidationTrackerProvider);
  }

  public static ConversationItemTracker newInstance(InvalidationTracker invalidationTracker) {
    return new ConversationItemTracker(invalidationTracker);
  }
}
