/*
 * Screen contract that receives an M model and a success signal.
 */
package com.ixvafen.tushuo.view;

import com.ixvafen.tushuo.base.BaseView;

public interface EntityStateView<M> extends BaseView {
    void model(M model);
    void success();
}
