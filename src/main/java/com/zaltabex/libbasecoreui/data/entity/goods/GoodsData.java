package com.zaltabex.libbasecoreui.data.entity.goods;

import java.util.List;

/** The server's goods list; sqb_xcx_id is the WeChat mini program that takes payments. */
public class GoodsData {
    private List<GoodsEntity> list;
    private String sqb_xcx_id;

    /**
     * Gson leaves this null, not empty, when the response has no list.
     */
    public List<GoodsEntity> getList() {
        return list;
    }

    public String getSqb_xcx_id() {
        return sqb_xcx_id;
    }
}
