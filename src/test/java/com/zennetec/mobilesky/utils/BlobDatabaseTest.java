/*
 * Opens the blob database in memory through Room for each test and checks its storage DAO. A
 * repeated key keeps only its newest bytes and stamp, deleteOlderThan drops rows stamped strictly
 * before the cutoff, and delete removes one key.
 */
package com.zennetec.mobilesky.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blob store behind BundleCache and AsyncParcelCache, opened the way Room opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlobDatabaseTest {
    private BlobDatabase db;

    @Before
    public void open() {
        Application app = ApplicationProvider.getApplicationContext();
        // Main-thread queries are allowed so the DAO calls below run synchronously on the test
        // thread, and each test starts from an empty database.
        db = Room.inMemoryDatabaseBuilder(app, BlobDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        // Closing after each test discards the in-memory rows.
        db.close();
    }

    @Test
    public void aKeyKeepsItsLatestBlobUntilItAgesOut() {
        BlobStorage storage = db.getBlobStorage();
        // The second insert under "args" replaces the first, so get returns {2} and the stamp
        // becomes 200.
        storage.insert(new CacheEntry("args", new byte[]{1}, 100L));
        storage.insert(new CacheEntry("args", new byte[]{2}, 200L));
        storage.insert(new CacheEntry("old", new byte[]{3}, 50L));

        assertArrayEquals(new byte[]{2}, storage.get("args"));

        // Strictly older than 200: the replaced entry's new stamp keeps it, the old one goes.
        storage.deleteOlderThan(200L);
        assertArrayEquals(new byte[]{2}, storage.get("args"));
        assertNull(storage.get("old"));

        // Once the key is deleted, get returns null rather than throwing.
        storage.delete("args");
        assertNull(storage.get("args"));
    }
}
