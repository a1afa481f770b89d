/*
 * Declares ChatActivity and PermissionsActivity as injection targets, each bound to ActivityScope.
 */
package com.zennetec.snowchat.di;

import com.zennetec.snowchat.ui.ChatActivity;
import com.zennetec.snowchat.ui.PermissionsActivity;

public abstract class ActivityBuilder {

    @ActivityScope
    public abstract ChatActivity bindChatActivity();

    @ActivityScope
    public abstract PermissionsActivity bindPermissionsActivity();
}
