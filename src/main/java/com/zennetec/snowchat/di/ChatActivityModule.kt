/*
 * Wires dependency injection for ChatActivity: the activity is bound as a FragmentActivity, its
 * support FragmentManager is derived from that binding, and an Android injector is registered for
 * the chat fragment and for each dialog fragment it shows. Each @ContributesAndroidInjector method
 * makes Dagger create a subcomponent for that fragment type, and @FragmentScope scopes bindings to
 * one fragment instance. Any new fragment that needs injection inside ChatActivity must be
 * declared here the same way.
 */
package com.zennetec.snowchat.di

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zennetec.snowchat.ui.ChatActivity
import com.zennetec.snowchat.ui.ChatFragment
import com.zennetec.snowchat.ui.DatePickerFragment
import com.zennetec.snowchat.ui.ErrorDialogFragment
import com.zennetec.snowchat.ui.TimePickerFragment
import com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerDialogFragment
import com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.snowchat.ui.views.EndConversationWarningDialogFragment
import com.zennetec.snowchat.ui.views.LargeImagePreviewDialogFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatActivityModule {
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentManager(activity: FragmentActivity): FragmentManager {
            return activity.supportFragmentManager
        }
    }

    @Binds
    abstract fun provideActivity(activity: ChatActivity): FragmentActivity

    //Chat Fragments
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindChatActivityFragment(): ChatFragment

    //Chat Dialogs
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTopicPickerDialogFragment(): CategoryTopicPickerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindSingleCategoryTopicPickerDialogFragment(): TopicPickerDialogFragment

    /**
     * Every dialog below gets its own subcomponent in the same way, so each one can receive the
     * activity-level FragmentManager.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindErrorDialogFragment(): ErrorDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDatePickerFragment(): DatePickerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTimePickerFragment(): TimePickerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLargeImagePreviewDialogFragment(): LargeImagePreviewDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindEndConversationWarningDialogFragment(): EndConversationWarningDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindContactSupportDialogFragment(): ContactSupportDialogFragment
}
