/*
 * Dagger factory that returns a new FragmentNavigator on each get(). Its fields stay unset until
 * FragmentNavigatorMembersInjector fills them.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import dagger.internal.Factory;

public final class FragmentNavigatorFactory implements Factory<FragmentNavigator> {
    public static FragmentNavigator newInstance() {
        return new FragmentNavigator();
    }

    @Override
    public FragmentNavigator get() {
        return newInstance();
    }
}
