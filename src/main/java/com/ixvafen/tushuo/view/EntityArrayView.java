/*
 * Adds to the list-screen contract a callback that delivers one separate M1 model.
 */
package com.ixvafen.tushuo.view;

public interface EntityArrayView<M,M1> extends ArrayView<M> {
    void model(M1 model);
}
