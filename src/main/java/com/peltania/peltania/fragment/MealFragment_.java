/*
 * Subclass of MealFragment that binds its views at runtime through the AndroidAnnotations notifier
 * API. onCreate registers for view events and runs afterInject, and onCreateView supplies
 * fragment_meal. onViewCreated then fires onViewChanged, which fills the widget fields, attaches
 * click listeners and finally calls afterViews.
 */
package com.peltania.peltania.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peltania.peltania.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MealFragment_
    extends MealFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier means the listener registered in init_ receives
        // only this fragment's view event. The old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_meal, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * priceView and styleView are given the same TextView objects as priceLabel and styleLabel, so
     * MealFragment code using either name touches one widget.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        priceLabel = ((TextView) hasViews.findViewById(R.id.meal_price));
        refreshContainer = ((PtrClassicFrameLayout) hasViews.findViewById(R.id.meal_refresh_container));
        priceView = priceLabel;
        styleLabel = ((TextView) hasViews.findViewById(R.id.meal_style));
        listView = ((ListView) hasViews.findViewById(R.id.meal_listview));
        styleView = styleLabel;
        // The price, style and reservation views each get a MealFragmentClickListener only when
        // they are found in the layout; missing ids are skipped silently.
        if (priceLabel!= null) {
            priceLabel.setOnClickListener(new MealFragmentClickListener(this));
        }
        if (styleLabel!= null) {
            styleLabel.setOnClickListener(new MealFragmentClickListener(this));
        }
        View reserveButton = hasViews.findViewById(R.id.yuyue_btn);
        if (reserveButton!= null) {
            reserveButton.setOnClickListener(new MealFragmentClickListener(this));
        }
        // afterViews runs only after every field above is set.
        afterViews();
    }

}
