package com.zennetec.sdk.offline

import androidx.core.util.Pair
import com.google.gson.f_2
import com.google.gson.l_2
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.offline.db.OfflineDocumentDao
import e.b.i_2
import l.a.a

class EntityPlaceholderReplacer(offlineDatabase: OfflineDatabase,
                                private val gson: f_2,
                                private val entityProcessor: OfflineEntityProcessor,
                                private val offlineEntityRepository: OfflineEntityRepository) {
    private val offlineDao = offlineDatabase.getOfflineDao()

    fun getOfflineDao(): OfflineDocumentDao = offlineDao

    /**
     * Pairs each pending document id with its stored JSON, which may be null.
     */
    private fun getDocumentEntries(): i_2<Pair<String, l_2?>> {
        return offlineDao.getPendingDocuments(true)
            .v { list: List<String> -> list }
            .L { docId ->
                Pair(docId, getOfflineDao().getDocumentJson(docId, gson, true))
            }
    }

    private fun replaceAlpFeedPlaceholders() {
        val records = offlineDao.observeDocumentRecords(true).d()
        // Each ALP feed is resolved and saved back through insertDocumentEntry. A null record list
        // does nothing.
        records?.forEach { alp ->
            val feed = gson.k<l_2>(alp.getFeedJson(), l_2::class.java)
            val processedRoot = entityProcessor.resolveEntities(feed, offlineEntityRepository).toString()
            alp.setFeedJson(processedRoot)
            offlineDao.insertDocumentEntry(alp)
        }
    }

    private fun replaceDocumentPlaceholders() {
        this.getDocumentEntries()
            .d { pair: Pair<String, l_2?> ->
                val docId = pair.first
                val docRoot = pair.second
                // Pairs with a null id or null JSON are skipped and left unchanged in storage.
                if (docId != null && docRoot != null) {
                    val processedRoot = entityProcessor.resolveEntities(docRoot, offlineEntityRepository).toString()
                    getOfflineDao().updateDocumentRaw(docId, processedRoot, true)
                }
            }

    }

    private fun replaceUserClientPlaceholders() {
        val userClient = offlineDao.getSyncState(true)
        // A null sync state or a null JSON root leaves the stored user client unchanged.
        if (userClient != null) {
            val incomingRoot = gson.k(userClient.getUserClientJson(), l_2::class.java)
            if (incomingRoot != null) {
                val processedRoot = entityProcessor.resolveEntities(incomingRoot, offlineEntityRepository).toString()
                userClient.setUserClientJson(processedRoot)
                offlineDao.updateSyncState(userClient)
            }
        }
    }

    /**
     * With no entities there is nothing to substitute, so no stored JSON is read or rewritten.
     */
    fun replaceEntityPlaceholders() {
        if(offlineEntityRepository.isEmpty()) {
            return
        }

        a.a("Replacing entity placeholders for UserClient")
        replaceUserClientPlaceholders()

        a.a("Replacing entity placeholders for ALP feeds")
        replaceAlpFeedPlaceholders()

        a.a("Replacing entity placeholders for Documents")
        replaceDocumentPlaceholders()
    }

}
