package com.galnovik.urban.environmental.debugging.ui.main.menu;

/**
 * One entry of the home screen's left menu: icon, name and the count shown in its badge.
 */
public class DebugSystemHomeMenuBean {
    private final int imgSrc;
    private final String name;
    private int unReadNum;

    public DebugSystemHomeMenuBean(int imgSrc, String name) {
        this.imgSrc = imgSrc;
        this.name = name;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public String getName() {
        return name;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
