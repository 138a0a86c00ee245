/*
 * Visible at runtime and allowed only on parameters; value selects how that one argument is
 * transformed before sending.
 */
package ricky.oknet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数加密后再发送：0 RSA（NetUtil.publicKey），1 MD5
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ENCRYPT {
    int value();
}
