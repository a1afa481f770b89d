/*
 * Contract for the chat conversation store: save, update, delete and page ConversationItem records
 * by message id. It also offers LiveData and Maybe views of the latest item, the chat state, the
 * conversation state, the top buttons and the live agent avatar.
 */
package com.zennetec.snowchat.repo;

import androidx.lifecycle.LiveData;

import com.zennetec.snowchat.network.ChatState;
import com.zennetec.snowchat.network.TopButtons;

import io.reactivex.Maybe;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatRepo {
    void abandonUnrespondedInputControls();

    void saveConversationItems(@NotNull List<ConversationItem> items);

    /**
     * Removes the items that come after the given message id.
     */
    void deleteAfterMessageId(@NotNull String messageId);

    @Nullable
    ConversationItem loadById(@NotNull String id);

    /**
     * The paging methods take an existing message id as the anchor and a maximum count. The
     * NotNull return means no match gives an empty list, not null.
     */
    @NotNull
    List<ConversationItem> getAfterMessageId(@NotNull String messageId, int limit);

    @NotNull
    List<ConversationItem> getBeforeMessageId(@NotNull String messageId, int limit);

    void updateConversationItem(@NotNull ConversationItem item);

    @NotNull
    List<ConversationItem> getAll(int limit);

    void deleteEverything();

    /**
     * Unlike loadById, this accepts a null id, and it may return null.
     */
    @Nullable
    ConversationItem getConversationItem(@Nullable String id);

    @Nullable
    ConversationItem getMostRecentConversationItem();

    @NotNull
    LiveData<ConversationItem> getMostRecentConversationItemLiveData();

    @NotNull
    LiveData<ConversationItem> getMostRecentMessageWithNewIdLiveData();

    @Nullable
    ConversationItem getOldestConversationItem();

    @NotNull
    LiveData<ChatState> getCurrentChatStateLiveData();

    @NotNull
    Maybe<String> getLiveAgentAvatar();

    /**
     * Takes a nullable list of conversations to set the repo up from.
     */
    void initializeChatRepo(@Nullable List<Conversation> conversations);

    @NotNull
    LiveData<ConversationState> getConversationStateLiveData();

    @NotNull
    LiveData<TopButtons> getCurrentTopButtonsLiveData();
}
