/*
 * Subcomponent that fills AddWorkNotesActivity's injected fields, created by its nested
 * AndroidInjector.Factory builder.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;

import dagger.android.AndroidInjector;

public interface AddWorkNotesActivitySubcomponent extends AndroidInjector<AddWorkNotesActivity> {

    interface Builder extends AndroidInjector.Factory<AddWorkNotesActivity> {
    }
}
