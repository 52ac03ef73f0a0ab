/*
 * Supplies the banner with a new BannerImageHolder each time one is requested; the stored callback
 * is not used by createHolder.
 */
package com.peltania.peltania.fragment;

import com.peltania.peltania.view.BannerImageHolder;

class HomeFragmentBannerViewCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final HomeFragmentBannerCallback callback;

    HomeFragmentBannerViewCreator(HomeFragmentBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
