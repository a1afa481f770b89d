package com.zennetec.snowchat;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope annotation used by the SnowChat library
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SnowChatScope {
}
