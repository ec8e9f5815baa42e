/*
 * Contract for a list screen that loads data, receives M batches by load type and shows progress.
 */
package com.ixvafen.tushuo.view;

import com.ixvafen.tushuo.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {
    void addNews(List<M> news, int loadType);
    void loadData();
    void showProgress();
    void hideProgress();
}
