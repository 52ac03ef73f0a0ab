/*
 * Supplies each banner page's view: createView builds one stretched ImageView with placeholders
 * and memory and disk caching, and UpdateUI loads the page's image URL into it. createView must
 * run first, since UpdateUI uses the view and options it stores.
 */
package com.peltania.peltania.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.peltania.peltania.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BannerImageHolder implements Holder<String> {

    private ImageView imageView;
    private DisplayImageOptions displayOptions;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.loading8)
                .showImageOnLoading(R.mipmap.loading8)
                .showImageOnFail(R.mipmap.loading8)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // A placeholder is set at once so the view does not keep its previous picture while the
        // new URL loads.
        imageView.setImageResource(R.mipmap.loading6);
        ImageLoader.getInstance().displayImage(data, imageView, displayOptions);
    }
}
