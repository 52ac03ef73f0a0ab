// Small working replacement for ConvenientBanner's holder factory: one new Holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Holder createHolder();
}
