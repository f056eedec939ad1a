/*
 * Maps this module's two layouts, dialog_game_more and fragment_base_webview, to their binding
 * classes for the androidx data binding runtime. getDataBinder turns a layout resource id into a
 * local constant through layoutIds, checks the root view's tag, and constructs GameMoreBinding or
 * WebBarBinding. getLayoutId does the reverse lookup from tag to resource id. The tag strings in
 * getDataBinder and LayoutIdLookup must match each other and the tags on the inflated roots.
 */
package app.binding.support;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dorbelix.binding.layout.WebBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DorbeLixBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_DIALOGGAMEMORE = 1;

  private static final int LAYOUT_FRAGMENTBASEWEBVIEW = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.dravarix.lib.dorbelix.R.layout.dialog_game_more, LAYOUT_DIALOGGAMEMORE);
    layoutIds.put(com.dravarix.lib.dorbelix.R.layout.fragment_base_webview, LAYOUT_FRAGMENTBASEWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the dialog_game_more resource id gives 1, while any other id gives 0, which
    // skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id on an untagged root is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGGAMEMORE: {
          // Only the _0 variant of each tag is accepted, and any other tag on a known layout
          // throws.
          if ("layout/dialog_game_more_0".equals(tag)) {
            return new app.dorbelix.binding.layout.GameMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEWEBVIEW: {
          if ("layout/fragment_base_webview_0".equals(tag)) {
            return new WebBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a tagged root still ends in null and only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/fragment_base_webview_0" gives the
    // fragment_base_webview id and "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all", and SparseArray.get returns null for any other id.
    return BrIdLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The single dependency is the library's base adapters mapper, listed so its bindings are
    // merged with this mapper's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(2);

    static {
      layoutIdsByTag.put("layout/dialog_game_more_0", com.dravarix.lib.dorbelix.R.layout.dialog_game_more);
      layoutIdsByTag.put("layout/fragment_base_webview_0", com.dravarix.lib.dorbelix.R.layout.fragment_base_webview);
    }
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brNames = new SparseArray<>(2);

    static {
      brNames.put(0, "_all");}
  }
}
