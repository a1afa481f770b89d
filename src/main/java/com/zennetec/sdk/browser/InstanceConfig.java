/*
 * Describes where the instance configuration comes from: a browser matcher, redirect URI, instance
 * URL and name. The nested InstanceConfigKeys has one shared object, exposed as KEYS, whose
 * getters return the restriction keys for the URL and the name.
 */
package com.zennetec.sdk.browser;

public interface InstanceConfig {

    net.openid.appauth.browser.BrowserMatcher getServiceConfiguration();

    String getRedirectUri();

    String getInstanceUrl();

    String getInstanceName();

    final class InstanceConfigKeys {

        static final InstanceConfigKeys INSTANCE = new InstanceConfigKeys();

        private InstanceConfigKeys() {
        }

        private static final String urlKey = "SNDefaultInstanceURL";

        private static final String nameKey = "SNDefaultInstanceName";

        public final String getNameKey() {
            return nameKey;
        }

        public final String getUrlKey() {
            return urlKey;
        }

    }

    InstanceConfigKeys KEYS = InstanceConfigKeys.INSTANCE;
}
