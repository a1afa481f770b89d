package com.zennetec.snowchat;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation used by the SnowChat library
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SnowChatScope {
}
