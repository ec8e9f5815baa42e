/*
 * Base for paged list presenters: each subclass implements getList with page, size and its own
 * param object.
 */
package com.ixvafen.tushuo.presenter;

import android.view.View;

import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.view.ArrayView;

public abstract class MyListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View v, int page, int size, Object param);
}
