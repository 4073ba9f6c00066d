/*
 * Resolves the app's seven binding layouts to their binding classes for the data-binding runtime.
 * A layout resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch then checks the root view's tag before it builds the matching Impl, and ids not in the
 * table yield null. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString maps BR ids to their names. collectDependencies adds the base adapters'
 * mapper so that its mappings are merged as well.
 */
package com.veldedex.tcomm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.tcomm.databinding.FragmentEditAgentBindingImpl;
import com.veldedex.tcomm.databinding.FragmentEditNameBindingImpl;
import com.veldedex.tcomm.databinding.FragmentLanguageSettingBindingImpl;
import com.veldedex.tcomm.databinding.FragmentLoginBindingImpl;
import com.veldedex.tcomm.databinding.FragmentMessageSettingBindingImpl;
import com.veldedex.tcomm.databinding.FragmentPersonaleSettingBindingImpl;
import com.veldedex.tcomm.databinding.FragmentProfileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their bindings. A layout is known by its id, and its
 * root view must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
   * 0 to mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTEDITAGENT = 1;

  private static final int LAYOUT_FRAGMENTEDITNAME = 2;

  private static final int LAYOUT_FRAGMENTLANGUAGESETTING = 3;

  private static final int LAYOUT_FRAGMENTLOGIN = 4;

  private static final int LAYOUT_FRAGMENTMESSAGESETTING = 5;

  private static final int LAYOUT_FRAGMENTPERSONALESETTING = 6;

  private static final int LAYOUT_FRAGMENTPROFILE = 7;

  // Maps a layout resource id to the local constant above; 0 means not a binding layout here.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout id maps to its constant. For example, R.layout.fragment_login gives 4, which
    // selects the fragment_login case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_agent, LAYOUT_FRAGMENTEDITAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_name, LAYOUT_FRAGMENTEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_setting, LAYOUT_FRAGMENTLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_setting, LAYOUT_FRAGMENTMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personale_setting, LAYOUT_FRAGMENTPERSONALESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be checked against the layout, so it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag check makes sure the view was inflated from the layout the id names.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITAGENT: {
          // equals is called on the literal so a tag of any type compares without a cast. A tag
          // from a different layout throws rather than binding views that do not match.
          if ("layout/fragment_edit_agent_0".equals(tag)) {
            return new FragmentEditAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNAME: {
          if ("layout/fragment_edit_name_0".equals(tag)) {
            return new FragmentEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESETTING: {
          if ("layout/fragment_language_setting_0".equals(tag)) {
            return new FragmentLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESETTING: {
          if ("layout/fragment_message_setting_0".equals(tag)) {
            return new FragmentMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALESETTING: {
          if ("layout/fragment_personale_setting_0".equals(tag)) {
            return new FragmentPersonaleSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personale_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, because the switch covers every
    // constant from 1 to 7.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a tagged view of a known layout ends in
      // null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the app's binding layouts has a merge root, so there is no multi-root binding.
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tags checked in getDataBinder: "layout/fragment_login_0" yields
    // R.layout.fragment_login. A missing key gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1, since SparseArray.get gives null for missing
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing the base adapters' mapper here makes the merging mapper consult its mappings too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder class builds its static table only when its lookup method first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewmodel, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_edit_agent_0", R.layout.fragment_edit_agent);
      sKeys.put("layout/fragment_edit_name_0", R.layout.fragment_edit_name);
      sKeys.put("layout/fragment_language_setting_0", R.layout.fragment_language_setting);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_message_setting_0", R.layout.fragment_message_setting);
      sKeys.put("layout/fragment_personale_setting_0", R.layout.fragment_personale_setting);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
    }
  }
}
