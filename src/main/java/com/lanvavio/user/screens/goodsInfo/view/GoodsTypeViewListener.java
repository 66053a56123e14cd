/*
 * Receives the loaded goods list, or an error message, for display.
 */
package com.lanvavio.user.screens.goodsInfo.view;

import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;

import java.util.ArrayList;

public interface GoodsTypeViewListener {
    void onSuccessGoodsTypeList(ArrayList<GoodsInfoModel> goodsList);

    void onError(String errorMessage);
}
