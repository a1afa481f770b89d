/*
 * Stores and queries chat items in the conversationitem table, ordering them by a text sequence
 * with an integer localSequence as tie-breaker. Every insert and update path runs updateSequence
 * first. An item arriving without a sequence is therefore placed just after the newest stored one
 * before Room writes it. Paging reads take a (sequence, localSequence) anchor, while the Flowable
 * queries emit again when the table changes.
 */
package com.zennetec.snowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable

/**
 * Room implements the abstract queries. The concrete BaseDao overrides send writes through the
 * protected underscored methods after sequence assignment.
 */
@Dao
/**
 * The Room Magic is in this file, where you map a method call to an SQL query.
 */
abstract class ConversationItemDao : BaseDao<ConversationItem> {

    @Query("SELECT * FROM conversationitem")
    abstract fun getAll(): List<ConversationItem>

    @Query("SELECT * FROM conversationitem LIMIT :limit")
    abstract fun getAll(limit: Int): List<ConversationItem>

    /**
     * The limit rows just after the anchor (sequenceId, localSequenceId), listed newest first.
     */
    @Query("SELECT * FROM (SELECT * FROM conversationitem WHERE sequence > :sequenceId OR (sequence = :sequenceId AND localSequence > :localSequenceId) ORDER BY sequence ASC, localSequence ASC LIMIT :limit) ORDER BY sequence DESC, localSequence DESC")
    abstract fun getBeforeSequence(sequenceId: String?, localSequenceId: Int, limit: Int): List<ConversationItem>

    /**
     * These are rows still without a sequence, which happens when they were stored while no row
     * held one.
     */
    @Query("SELECT * FROM conversationitem WHERE sequence IS NULL")
    abstract fun getPending(): List<ConversationItem>

    /**
     * This returns rows strictly before the anchor, newest first. For example, anchor ("5", 2)
     * returns ("5", 1) and ("4", 9) but not ("5", 2) itself. A null sequenceId makes every
     * comparison unknown in SQL, so nothing is returned.
     */
    @Query("SELECT * FROM conversationitem WHERE (sequence = :sequenceId AND localSequence < :localSequenceId) OR (sequence < :sequenceId) ORDER BY sequence DESC, localSequence DESC LIMIT :limit")
    abstract fun getAfterSequence(sequenceId: String?, localSequenceId: Int, limit: Int): List<ConversationItem>

    /**
     * Removes the row at the given sequence and every row after it, including all of its
     * localSequence entries.
     */
    @Query("DELETE FROM conversationitem WHERE sequence >= :sequence")
    abstract fun deleteAfter(sequence: String)

    @Query("SELECT * FROM conversationitem WHERE messageId IN (:ids)")
    abstract fun loadAllByIds(ids: Array<String>): LiveData<List<ConversationItem>>

    @Query("SELECT * from conversationitem WHERE messageId = :id")
    abstract fun loadById(id: String): ConversationItem

    /**
     * Picks the row with the highest sequence, and among those the highest localSequence.
     * Returns null when no row has a sequence.
     */
    @Query("SELECT sequence, localSequence FROM conversationitem WHERE sequence IS NOT NULL ORDER BY sequence DESC, localSequence DESC LIMIT 1")
    protected abstract fun _getLastFromSequence(): Sequence?

    @Query("SELECT * from conversationitem ORDER BY sequence DESC LIMIT 1")
    abstract fun getMostRecent(): ConversationItem

    /**
     * Same query as getMostRecent, but as a Flowable that Room runs again when the table changes.
     * Neither query orders by localSequence.
     */
    @Query("SELECT * from conversationitem ORDER BY sequence DESC LIMIT 1")
    abstract fun getMostRecentFlowable(): Flowable<ConversationItem>

    @Query("SELECT * from conversationitem ORDER BY sequence DESC")
    abstract fun getAllFlowable(): Flowable<List<ConversationItem>>

    /**
     * These are responses with no inputMode and no responseType that already have a sequence,
     * oldest first. getOldest returns the first of them.
     */
    @Query("SELECT * from conversationitem WHERE type = 'response' and inputMode is null and responseType is null and sequence is not null ORDER BY sequence ASC")
    abstract fun getAwaitingUserResponse(): List<ConversationItem>

    @Query("SELECT * from conversationitem WHERE type = 'response' and inputMode is null and responseType is null and sequence is not null ORDER BY sequence ASC limit 1")
    abstract fun getOldest(): ConversationItem

    @Query("DELETE FROM conversationitem")
    abstract fun deleteAll()

    /**
     * REPLACE overwrites a conflicting row, so inserting an existing item again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _insert(item: ConversationItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun _insert(vararg items: ConversationItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _update(vararg items: ConversationItem)

    // Sequence columns of the most recently stored item.
    protected data class Sequence(
        val sequence: String,
        val localSequence: Int,
    )

    // An item without a sequence takes the last stored sequence and the next local sequence.
    private fun updateSequence(item: ConversationItem): ConversationItem {
        // Items that already carry a sequence keep it. A table with no sequenced row leaves the
        // sequence null.
        if (item.sequence == null) {
            _getLastFromSequence()?.let {
                item.sequence = it.sequence
                // For example, last stored ("42", 3) gives the item ("42", 4). The item is changed
                // in place and also returned.
                item.localSequence = it.localSequence + 1
            }
        }
        return item
    }

    override fun insert(vararg obj: ConversationItem) {
        // Each item goes through the single insert in turn, so later items see earlier ones. Three
        // new items after ("42", 3) get localSequence 4, 5 and 6.
        obj.forEach { insert(it) }
    }

    override fun update(vararg obj: ConversationItem) {
        obj.forEach { update(it) }
    }

    override fun insert(obj: ConversationItem) {
        updateSequence(obj)
        _insert(obj)
    }

    override fun insertList(list: List<ConversationItem>) {
        // All sequences are assigned before anything is written. Every new item in the list reads
        // the same last row and gets the same sequence and localSequence.
        val mutableList = list.toMutableList()
        mutableList.forEachIndexed { index, element ->
            mutableList[index] = updateSequence(element)
        }
        // Rows that conflict with stored ones are skipped, unlike in the single insert.
        _insertList(mutableList)
    }

    public fun update(obj: ConversationItem) {
        // Updating an item that still has no sequence also gives it one.
        updateSequence(obj)
        _update(obj)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun _insertList(list: List<ConversationItem>)

    /**
     * The changes are applied to obj before it is written, so the lambda's edits take part in
     * sequence assignment.
     */
    public fun update(obj: ConversationItem, func: ConversationItem.() -> Unit) {
        func(obj)
        update(obj)
    }
}
