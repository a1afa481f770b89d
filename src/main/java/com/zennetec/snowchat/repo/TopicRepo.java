/*
 * Contract for a live list of topic suggestions, which a query fills and a clear call empties.
 */
package com.zennetec.snowchat.repo;

import androidx.lifecycle.LiveData;

import com.zennetec.snowchat.models.Topic;

import java.util.List;

public interface TopicRepo {
    LiveData<List<Topic>> getTopicListLiveData();
    void fetchTopicSuggestions(String query);
    void clearTopicSuggestions();
}
