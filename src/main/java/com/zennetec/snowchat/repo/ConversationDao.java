/*
 * Room DAO for Conversation rows. On top of the BaseDao writes it adds a full read, a topic-name
 * lookup by conversation id, and a delete of every row.
 */
package com.zennetec.snowchat.repo;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ConversationDao extends BaseDao<Conversation> {
    @Query("SELECT * FROM Conversation")
    List<Conversation> getAll();

    /**
     * LIMIT 1 returns at most one topic name. No matching row gives null.
     */
    @Query("SELECT topicName FROM Conversation where conversationId = :conversationId LIMIT 1")
    String getTopicNameForConversation(String conversationId);

    @Query("DELETE FROM Conversation")
    void deleteAll();
}
