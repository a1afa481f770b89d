/*
 * Method-only annotation, retained at runtime and documented, whose value names an InlineControl
 * subclass and serves as the key for a control binding.
 */
package com.zennetec.snowchat.di;

import com.zennetec.snowchat.ui.controls.inline.InlineControl;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InlineUIControlModuleKey {
    /**
     * The bound on the type means only classes assignable to InlineControl compile as keys.
     */
    Class<? extends InlineControl> value();
}
