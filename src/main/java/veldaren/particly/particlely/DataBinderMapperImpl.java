/*
 * Maps the app's layout resource ids to their data binding classes. A static table turns each of
 * 17 layout ids into a small internal code. getDataBinder switches on that code, checks that the
 * root view's tag equals the expected "layout/<name>_0" string, and constructs the matching
 * BindingImpl with the given component and view. getLayoutId runs the reverse path, from such a
 * tag to a layout id, through InnerLayoutIdLookup, and convertBrIdToString resolves variable ids
 * through InnerBrLookup. Layouts not in the table give null from getDataBinder and 0 from
 * getLayoutId, and collectDependencies adds the base adapters mapper.
 */
package veldaren.particly.particlely;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import veldaren.particly.particlely.databinding.ActivityMainBindingImpl;
import veldaren.particly.particlely.databinding.AppBarMainBindingImpl;
import veldaren.particly.particlely.databinding.ContentHomeBindingImpl;
import veldaren.particly.particlely.databinding.LayoutExportVideoBindingImpl;
import veldaren.particly.particlely.databinding.LayoutNoCreationsBindingImpl;
import veldaren.particly.particlely.databinding.LayoutNoInternetBindingImpl;
import veldaren.particly.particlely.databinding.VeldarenCategoryDataBindingImpl;
import veldaren.particly.particlely.databinding.VeldarenMyVideosBindingImpl;
import veldaren.particly.particlely.databinding.VeldarenPlayMyVideoBindingImpl;
import veldaren.particly.particlely.databinding.VeldarenPlayVideoBindingImpl;
import veldaren.particly.particlely.databinding.VeldarenVideoMakingBindingImpl;
import veldaren.particly.particlely.databinding.VeldarenVideoPreviewBindingImpl;
import veldaren.particly.particlely.databinding.RowLayoutCategoryListBindingImpl;
import veldaren.particly.particlely.databinding.RowLayoutImageListBindingImpl;
import veldaren.particly.particlely.databinding.RowLayoutLocalVideosBindingImpl;
import veldaren.particly.particlely.databinding.RowLayoutVideoList11BindingImpl;
import veldaren.particly.particlely.databinding.RowVideoListNativeAdBindingImpl;

