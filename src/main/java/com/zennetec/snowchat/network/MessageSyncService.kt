/*
 * Pulls messages newer than the stored last serial number for the current session, then saves them
 * as conversation items. Single.defer delays the DAO reads until subscription, so each subscribe
 * reads the current session state again. If any of the three values is missing, the Completable
 * fails before the network call. After the save, the result is discarded and only completion or
 * error is reported.
 */
package com.zennetec.snowchat.network

import android.util.Log
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.repo.SessionInformationDao
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Exposes methods to synchronize messages in order to get up to date information
 */
class MessageSyncService(
    private val sessionInformationDao: SessionInformationDao,
    private val sessionContextDao: SessionContextDao,
    private val platformService: PlatformService,
    private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer,
    private val chatRepo: ChatRepo
) {

    fun syncMessages(): Completable {
        return Single.defer {
                // sessionInformationDao.get() is called again on the next line, so the two values
                // come from separate reads.
                val consumerAccountId = sessionInformationDao.get()?.consumerAccountId
                    ?: throw Throwable("Unable to retrieve consumerAccountId")
                val sessionId = sessionInformationDao.get()?.sessionId
                    ?: throw Throwable("Unable to retrieve sessionId")
                // Only lastSerialNumber is null-checked here; the result of
                // sessionContextDao.get() is used directly.
                val lastSerialNumber = sessionContextDao.get().lastSerialNumber ?: throw Throwable("Unable to retrieve lastSerialNumber")
                platformService.syncMessages(consumerAccountId, sessionId, lastSerialNumber)
            }
            .doOnSuccess {
                Log.d("MessageSyncService", "Successfully synced messages")

                // convert network messages to conversation items
                val messageDataList = messageDataToConversationItemTransformer
                    .convertMessages(it.messages ?: emptyList())
                // The save runs inside doOnSuccess on the thread that delivered the result. If it
                // throws, the Completable ends in error instead of completing.
                chatRepo.saveConversationItems(messageDataList)
            }
            .ignoreElement()
    }
}
