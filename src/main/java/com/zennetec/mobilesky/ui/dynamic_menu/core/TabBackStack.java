package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.AlpDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Represents a back stack of destination entries
 */
public class TabBackStack {

    /**
     * Iteration works on a snapshot, so the loops here never fail on concurrent changes. Each
     * write copies the list.
     */
    private CopyOnWriteArrayList<BackStackEntry> entries = new CopyOnWriteArrayList<>();

    /**
     * Updated with postValue, so observers get the top entry on the main thread, and only the
     * latest of several quick posts.
     */
    private MutableLiveData<BackStackEntry> topEntry = new MutableLiveData<>();

    /**
     * Asks the host to finish when its last entry is removed, since the stack keeps that entry.
     */
    private MutableLiveData<Void> finishRequests = new MutableLiveData<>();

    /**
     * Constructs a back stack with the given root.
     * @param rootDestination Root of this stack
     */
    public TabBackStack(DestinationScreen rootDestination) {
        // The root entry gets a null previous id.
        push(rootDestination);
    }

    /**
     * Constructs an empty back stack
     */
    public TabBackStack() {}

    /**
     * Adds a new entry into the back stack
     * @param destinationEntry New destination entry to insert
     */
    private BackStackEntry push(DestinationScreen destinationEntry){
        // A fresh random id per entry. FragmentNavigator uses it as the fragment tag, so pushing
        // the same destination twice gives two fragments.
        final String newDestinationScreenId = UUID.randomUUID().toString();
        // previousId links each entry to the one below it, so the navigator can find the fragment
        // being left.
        BackStackEntry backStackEntry = new BackStackEntry(
            newDestinationScreenId,
            entries.isEmpty() ? null : entries.get(entries.size() - 1).getId(),
            destinationEntry
        );
        entries.add(backStackEntry);
        publishTopEntry();
        return backStackEntry;
    }

    /**
     * Publishes the latest entry.
     */
    private void publishTopEntry() {
        // An empty stack publishes nothing, which leaves the last posted entry in place.
        if (entries.isEmpty()) {
            return;
        }
        topEntry.postValue(entries.get(entries.size() - 1));
    }

    /**
     * Remove the destination entry with given id
     * @param id UUID of the destination entry to remove
     */
    private void removeEntry(String id){
        // A stack holding a single entry is never emptied, and a null or empty id is ignored. Ids
        // are unique, so at most one entry matches.
        if(TextUtils.isEmpty(id) || entries.size() == 1){
            if (isRootKey(id)) finishRequests.postValue(null);
            return;
        }
        for(int i = 0;i<entries.size();i++){
            if(TextUtils.equals(id, entries.get(i).getId())){
                entries.remove(i);
                publishTopEntry();
                break;
            }
        }
    }

    public void remove(String id) {
        removeEntry(id);
    }

    /**
     * The bottom entry always stays. Returns false when it is the only entry left or the stack is
     * empty.
     */
    private boolean popEntry() {
        if (entries.size() > 1) {
            entries.remove(entries.size() - 1);
            publishTopEntry();
            return true;
        }
        return false;
    }

    public boolean pop() {
        return popEntry();
    }

    /**
     * @return The ids of all entries as a HashSet
     */
    public HashSet<String> getAllKeys() {
        HashSet<String> keys = new HashSet<>();
        for (BackStackEntry entry : entries) {
            keys.add(entry.getId());
        }
        return keys;
    }

    /**
     * @return The topmost ALP destination in the stack, or null if there is none.
     */
    public AlpDestinationScreen findDestination() {
        for (int i = entries.size(); i > 0; i--) {
            DestinationScreen dest = entries.get(i - 1).getDestination();
            if (dest instanceof AlpDestinationScreen) {
                return (AlpDestinationScreen) dest;
            }
        }
        return null;
    }

    /**
     * @return Returns the root entry, or null if the stack is empty
     */
    BackStackEntry getRootEntry() {
        if (entries.isEmpty()) {
            return null;
        }
        return entries.get(0);
    }

    /**
     * @return Returns a live data that can be subscribed to in order to retrieve up to date top destinations.
     */
    public LiveData<BackStackEntry> getTopEntryLiveData() {
        return topEntry;
    }

    public LiveData<Void> getFinishRequests() {
        return finishRequests;
    }

    public boolean isRootKey(String key) {
        if (entries.isEmpty()) {
            return false;
        }
        return TextUtils.equals(entries.get(0).getId(), key);
    }

    /**
     * Adds this redirection on top of the stack
     * @param redirection Redirection that should be navigated to
     * @param inputParams Parameters passed to the destination
     * @param deeplinkAction Deeplink action passed to the destination
     */
    public void pushRedirection(
            Redirection redirection,
            List<ParamValue<?>> inputParams,
            String deeplinkAction
    ) {
        pushDestination(DestinationScreen.create(redirection, inputParams, deeplinkAction));
    }

    /**
     * Push new destination screen onto stack
     * @param destination Destination to be changed to.
     */
    public void pushDestination(DestinationScreen destination) {
        push(destination);
    }

    /**
     * Removes all entries above the root, to get back to the root.
     */
    public void clearToRoot() {
        // Publishes even when nothing was removed, so observers receive the root again.
        while (entries.size() > 1) {
            entries.remove(entries.size() - 1);
        }
        publishTopEntry();
    }
}
