package com.peltania.peltania.fragment;

import com.peltania.peltania.view.BannerImageHolder;

/**
 * Supplies slide holders. Each call builds a new BannerImageHolder, and none is reused.
 */
class HomeFragmentBannerViewCreator implements com.bigkoo.convenientbanner.a.a {
    final HomeFragmentBannerCallback callback;

    HomeFragmentBannerViewCreator(HomeFragmentBannerCallback callback) {
        this.callback = callback;
    }

    @Override // com.bigkoo.convenientbanner.a.a
    public Object a() {
        return createHolder();
    }

    public BannerImageHolder createHolder() {
        return new BannerImageHolder();
    }
}
