package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.google.gson.f_2;
import f.a.a;
import retrofit2.t.b_2;

public final class RetrofitFactory implements e_2<b_2> {
   private final AppModule2 module;
   private final a<f_2> gsonProvider;

   public RetrofitFactory(AppModule2 module, a<f_2> gsonProvider) {
      this.module = module;
      this.gsonProvider = gsonProvider;
   }

   public static RetrofitFactory create(AppModule2 module, a<f_2> gsonProvider) {
      return new RetrofitFactory(module, gsonProvider);
   }

   /**
    * module.provideRetrofitBuilder receives the value from gsonProvider. This factory adds nothing
    * of its own and caches nothing between get() calls.
    */
   public static b_2 provideRetrofit(AppModule2 module, f_2 gson) {
      return (b_2)j_2.c(module.provideRetrofitBuilder(gson), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public b_2 get() {
      return provideRetrofit(this.module, this.gsonProvider.get());
   }
}
