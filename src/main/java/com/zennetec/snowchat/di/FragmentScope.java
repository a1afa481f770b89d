/*
 * Defines a scope annotation that is retained at runtime and documented, for tying binding
 * lifetimes to one another.
 */
package com.zennetec.snowchat.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
