/*
 * Issues a goods type list request for a search text.
 */
package com.lanvavio.user.screens.goodsInfo.manager;

public interface IGoodsTypeRequestManager {
    void getGoodsTypeListRequest(String searchText);
}
