/*
 * Lists albums filtered by a price choice and a style choice. setupViews builds the dialog, the
 * adapter over albumItems and the refresh handler. loadData fetches the filter options through
 * StylePriceCallback, which fills priceItems and styleItems and then calls loadAlbumList. Tapping
 * a label opens a drop-down of titles; picking one stores priceId or styleId and reloads the
 * albums. Fields are package-visible because the listener and callback classes read and write them
 * directly.
 */
package com.peltania.peltania.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.peltania.peltania.adapter.HomeListAdapter;
import com.peltania.peltania.bean.HomeBean;
import com.peltania.peltania.bean.StylePriceBean;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.ui.Reservation1Activity_;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_meal)
public class MealFragment
    extends BaseFragment
{

    @ViewById(R.id.meal_refresh_container)
    PtrClassicFrameLayout refreshContainer;
    @ViewById(R.id.meal_listview)
    ListView listView;
    @ViewById(R.id.meal_price)
    TextView priceView;
    @ViewById(R.id.meal_style)
    TextView styleView;
    /**
     * priceLabel and styleLabel are bound to the same ids as priceView and styleView, so each pair
     * points at one TextView. The item-click listeners set text through the label names and
     * colours through the view names.
     */
    @ViewById(R.id.meal_price)
    TextView priceLabel;
    @ViewById(R.id.meal_style)
    TextView styleLabel;
    protected Dialog loadingDialog;
    HomeListAdapter adapter;
    Drawable normalFilterIcon;
    private Drawable highlightFilterIcon;
    /**
     * This list is shared with the adapter and AlbumListCallback. It must be changed in place, not
     * replaced, for the adapter to see new rows.
     */
    List<HomeBean.HomeItem> albumItems = new ArrayList<>();
    /**
     * Popup titles are copied from these lists in order, so a clicked row position indexes
     * straight into them.
     */
    List<StylePriceBean.DataEntity.PricesEntity> priceItems = new ArrayList<>();
    List<StylePriceBean.DataEntity.StylesEntity> styleItems = new ArrayList<>();
    /**
     * Both ids start at 0 and change only when a popup entry is picked.
     */
    int priceId = 0;
    int styleId = 0;

    @Click({
        R.id.meal_price,
        R.id.meal_style,
        R.id.yuyue_btn
    })
    public void onClick(View view) {
        // The popup opens before the label is highlighted. The touch interceptor and the
        // item-click listener later restore the normal colour and icon.
        switch (view.getId()) {
            case R.id.meal_price:
                showPricePopup(view);
                priceView.setTextColor(getResources().getColor(R.color.main1));
                priceView.setCompoundDrawables(null, null, highlightFilterIcon, null);
                break;
            case R.id.meal_style:
                showStylePopup(view);
                styleView.setTextColor(getResources().getColor(R.color.main1));
                styleView.setCompoundDrawables(null, null, highlightFilterIcon, null);
                break;
            case R.id.yuyue_btn:
                startActivity(new Intent(getActivity(), Reservation1Activity_.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The dialog is shown here and stays up until a callback cancels it after the filter or
        // album request finishes.
        loadingDialog = SessionManager.createLoadingDialog(getActivity());
        adapter = new HomeListAdapter(getActivity(), albumItems);
        listView.setAdapter(adapter);
        refreshContainer.setPtrHandler(new MealRefreshHandler(this));
        loadingDialog.show();
        normalFilterIcon = getResources().getDrawable(R.mipmap.filter_normal);
        highlightFilterIcon = getResources().getDrawable(R.mipmap.filter_hight);
        // setCompoundDrawables draws each icon using the drawable's own bounds. Both icons
        // therefore need bounds set to their minimum size, or they would not appear.
        normalFilterIcon.setBounds(0, 0, normalFilterIcon.getMinimumWidth(), normalFilterIcon.getMinimumHeight());
        highlightFilterIcon.setBounds(0, 0, highlightFilterIcon.getMinimumWidth(), highlightFilterIcon.getMinimumHeight());
    }

    @Override
    public void loadData() {
        super.loadData();
        OkHttpUtils.get().url("http://www.app.example/swallow/product/budget/style").build().execute(new StylePriceCallback(this));
    }

    final void loadAlbumList() {
        // The path ends with styleId, priceId and a fixed 20; for styleId 3 and priceId 5 it ends
        // in /3/5/20.
        OkHttpUtils.get().url(("http://www.app.example/swallow/product/album/list/"+styleId)+"/"+priceId+"/20").build().execute(new AlbumListCallback(this));
    }

    private void showPricePopup(View view) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.listview_price, null);
        final ListView lv = ((ListView) contentView.findViewById(R.id.lv_price));
        final List<String> titles = new ArrayList<>();
        titles.clear();
        for (int i = 0; i < priceItems.size(); i++) {
            titles.add(priceItems.get(i).getTitle());
        }
        lv.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.listviewprice_item, titles));
        // true makes the window focusable.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setTouchInterceptor(new PriceTouchListener(this));
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.showAsDropDown(view);
        lv.setOnItemClickListener(new PriceItemClickListener(this, titles, window));
    }

    private void showStylePopup(View view) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.listview_price, null);
        final ListView lv = ((ListView) contentView.findViewById(R.id.lv_price));
        final List<String> titles = new ArrayList<>();
        titles.clear();
        for (int i = 0; i < styleItems.size(); i++) {
            titles.add(styleItems.get(i).getTitle());
        }
        lv.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.listviewprice_item, titles));
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setTouchInterceptor(new StyleTouchListener(this));
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.showAsDropDown(view);
        lv.setOnItemClickListener(new StyleItemClickListener(this, titles, window));
    }

}
