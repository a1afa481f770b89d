/*
 * Gives a ParamFieldModel the Gson it reads its default value with; create and the constructor
 * only keep the provider.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ParamFieldModel: sets its Gson.
 */
public final class ParamFieldModel_MembersInjector implements MembersInjector<ParamFieldModel> {
    private final Provider<Gson> gsonProvider;

    public ParamFieldModel_MembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<ParamFieldModel> create(Provider<Gson> gsonProvider) {
        return new ParamFieldModel_MembersInjector(gsonProvider);
    }

    @Override
    public void injectMembers(ParamFieldModel instance) {
        // The provider is asked on each call, so each injected model gets whatever Gson the
        // provider returns at that moment.
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(ParamFieldModel paramFieldModel, Gson gson) {
        paramFieldModel.gson = gson;
    }
}
