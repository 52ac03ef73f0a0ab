package com.peltania.peltania.bean;

/**
 * 首页九宫格菜单项, icon 为图片资源id (0 表示没有)
 */
public class HomeGridBean {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
