/*
 * Jackson-mapped response body holding the goods list; unknown JSON fields are ignored, and empty
 * values are left out when serialising.
 */
package com.lanvavio.user.screens.goodsInfo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GoodsInfoResponse {
    /**
     * Filled from the JSON key goodsList; stays null when the key is absent.
     */
    @JsonProperty("goodsList")
    ArrayList<GoodsInfoModel> goodsList;

    public ArrayList<GoodsInfoModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsInfoModel> goodsList) {
        this.goodsList = goodsList;
    }
}
