/*
 * Room database that exposes the five chat DAOs, and can wipe all of their tables.
 */
package com.zennetec.snowchat.repo;

import androidx.room.RoomDatabase;

public abstract class ChatDatabase extends RoomDatabase {
    public abstract ConversationItemDao getConversationItemDao();

    public abstract SessionInformationDao getSessionInformationDao();

    public abstract SessionContextDao getSessionContextDao();

    public abstract ConversationDao getConversationDao();

    public abstract BrandingSettingsDao getBrandingSettingsDao();

    /**
     * Each deleteAll call runs separately, so if one throws, the tables cleared before it stay
     * cleared and the later ones are not reached.
     */
    public final void deleteAllTables() {
        this.getConversationItemDao().deleteAll();
        this.getSessionInformationDao().deleteAll();
        this.getSessionContextDao().deleteAll();
        this.getConversationDao().deleteAll();
        this.getBrandingSettingsDao().deleteAll();
    }
}
