package com.velmelin.baselib.lifecycle;

/**
 * Something that follows a screen's life cycle, handed to an ABLifeCycleBinder. Nothing calls
 * members on it yet.
 */
public interface ABLifeCycle {
}
