package com.zennetec.analytics;

import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.zennetec.analytics.internal.utils.ViewFieldAccess;

final class OfflineConfigManager {
   private static final String TRACKED_SESSIONS_KEY = "TrackedOfflineSessions";
   private static final String POLICY_KEY = "OfflineConfigurationPolicy";
   private static final String SERVER_HASH_KEY = "ServerValidHash";
   private static final String OVERRIDE_KEY = "OfflineOverride";
   private static final String CONFIGURATION_HASH_KEY = "OfflineConfigurationHash";
   private static final String CONFIGURATION_KEY = "configuration";
   private static final String META_KEY = "meta";
   static final String EMPTY = "";

   private static JSONObject loadConfiguration(String requestHash) throws Exception {
      Logger.log(0, ViewFieldAccess.unscramble(""));

      byte[] data;
      try {
         data = getStorage().readOfflineConfiguration();
      } catch (IOException e) {
         Logger.log(0, Config.decodeString(""));
         return null;
      }

      JSONObject json = new JSONObject(decodeConfiguration(data));
      // names() is null for an object without entries
      if (json.names() == null || json.names().length() == 0) {
         Logger.log(0, ViewFieldAccess.unscramble(""));
         return null;
      } else {
         String validHash = AnalyticsState.INSTANCE.currentCache().getValidFallbackHash();
         if (validHash != null && !validHash.equals(requestHash)) {
            Logger.log(0, Config.decodeString(""));
            return null;
         } else if (!isMetaValid(json)) {
            Logger.log(0, ViewFieldAccess.unscramble(""));
            return null;
         } else {
            return json;
         }
      }
   }

   private static boolean isMetaValid(JSONObject offlineConfig) {
      try {
         JSONObject meta = offlineConfig.getJSONObject("meta");
         String cachedAppId = meta.getString(ViewFieldAccess.unscramble(""));
         String cachedDeviceId = meta.getString(Config.decodeString(""));
         String cachedVersionCode = meta.getString(ViewFieldAccess.unscramble(""));
         String cachedOsVersion = meta.getString(Config.decodeString(""));
         if (cachedAppId.equals(SNAnalytics.appId) && cachedDeviceId.equals(Clock.getDeviceId()) && cachedVersionCode.equals(String.valueOf(Clock.getVersionCode())) && cachedOsVersion.equals(Clock.getOsVersion())) {
            return true;
         }
      } catch (PackageManager.NameNotFoundException e) {
         Logger.log(2, ViewFieldAccess.unscramble(""));
      } catch (Exception e) {
         ErrorReporter.logError(e, Config.decodeString(""));
      }

      return false;
   }

   static void saveConfiguration(JSONObject responseJson, ConfigSource source) throws JSONException {
      JSONObject payload = JsonUtils.copyWithout(responseJson, ViewFieldAccess.unscramble(""), "OfflineConfigurationHash");
      payload.put(Config.decodeString(""), source.ordinal());
      AnalyticsState.INSTANCE.currentCache().addOfflineSession(payload);
   }

