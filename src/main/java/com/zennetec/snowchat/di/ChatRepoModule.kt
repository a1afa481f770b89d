/*
 * Builds one in-memory Room ChatDatabase per SnowChat scope and exposes its DAOs and invalidation
 * tracker, plus a Random and an Executor. Every DAO provider takes the same scoped database, so
 * all of them read and write the same data. Because the database lives only in memory, its
 * contents do not survive a process restart.
 */
package com.zennetec.snowchat.di

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import com.zennetec.snowchat.SnowChatScope
import com.zennetec.snowchat.repo.BrandingSettingsDao
import com.zennetec.snowchat.repo.ChatDatabase
import com.zennetec.snowchat.repo.ConversationDao
import com.zennetec.snowchat.repo.ConversationItemDao
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.repo.SessionInformationDao
import dagger.Module
import dagger.Provides
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
class ChatRepoModule {
    companion object {
        @Provides
        @SnowChatScope
        @JvmStatic
        fun getChatRoomDatabase(context: Context): ChatDatabase {
            // No file name is given, so the data exists only while this database instance lives.
            return Room
                    .inMemoryDatabaseBuilder(context, ChatDatabase::class.java)
                    .build()
        }

        /**
         * Scoping each DAO means it is fetched from the database once per scope.
         */
        @Provides
        @SnowChatScope
        @JvmStatic
        fun provideBrandingSettingsDao(chatDatabase: ChatDatabase): BrandingSettingsDao = chatDatabase.brandingSettingsDao

        @Provides
        @SnowChatScope
        @JvmStatic
        fun provideConversationDao(chatDatabase: ChatDatabase): ConversationDao = chatDatabase.conversationDao

        @Provides
        @SnowChatScope
        @JvmStatic
        fun provideConversationItemDao(chatDatabase: ChatDatabase): ConversationItemDao = chatDatabase.conversationItemDao

        @Provides
        @SnowChatScope
        @JvmStatic
        fun provideSessionContextDao(chatDatabase: ChatDatabase): SessionContextDao = chatDatabase.sessionContextDao

        @Provides
        @SnowChatScope
        @JvmStatic
        fun provideSessionInfoDao(chatDatabase: ChatDatabase): SessionInformationDao = chatDatabase.sessionInformationDao

        /**
         * Lets observers be notified when tables of this database change.
         */
        @Provides
        @SnowChatScope
        @JvmStatic
        fun provideInvalidationTracker(chatDatabase: ChatDatabase): InvalidationTracker = chatDatabase.invalidationTracker

        /**
         * Unscoped with no seed, so each injection gets a new, independently seeded Random.
         */
        @Provides
        @JvmStatic
        fun provideRandom(): Random {
            return Random()
        }

        @JvmStatic
        @Provides
        fun providesExecutor(): Executor {
            // Unscoped, so each injection creates a new pool; a cached pool starts threads on
            // demand and reuses idle ones for up to 60 seconds.
            return Executors.newCachedThreadPool()
        }
    }
}
