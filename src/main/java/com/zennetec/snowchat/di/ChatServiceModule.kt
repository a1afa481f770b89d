/*
 * Supplies the chat service's Dagger bindings as static companion functions. Most of them
 * re-expose an injected handler class under the IncomingMessageHandler type. Others read stored
 * session and branding data from DAOs and derive identifiers from it. Session id and consumer
 * account id are taken through a Provider of StartSessionInformation, so the session is fetched
 * when the string is requested rather than when its consumers are constructed. The message
 * template map uses the Moshi map adapter and asset files to pre-parse a JSON template for each
 * system message type.
 */
package com.zennetec.snowchat.di

import android.content.res.AssetManager

import com.zennetec.snowchat.network.BrandingSettings
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.StartSessionInformation
import com.zennetec.snowchat.network.SystemMessage
import com.zennetec.snowchat.network.handlers.AMBAckHandler
import com.zennetec.snowchat.network.handlers.ChatSubHeaderHandler
import com.zennetec.snowchat.network.handlers.IncomingMessageHandler
import com.zennetec.snowchat.network.handlers.LiveAgentMessageHandler
import com.zennetec.snowchat.network.handlers.RichControlHandler
import com.zennetec.snowchat.network.handlers.SetTopActionHandler
import com.zennetec.snowchat.network.handlers.SystemErrorHandler
import com.zennetec.snowchat.network.handlers.UnknownRichControlHandler
import com.zennetec.snowchat.network.handlers.VendorTopicFinishedHandler
import com.zennetec.snowchat.repo.BrandingSettingsDao
import com.zennetec.snowchat.repo.SessionInformationDao
import com.zennetec.snowchat.utilities.readFileToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import dagger.Module
import dagger.Provides

import javax.inject.Provider

/**
 * Provides the chat service's dependencies
 */
@Module
class ChatServiceModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideAMBReflectMessageHandler(ackHandler: AMBAckHandler): IncomingMessageHandler {
            return ackHandler
        }

        @Provides
        @JvmStatic
        fun provideBrandingSettings(brandingSettingsDao: BrandingSettingsDao): BrandingSettings? {
            // This is a nullable binding: whatever the DAO returns, including null, is injected
            // unchanged.
            return brandingSettingsDao.get()
        }

        @Provides
        @JvmStatic
        fun provideChatSubHeaderHandler(chatSubHeaderHandler: ChatSubHeaderHandler): IncomingMessageHandler {
            return chatSubHeaderHandler
        }

        @Provides
        @JvmStatic
        fun provideConsumerAccountId(startSessionInformation: Provider<StartSessionInformation?>?): String? {
            // Both the Provider and the session it yields may be null, and either case yields a
            // null account id.
            return startSessionInformation?.get()?.consumerAccountId
        }

        @Provides
        @JvmStatic
        fun provideLiveAgentMessageHandler(liveAgentMessageHandler: LiveAgentMessageHandler): IncomingMessageHandler {
            return liveAgentMessageHandler
        }

        @Provides
        @JvmStatic
        fun provideMessageJsonAdapter(moshi: Moshi): JsonAdapter<Map<String, @JvmSuppressWildcards Any>> {
            // Parses JSON objects into String-keyed maps with untyped values. The
            // @JvmSuppressWildcards on the type keeps this binding's key identical to the
            // parameter type that provideMessageTemplateMap requests.
            return moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        }

        @OptIn(ExperimentalStdlibApi::class)
        @Provides
        @JvmStatic
        fun provideMessageTemplateMap(
            assetManager: AssetManager,
            jsonAdapter: JsonAdapter<Map<String, @JvmSuppressWildcards Any>>
        ): Map<MessageType, Map<String, @JvmSuppressWildcards Any>> {
            // Only message types whose controlType is a SystemMessage get an entry. Each one's
            // template file is read from assets and parsed, and a null parse result is skipped.
            // For example, three SystemMessage types with one template parsing to null give a map
            // of two entries.
            return buildMap {
                for (messageType in MessageType.values()) {
                    (messageType.controlType as? SystemMessage)?.let { systemMessageType ->
                        jsonAdapter.fromJson(assetManager.readFileToString(systemMessageType.templateFileName))?.let { templateJson ->
                            put(messageType, templateJson)
                        }
                    }
                }
            }
        }

        @Provides
        @JvmStatic
        fun provideRichControlMessageHandler(richControlHandler: RichControlHandler): IncomingMessageHandler {
            return richControlHandler
        }

        @Provides
        @JvmStatic
        fun provideSessionId(startSessionResponse: Provider<StartSessionInformation?>): String? {
            // Unlike provideConsumerAccountId, the Provider itself is non-null here, so only a
            // missing session makes the id null.
            return startSessionResponse.get()?.sessionId
        }

        @Provides
        @JvmStatic
        fun provideSessionStartMessage(sessionInfoDao: SessionInformationDao): StartSessionInformation? {
            return sessionInfoDao.get()
        }

        @Provides
        @JvmStatic
        fun provideSetTopActionHandler(setTopActionHandler: SetTopActionHandler): IncomingMessageHandler {
            return setTopActionHandler
        }

        @Provides
        @JvmStatic
        fun provideSystemErrorHandler(systemErrorHandler: SystemErrorHandler): IncomingMessageHandler {
            return systemErrorHandler
        }

        @Provides
        @JvmStatic
        fun provideUnknownRichControlHandler(unknownRichControlHandler: UnknownRichControlHandler): IncomingMessageHandler {
            return unknownRichControlHandler
        }

        @Provides
        @JvmStatic
        fun provideVendorTopicFinishedHandler(vendorTopicFinishedHandler: VendorTopicFinishedHandler): IncomingMessageHandler {
            return vendorTopicFinishedHandler
        }
    }
}
