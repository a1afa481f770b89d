/*
 * Declares the SnowChatScope graph: its Builder takes the Application, a branding flag, a base URL
 * and the SnowChat instance before build(), and the component injects SnowChat and exposes the
 * Application.
 */
package com.zennetec.snowchat.di;

import android.app.Application;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.SnowChatScope;

@SnowChatScope
public interface SnowChatComponent {

    interface Builder {

        Builder application(Application application);

        Builder disableServerBranding(boolean b);

        Builder baseUrl(String baseUrl);

        Builder snowChat(SnowChat snowChat);

        SnowChatComponent build();

    }

    void inject(SnowChat snowChat);

    Application provideApplication();
}
