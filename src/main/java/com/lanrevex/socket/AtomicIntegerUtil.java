/*
 * Hands out sequential int ids from 0 through one static AtomicInteger; every new Packet takes
 * one.
 */
package com.lanrevex.socket;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerUtil {
    private static final AtomicInteger counter = new AtomicInteger();

    public static int getIncrementID() {
        return counter.getAndIncrement();
    }
}
