package com.peltania.peltania.bean;

/**
 * 首页体验中心列表项, img 为图片资源id (0 表示没有)
 */
public class HomeExperienceListBean {

    private int img;
    private String title;
    private String text1;
    private String text2;
    private String text3;

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }
}
