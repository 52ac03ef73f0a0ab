/*
 * Holds every view of an order card; the five Label views get fixed captions at bind time and sit
 * beside their matching value views.
 */
package com.peltania.peltania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MyFitmentViewHolder {
    TextView styleLabel;
    TextView priceLabel;
    TextView areaLabel;
    TextView newOrOldLabel;
    TextView totalPriceLabel;
    TextView orderNo;
    TextView createDate;
    ImageView img;
    TextView state;
    TextView address;
    TextView style;
    TextView price;
    TextView area;
    TextView newOrOld;
    TextView totalPrices;
}
