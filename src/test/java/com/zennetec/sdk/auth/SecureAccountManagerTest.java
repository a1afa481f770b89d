/*
 * Checks that SecureAccountManager, backed by an in-memory Room database, keeps user data per
 * account and drops it with the account. Two accounts of different types are added, user data is
 * set both at creation and afterwards, and the test confirms type filtering, both reads, and that
 * removal empties the data and the listing.
 */
package com.zennetec.sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.os.Bundle;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureAccountManagerTest {

    @Test
    public void sessionIsKeptPerInstanceAccountAndDroppedWithIt() {
        // In memory so nothing outlives the test; allowMainThreadQueries because the DAO is called
        // on the test thread.
        AccountManagerDatabase database = Room.inMemoryDatabaseBuilder(
                ApplicationProvider.getApplicationContext(), AccountManagerDatabase.class).allowMainThreadQueries().build();
        SecureAccountManager accounts = new SecureAccountManager(database.accountDao());
        Account instance = new Account("https://instance.test", "sdk.account");
        Account other = new Account("https://other.test", "other.type");
        Bundle userData = new Bundle();
        userData.putString("authState", "{\"refreshToken\":\"r1\"}");

        // authState comes in with the initial bundle, while loginDate is added afterwards through
        // setUserData.
        accounts.addAccountExplicitly(instance, "", userData);
        accounts.addAccountExplicitly(other, "", new Bundle());
        accounts.setUserData(instance, "loginDate", "1700000000000");

        // Only the account of matching type is returned, not the other one.
        assertEquals(1, accounts.getAccountsByType("sdk.account").length);
        assertEquals("{\"refreshToken\":\"r1\"}", accounts.getUserData(instance, "authState"));
        assertEquals("1700000000000", accounts.getUserData(instance, "loginDate"));

        accounts.removeAccount(instance, null, null);
        // Removing the account also removes its user data, so this read gives null.
        assertNull(accounts.getUserData(instance, "authState"));
        assertEquals(0, accounts.getAccountsByType("sdk.account").length);
    }
}
