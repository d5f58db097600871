/*
 * Data for one scratch card: a title, a name, an int hint and an image string, all set in the
 * constructor and read through getters.
 */
package com.mirorel.bbbql.bean;

/**
 * 刮刮卡
 */
public class ScratchItem {
    public String title;
    public String name;
    public int hint;
    public String img;

    public ScratchItem(String title, String name, int hint, String img) {
        this.title = title;
        this.name = name;
        this.hint = hint;
        this.img = img;
    }

    public int getHint() {
        return hint;
    }

    public String getImg() {
        return img;
    }
}
