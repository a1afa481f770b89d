/*
 * Assembles a ChatAndroidViewModel from eleven dependencies. These are chat and topic
 * repositories, two DAOs, a view-model transformer, the SnowChat object, conversation history, a
 * delay queue, a speech recognizer, a network change handler and a session state UI handler. The
 * factory keeps one Provider for each dependency. get() resolves ten of them to values in
 * constructor order and passes the speech recognizer through as its provider; newInstance then
 * calls the constructor. No instance is cached here, so every get() call yields a new view model.
 */
package com.zennetec.snowchat.viewmodel;

import android.speech.SpeechRecognizer;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.helpers.NetworkChangeHandler;
import com.zennetec.snowchat.network.ConversationHistory;
import com.zennetec.snowchat.repo.ChatRepo;
import com.zennetec.snowchat.repo.SessionContextDao;
import com.zennetec.snowchat.repo.SessionInformationDao;
import com.zennetec.snowchat.repo.TopicRepo;
import com.zennetec.snowchat.ui.SessionStateUIHandler;
import com.zennetec.snowchat.ui.ViewModelDelayQueue;
import com.zennetec.snowchat.ui.ViewModelTransformer;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so whatever holds this factory can call get() whenever it needs a
 * ChatAndroidViewModel.
 */
public final class ChatAndroidViewModel_Factory implements Factory<ChatAndroidViewModel> {

    /**
     * The fields follow the constructor's parameter order, which get() also follows when it calls
     * newInstance.
     */
    private final Provider<ChatRepo> chatRepoProvider;
    private final Provider<TopicRepo> topicRepoProvider;
    private final Provider<ViewModelTransformer> chatTransformerProvider;
    private final Provider<SessionContextDao> sessionContextDaoProvider;
    private final Provider<SnowChat> snowChatProvider;
    private final Provider<ConversationHistory> conversationHistoryProvider;
    private final Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;
    /**
     * This is the one source that get() never resolves. It is handed to the view model whole, so
     * building the view model obtains no SpeechRecognizer.
     */
    private final Provider<SpeechRecognizer> speechRecognizerProvider;
    private final Provider<SessionInformationDao> sessionInformationDaoProvider;
    private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;
    private final Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    /**
     * Stores the eleven sources without calling or checking any of them. The fields are final, so
     * a factory's sources cannot be replaced after construction.
     */
    public ChatAndroidViewModel_Factory(Provider<ChatRepo> chatRepoProvider,
                                        Provider<TopicRepo> topicRepoProvider,
                                        Provider<ViewModelTransformer> chatTransformerProvider,
                                        Provider<SessionContextDao> sessionContextDaoProvider,
                                        Provider<SnowChat> snowChatProvider,
                                        Provider<ConversationHistory> conversationHistoryProvider,
                                        Provider<ViewModelDelayQueue> viewModelDelayQueueProvider,
                                        Provider<SpeechRecognizer> speechRecognizerProvider,
                                        Provider<SessionInformationDao> sessionInformationDaoProvider,
                                        Provider<NetworkChangeHandler> networkChangeHandlerProvider,
                                        Provider<SessionStateUIHandler> sessionStateUIHandlerProvider) {
        this.chatRepoProvider = chatRepoProvider;
        this.topicRepoProvider = topicRepoProvider;
        this.chatTransformerProvider = chatTransformerProvider;
        this.sessionContextDaoProvider = sessionContextDaoProvider;
        this.snowChatProvider = snowChatProvider;
        this.conversationHistoryProvider = conversationHistoryProvider;
        this.viewModelDelayQueueProvider = viewModelDelayQueueProvider;
        this.speechRecognizerProvider = speechRecognizerProvider;
        this.sessionInformationDaoProvider = sessionInformationDaoProvider;
        this.networkChangeHandlerProvider = networkChangeHandlerProvider;
        this.sessionStateUIHandlerProvider = sessionStateUIHandlerProvider;
    }

    /**
     * Stores the sources only; no get() runs here. Argument order must match the constructor,
     * because several parameters share the Provider<> wrapper type. A swap of two with the same type
     * parameter would still compile.
     */
    public static ChatAndroidViewModel_Factory create(Provider<ChatRepo> chatRepoProvider,
                                                      Provider<TopicRepo> topicRepoProvider,
                                                      Provider<ViewModelTransformer> chatTransformerProvider,
                                                      Provider<SessionContextDao> sessionContextDaoProvider,
                                                      Provider<SnowChat> snowChatProvider,
                                                      Provider<ConversationHistory> conversationHistoryProvider,
                                                      Provider<ViewModelDelayQueue> viewModelDelayQueueProvider,
                                                      Provider<SpeechRecognizer> speechRecognizerProvider,
                                                      Provider<SessionInformationDao> sessionInformationDaoProvider,
                                                      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
                                                      Provider<SessionStateUIHandler> sessionStateUIHandlerProvider) {
        return new ChatAndroidViewModel_Factory(
                chatRepoProvider,
                topicRepoProvider,
                chatTransformerProvider,
                sessionContextDaoProvider,
                snowChatProvider,
                conversationHistoryProvider,
                viewModelDelayQueueProvider,
                speechRecognizerProvider,
                sessionInformationDaoProvider,
                networkChangeHandlerProvider,
                sessionStateUIHandlerProvider);
    }

    /**
     * Lets a caller build the view model from values already in hand, bypassing the stored
     * providers. The speech recognizer must still be supplied as a Provider<SpeechRecognizer>, not
     * as a recognizer instance, because the constructor takes it that way.
     */
    public static ChatAndroidViewModel newInstance(ChatRepo chatRepo,
                                                   TopicRepo topicRepo,
                                                   ViewModelTransformer chatTransformer,
                                                   SessionContextDao sessionContextDao,
                                                   SnowChat snowChat,
                                                   ConversationHistory conversationHistory,
                                                   ViewModelDelayQueue viewModelDelayQueue,
                                                   Provider<SpeechRecognizer> speechRecognizerProvider,
                                                   SessionInformationDao sessionInformationDao,
                                                   NetworkChangeHandler networkChangeHandler,
                                                   SessionStateUIHandler sessionStateUIHandler) {
        // The arguments are passed in exactly the order they were received, one for one, so the
        // order in this method's parameter list must match the constructor's.
        return new ChatAndroidViewModel(
                chatRepo,
                topicRepo,
                chatTransformer,
                sessionContextDao,
                snowChat,
                conversationHistory,
                viewModelDelayQueue,
                speechRecognizerProvider,
                sessionInformationDao,
                networkChangeHandler,
                sessionStateUIHandler);
    }

    @Override
    public ChatAndroidViewModel get() {
        // Providers are called left to right in argument order, so chatRepoProvider is queried
        // first and sessionStateUIHandlerProvider last. A provider that throws stops the build
        // before the constructor runs. For example, two get() calls run the constructor twice and
        // query each of the ten value providers twice, but never call get() on the speech
        // recognizer provider.
        return newInstance(
                chatRepoProvider.get(),
                topicRepoProvider.get(),
                chatTransformerProvider.get(),
                sessionContextDaoProvider.get(),
                snowChatProvider.get(),
                conversationHistoryProvider.get(),
                viewModelDelayQueueProvider.get(),
                speechRecognizerProvider,
                sessionInformationDaoProvider.get(),
                networkChangeHandlerProvider.get(),
                sessionStateUIHandlerProvider.get());
    }
}
