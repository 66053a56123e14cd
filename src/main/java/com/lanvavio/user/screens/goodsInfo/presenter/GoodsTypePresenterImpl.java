/*
 * Links the goods type view to its request manager. The view asks for a list, this presenter
 * forwards the search text, and the manager calls back into this same object as its response
 * listener. A success passes the goods list on to the view, an error passes the message through,
 * and both paths dismiss the loader.
 */
package com.lanvavio.user.screens.goodsInfo.presenter;

import android.app.Activity;

import com.lanvavio.user.api.RetrofitApiResponse;
import com.lanvavio.user.screens.goodsInfo.manager.GoodsTypeRequestManagerImpl;
import com.lanvavio.user.screens.goodsInfo.manager.IGoodsTypeRequestManager;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoResponse;
import com.lanvavio.user.screens.goodsInfo.view.GoodsTypeViewListener;
import com.lanvavio.user.utils.UserLoader;

public class GoodsTypePresenterImpl implements IGoodsTypePresenter, GoodsTypeResponseListener {
    private Activity activity;
    private GoodsTypeViewListener viewListener;
    private IGoodsTypeRequestManager requestManager;
    private UserLoader loader;

    public GoodsTypePresenterImpl(Activity activity, GoodsTypeViewListener viewListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        // Passes itself as the listener, so replies arrive at onSuccessGoodsTypeList or onError
        // below.
        requestManager = new GoodsTypeRequestManagerImpl(activity, this);
        loader = new UserLoader(activity);
    }

    @Override
    public void getGoodsTypeList(String searchText) {
        requestManager.getGoodsTypeListRequest(searchText);
    }

    @Override
    public void onSuccessGoodsTypeList(RetrofitApiResponse<GoodsInfoResponse> response) {
        // When the data carries no goods list, nothing is sent to the view, but the loader is
        // still dismissed.
        if (response.getData().getGoodsList() != null) {
            viewListener.onSuccessGoodsTypeList(response.getData().getGoodsList());
        }
        loader.dismiss();
    }

    @Override
    public void onError(String error) {
        viewListener.onError(error);
        loader.dismiss();
    }
}
