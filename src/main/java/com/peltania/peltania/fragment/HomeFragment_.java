/*
 * Subclass of HomeFragment that fills its view fields through an AndroidAnnotations view notifier.
 * onCreate makes viewInjector the current notifier while init registers this fragment and sets
 * app, then restores the previous one. onCreateView keeps the root view, and onViewCreated fires
 * the notifier so onViewChanged can look up each view under that root, attach the meal icon
 * listeners and run afterViews.
 */
package com.peltania.peltania.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.MyGridView;
import com.peltania.peltania.view.MyListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
  extends HomeFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  private void init(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = BaseApp_.getApp();
    afterInject();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup goes through this class's findViewById, so it resolves against rootView; an id
    // missing from the layout gives null, which the icon checks below tolerate.
    this.scrollView = ((ScrollView)hasViews.findViewById(R.id.home_scrollview));
    this.mealLeftIcon = ((ImageView)hasViews.findViewById(R.id.home_meal_left));
    this.mealRightIcon = ((ImageView)hasViews.findViewById(R.id.home_meal_right));
    this.headGridView = ((GridView)hasViews.findViewById(R.id.home_head_gridview));
    this.mealGridView = ((MyGridView)hasViews.findViewById(R.id.home_meal_gridview));
    this.refreshContainer = ((PtrClassicFrameLayout)hasViews.findViewById(R.id.home_refresh_container));
    this.experienceListView = ((MyListView)hasViews.findViewById(R.id.home_experience_listview));
    this.banner = ((ConvenientBanner)hasViews.findViewById(R.id.home_convenient_banner));
    if (this.mealLeftIcon != null) {
      this.mealLeftIcon.setOnClickListener(new HomeFragmentClickListener(this));
    }
    if (this.mealRightIcon != null) {
      this.mealRightIcon.setOnClickListener(new HomeFragmentClickListener(this));
    }
    afterViews();
  }
  
  @Override
  public View findViewById(int id)
  {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap is undone only after the parent's onCreate, so any registration made by init or the
    // parent goes to viewInjector and not to the notifier that was current before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The parent's view is used if it returns one; otherwise fragment_home is inflated with
    // attachToRoot false, leaving the container to attach it.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
    }
    return this.rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared before the parent tears down so findViewById returns null from here until the next
    // onCreateView.
    this.rootView = null;
    super.onDestroyView();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super so rootView from onCreateView is already set when onViewChanged looks views
    // up.
    this.viewInjector.notifyViewChanged(this);
  }
}
