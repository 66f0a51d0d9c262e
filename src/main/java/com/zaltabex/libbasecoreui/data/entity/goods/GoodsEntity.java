/*
 * A VIP good from the server's goods list, exposed only through getters with no setters or
 * constructor. Its prices come in two forms: goods_price is a number, while original_price and
 * renew_price are text.
 */
package com.zaltabex.libbasecoreui.data.entity.goods;

/** A VIP good; vip_type above 100 is a subscription, renewed at renew_price. */
public class GoodsEntity {
    private int id;
    private String goods_name;
    /**
     * A double, unlike the two text prices below, so comparing it with them needs a conversion
     * first.
     */
    private double goods_price;
    private String original_price;
    private String renew_price;
    private String goods_desc;
    private String goods_badge;
    private int vip_type;
    private int sub_type;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRenew_price() {
        return renew_price;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_badge() {
        return goods_badge;
    }

    public int getVip_type() {
        return vip_type;
    }

    public int getSub_type() {
        return sub_type;
    }
}
