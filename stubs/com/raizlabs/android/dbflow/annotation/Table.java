// Stand-in for DBFlow 3.x (com.raizlabs.android.dbflow, not served): @Table, read by DBFlow's annotation
// processor, whose output (the _Adapter/_Table classes and the database definition) is in src/main/java.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Table {
    String name() default "";

    Class<?> database();
}
