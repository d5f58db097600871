/*
 * Data for one exchange item: id, name, picture, cou shown as the target in the completed count,
 * stock qty, total stock zqty whose ratio sets the stock bar, and a start time string.
 */
package com.mirorel.bbbql.bean;

/**
 * 兑换商品
 */
public class ShopBean {
    public int id;
    public String name;
    public String picture;
    public int cou;
    public int qty;
    public int zqty;
    public String starttime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getCou() {
        return cou;
    }

    public int getQty() {
        return qty;
    }

    public int getZqty() {
        return zqty;
    }

    public String getStarttime() {
        return starttime;
    }
}
