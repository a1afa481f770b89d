package com.zennetec.sdk.auth;

import android.accounts.Account;

import java.util.List;
import java.util.Map;

/**
 * The account table of AccountManagerDatabase: accounts with their user data, looked up by the
 * account (RoomAccountStore).
 */
public interface AccountStore {
    void insertAccountData(AccountWithData accountData);

    void deleteAccount(Account account);

    void updateUserData(Account account, Map<String, String> userData);

    List<Account> getAllAccounts();

    AccountWithData getAccountData(Account account);
}
