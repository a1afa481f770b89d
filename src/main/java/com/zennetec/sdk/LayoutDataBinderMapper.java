/*
 * Maps this module's data-binding layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a local constant from 1 to 5 through a lookup
 * table. getDataBinder then checks the root view's tag against the expected layout/<name>_0 string
 * and constructs the matching binding. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString names binding variables by number. Layouts this class does not know
 * yield null or 0, which leaves them to the mapper that collectDependencies returns.
 */
package com.zennetec.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zennetec.sdk.databinding.CampaignImageTextOverBindingImpl;
import com.zennetec.sdk.databinding.CampaignImageTextUnderBindingImpl;
import com.zennetec.sdk.databinding.CampaignVideoTextUnderBindingImpl;
import com.zennetec.sdk.databinding.VideoViewBindingImpl;
import com.zennetec.sdk.databinding.VideoViewControlsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these five.
   */
  final static int LAYOUT_ACTIVITYFULLSCREENVIDEO = 1;

  final static int LAYOUT_SGVCAMPAIGNIMAGETEXTOVER = 2;

  final static int LAYOUT_SGVCAMPAIGNIMAGETEXTUNDER = 3;

  final static int LAYOUT_SGVCAMPAIGNVIDEOTEXTUNDER = 4;

  final static int LAYOUT_VIDEOVIEWCONTROLS = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_video, LAYOUT_ACTIVITYFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sgv_campaign_image_text_over, LAYOUT_SGVCAMPAIGNIMAGETEXTOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sgv_campaign_image_text_under, LAYOUT_SGVCAMPAIGNIMAGETEXTUNDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sgv_campaign_video_text_under, LAYOUT_SGVCAMPAIGNVIDEOTEXTUNDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_view_controls, LAYOUT_VIDEOVIEWCONTROLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.video_view_controls gives 5 and is bound below, while an unrelated layout
    // id gives 0 and the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout requires a tag; a view without one throws a RuntimeException rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The activity_full_screen_video layout is bound by VideoViewBindingImpl, not by a class
        // named after the layout.
        case  LAYOUT_ACTIVITYFULLSCREENVIDEO: {
          if ("layout/activity_full_screen_video_0".equals(tag)) {
            return new VideoViewBindingImpl(bindingComponent, view);
          }
          // A tag naming another layout or variant means the view does not match this layout, so
          // the method throws rather than binding the wrong class.
          throw new IllegalArgumentException("The tag for activity_full_screen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SGVCAMPAIGNIMAGETEXTOVER: {
          if ("layout/sgv_campaign_image_text_over_0".equals(tag)) {
            return new CampaignImageTextOverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sgv_campaign_image_text_over is invalid. Received: " + tag);
        }
        case  LAYOUT_SGVCAMPAIGNIMAGETEXTUNDER: {
          if ("layout/sgv_campaign_image_text_under_0".equals(tag)) {
            return new CampaignImageTextUnderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sgv_campaign_image_text_under is invalid. Received: " + tag);
        }
        case  LAYOUT_SGVCAMPAIGNVIDEOTEXTUNDER: {
          if ("layout/sgv_campaign_video_text_under_0".equals(tag)) {
            return new CampaignVideoTextUnderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sgv_campaign_video_text_under is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOVIEWCONTROLS: {
          if ("layout/video_view_controls_0".equals(tag)) {
            return new VideoViewControlsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_view_controls is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for every input this overload ends by returning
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
    // A null tag gives 0, the same value as an unknown tag; for example, layout/other_0 also gives
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to names; any other id returns null, since SparseArray.get returns null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper, so lookups this class answers with null or 0 can be tried
    // there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isAccessibilityEnabled");
      sKeys.put(2, "theme");
      sKeys.put(3, "themeColors");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys must equal the tag strings tested in getDataBinder, or getLayoutId and the binder
      // lookup would disagree.
      sKeys.put("layout/activity_full_screen_video_0", R.layout.activity_full_screen_video);
      sKeys.put("layout/sgv_campaign_image_text_over_0", R.layout.sgv_campaign_image_text_over);
      sKeys.put("layout/sgv_campaign_image_text_under_0", R.layout.sgv_campaign_image_text_under);
      sKeys.put("layout/sgv_campaign_video_text_under_0", R.layout.sgv_campaign_video_text_under);
      sKeys.put("layout/video_view_controls_0", R.layout.video_view_controls);
    }
  }
}