   private static void restoreTrackedSessions(JSONObject sessionsJson) throws JSONException {
      Iterator keys = sessionsJson.keys();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         JSONObject session = sessionsJson.getJSONObject(key);
         Logger.logFormat(1, Config.decodeString(""), key, session.toString());
         String keyPrefixed = "".concat(key);
         if (!session.getBoolean(ViewFieldAccess.unscramble(""))) {
            getStorage().updateSession(keyPrefixed, true, true, true);
         } else {
            if (!session.getBoolean(Config.decodeString(""))) {
               getStorage().updateSession(keyPrefixed, false, true, false);
            }

            String payload = session.getString(ViewFieldAccess.unscramble(""));
            getStorage().saveSession(keyPrefixed, payload);
         }
      }

   }

   private static FileStore getStorage() {
      return AnalyticsState.INSTANCE.currentStore();
   }

   static void applyServerConfiguration(boolean wasExpired, JSONObject responseJson) {
      try {
         if (responseJson.has("TrackedOfflineSessions")) {
            restoreTrackedSessions(responseJson.getJSONObject("TrackedOfflineSessions"));
         }

         if (responseJson.has("ServerValidHash")) {
            AnalyticsState.INSTANCE.currentCache().setValidFallbackHash(responseJson.getString("ServerValidHash"));
         }

         if (wasExpired) {
            AnalyticsState.INSTANCE.currentCache().clearOfflineSessions();
            getStorage().deleteFiles(new PrefixSuffixFilter("", null));
         }

         if (responseJson.has("OfflineConfigurationPolicy")) {
            OfflineConfigPolicy policy = OfflineConfigPolicy.values()[responseJson.getInt("OfflineConfigurationPolicy")];
            if (responseJson.has("OfflineOverride")) {
               JSONObject override = responseJson.getJSONObject("OfflineOverride");
               responseJson = JsonUtils.merge(responseJson, override);
               responseJson.remove("OfflineOverride");
            }

            switch(policy) {
            case STRICT:
            case LENIENT:
               AnalyticsState.INSTANCE.currentCache().setOfflineConfig(buildConfigurationPayload(responseJson));
               break;
            case DISABLED:
            case DEFAULT:
               AnalyticsState.INSTANCE.currentCache().clearOfflineConfig();
            }

            AnalyticsState.INSTANCE.currentCache().setOfflineConfigPolicy(policy);
            return;
         }
      } catch (Exception e) {
         ErrorReporter.logErrorFormat(e, ViewFieldAccess.unscramble(""), wasExpired, responseJson.toString());
      }

   }

   private static JSONObject buildConfigurationPayload(JSONObject mergedConfig) throws JSONException, PackageManager.NameNotFoundException {
      JSONObject meta = new JSONObject();
      meta.put(Config.decodeString(""), SNAnalytics.appId);
      meta.put(ViewFieldAccess.unscramble(""), Clock.getOsVersion());
      meta.put(Config.decodeString(""), Clock.getDeviceId());
      meta.put(ViewFieldAccess.unscramble(""), Clock.getVersionCode());
      JSONObject clean = JsonUtils.copyWithout(mergedConfig, "OfflineConfigurationPolicy", "TrackedOfflineSessions", "ServerValidHash", Config.decodeString(""), ViewFieldAccess.unscramble(""));
      JSONObject payload = new JSONObject();
      payload.put("meta", meta);
      payload.put("configuration", clean);
      return payload;
   }

   static String getConfigurationHash() {
      byte[] data;
      try {
         data = getStorage().readOfflineConfiguration();
      } catch (IOException e) {
         return "";
      }

      try {
         String result = StringUtils.hashPrefix(decodeConfiguration(data), 32);
         return ViewFieldAccess.unscramble("").concat(result);
      } catch (Exception e) {
         ErrorReporter.logError(e, Config.decodeString(""));
         return null;
      }
   }

   static ResolvedConfiguration resolveConfiguration(String requestHash, JSONObject offlineOverride) throws Exception {
      OfflineConfigPolicy policy = AnalyticsState.INSTANCE.currentCache().getOfflineConfigPolicy();
      if (policy == null) {
         policy = OfflineConfigPolicy.DEFAULT;
      }

      ConfigSource source;
      JSONObject result;
      JSONObject offlineConfig;
      switch(policy) {
      case STRICT:
      case LENIENT:
         Logger.log(0, ViewFieldAccess.unscramble(""));
         offlineConfig = AnalyticsState.INSTANCE.currentCache().getOfflineConfig();
         if (offlineConfig == null && policy == OfflineConfigPolicy.STRICT) {
            Logger.log(0, Config.decodeString(""));
            return null;
         }

         if (offlineConfig != null) {
            if (isMetaValid(offlineConfig)) {
               source = ConfigSource.CACHE;
               result = offlineConfig.getJSONObject("configuration");
               break;
            }

            if (policy == OfflineConfigPolicy.STRICT) {
               Logger.log(0, ViewFieldAccess.unscramble(""));
               return null;
            }
         }
         // falls through to the stored configuration
      case DEFAULT:
         offlineConfig = loadConfiguration(offlineOverride.optString("OfflineConfigurationHash"));
         if (offlineConfig == null) {
            return null;
         }

         source = ConfigSource.STORAGE;
         result = offlineConfig.getJSONObject("configuration");
         result.put(Config.decodeString(""), Config.getInstance().getSessionId());
         break;
      default:
         Logger.log(0, ViewFieldAccess.unscramble(""));
         return null;
      }

      result.put(Config.decodeString(""), "".concat(requestHash));
      return new ResolvedConfiguration(result, source);
   }

   private static String decodeConfiguration(byte[] encoded) throws Exception {
      if (encoded.length == 0) {
         return Config.decodeString("");
      } else {
         byte[] raw = Base64.decode(encoded, 2);
         byte[] clear = CipherUtils.decrypt(raw, AnalyticsState.INSTANCE.getId());
         return new String(clear, StandardCharsets.UTF_8);
      }
   }
}
