/*
 * Supplies EnvironmentDao by handing an EnvironmentsDatabase to
 * AppModule.provideEnvironmentsRepository. get() resolves the database from its provider on every
 * call and delegates to the static provideInstance, which direct callers can also use. Nothing is
 * cached, so each get() asks the module again.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.database.environtments.EnvironmentDao;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link EnvironmentDao} from the {@link EnvironmentsDatabase}.
 */
public final class EnvironmentsDaoFactory implements Factory<EnvironmentDao> {
    private final AppModule module;

    /**
     * The database is reached through a Provider, so it is not obtained until get() runs.
     */
    private final Provider<EnvironmentsDatabase> databaseProvider;

    public EnvironmentsDaoFactory(AppModule module,
                                  Provider<EnvironmentsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EnvironmentDao get() {
        return provideInstance(module, databaseProvider.get());
    }

    public static EnvironmentDao provideInstance(AppModule module,
                                                 EnvironmentsDatabase database) {
        // A null from the module becomes a NullPointerException with this message, so a consumer
        // never receives a null DAO.
        return Preconditions.checkNotNull(module.provideEnvironmentsRepository(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each create() call returns a new factory around the given module and provider.
     */
    public static EnvironmentsDaoFactory create(AppModule module,
                                                Provider<EnvironmentsDatabase> databaseProvider) {
        return new EnvironmentsDaoFactory(module, databaseProvider);
    }
}
