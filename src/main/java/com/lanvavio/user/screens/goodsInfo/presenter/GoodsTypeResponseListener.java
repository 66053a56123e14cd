/*
 * Callbacks through which a goods type request reports either the parsed list response or an error
 * message.
 */
package com.lanvavio.user.screens.goodsInfo.presenter;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoResponse;

public interface GoodsTypeResponseListener {
    void onSuccessGoodsTypeList(RetrofitApiResponse<GoodsInfoResponse> response);

    void onError(String error);
}
