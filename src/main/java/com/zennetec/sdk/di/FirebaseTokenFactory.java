package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.google.firebase.c_2;
import f.a.a;

public final class FirebaseTokenFactory implements e_2<String> {
   private final DatabaseSecurity module;
   private final a<c_2> firebaseProvider;

   public FirebaseTokenFactory(DatabaseSecurity module, a<c_2> firebaseProvider) {
      this.module = module;
      this.firebaseProvider = firebaseProvider;
   }

   public static FirebaseTokenFactory create(DatabaseSecurity module, a<c_2> firebaseProvider) {
      return new FirebaseTokenFactory(module, firebaseProvider);
   }

   /**
    * The String is module.getInstanceId applied to the value from firebaseProvider. Like the other
    * String factories, it is told apart from them only by its wiring.
    */
   public static String provideFirebaseToken(DatabaseSecurity module, c_2 firebase) {
      return (String)j_2.c(module.getInstanceId(firebase), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideFirebaseToken(this.module, this.firebaseProvider.get());
   }
}
