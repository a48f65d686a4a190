/*
 * Resolves data-binding classes for the nine banner item layouts of this module. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 9. The
 * view's tag must then equal the expected "layout/<name>_0" string, and it picks and checks the
 * generated binding class. getLayoutId goes the other way, from such a tag back to the resource
 * id. Layouts outside the table yield null or 0 rather than an error, meaning this mapper does not
 * own them.
 */
package ua.midanor.b2b.feature_year_results;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.midanor.b2b.feature_year_results.databinding.ItemCustomersLoveBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemPromPayBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemResultsBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemReviewBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemThankYouBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemTopCategoryBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemTopMonthBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemTopOrdersBannerBindingImpl;
import ua.midanor.b2b.feature_year_results.databinding.ItemTopViewedBannerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 has to mean
   * "not in this module".
   */
  private static final int LAYOUT_ITEMCUSTOMERSLOVEBANNER = 1;

  private static final int LAYOUT_ITEMPROMPAYBANNER = 2;

  private static final int LAYOUT_ITEMRESULTSBANNER = 3;

  private static final int LAYOUT_ITEMREVIEWBANNER = 4;

  private static final int LAYOUT_ITEMTHANKYOUBANNER = 5;

  private static final int LAYOUT_ITEMTOPCATEGORYBANNER = 6;

  private static final int LAYOUT_ITEMTOPMONTHBANNER = 7;

  private static final int LAYOUT_ITEMTOPORDERSBANNER = 8;

  private static final int LAYOUT_ITEMTOPVIEWEDBANNER = 9;

  /**
   * Keyed by layout resource id, valued by the local constants above; capacity 9 matches the nine
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customers_love_banner, LAYOUT_ITEMCUSTOMERSLOVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prom_pay_banner, LAYOUT_ITEMPROMPAYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_results_banner, LAYOUT_ITEMRESULTSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_banner, LAYOUT_ITEMREVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thank_you_banner, LAYOUT_ITEMTHANKYOUBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_category_banner, LAYOUT_ITEMTOPCATEGORYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_month_banner, LAYOUT_ITEMTOPMONTHBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_orders_banner, LAYOUT_ITEMTOPORDERSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_viewed_banner, LAYOUT_ITEMTOPVIEWEDBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view from item_review_banner gives 4, so the switch reaches
    // LAYOUT_ITEMREVIEWBANNER; an unknown layout gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view came from; a null tag on a known layout is an
      // error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single _0 tag of its layout; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCUSTOMERSLOVEBANNER: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // instead of throwing ClassCastException.
          if ("layout/item_customers_love_banner_0".equals(tag)) {
            return new ItemCustomersLoveBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customers_love_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMPAYBANNER: {
          if ("layout/item_prom_pay_banner_0".equals(tag)) {
            return new ItemPromPayBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prom_pay_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTSBANNER: {
          if ("layout/item_results_banner_0".equals(tag)) {
            return new ItemResultsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWBANNER: {
          if ("layout/item_review_banner_0".equals(tag)) {
            return new ItemReviewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHANKYOUBANNER: {
          if ("layout/item_thank_you_banner_0".equals(tag)) {
            return new ItemThankYouBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thank_you_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPCATEGORYBANNER: {
          if ("layout/item_top_category_banner_0".equals(tag)) {
            return new ItemTopCategoryBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_category_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPMONTHBANNER: {
          if ("layout/item_top_month_banner_0".equals(tag)) {
            return new ItemTopMonthBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_month_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPORDERSBANNER: {
          if ("layout/item_top_orders_banner_0".equals(tag)) {
            return new ItemTopOrdersBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_orders_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPVIEWEDBANNER: {
          if ("layout/item_top_viewed_banner_0".equals(tag)) {
            return new ItemTopViewedBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_viewed_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is built, so for every input this
      // method either throws or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_top_month_banner_0" returns R.layout.item_top_month_banner; any tag
    // not in the map returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only index 0 is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, and a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.core.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, the map is filled only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Keys must match the tag literals in getDataBinder exactly, or a tag could resolve here yet
      // be rejected there.
      sKeys.put("layout/item_customers_love_banner_0", R.layout.item_customers_love_banner);
      sKeys.put("layout/item_prom_pay_banner_0", R.layout.item_prom_pay_banner);
      sKeys.put("layout/item_results_banner_0", R.layout.item_results_banner);
      sKeys.put("layout/item_review_banner_0", R.layout.item_review_banner);
      sKeys.put("layout/item_thank_you_banner_0", R.layout.item_thank_you_banner);
      sKeys.put("layout/item_top_category_banner_0", R.layout.item_top_category_banner);
      sKeys.put("layout/item_top_month_banner_0", R.layout.item_top_month_banner);
      sKeys.put("layout/item_top_orders_banner_0", R.layout.item_top_orders_banner);
      sKeys.put("layout/item_top_viewed_banner_0", R.layout.item_top_viewed_banner);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 maps to "_all", matching BR._all.
      sKeys.put(0, "_all");
    }
  }
}
