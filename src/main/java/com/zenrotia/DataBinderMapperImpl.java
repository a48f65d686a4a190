/*
 * Maps this module's six layout resources to their binding classes for the data binding framework.
 * getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names the same layout, and builds the
 * matching binding. getLayoutId goes the other way, from a tag string back to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString resolves binding ids through InnerBrLookup.
 * collectDependencies lists the mappers of other modules. All lookup tables are filled in static
 * initializers and only read afterwards.
 */
package com.zenrotia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 6 and must stay above zero, because the lookup below returns 0 for
   * an unknown layout and getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_FRAGMENTNEWTARIFFPACKAGES = 1;

  private static final int LAYOUT_FRAGMENTNEWTARIFFPACKAGESV2 = 2;

  private static final int LAYOUT_ITEMNOTIFICATION = 3;

  private static final int LAYOUT_ITEMTARIFFDETAILS = 4;

  private static final int LAYOUT_ITEMTARIFFPACKAGE = 5;

  private static final int LAYOUT_ITEMTARIFFPACKGEV2 = 6;

  /**
   * Maps a layout resource id to its local index; the initial capacity of 6 matches the six
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrotia.R.layout.fragment_new_tariff_packages, LAYOUT_FRAGMENTNEWTARIFFPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrotia.R.layout.fragment_new_tariff_packages_v2, LAYOUT_FRAGMENTNEWTARIFFPACKAGESV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrotia.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrotia.R.layout.item_tariff_details, LAYOUT_ITEMTARIFFDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrotia.R.layout.item_tariff_package, LAYOUT_ITEMTARIFFPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrotia.R.layout.item_tariff_packge_v2, LAYOUT_ITEMTARIFFPACKGEV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, so a layout from another module gives 0
    // here and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present and equal to "layout/<name>_0"; for example, item_notification
      // accepts only "layout/item_notification_0", and any other tag throws
      // IllegalArgumentException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNEWTARIFFPACKAGES: {
          if("layout/fragment_new_tariff_packages_0".equals(tag)) {
            return new com.zenrotia.databinding.FragmentNewTariffPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tariff_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTARIFFPACKAGESV2: {
          if("layout/fragment_new_tariff_packages_v2_0".equals(tag)) {
            return new com.zenrotia.databinding.FragmentNewTariffPackagesV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tariff_packages_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if("layout/item_notification_0".equals(tag)) {
            return new com.zenrotia.databinding.ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARIFFDETAILS: {
          if("layout/item_tariff_details_0".equals(tag)) {
            return new com.zenrotia.databinding.ItemTariffDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tariff_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARIFFPACKAGE: {
          if("layout/item_tariff_package_0".equals(tag)) {
            return new com.zenrotia.databinding.ItemTariffPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tariff_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARIFFPACKGEV2: {
          if("layout/item_tariff_packge_v2_0".equals(tag)) {
            return new com.zenrotia.databinding.ItemTariffPackgeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tariff_packge_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's six, since every positive index
    // matches a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path that does not throw ends by returning
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both yield 0; a known tag unboxes to
    // its layout resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so only 0 maps to a name, "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call; the capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenrotia.imagecrop.DataBinderMapperImpl());
    result.add(new com.zenrotia.imagepicker.DataBinderMapperImpl());
    result.add(new com.zenrotia.promcalendar.DataBinderMapperImpl());
    result.add(new com.zenrotia.swipereveallayout.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.core.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.core_ui.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.feature_prime_package.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.feature_write_to_us.DataBinderMapperImpl());
    result.add(new ua.midanor.b2b.feature_year_results.DataBinderMapperImpl());
    result.add(new ua.midanor.imagemanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, initialized on first access to sKeys, with a single id-to-name entry that
   * matches BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; its keys must stay identical to the
   * tags compared in getDataBinder, or the two methods disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_new_tariff_packages_0", com.zenrotia.R.layout.fragment_new_tariff_packages);
      sKeys.put("layout/fragment_new_tariff_packages_v2_0", com.zenrotia.R.layout.fragment_new_tariff_packages_v2);
      sKeys.put("layout/item_notification_0", com.zenrotia.R.layout.item_notification);
      sKeys.put("layout/item_tariff_details_0", com.zenrotia.R.layout.item_tariff_details);
      sKeys.put("layout/item_tariff_package_0", com.zenrotia.R.layout.item_tariff_package);
      sKeys.put("layout/item_tariff_packge_v2_0", com.zenrotia.R.layout.item_tariff_packge_v2);
    }
  }
}
