package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.zennetec.sdk.auth.InputStreamLoaderFactory;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

/**
 * The app's generated Glide module, in the form Glide's annotation processor writes it. Glide
 * looks this class up by name when it starts. It makes every RequestManager a
 * com.zennetec.sdk.auth.GlideRequests (GlideHelper casts to it) and registers the loader for
 * InputStream models (the encrypted files NowImageView shows from the FileVault).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    registry.prepend(InputStream.class, InputStream.class, new InputStreamLoaderFactory());
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
