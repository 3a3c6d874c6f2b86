package com.telrotra.live.android.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.mobile.databinding.ActivityConnectBindingImpl;
import com.telrotra.live.android.mobile.databinding.ActivityPlayerBindingImpl;
import com.telrotra.live.android.mobile.databinding.ActivitySplashBindingImpl;
import com.telrotra.live.android.mobile.databinding.ActivitySubscriptionBindingImpl;
import com.telrotra.live.android.mobile.databinding.FragmentConnectCodeBindingImpl;
import com.telrotra.live.android.mobile.databinding.FragmentConnectSuccessBindingImpl;
import com.telrotra.live.android.mobile.databinding.FragmentSubscriptionActiveBindingImpl;
import com.telrotra.live.android.mobile.databinding.FragmentSubscriptionProductsBindingImpl;
import com.telrotra.live.android.mobile.databinding.ItemSubscriptionProductBindingImpl;
import com.telrotra.live.android.mobile.databinding.ViewBottomConnectCodeBindingImpl;
import com.telrotra.live.android.mobile.databinding.ViewPlayerControlBindingImpl;
import com.telrotra.profile.module.databinding.ActivityWebViewBinding;

/**
 * Creates the binding of each data-binding layout of the app. A layout's root carries the tag
 * "layout/<name>_0"; a root with another tag is not that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCONNECT = 1;

  private static final int LAYOUT_ACTIVITYPLAYER = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 4;

  private static final int LAYOUT_FRAGMENTCONNECTCODE = 5;

  private static final int LAYOUT_FRAGMENTCONNECTSUCCESS = 6;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONACTIVE = 7;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPRODUCTS = 8;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPRODUCT = 9;

  private static final int LAYOUT_VIEWBOTTOMCONNECTCODE = 10;

  private static final int LAYOUT_VIEWPLAYERCONTROL = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_FRAGMENTFEED = 13;

  private static final int LAYOUT_ITEMFEEDCATEGORY = 14;

  private static final int LAYOUT_ITEMFEEDFEATURED = 15;

  private static final int LAYOUT_ITEMSTREAMCATEGORY = 16;

  private static final int LAYOUT_ITEMSTREAMFEATURED = 17;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCT = 18;

  private static final int LAYOUT_VIEWSUBSCRIPTIONPRODUCTS = 19;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect, LAYOUT_ACTIVITYCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_code, LAYOUT_FRAGMENTCONNECTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_success, LAYOUT_FRAGMENTCONNECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_active, LAYOUT_FRAGMENTSUBSCRIPTIONACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_products, LAYOUT_FRAGMENTSUBSCRIPTIONPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_product, LAYOUT_ITEMSUBSCRIPTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_connect_code, LAYOUT_VIEWBOTTOMCONNECTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_control, LAYOUT_VIEWPLAYERCONTROL);
    // the profile module's layout, merged in as data binding merges a library's mapper
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telrotra.profile.module.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // the older version's layouts (com.telrotra.live.android.ui); fragment_subscription_products keeps the entry above
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_category, LAYOUT_ITEMFEEDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_featured, LAYOUT_ITEMFEEDFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stream_category, LAYOUT_ITEMSTREAMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stream_featured, LAYOUT_ITEMSTREAMFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_product, LAYOUT_VIEWSUBSCRIPTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_subscription_products, LAYOUT_VIEWSUBSCRIPTIONPRODUCTS);
  }

  /**
   * A layout id that is not a data-binding layout of this app gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONNECT: {
          if ("layout/activity_connect_0".equals(tag)) {
            return new ActivityConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTCODE: {
          if ("layout/fragment_connect_code_0".equals(tag)) {
            return new FragmentConnectCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTSUCCESS: {
          if ("layout/fragment_connect_success_0".equals(tag)) {
            return new FragmentConnectSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONACTIVE: {
          if ("layout/fragment_subscription_active_0".equals(tag)) {
            return new FragmentSubscriptionActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONPRODUCTS: {
          if ("layout/fragment_subscription_products_0".equals(tag)) {
            return new FragmentSubscriptionProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONPRODUCT: {
          if ("layout/item_subscription_product_0".equals(tag)) {
            return new ItemSubscriptionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMCONNECTCODE: {
          if ("layout/view_bottom_connect_code_0".equals(tag)) {
            return new ViewBottomConnectCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_connect_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPLAYERCONTROL: {
          if ("layout/view_player_control_0".equals(tag)) {
            return new ViewPlayerControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return ActivityWebViewBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDCATEGORY: {
          if ("layout/item_feed_category_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.ItemFeedCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDFEATURED: {
          if ("layout/item_feed_featured_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.ItemFeedFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTREAMCATEGORY: {
          if ("layout/item_stream_category_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.ItemStreamCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stream_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTREAMFEATURED: {
          if ("layout/item_stream_featured_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.ItemStreamFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stream_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBSCRIPTIONPRODUCT: {
          if ("layout/view_subscription_product_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.ViewSubscriptionProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subscription_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBSCRIPTIONPRODUCTS: {
          if ("layout/view_subscription_products_0".equals(tag)) {
            return new com.telrotra.live.android.databinding.ViewSubscriptionProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subscription_products is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
