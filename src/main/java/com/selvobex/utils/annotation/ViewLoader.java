/*
 * A field annotation kept at runtime, holding a view id that reflection can read from the field.
 */
package com.selvobex.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ViewLoader {
    /**
     * 绑定控件id
     */
    int value();
}
