/*
 * Maps data binding layout ids and tags to binding classes. A layout id is first translated
 * through layoutIdsByViewId to a local number. getDataBinder then checks the root view's tag and
 * builds an ActivityVoiceInputModalBindingImpl when the tag matches. getLayoutId maps a tag back
 * to its layout resource, convertBrIdToString maps binding variable ids to names, and
 * collectDependencies adds the base adapters mapper.
 */
package com.zennetec.voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zennetec.requestor.R;
import com.zennetec.voice.databinding.ActivityVoiceInputModalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITY_VOICE_INPUT_MODAL = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIdsByViewId = new SparseIntArray(1);
  static {
    layoutIdsByViewId.put(R.layout.activity_voice_input_modal, LAYOUT_ACTIVITY_VOICE_INPUT_MODAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    // Unknown layouts skip the tag checks and return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_VOICE_INPUT_MODAL: {
          // The tag must match exactly. A known layout whose root carries any other tag throws
          // instead of returning null.
          if ("layout/activity_voice_input_modal_0".equals(tag)) {
            return new ActivityVoiceInputModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_input_modal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This line is reached for every input that does not throw, including the known layout with a
    // valid tag, so this method never returns a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Any tag other than the single stored key yields 0, the same value returned for null.
    Integer tmpVal = LayoutIdLookup.idsByLayoutName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.names.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> names = new SparseArray<String>(2);

    static {
      names.put(0, "_all");
      names.put(1, "themeColors");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(1);

    static {
      idsByLayoutName.put("layout/activity_voice_input_modal_0", R.layout.activity_voice_input_modal);
    }
  }
}
