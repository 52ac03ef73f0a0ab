/*
 * Subclass of ExperienceZoneFragment that supplies its app object, layout and view fields.
 * onCreate registers it with its own notifier, onCreateView inflates fragment_experience_zone when
 * the parent returns no view, and once the view exists onViewChanged looks up each field by id,
 * attaches the reservation click listener and calls afterViews. findViewById searches only the
 * kept content view.
 */
package com.peltania.peltania.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExperienceZoneFragment_ extends ExperienceZoneFragment
        implements HasViews, OnViewChangedListener  {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout with attachToRoot false, since the container adds the
        // returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_experience_zone, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is assigned before afterInject, so code run from afterInject can already use it.
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        addressInput = (EditText) hasViews.findViewById(R.id.experience_zone_address);
        phoneInput = (EditText) hasViews.findViewById(R.id.experience_zone_phone);
        refreshContainer = (PtrClassicFrameLayout) hasViews.findViewById(R.id.experience_refresh_container);
        experienceImg = (ImageView) hasViews.findViewById(R.id.experience_img);
        nameInput = (EditText) hasViews.findViewById(R.id.experience_zone_name);
        experienceZoneLayout = (LinearLayout) hasViews.findViewById(R.id.experience_zone);
        // The button is not kept in a field; when the layout lacks it, no listener is set and no
        // error is raised.
        View reservationView = hasViews.findViewById(R.id.experience_zone_reservation);
        if (reservationView != null) {
            reservationView.setOnClickListener(new ExperienceZoneClickListener(this));
        }
        // Called only after every field is assigned, so code reached from afterViews sees the
        // bound views.
        afterViews();
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

}
