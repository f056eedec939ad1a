package k.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an API method whose call needs the login token; SignConverterFactory reads it, and
 * LoggingInterceptor answers such a call locally with -10003 when no token is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    boolean value() default true;
}
