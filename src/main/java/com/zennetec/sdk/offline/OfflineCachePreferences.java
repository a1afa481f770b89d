/*
 * Keeps offline cache state in the named preferences store: cache, expiration and refresh-needed
 * dates as epoch milliseconds, the last incremental request timestamp, a result id,
 * download-complete and stale flags, and a warning period. readDate returns null for a missing
 * key, so an unset date is told apart from epoch zero. The refresh-needed date is read as a raw
 * long that falls back to OfflineSyncManager.NO_TIME instead. Some setters use the BasePreferences
 * helpers, and others edit the inherited preferences directly and apply.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.utils.BasePreferences;
import com.zennetec.sdk.utils.PreferencesProvider;

import java.util.Date;

public class OfflineCachePreferences extends BasePreferences {

  public OfflineCachePreferences(PreferencesProvider provider) {
    super(provider);
  }

  @Override
  protected String getPreferencesName() {
    return "servicenow_offline_pref";
  }

  /**
   * cacheDate and expirationDate must not be null because getTime is called on them. A null
   * refreshNeededDate removes its key, so getRefreshNeededDate then returns NO_TIME.
   */
  public void setCacheDates(Date cacheDate, Date expirationDate, Date refreshNeededDate) {
    putLong("offline_cache_date", cacheDate.getTime());
    putLong("offline_cache_expiration_date", expirationDate.getTime());
    if (refreshNeededDate != null) {
      putLong("offline_cache_refresh_needed_date", refreshNeededDate.getTime());
    } else {
      removeValue("offline_cache_refresh_needed_date");
    }
  }

  private Date readDate(String key) {
    // Without this check a missing key would read as 0 and come back as a Date at epoch zero
    // instead of null.
    if (!preferences.contains(key)) {
      return null;
    } else {
      long result = preferences.getLong(key, 0);
      return new Date(result);
    }
  }

  void setWarningPeriodMinutes(int minutes) {
    preferences.edit().putInt("OFFLINE_CACHE_WARNING_PERIOD_MINUTES", minutes).apply();
  }

  void setCacheStale(boolean isStale) {
    preferences.edit().putBoolean("offline_cache_stale", isStale).apply();
  }

  public void setIncrementalLastRequestTimestamp(long newTimestamp) {
    this.putLong("incremental_cache_last_request_timestamp", newTimestamp);
  }

  public void setCacheDownloadComplete(boolean isCacheDownloadComplete) {
    preferences
        .edit()
        .putBoolean("offline_is_cache_download_complete", isCacheDownloadComplete)
        .apply();
  }

  public void setCacheResultId(String resultId) {
    this.putString("offline_cache_result_id", resultId);
  }

  /**
   * Clears the expiration and refresh needed dates for the caches.
   */
  public void clearCacheExpiration() {
    // Only the expiration and refresh-needed keys are removed; the cache date stays stored.
    preferences.edit().remove("offline_cache_expiration_date").apply();
    preferences.edit().remove("offline_cache_refresh_needed_date").apply();
  }

  int getWarningPeriodMinutes() {
    // Returns -1 when no warning period was ever stored.
    return preferences.getInt("OFFLINE_CACHE_WARNING_PERIOD_MINUTES", -1);
  }

  public long getIncrementalLastRequestTimestamp() {
    // Returns 0 when no incremental request has been recorded.
    return preferences.getLong("incremental_cache_last_request_timestamp", 0);
  }

  public Date getCacheDate() {
    return readDate("offline_cache_date");
  }

  public Date getCacheExpirationDate() {
    return readDate("offline_cache_expiration_date");
  }

  long getRefreshNeededDate() {
    return preferences.getLong("offline_cache_refresh_needed_date", OfflineSyncManager.NO_TIME);
  }

  public String getCacheResultId() {
    return preferences.getString("offline_cache_result_id", null);
  }

  public boolean isCacheDownloadComplete() {
    return preferences.getBoolean("offline_is_cache_download_complete", false);
  }

  boolean isCacheStale() {
    return preferences.getBoolean("offline_cache_stale", false);
  }
}
