package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import com.squareup.moshi.Moshi;

import f.a.a;

public final class BooleanTransformer_Factory implements e_2<BooleanTransformer> {
  private final a<Resources> resourcesProvider;

  private final a<Moshi> moshiProvider;

  public BooleanTransformer_Factory(a<Resources> resourcesProvider,
      a<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BooleanTransformer get() {
    // Resources and Moshi are read on every call and passed in constructor order. Each call
    // returns a new BooleanTransformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public static BooleanTransformer_Factory create(
      a<Resources> resourcesProvider, a<Moshi> moshiProvider) {
    return new BooleanTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static BooleanTransformer newInstance(Resources resources, Moshi moshi) {
    return new BooleanTransformer(resources, moshi);
  }
}
