/*
 * Contract for the page chrome that a screen controls: the full-page loading and error views, the
 * progress dialog, the toolbar title and up navigation, and finishing the activity.
 */
package com.peltara.servicemodule.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.peltara.servicemodule.listener.RetryLoadListener;

public interface Display {
  
  void showPageLoadingView();
  
  boolean isPageLoadingViewShowing();
  
  void dismissPageLoadingView();
  
  /**
   * The listener is how the error view asks the page to reload, through
   * RetryLoadListener.retryLoad.
   */
  void showPageErrorView(String message, RetryLoadListener listener);
  
  boolean isPageErrorViewShowing();
  
  void dismissErrorView();
  
  void setHomeAsUpIndicator(Drawable drawable);
  
  /**
   * Overload that takes a drawable resource id instead of a Drawable.
   */
  void setHomeAsUpIndicator(@DrawableRes int resId);
  
  View getTitleView();
  
  void setDisplayShowTitleEnabled(boolean visibility);
  
  boolean isShowProgressDialog();
  
  void showProgressDialog(String message);
  
  void dismissProgressDialog();
  
  void finishActivity();
  
  void showUpNavigation(boolean show);
  
  void setCustomUpNavigation(View leftNavigation);
  
  void setSupportActionBar(Toolbar toolbar, boolean showTitle);
  
  Toolbar getToolbar();
}
