package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Transition;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloBackController;
import com.zennetec.mobilesky.ui.homepage.AlpFragment;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.mobilesky.ui.search.SearchTransition;
import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.mobilesky.utils.FragmentRotationUtils;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mam.ui.views.TextView;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Shows back stack entries as fragments, using each entry id as the fragment tag. Its fields are
 * set by FragmentNavigatorMembersInjector.
 */
public class FragmentNavigator {
    Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

    DestinationFragmentFactory helper;

    SearchTransition sharedTransition;

    private interface FragmentFactory {
         Fragment create();
    }

    /**
     * Adds the shared element transition between the home and search screens
     * @param reversed true when going from search back to the home screen
     */
    private void addSharedElements(
            FragmentTransaction transaction,
            @Nullable Fragment from,
            Fragment to, boolean reversed,
            FragmentActivity parent) {

        if (from == null) {
            // No previous fragment - no animation
            return;
        }

        View fromView = from.getView();

        sharedTransition.getChangeTransform().setReparentWithOverlay(reversed);
        to.setSharedElementEnterTransition(sharedTransition);

        // Fade out the fragment being left.
        Transition fadeTransition = new Fade();
        fadeTransition.setDuration(300);
        from.setExitTransition(fadeTransition);

        // Without a view only the enter and exit transitions apply, and no shared elements are
        // mapped.
        if (fromView != null) {
            FrameLayout fab = fromView.findViewById(R.id.appbar);
            TextView text = fromView.findViewById(R.id.tv_title);
            View voiceSearch = fromView.findViewById(R.id.iconViewSearch);
            View imageSearch = fromView.findViewById(R.id.iconViewSearchCamera);
            transaction.addSharedElement(fab, parent.getString(R.string.app_bar_layout_transition));
            transaction.addSharedElement(text, parent.getString(R.string.search_edittext_transition));
            transaction.addSharedElement(voiceSearch, parent.getString(R.string.voice_search_icon_transition));
            transaction.addSharedElement(imageSearch, parent.getString(R.string.image_search_icon_transition));

            // Shared element transitions between fragments need reordering allowed on the
            // transaction.
            transaction.setReorderingAllowed(true);
        }
    }

    /**
     * Notifies a fragment that it is currently visible to the user: applies rotation handling
     * and enables back handling by Cabrillo.
     * @param frag Current focused fragment
     * @param activity Activity behind the fragment.
     */
    private void notifyFragmentShown(Fragment frag, FragmentActivity activity) {
        FragmentRotationUtils.handleRotation(frag, activity);
        if (frag instanceof CabrilloBackController) {
            ((CabrilloBackController)frag).setBackEnabled(true);
        }

    }

    /**
     * Removes the fragment's ability to react to back by Cabrillo
     * @param frag Current focused fragment
     */
    private void notifyFragmentHidden(Fragment frag) {
        if (frag instanceof CabrilloBackController) {
            ((CabrilloBackController)frag).setBackEnabled(false);
        }
    }

    /**
     * Makes the fragment tagged tag the visible one in the container. Fragments whose tags are in
     * fragToSave are hidden and kept. Every other fragment is removed, except Glide request
     * manager fragments and dialogs. The target is reattached, shown or created as needed.
     */
    private void switchFragment(String tag, BackStackEntry entry,
                   FragmentActivity activity,
                   Set<String> fragToSave,
                   int layoutId,
                   FragmentFactory factory) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();

        List<Fragment> fragments = fm.getFragments();
        for (Fragment frag : fragments) {
            String fragTag = frag.getTag();
            // The target fragment itself is handled after this loop.
            if (TextUtils.equals(fragTag, tag)) {
                continue;
            }

            if (fragToSave.contains(frag.getTag())) {
                if (frag.isVisible()) {
                    trans.hide(frag);
                }
            } else {
                // Glide's request manager fragments and dialogs are kept.
                boolean isBaseFragment = frag instanceof SupportRequestManagerFragment;
                boolean isDialog = frag instanceof DialogFragment;
                if (!isBaseFragment && !isDialog) {
                    trans.remove(frag);
                }
            }
            // Back handling is turned off for every other fragment, including the kept dialogs.
            notifyFragmentHidden(frag);
        }

        Fragment fragment = fm.findFragmentByTag(tag);
        // The fragment of the entry below is the transition source. It is null for a root entry.
        Fragment from = fm.findFragmentByTag(entry.getPreviousId());
        if (fragment != null) {
            // A detached fragment is reattached and a hidden one is shown. A visible one needs
            // nothing.
            if (fragment.isDetached()) {
                trans.attach(fragment);
            } else if (fragment.isHidden()) {
                trans.show(fragment);
            }
        } else if (factory != null) {
            // Not yet added, create the fragment
            fragment = factory.create();
            if (fragment != null) {
                trans.add(layoutId, fragment, tag);
            }
        }

        // Shared elements are used only between the home AlpFragment and the search screen, in
        // either direction, when the source is the fragment being left: going back to the search
        // screen from a record leaves the record, not the hidden home screen.
        if (from instanceof AlpFragment && from.isVisible() && fragment instanceof GlobalSearchFragment) {
            addSharedElements(trans, from, fragment, false, activity);
        } else if (from instanceof GlobalSearchFragment && fragment instanceof AlpFragment) {
            addSharedElements(trans, from, fragment, true, activity);
        } else if (fragment != null) {
            // Without the pair, a shared element transition an earlier pair left on the fragment
            // maps no views, and the fragment manager then fades the whole container instead.
            fragment.setSharedElementEnterTransition(null);
        }

        // An empty transaction is never committed, and the analytics screen type is set only when
        // something changed.
        if (!trans.isEmpty()) {
            AppseeAnalyticsTracker appseeTracker = analyticsTrackerProvider.get();
            if (fragment != null && appseeTracker != null) {
                appseeTracker.setScreenType(fragment.getClass().getSimpleName());
                if (fragment instanceof AlpFragment) {
                    ((AlpFragment)fragment).checkPendingUpdate();
                }
            }

            trans.commit();
        }

        // Runs whether or not a transaction was committed.
        notifyFragmentShown(fragment, activity);
    }

    /**
     * fragToSave holds the tags of fragments to hide instead of remove. The factory is called only
     * when no fragment with the entry id exists.
     */
    public void showEntry(BackStackEntry entry,
                          FragmentActivity activity,
                          Set<String> fragToSave,
                          int layoutId) {
        switchFragment(
                entry.getId(),
                entry,
                activity,
                fragToSave,
                layoutId,
                () -> helper.createFragment(entry.getDestination())
        );
    }
}
