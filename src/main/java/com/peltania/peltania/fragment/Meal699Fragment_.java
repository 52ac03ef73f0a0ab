/*
 * Subclass of Meal699Fragment that sets up its views at runtime through the AndroidAnnotations
 * notifier API. onCreate assigns app and runs afterInject, and onCreateView supplies the content
 * view. onViewCreated then fires onViewChanged, which looks up widgets by id into the parent's
 * fields, hooks a click listener onto each clickable view, and only then calls afterViews.
 * findViewById reads from the stored content view, so lookups only work between onCreateView and
 * onDestroyView.
 */
package com.peltania.peltania.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.MyListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Meal699Fragment_
    extends Meal699Fragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier, used by onViewCreated to deliver this fragment's own view-ready
     * event.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView, cleared in onDestroyView; findViewById depends on it.
     */
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // Before the view exists, or after it is destroyed, lookups return null instead of
        // failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one, so the registration inside init_
        // lands on onViewChangedNotifier_. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so app is already set when the parent's onCreate
        // executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the parent already produced a view, it is kept. Otherwise fragment_meal699 is
        // inflated without being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_meal699, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The reference is dropped first, so findViewById returns null once the view is torn down.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged fires only after the parent's onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headImage = ((ImageView) hasViews.findViewById(R.id.meal699_head_img));
        listView = ((MyListView) hasViews.findViewById(R.id.meal699_space_mylistview));
        nineImage = ((ImageView) hasViews.findViewById(R.id.meal699_nine_img));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.meal699_space_rgs));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.meal699_space_vp));
        roomPosition = ((TextView) hasViews.findViewById(R.id.meal699_space_room_position));
        horizontalScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.meal699_space_hs));
        refreshContainer = ((PtrClassicFrameLayout) hasViews.findViewById(R.id.meal699_refresh_container));
        // A lookup returns null when its id is absent from the layout, so a listener is attached
        // only to views that exist. Each view gets its own listener instance bound to this
        // fragment.
        if (headImage!= null) {
            headImage.setOnClickListener(new Meal699ClickListener(this));
        }
        View twoView = hasViews.findViewById(R.id.meal699_two);
        if (twoView!= null) {
            twoView.setOnClickListener(new Meal699ClickListener(this));
        }
        View threeView = hasViews.findViewById(R.id.meal699_three);
        if (threeView!= null) {
            threeView.setOnClickListener(new Meal699ClickListener(this));
        }
        View fourButton = hasViews.findViewById(R.id.meal699_four_bt);
        if (fourButton!= null) {
            fourButton.setOnClickListener(new Meal699ClickListener(this));
        }
        View fiveView = hasViews.findViewById(R.id.meal699_five);
        if (fiveView!= null) {
            fiveView.setOnClickListener(new Meal699ClickListener(this));
        }
        View fiveImage1 = hasViews.findViewById(R.id.meal699_five_img1);
        if (fiveImage1!= null) {
            fiveImage1.setOnClickListener(new Meal699ClickListener(this));
        }
        View fiveImage2 = hasViews.findViewById(R.id.meal699_five_img2);
        if (fiveImage2!= null) {
            fiveImage2.setOnClickListener(new Meal699ClickListener(this));
        }
        View fiveImage3 = hasViews.findViewById(R.id.meal699_five_img3);
        if (fiveImage3!= null) {
            fiveImage3.setOnClickListener(new Meal699ClickListener(this));
        }
        View fiveImage4 = hasViews.findViewById(R.id.meal699_five_img4);
        if (fiveImage4!= null) {
            fiveImage4.setOnClickListener(new Meal699ClickListener(this));
        }
        View fiveImage5 = hasViews.findViewById(R.id.meal699_five_img5);
        if (fiveImage5!= null) {
            fiveImage5.setOnClickListener(new Meal699ClickListener(this));
        }
        View eightView = hasViews.findViewById(R.id.meal699_eight);
        if (eightView!= null) {
            eightView.setOnClickListener(new Meal699ClickListener(this));
        }
        View eightButton = hasViews.findViewById(R.id.meal699_eight_bt);
        if (eightButton!= null) {
            eightButton.setOnClickListener(new Meal699ClickListener(this));
        }
        View nineView = hasViews.findViewById(R.id.meal699_nine);
        if (nineView!= null) {
            nineView.setOnClickListener(new Meal699ClickListener(this));
        }
        View tenView = hasViews.findViewById(R.id.meal699_ten);
        if (tenView!= null) {
            tenView.setOnClickListener(new Meal699ClickListener(this));
        }
        // afterViews runs last, once all fields are assigned and all listeners attached.
        afterViews();
    }

}
