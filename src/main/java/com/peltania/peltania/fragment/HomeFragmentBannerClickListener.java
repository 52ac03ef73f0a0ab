/*
 * Routes a tap on a home banner page by the entry's linkUrl. An empty link does nothing, and "699"
 * and "699_99" open Meal699Activity_ with flag 1 or 2 and a title. Any other value is opened as a
 * URL in WebViewActivity_ with the entry's title.
 */
package com.peltania.peltania.fragment;

import android.content.Intent;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.bean.BannerBean;
import com.peltania.peltania.ui.Meal699Activity_;
import com.peltania.peltania.ui.WebViewActivity_;

class HomeFragmentBannerClickListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
    final HomeFragmentBannerCallback callback;
    /**
     * This is the same BannerBean whose entries produced the banner pages, so a page position is
     * also an index into getData().
     */
    final BannerBean bean;

    HomeFragmentBannerClickListener(HomeFragmentBannerCallback callback, BannerBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onItemClick(int position) {
        switch (this.bean.getData().get(position).getLinkUrl()) {
            case "":
                return;
            case "699":
                Intent intent = new Intent(this.callback.fragment.app, Meal699Activity_.class);
                intent.putExtra("flag", 1);
                intent.putExtra("title", "699品质精装套餐");
                this.callback.fragment.startActivity(intent);
                return;
            case "699_99":
                Intent intent2 = new Intent(this.callback.fragment.app, Meal699Activity_.class);
                intent2.putExtra("title", "99+699旧房改造");
                intent2.putExtra("flag", 2);
                this.callback.fragment.startActivity(intent2);
                return;
            default:
                // The web intent is built on the application context but started from the
                // fragment's host activity. The two meal cases, by contrast, start through the
                // fragment.
                Intent webIntent = new Intent(BaseApp.getInstance(), WebViewActivity_.class);
                webIntent.putExtra("url", this.bean.getData().get(position).getLinkUrl());
                webIntent.putExtra("title", this.bean.getData().get(position).getTitle());
                this.callback.fragment.getActivity().startActivity(webIntent);
                return;
        }
    }
}
