package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import javax.inject.Provider;

public final class FirebaseTokenFactory implements Factory<String> {
   private final DatabaseSecurity module;
   private final Provider<FirebaseApp> firebaseProvider;

   public FirebaseTokenFactory(DatabaseSecurity module, Provider<FirebaseApp> firebaseProvider) {
      this.module = module;
      this.firebaseProvider = firebaseProvider;
   }

   public static FirebaseTokenFactory create(DatabaseSecurity module, Provider<FirebaseApp> firebaseProvider) {
      return new FirebaseTokenFactory(module, firebaseProvider);
   }

   /**
    * The String is module.getFirebaseInstanceId applied to the value from firebaseProvider. Like the other
    * String factories, it is told apart from them only by its wiring.
    */
   public static String provideFirebaseToken(DatabaseSecurity module, FirebaseApp firebase) {
      return (String)Preconditions.checkNotNull(module.getFirebaseInstanceId(firebase), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideFirebaseToken(this.module, this.firebaseProvider.get());
   }
}
