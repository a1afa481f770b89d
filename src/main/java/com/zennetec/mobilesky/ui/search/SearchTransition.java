/*
 * Animates a view's bounds and transform together over 300 ms with a fast-out-slow-in curve. The
 * ChangeTransform part stays reachable through its getter, so callers can adjust it after
 * construction.
 */
package com.zennetec.mobilesky.ui.search;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

public final class SearchTransition extends TransitionSet {
  private final ChangeTransform changeTransform;

  public SearchTransition() {
    setOrdering(ORDERING_TOGETHER);
    setInterpolator(new FastOutSlowInInterpolator());
    setDuration(DURATION);

    // Added after the duration and interpolator are set; TransitionSet copies both onto
    // transitions added later, so the two children share them.
    addTransition(new ChangeBounds());
    changeTransform = new ChangeTransform();
    addTransition(changeTransform);
  }

  public ChangeTransform getChangeTransform() {
    return changeTransform;
  }

  private static final long DURATION = 300l;
}
