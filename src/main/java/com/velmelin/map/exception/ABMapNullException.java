/*
 * Unchecked exception type carrying no message or fields of its own.
 */
package com.velmelin.map.exception;

public class ABMapNullException extends RuntimeException {
}
