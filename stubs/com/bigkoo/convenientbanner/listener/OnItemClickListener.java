// Small working replacement for ConvenientBanner's page click listener: gets the tapped page's position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
