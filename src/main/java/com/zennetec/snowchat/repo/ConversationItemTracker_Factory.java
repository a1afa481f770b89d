package com.zennetec.snowchat.repo;

import androidx.room.InvalidationTracker;

import c.c.e_2;

import f.a.a;

/**
 * Each get() fetches the InvalidationTracker once and builds a new ConversationItemTracker around
 * it.
 */
public final class ConversationItemTracker_Factory implements e_2<ConversationItemTracker> {
  private final a<InvalidationTracker> invalidationTrackerProvider;

  public ConversationItemTracker_Factory(
      a<InvalidationTracker> invalidationTrackerProvider) {
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public ConversationItemTracker get() {
    return newInstance(invalidationTrackerProvider.get());
  }

  public static ConversationItemTracker_Factory create(
      a<InvalidationTracker> invalidationTrackerProvider) {
    return new ConversationItemTracker_Factory(invalidationTrackerProvider);
  }

  /**
   * Lets callers pass an InvalidationTracker directly, such as the one from a RoomDatabase.
   */
  public static ConversationItemTracker newInstance(InvalidationTracker invalidationTracker) {
    return new ConversationItemTracker(invalidationTracker);
  }
}
