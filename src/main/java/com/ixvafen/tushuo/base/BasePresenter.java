package com.ixvafen.tushuo.base;

/**
 * Base of the presenters: the screen that created it puts itself in view.
 */
public class BasePresenter<V> {
    public V view;
}
