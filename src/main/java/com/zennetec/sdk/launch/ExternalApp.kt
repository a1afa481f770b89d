package com.zennetec.sdk.launch

/**
 * Enumeration of supported external apps for deep linking.
 *
 * This enum provides a type-safe way to reference external apps and their metadata.
 * Each app includes its URL scheme, display name, and Android package name.
 */
enum class ExternalApp(
    val scheme: String,
    val displayName: String,
    val packageName: String
) {
    SLACK("slack://", "Slack", "com.Slack"),
    LINKED_IN("linkedin://", "LinkedIn", "com.linkedin.android"),
    FIDELITY("netbenefits://", "Fidelity", "com.fidelity.wi.activity"),
    ZOOM("zoomus://", "Zoom", "us.zoom.videomeetings"),
    TABLEAU("tableau://", "Tableau", "com.Tableau.TableauApp"),
    TEAMS("msteams://", "Teams", "com.microsoft.teams"),
    TWITTER("twitter://", "Twitter", "com.twitter.android"),
    FITBIT("fitbit://", "Fitbit", "com.fitbit.FitbitMobile"),
    FACEBOOK("fb://", "Facebook", "com.facebook.katana"),
    MESSENGER("fb-messenger://", "Messenger", "com.facebook.orca"),
    WHATSAPP("whatsapp://", "WhatsApp", "com.whatsapp"),
    SALESFORCE("salesforce1://", "Salesforce", "com.salesforce.chatter"),
    OUTLOOK("ms-outlook://", "Outlook", "com.microsoft.office.outlook"),
    SPOTIFY("spotify://", "Spotify", "com.spotify.music");

    companion object {
        /**
         * Finds an ExternalApp by matching a URL with its corresponding scheme.
         *
         * @param url The URL to match against app schemes
         * @return The matching ExternalApp, or null if no match is found
         */
        @JvmStatic
        fun findByUrl(url: String): ExternalApp? {
            return enumValues<ExternalApp>().find { url.startsWith(prefix = it.scheme, ignoreCase = true) }
        }
    }
}
