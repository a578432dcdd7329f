/*
 * Maps layout resource ids and view tags to the data-binding classes for ten layouts:
 * activity_premium_first, activity_premium_intro, activity_premium_noel, activity_premium_sale,
 * activity_premium_sale_b6, activity_premium_sale_noel, activity_premium_v2, activity_splash_all,
 * dialog_iap_remove_ads and dialog_sale_feedback. A layout id is first turned into a local index
 * from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then uses that index to pick the
 * class, after checking that the root view's tag names the same layout. Lookups also run the other
 * way: from a tag string to a layout id, and from a binding-variable id to its name. Layouts not
 * in the table give null or 0, which marks them as not handled here.
 */
package com.welnoren.remoteall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnoren.remoteall.databinding.ActivityPremiumFirstBindingImpl;
import com.welnoren.remoteall.databinding.ActivityPremiumIntroBindingImpl;
import com.welnoren.remoteall.databinding.ActivityPremiumNoelBindingImpl;
import com.welnoren.remoteall.databinding.ActivityPremiumSaleB6BindingImpl;
import com.welnoren.remoteall.databinding.ActivityPremiumSaleBindingImpl;
import com.welnoren.remoteall.databinding.ActivityPremiumSaleNoelBindingImpl;
import com.welnoren.remoteall.databinding.ActivityPremiumV2BindingImpl;
import com.welnoren.remoteall.databinding.ActivitySplashAllBindingImpl;
import com.welnoren.remoteall.databinding.DialogIapRemoveAdsBindingImpl;
import com.welnoren.remoteall.databinding.DialogSaleFeedbackBindingImpl;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layout resource ids and values are the case labels used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so every value must stay above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ag, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ah, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aj, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ak, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.al, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aq, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ci, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cu, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: passing R.layout.aq gives 8, so the view's tag must be exactly
    // "layout/activity_splash_all_0" to get an ActivitySplashAllBindingImpl. An unknown id gives 0
    // and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag confirms that the inflated view really came from the expected layout file. A
      // missing tag is an error, not a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_premium_first_0".equals(tag)) {
            return new ActivityPremiumFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_first is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_premium_intro_0".equals(tag)) {
            return new ActivityPremiumIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_intro is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_premium_noel_0".equals(tag)) {
            return new ActivityPremiumNoelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_noel is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_premium_sale_0".equals(tag)) {
            return new ActivityPremiumSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_sale is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_premium_sale_b6_0".equals(tag)) {
            return new ActivityPremiumSaleB6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_sale_b6 is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_premium_sale_noel_0".equals(tag)) {
            return new ActivityPremiumSaleNoelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_sale_noel is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_premium_v2_0".equals(tag)) {
            return new ActivityPremiumV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_v2 is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_splash_all_0".equals(tag)) {
            return new ActivitySplashAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_all is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_iap_remove_ads_0".equals(tag)) {
            return new DialogIapRemoveAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_iap_remove_ads is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_sale_feedback_0".equals(tag)) {
            return new DialogSaleFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sale_feedback is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that has no entry in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has an entry, "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base-adapters mapper from the data binding library, so bindings it provides are
    // resolved alongside the ones in this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerBrLookup {
    /**
     * Binding-variable ids mapped to their names. Only the "_all" entry at 0 is defined.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * Each key is the tag that getDataBinder checks, paired with the same layout id used in
     * INTERNAL_LAYOUT_ID_LOOKUP. Both tables must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_premium_first_0", R.layout.ag);
      sKeys.put("layout/activity_premium_intro_0", R.layout.ah);
      sKeys.put("layout/activity_premium_noel_0", R.layout.ai);
      sKeys.put("layout/activity_premium_sale_0", R.layout.aj);
      sKeys.put("layout/activity_premium_sale_b6_0", R.layout.ak);
      sKeys.put("layout/activity_premium_sale_noel_0", R.layout.al);
      sKeys.put("layout/activity_premium_v2_0", R.layout.am);
      sKeys.put("layout/activity_splash_all_0", R.layout.aq);
      sKeys.put("layout/dialog_iap_remove_ads_0", R.layout.ci);
      sKeys.put("layout/dialog_sale_feedback_0", R.layout.cu);
    }
  }
}
