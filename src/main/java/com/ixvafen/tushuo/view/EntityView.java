/*
 * Screen contract that receives a single M model.
 */
package com.ixvafen.tushuo.view;

import com.ixvafen.tushuo.base.BaseView;

public interface EntityView<M> extends BaseView {
    void model(M model);
}
