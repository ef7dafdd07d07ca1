package com.drarorel.eduteachsys.common.base;

/**
 * Root of every contract view: the lifecycle hooks each screen implements, callable by its
 * presenter.
 */
public interface IBaseView {
    void initTitle();

    void initView();

    void initData();

    void setListener();
}
