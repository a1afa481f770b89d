package com.zennetec.snowchat.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this annotation readable through reflection after compilation.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
