/*
 * Subclass of MeFragment that binds its views and clicks: onCreate makes viewInjector the current
 * notifier while init registers this fragment and sets app, onCreateView keeps the root view, and
 * onViewCreated fires the notifier so onViewChanged can look views up under that root. Every click
 * target gets its own MeFragmentClickListener bound to this fragment, and afterViews runs only
 * once all fields and listeners are set.
 */
package com.peltania.peltania.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment_
  extends MeFragment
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
    // Lookups resolve against rootView through findViewById below; an id absent from the layout
    // yields null and that view is skipped.
    this.headImage = ((ImageView)hasViews.findViewById(R.id.me_head_img));
    this.loginText = ((TextView)hasViews.findViewById(R.id.me_login_tv));
    this.newMessageDot = ((ImageView)hasViews.findViewById(R.id.me_set_new));
    if (this.loginText != null) {
      this.loginText.setOnClickListener(new MeFragmentClickListener(this));
    }
    if (this.headImage != null) {
      this.headImage.setOnClickListener(new MeFragmentClickListener(this));
    }
    // The remaining click targets are not kept in fields; they are looked up only to attach
    // listeners.
    View fitmentForm = hasViews.findViewById(R.id.me_fitment_form);
    if (fitmentForm != null) {
      fitmentForm.setOnClickListener(new MeFragmentClickListener(this));
    }
    View myData = hasViews.findViewById(R.id.me_my_data);
    if (myData != null) {
      myData.setOnClickListener(new MeFragmentClickListener(this));
    }
    View modifyPassword = hasViews.findViewById(R.id.me_modify_password);
    if (modifyPassword != null) {
      modifyPassword.setOnClickListener(new MeFragmentClickListener(this));
    }
    View aboutUs = hasViews.findViewById(R.id.me_about_us);
    if (aboutUs != null) {
      aboutUs.setOnClickListener(new MeFragmentClickListener(this));
    }
    View settings = hasViews.findViewById(R.id.me_set);
    if (settings != null) {
      settings.setOnClickListener(new MeFragmentClickListener(this));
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
    // The previous notifier is restored after the parent's onCreate, so registrations made by init
    // and the parent land on viewInjector only within this window.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      // Falls back to inflating fragment_me unattached when the parent returns no view.
      this.rootView = inflater.inflate(R.layout.fragment_me, container, false);
    }
    return this.rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared first so lookups return null once the hierarchy is being torn down.
    this.rootView = null;
    super.onDestroyView();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewInjector.notifyViewChanged(this);
  }
}
