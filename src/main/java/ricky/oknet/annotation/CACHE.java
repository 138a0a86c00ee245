/*
 * Kept at runtime so reflection can read the CacheMode from an interface method; only methods can
 * carry it.
 */
package ricky.oknet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ricky.oknet.cache.CacheMode;

/**
 * 接口方法的缓存方式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CACHE {
    CacheMode value();
}