@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 17 and must stay positive and distinct. SparseIntArray.get
   * returns 0 for an unmapped key, and getDataBinder treats any code of 0 or less as an unknown
   * layout, so a code of 0 would make its layout unbindable.
   */
  private static final int LAYOUT_CONTENTHOME = 1;

  private static final int LAYOUT_LAYOUTEXPORTVIDEO = 2;

  private static final int LAYOUT_LAYOUTNOCREATIONS = 3;

  private static final int LAYOUT_LAYOUTNOINTERNET = 4;

  private static final int LAYOUT_PARTICALYCATEGORYDATA = 5;

  private static final int LAYOUT_PARTICALYMYVIDEOS = 6;

  private static final int LAYOUT_PARTICALYPLAYMYVIDEO = 7;

  private static final int LAYOUT_PARTICALYPLAYVIDEO = 8;

  private static final int LAYOUT_PARTICALYVIDEOMAKING = 9;

  private static final int LAYOUT_PARTICALYVIDEOPREVIEW = 10;

  private static final int LAYOUT_ROWLAYOUTCATEGORYLIST = 11;

  private static final int LAYOUT_ROWLAYOUTIMAGELIST = 12;

  private static final int LAYOUT_ROWLAYOUTLOCALVIDEOS = 13;

  private static final int LAYOUT_ROWLAYOUTVIDEOLIST11 = 14;

  private static final int LAYOUT_ROWVIDEOLISTNATIVEAD = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_APPBARMAIN = 17;

  /**
   * Sized for the 17 layouts. A new layout needs a code constant, an entry here, a switch case and
   * a tag entry in InnerLayoutIdLookup, or it silently gets a null binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call. Each R.layout id gets exactly one code; if two resource ids were equal, the later put
    // would overwrite the earlier code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.layout_export_video, LAYOUT_LAYOUTEXPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.layout_no_creations, LAYOUT_LAYOUTNOCREATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.veldaren_category_data, LAYOUT_PARTICALYCATEGORYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.veldaren_my_videos, LAYOUT_PARTICALYMYVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.veldaren_play_my_video, LAYOUT_PARTICALYPLAYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.veldaren_play_video, LAYOUT_PARTICALYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.veldaren_video_making, LAYOUT_PARTICALYVIDEOMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.veldaren_video_preview, LAYOUT_PARTICALYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.row_layout_category_list, LAYOUT_ROWLAYOUTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.row_layout_image_list, LAYOUT_ROWLAYOUTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.row_layout_local_videos, LAYOUT_ROWLAYOUTLOCALVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.row_layout_video_list11, LAYOUT_ROWLAYOUTVIDEOLIST11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.row_video_list_native_ad, LAYOUT_ROWVIDEOLISTNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(veldaren.particly.particlely.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
  }

  /**
   * Binds a single root view. For example, layoutId R.layout.content_home looks up code 1, so the
   * tag must equal "layout/content_home_0" and a ContentHomeBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table, such as a layout without data binding, gets the default 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so unknown layouts return null even for
      // untagged views. For a known layout, a missing tag is a RuntimeException rather than null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals against one literal, so a tag of another type or with a
      // suffix other than _0 fails. A mismatch throws IllegalArgumentException quoting the
      // received tag instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTHOME: {
          if("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPORTVIDEO: {
          if("layout/layout_export_video_0".equals(tag)) {
            return new LayoutExportVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_export_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOCREATIONS: {
          if("layout/layout_no_creations_0".equals(tag)) {
            return new LayoutNoCreationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_creations is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOINTERNET: {
          if("layout/layout_no_internet_0".equals(tag)) {
            return new LayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICALYCATEGORYDATA: {
          if("layout/veldaren_category_data_0".equals(tag)) {
            return new VeldarenCategoryDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldaren_category_data is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICALYMYVIDEOS: {
          if("layout/veldaren_my_videos_0".equals(tag)) {
            return new VeldarenMyVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldaren_my_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICALYPLAYMYVIDEO: {
          if("layout/veldaren_play_my_video_0".equals(tag)) {
            return new VeldarenPlayMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldaren_play_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICALYPLAYVIDEO: {
          if("layout/veldaren_play_video_0".equals(tag)) {
            return new VeldarenPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldaren_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICALYVIDEOMAKING: {
          if("layout/veldaren_video_making_0".equals(tag)) {
            return new VeldarenVideoMakingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldaren_video_making is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTICALYVIDEOPREVIEW: {
          if("layout/veldaren_video_preview_0".equals(tag)) {
            return new VeldarenVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for veldaren_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTCATEGORYLIST: {
          if("layout/row_layout_category_list_0".equals(tag)) {
            return new RowLayoutCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTIMAGELIST: {
          if("layout/row_layout_image_list_0".equals(tag)) {
            return new RowLayoutImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTLOCALVIDEOS: {
          if("layout/row_layout_local_videos_0".equals(tag)) {
            return new RowLayoutLocalVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_local_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTVIDEOLIST11: {
          if("layout/row_layout_video_list11_0".equals(tag)) {
            return new RowLayoutVideoList11BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_video_list11 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVIDEOLISTNATIVEAD: {
          if("layout/row_video_list_native_ad_0".equals(tag)) {
            return new RowVideoListNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_video_list_native_ad is invalid. Received: " + tag);
        }
        // The layout id, not the tag, selects which tag string is expected, so a view tagged for
        // another layout is rejected here rather than bound as that other layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the code is 0 or less; every code from 1 to 17 has a case that either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant taking an array of root views, with views[0] supplying the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below cannot be out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only requires that the first view has a tag. No case builds a
    // binding, so every call ends in null or the missing-tag exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id. For example,
   * "layout/app_bar_main_0" yields R.layout.app_bar_main, while null or unknown tags yield 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The HashMap returns null for a missing key; that becomes 0 here instead of a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; any other id gets SparseArray's null default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds a single dependency: the library's baseAdapters DataBinderMapperImpl, a different
    // class from this one despite the shared simple name. A new instance is made on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its table is built on first access to sKeys rather than when the outer class
   * initializes. Its only entry, 0 to "_all", mirrors BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id map, built on the first getLayoutId call with a non-null tag. Its
   * keys must match the strings getDataBinder compares, character for character, or a tag resolves
   * in one direction but not the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 17 is only an initial capacity; the HashMap grows if more entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form the switch in
      // getDataBinder expects on the root view's tag.
      sKeys.put("layout/content_home_0", veldaren.particly.particlely.R.layout.content_home);
      sKeys.put("layout/layout_export_video_0", veldaren.particly.particlely.R.layout.layout_export_video);
      sKeys.put("layout/layout_no_creations_0", veldaren.particly.particlely.R.layout.layout_no_creations);
      sKeys.put("layout/layout_no_internet_0", veldaren.particly.particlely.R.layout.layout_no_internet);
      sKeys.put("layout/veldaren_category_data_0", veldaren.particly.particlely.R.layout.veldaren_category_data);
      sKeys.put("layout/veldaren_my_videos_0", veldaren.particly.particlely.R.layout.veldaren_my_videos);
      sKeys.put("layout/veldaren_play_my_video_0", veldaren.particly.particlely.R.layout.veldaren_play_my_video);
      sKeys.put("layout/veldaren_play_video_0", veldaren.particly.particlely.R.layout.veldaren_play_video);
      sKeys.put("layout/veldaren_video_making_0", veldaren.particly.particlely.R.layout.veldaren_video_making);
      sKeys.put("layout/veldaren_video_preview_0", veldaren.particly.particlely.R.layout.veldaren_video_preview);
      sKeys.put("layout/row_layout_category_list_0", veldaren.particly.particlely.R.layout.row_layout_category_list);
      sKeys.put("layout/row_layout_image_list_0", veldaren.particly.particlely.R.layout.row_layout_image_list);
      sKeys.put("layout/row_layout_local_videos_0", veldaren.particly.particlely.R.layout.row_layout_local_videos);
      sKeys.put("layout/row_layout_video_list11_0", veldaren.particly.particlely.R.layout.row_layout_video_list11);
      sKeys.put("layout/row_video_list_native_ad_0", veldaren.particly.particlely.R.layout.row_video_list_native_ad);
      sKeys.put("layout/activity_main_0", veldaren.particly.particlely.R.layout.activity_main);
      sKeys.put("layout/app_bar_main_0", veldaren.particly.particlely.R.layout.app_bar_main);
    }
  }
}
