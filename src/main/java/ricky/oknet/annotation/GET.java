/*
 * Kept at runtime so reflection can find it on an interface method; only methods can carry it.
 */
package ricky.oknet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口方法的请求方式：GET，参数放在查询串里；value是接口路径
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    String value();
}
