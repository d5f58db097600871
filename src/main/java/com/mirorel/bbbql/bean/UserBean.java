/*
 * Data for the current user, with a balance amount and several counters and state flags; only some
 * fields have getters.
 */
package com.mirorel.bbbql.bean;

/**
 * 用户信息
 */
public class UserBean {
    public String dk;
    public float amount;
    public int videocou;
    /**
     * Shown in every shop row as the completed count.
     */
    public int shopcou;
    public int screencou;
    public int totalcou;
    public int todaystate;
    public int lxqdstate;
    public int qdtixing;
    public int screenstate;

    public float getAmount() {
        return amount;
    }

    public int getVideocou() {
        return videocou;
    }

    public int getShopcou() {
        return shopcou;
    }

    public int getTotalcou() {
        return totalcou;
    }

    public int getTodaystate() {
        return todaystate;
    }

    public int getLxqdstate() {
        return lxqdstate;
    }
}
