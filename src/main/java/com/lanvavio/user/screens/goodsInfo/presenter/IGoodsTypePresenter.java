/*
 * Starts loading the goods type list that matches a search text.
 */
package com.lanvavio.user.screens.goodsInfo.presenter;

public interface IGoodsTypePresenter {
    void getGoodsTypeList(String searchText);
}
