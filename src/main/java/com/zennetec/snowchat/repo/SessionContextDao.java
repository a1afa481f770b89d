/*
 * Supplies the stored session context to callers and falls back to a disconnected default when the
 * database holds none. Subclasses supply the queries. The Flowable and LiveData accessors stream
 * the stored context, its top buttons or its chat state to observers, while get() reads it once.
 */
package com.zennetec.snowchat.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zennetec.snowchat.network.AMBConnectionState;
import com.zennetec.snowchat.network.ChatState;
import com.zennetec.snowchat.network.SessionContext;
import com.zennetec.snowchat.network.TopButtons;

import io.reactivex.Flowable;

/**
 * Data access object class for the {@link SessionContext}
 */
public abstract class SessionContextDao extends SingleObjectDao<SessionContext> {

    @NonNull
    @Override
    public SessionContext get() {
        final SessionContext sessionContext = getFromDb();
        // Falls back to a default, not connected context when nothing is stored
        return sessionContext != null ? sessionContext : new SessionContext(null, AMBConnectionState.NOT_CONNECTED);
    }

    /**
     * May return null when no context is stored. get() depends on this and builds the default in
     * that case.
     */
    public abstract SessionContext getFromDb();

    public abstract LiveData<SessionContext> getLiveData();

    public abstract Flowable<SessionContext> getSessionContextFlowable();

    public abstract Flowable<TopButtons> getTopButtonFlowable();

    public abstract Flowable<ChatState> getCurrentChatStateFlowable();

    /**
     * After this call, get() returns the not connected default until a new context is stored.
     */
    public abstract void deleteAll();

}
