package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.PermissionsActivity;

/*
 * Declares all the activities which need to be injected by Dagger
 * The generated code from this abstract class needs to register a subcomponent with dagger
 * */
public abstract class ActivityBuilder {
    /**
     * Each activity gets its own ActivityScope binding; an activity not listed here is not
     * declared for injection.
     */
    @ActivityScope
    public abstract ChatActivity bindChatActivity();

    @ActivityScope
    public abstract PermissionsActivity bindPermissionsActivity();
}
