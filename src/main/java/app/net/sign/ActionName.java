/*
 * Runtime-retained class annotation; ParamsFiller.fillAction reads its value by reflection and
 * stores it as the request's action.
 */
package app.net.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解 在请求体类上 标识 Action
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActionName {
    public String value();
}
