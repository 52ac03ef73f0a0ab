// Small working replacement for the image picker's image entry: the file path of one device image.
package com.pizidea.imagepicker.bean;

public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
