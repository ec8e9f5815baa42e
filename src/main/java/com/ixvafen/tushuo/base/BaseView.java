package com.ixvafen.tushuo.base;

/**
 * Marker for the views a presenter talks to.
 */
public interface BaseView {
}
