/*
 * Screen contract that is told only when an operation succeeded; its one method does not use B.
 */
package com.ixvafen.tushuo.view;

import com.ixvafen.tushuo.base.BaseView;

public interface StateView<B> extends BaseView {
    void success();
}
