/*
 * Runtime-visible method marker; same AES-plus-RSA scheme as LOGINED but keyed with the default
 * public key and carrying no signature.
 */
package ricky.oknet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口方法的请求方式：参数拼成JSON，AES加密、RSA(keyDefaultPublic)加密密钥；value是接口路径
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POSTJSON_ENCRYPT_NEEDLOGIN {
    String value();
}
