/*
 * Replaces entity placeholders stored in the offline database with the entities held in
 * OfflineEntityRepository. replaceEntityPlaceholders drives the work: it returns at once when the
 * repository is empty, then resolves the stored user client, every ALP feed and every pending
 * document, in that order. Each record's JSON is parsed, passed through
 * OfflineEntityProcessor.resolveEntities, serialized back to a string and written through the DAO.
 * All reads and writes are blocking, so the call holds its thread until every record is rewritten.
 */
package com.zennetec.sdk.offline

import androidx.core.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.offline.db.OfflineDocumentDao
import io.reactivex.Flowable
import timber.log.Timber

class EntityPlaceholderReplacer(offlineDatabase: OfflineDatabase,
                                private val gson: Gson,
                                private val entityProcessor: OfflineEntityProcessor,
                                private val offlineEntityRepository: OfflineEntityRepository) {
    private val offlineDao = offlineDatabase.getOfflineDao()

    fun getOfflineDao(): OfflineDocumentDao = offlineDao

    /**
     * Emits one pair per pending document id, pairing the id with its parsed JSON, which may be
     * null.
     */
    private fun getDocumentEntries(): Flowable<Pair<String, JsonElement?>> {
        return offlineDao.getPendingDocuments(true)
            .flattenAsFlowable { list: List<String> -> list }
            .map { docId ->
                Pair(docId, getOfflineDao().getDocumentJson(docId, gson, true))
            }
    }

    private fun replaceAlpFeedPlaceholders() {
        val records = offlineDao.observeAlpFeeds(true).blockingGet()
        // Each ALP feed is resolved and saved back through insertFeed. A null record list
        // does nothing.
        records?.forEach { alp ->
            val feed = gson.fromJson<JsonElement>(alp.feedJson, JsonElement::class.java)
            val processedRoot = entityProcessor.resolveEntities(feed, offlineEntityRepository).toString()
            alp.feedJson = processedRoot
            offlineDao.insertFeed(alp)
        }
    }

    private fun replaceDocumentPlaceholders() {
        this.getDocumentEntries()
            .blockingForEach { pair: Pair<String, JsonElement?> ->
                val docId = pair.first
                val docRoot = pair.second
                // Pairs missing either the id or the JSON are skipped, so no empty document is
                // written back.
                if (docId != null && docRoot != null) {
                    val processedRoot = entityProcessor.resolveEntities(docRoot, offlineEntityRepository).toString()
                    getOfflineDao().updateDocumentRaw(docId, processedRoot, true)
                }
            }

    }

    private fun replaceUserClientPlaceholders() {
        val userClient = offlineDao.getUserClientEntity(true)
        // No stored user client, or JSON that parses to null, leaves the database untouched.
        if (userClient != null) {
            val incomingRoot = gson.fromJson(userClient.userClientJson, JsonElement::class.java)
            if (incomingRoot != null) {
                val processedRoot = entityProcessor.resolveEntities(incomingRoot, offlineEntityRepository).toString()
                userClient.userClientJson = processedRoot
                offlineDao.insertUserClient(userClient)
            }
        }
    }

    fun replaceEntityPlaceholders() {
        // With no entities loaded nothing can be resolved, so every record is left as stored.
        if(offlineEntityRepository.isEmpty()) {
            return
        }

        Timber.d("Replacing entity placeholders for UserClient")
        replaceUserClientPlaceholders()

        Timber.d("Replacing entity placeholders for ALP feeds")
        replaceAlpFeedPlaceholders()

        Timber.d("Replacing entity placeholders for Documents")
        replaceDocumentPlaceholders()
    }

}
