/*
 * Checks the environment DAO against a fresh in-memory Room database for each test. Inserting a
 * second environment under a URL already stored leaves one row, which holds the newer values.
 * Deleting by URL removes only that URL's row.
 */
package com.zennetec.mobilesky.database.environtments;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The user's own environments, stored by URL in "environment-db". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentsDatabaseTest {
    private EnvironmentsDatabase db;

    @Before
    public void open() {
        Application app = ApplicationProvider.getApplicationContext();
        // Kept in memory, so nothing outlives the test. Main-thread queries are allowed because
        // the DAO is called straight from the test thread.
        db = Room.inMemoryDatabaseBuilder(app, EnvironmentsDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void savingAnEnvironmentAgainUnderItsUrlReplacesIt() {
        EnvironmentDao dao = db.environmentDao();
        dao.insert(new EnvironmentModel("Test", "https://test.example", "1.0"));
        dao.insert(new EnvironmentModel("Test", "https://test.example", "2.0"));
        dao.insert(new EnvironmentModel("Other", "https://other.example", null));
        dao.delete("https://other.example");

        // After three inserts and one delete, only the second Test row should remain, so the
        // expected minimum version is 2.0, not 1.0.
        List<EnvironmentModel> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("https://test.example", all.get(0).getUrl());
        assertEquals("2.0", all.get(0).getMinVersion());
    }
}
