/*
 * Kept at runtime and allowed only on parameters, so the request name survives compilation and
 * reflection can read it.
 */
package ricky.oknet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口方法参数的请求参数名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface PARAMS {
    String value();
}
