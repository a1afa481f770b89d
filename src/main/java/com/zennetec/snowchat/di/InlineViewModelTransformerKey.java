/*
 * Runtime-retained annotation whose MessageType value keys an ItemTransformer binding; it has no
 * target restriction.
 */
package com.zennetec.snowchat.di;

import com.zennetec.snowchat.network.MessageType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InlineViewModelTransformerKey {
    MessageType value();
}
