/*
 * Turns a layout resource id and an inflated view into the generated binding object for that
 * layout. getDataBinder looks the resource id up in layoutIds to get a dense local id from 1 to 52
 * and checks the root view's tag. It then hands off to createFirstGroupBinding for ids 1 to 50 or
 * createSecondGroupBinding for 51 and 52, and each case there builds one fixed binding class once
 * the tag string matches exactly. LayoutTagMap runs the other way, from tag string to resource id,
 * and BrNameMap turns the three binding variable ids into names. All three tables are filled in
 * static initializers when their class loads.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.support.DorbeLixBinderMapper;
import app.databinding.AdapterEightMenuItemStyleBinding;
import app.databinding.AdapterGameR3c1ItemBinding;
import app.databinding.AdapterItemNineTypeStyleBinding;
import app.databinding.AdapterItemNotifyStyleBinding;
import app.databinding.AdapterItemPlayedStyleBinding;
import app.databinding.AdapterItemSinglelineStyleBinding;
import app.databinding.AdapterItemVerListStyleBinding;
import app.databinding.ActivityBigImageBinding;
import app.databinding.ActivityDiscoveryGameBinding;
import app.databinding.ActivityDownloadGameListBinding2;
import app.databinding.ActivitySingleGameListBinding;
import app.databinding.ActivityTagGameListLayoutBinding;
import app.databinding.ActivityVideoSeeListBinding;
import app.databinding.BannerIndicatorBindingImpl;
import app.databinding.CardInfoBindingImpl;
import app.databinding.CommentListBindingImpl;
import app.databinding.FeedbackFormBindingImpl;
import app.databinding.FragmentDiscoveryBinding;
import app.databinding.FragmentGameHomeBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.FrameListBinding;
import app.databinding.GameCardBindingImpl;
import app.databinding.GameDetailBinding2;
import app.databinding.GameDetailBindingImpl;
import app.databinding.GameTagBinding;
import app.databinding.GameTagItemBinding;
import app.databinding.GroupNameAltBindingImpl;
import app.databinding.GroupNameBindingImpl;
import app.databinding.IdentificationCardLayoutBinding;
import app.databinding.LayoutBigGameTopBannerBinding;
import app.databinding.LayoutCommonTitleBarBinding;
import app.databinding.LinearImageTextBinding;
import app.databinding.ListPageBindingImpl;
import app.databinding.LoginActivityBinding;
import app.databinding.NineGridItemBinding;
import app.databinding.ProgressInfoBindingImpl;
import app.databinding.RatingItemBindingImpl;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.RelativeCardBinding;
import app.databinding.RelativeListBinding;
import app.databinding.RelativeTitleBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.TitleRecyclerBinding;
import app.databinding.TitleTextBindingImpl;
import app.databinding.TripleTextItemBinding;
import app.databinding.UserActivitySetupBinding;
import app.databinding.UserProfileBindingImpl;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.ViewGameNineBinding;
import app.databinding.ViewHomeNotifyItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only the static tables. Lookups that miss return null or 0. Exceptions
 * come only for a layout in layoutIds whose root view has a null tag, or, in the single-view path,
 * a tag that does not match the expected string.
 */
public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the local ids 1 to 52 used as case labels below.
   * The argument 52 is only the starting capacity and equals the entry count. A layout absent here
   * reads back as 0 from SparseIntArray.get, which getDataBinder treats as not handled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(52);

  static {
    // Local ids must stay unique and equal to the case labels in the create methods. For example,
    // if activity_big_image were also put under 1, case 1 would compare its tag
    // layout/activity_big_image_0 with layout/activity_big_game_detail_0 and throw
    // IllegalArgumentException.
    layoutIds.put(app.R.layout.activity_big_game_detail, 1);
    layoutIds.put(app.R.layout.activity_big_image, 2);
    layoutIds.put(app.R.layout.activity_discovery_game, 3);
    layoutIds.put(app.R.layout.activity_download_game_list, 4);
    layoutIds.put(app.R.layout.activity_main, 5);
    layoutIds.put(app.R.layout.activity_new_login, 6);
    layoutIds.put(app.R.layout.activity_new_login_sms, 7);
    layoutIds.put(app.R.layout.activity_online_play_layout, 8);
    layoutIds.put(app.R.layout.activity_ranking_more, 9);
    layoutIds.put(app.R.layout.activity_search, 10);
    layoutIds.put(app.R.layout.activity_single_game_list, 11);
    layoutIds.put(app.R.layout.activity_tag_game_list_layout, 12);
    layoutIds.put(app.R.layout.activity_video_see_list, 13);
    layoutIds.put(app.R.layout.activity_video_single, 14);
    layoutIds.put(app.R.layout.adapter_download_game_item, 15);
    layoutIds.put(app.R.layout.adapter_eight_menu_item_style, 16);
    layoutIds.put(app.R.layout.adapter_game_r3c1_item, 17);
    layoutIds.put(app.R.layout.adapter_game_tag_vertical_item, 18);
    layoutIds.put(app.R.layout.adapter_game_type_item, 19);
    layoutIds.put(app.R.layout.adapter_item_banner_style, 20);
    layoutIds.put(app.R.layout.adapter_item_home_banner, 21);
    layoutIds.put(app.R.layout.adapter_item_martix_style, 22);
    layoutIds.put(app.R.layout.adapter_item_nine_style, 23);
    layoutIds.put(app.R.layout.adapter_item_nine_type_style, 24);
    layoutIds.put(app.R.layout.adapter_item_notify_style, 25);
    layoutIds.put(app.R.layout.adapter_item_played_style, 26);
    layoutIds.put(app.R.layout.adapter_item_r2c5_style, 27);
    layoutIds.put(app.R.layout.adapter_item_ranking_style, 28);
    layoutIds.put(app.R.layout.adapter_item_singleline_style, 29);
    layoutIds.put(app.R.layout.adapter_item_ver_list_style, 30);
    layoutIds.put(app.R.layout.adapter_played_game_item, 31);
    layoutIds.put(app.R.layout.adapter_video_list, 32);
    layoutIds.put(app.R.layout.category_horizontal_item, 33);
    layoutIds.put(app.R.layout.category_vertical_item, 34);
    layoutIds.put(app.R.layout.dialog_video_game_info, 35);
    layoutIds.put(app.R.layout.dialog_wifi_choose, 36);
    layoutIds.put(app.R.layout.fragment_discovery, 37);
    layoutIds.put(app.R.layout.fragment_game_home, 38);
    layoutIds.put(app.R.layout.fragment_mine, 39);
    layoutIds.put(app.R.layout.fragment_video_see, 40);
    layoutIds.put(app.R.layout.layout_big_game_icon, 41);
    layoutIds.put(app.R.layout.layout_big_game_top_banner, 42);
    layoutIds.put(app.R.layout.layout_common_title_bar, 43);
    layoutIds.put(app.R.layout.layout_game_change_item, 44);
    layoutIds.put(app.R.layout.layout_game_matrix_item, 45);
    layoutIds.put(app.R.layout.layout_game_nine_item, 46);
    layoutIds.put(app.R.layout.layout_home_search, 47);
    layoutIds.put(app.R.layout.tag_horizontal_item, 48);
    layoutIds.put(app.R.layout.user_activity_autonym, 49);
    layoutIds.put(app.R.layout.user_activity_setup, 50);
    // Ids 51 and 52 are the only ones above 50, so these last two entries are the only layouts
    // routed to createSecondGroupBinding.
    layoutIds.put(app.R.layout.view_game_nine, 51);
    layoutIds.put(app.R.layout.view_home_notify_item, 52);
  }

  /**
   * Builds the binding for local ids 1 through 50, passing mComponent and view straight to the
   * chosen constructor. When called from getDataBinder, tag has already been checked to be
   * non-null. An id with no case here, such as 51, falls out of the switch and yields null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Each case follows one pattern: the tag must be exactly layout/<layout name>_0 before the
        // binding is built. Because equals is called on the string literal, a tag that is not a
        // String, or any other text, fails the check.
        case  1: {
          if ("layout/activity_big_game_detail_0".equals(tag)) {
            return new GameDetailBindingImpl(mComponent, view);
          }
          // A wrong tag on a handled layout is reported with the received value instead of
          // returning null, so a caller never silently gets no binding for a layout this mapper
          // owns.
          throw new IllegalArgumentException("The tag for activity_big_game_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_big_image_0".equals(tag)) {
            return new ActivityBigImageBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_image is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_discovery_game_0".equals(tag)) {
            return new ActivityDiscoveryGameBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_discovery_game is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_download_game_list_0".equals(tag)) {
            return new ActivityDownloadGameListBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_game_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_main_0".equals(tag)) {
            // The binding class for a layout is set only by its case. Here activity_main is served
            // by FrameListBinding, so the class cannot be worked out from the layout name.
            return new FrameListBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new LoginActivityBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_new_login_sms_0".equals(tag)) {
            return new FeedbackFormBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login_sms is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_online_play_layout_0".equals(tag)) {
            return new ListPageBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_play_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_ranking_more_0".equals(tag)) {
            return new TitleRecyclerBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_more is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_single_game_list_0".equals(tag)) {
            return new ActivitySingleGameListBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_game_list is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_tag_game_list_layout_0".equals(tag)) {
            return new ActivityTagGameListLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_game_list_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_video_see_list_0".equals(tag)) {
            return new ActivityVideoSeeListBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_see_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_video_single_0".equals(tag)) {
            return new VideoPlayerBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_single is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/adapter_download_game_item_0".equals(tag)) {
            return new ProgressInfoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_download_game_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/adapter_eight_menu_item_style_0".equals(tag)) {
            return new AdapterEightMenuItemStyleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_eight_menu_item_style is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/adapter_game_r3c1_item_0".equals(tag)) {
            return new AdapterGameR3c1ItemBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_game_r3c1_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/adapter_game_tag_vertical_item_0".equals(tag)) {
            return new GameTagBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_game_tag_vertical_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/adapter_game_type_item_0".equals(tag)) {
            return new RelativeCardBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_game_type_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/adapter_item_banner_style_0".equals(tag)) {
            return new BannerIndicatorBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_banner_style is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/adapter_item_home_banner_0".equals(tag)) {
            return new GameCardBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_home_banner is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/adapter_item_martix_style_0".equals(tag)) {
            return new RecyclerLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_martix_style is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/adapter_item_nine_style_0".equals(tag)) {
            return new NineGridItemBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_nine_style is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/adapter_item_nine_type_style_0".equals(tag)) {
            return new AdapterItemNineTypeStyleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_nine_type_style is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/adapter_item_notify_style_0".equals(tag)) {
            return new AdapterItemNotifyStyleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_notify_style is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/adapter_item_played_style_0".equals(tag)) {
            return new AdapterItemPlayedStyleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_played_style is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/adapter_item_r2c5_style_0".equals(tag)) {
            return new CommentListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_r2c5_style is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/adapter_item_ranking_style_0".equals(tag)) {
            return new UserProfileBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_ranking_style is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/adapter_item_singleline_style_0".equals(tag)) {
            return new AdapterItemSinglelineStyleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_singleline_style is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/adapter_item_ver_list_style_0".equals(tag)) {
            return new AdapterItemVerListStyleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_ver_list_style is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/adapter_played_game_item_0".equals(tag)) {
            return new RelativeListBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_played_game_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/adapter_video_list_0".equals(tag)) {
            return new VideoDetailBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_list is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/category_horizontal_item_0".equals(tag)) {
            return new GroupNameBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_horizontal_item is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/category_vertical_item_0".equals(tag)) {
            return new GroupNameAltBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_vertical_item is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/dialog_video_game_info_0".equals(tag)) {
            return new GameDetailBinding2(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_game_info is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/dialog_wifi_choose_0".equals(tag)) {
            return new TripleTextItemBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_choose is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_discovery_0".equals(tag)) {
            return new FragmentDiscoveryBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_game_home_0".equals(tag)) {
            return new FragmentGameHomeBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_home is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_video_see_0".equals(tag)) {
            return new RefreshListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_see is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/layout_big_game_icon_0".equals(tag)) {
            return new CardInfoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_big_game_icon is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/layout_big_game_top_banner_0".equals(tag)) {
            return new LayoutBigGameTopBannerBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_big_game_top_banner is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/layout_common_title_bar_0".equals(tag)) {
            return new LayoutCommonTitleBarBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_title_bar is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/layout_game_change_item_0".equals(tag)) {
            return new RelativeTitleBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_change_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/layout_game_matrix_item_0".equals(tag)) {
            return new LinearImageTextBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_matrix_item is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/layout_game_nine_item_0".equals(tag)) {
            return new RatingItemBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_nine_item is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/layout_home_search_0".equals(tag)) {
            return new TitleTextBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_search is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/tag_horizontal_item_0".equals(tag)) {
            return new GameTagItemBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for tag_horizontal_item is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/user_activity_autonym_0".equals(tag)) {
            return new IdentificationCardLayoutBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_autonym is invalid. Received: " + tag);
        }
        // Local id 50 is the last one handled here. getDataBinder computes (50 - 1) / 50 = 0 for
        // it, so it lands in this method, while 51 lands in the second group.
        case  50: {
          if ("layout/user_activity_setup_0".equals(tag)) {
            return new UserActivitySetupBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setup is invalid. Received: " + tag);
        }
      }
      // Reached for ids with no case. With the current table getDataBinder never sends such an id
      // here, but the method is public and other callers can.
      return null;
  }

  /**
   * Builds bindings for local ids 51 and 52 with the same exact-tag rule as the first group. Any
   * other id returns null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  51: {
          if ("layout/view_game_nine_0".equals(tag)) {
            return new ViewGameNineBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_game_nine is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/view_home_notify_item_0".equals(tag)) {
            return new ViewHomeNotifyItemBinding(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_notify_item is invalid. Received: " + tag);
        }
      }
      return null;
  }

  /**
   * Resolves a binding for a single root view. An unknown layoutId gives null without touching the
   * view. A known one needs a non-null tag, and then one of the two group methods decides the
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // For example, R.layout.view_game_nine yields 51, while a resource id missing from layoutIds
    // yields 0 and skips straight to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // need no tag for this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout with an untagged root view is treated as an error, not a miss, so it
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local id 51 gives (51 - 1) / 50 = 1 and goes to the second group, while 50
      // gives 49 / 50 = 0 and stays in the first. A local id of 101 would give index 2, which has
      // no case here and falls through to null.
      switch(groupIndex) {
        case 0: {
          return createFirstGroupBinding(mComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(mComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in layoutIds and for any group index without a case.
    return null;
  }

  /**
   * Variant taking several root views, in which only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first view's tag is read only when the layout is in layoutIds. An untagged first view
      // on a handled layout throws, the same as in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a view tag string back to its R.layout resource id through LayoutTagMap, the reverse of
   * the tag check in the create methods.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. An unknown tag also ends as 0 below, so 0 means the tag is not
    // handled by this mapper.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // Checking for null before unboxing avoids a NullPointerException when the tag is missing from
    // the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a binding variable id up in BrNameMap. Ids 0, 1 and 2 give _all, count and category, and
   * any other id returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNameMap.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding new instances of the two mappers, so a caller can change
   * the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new DorbeLixBinderMapper());
    return result;
  }

  /**
   * Table behind convertBrIdToString. The capacity 4 is only a starting size, and three entries
   * are stored.
   */
  public static class BrNameMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "count");
      brNames.put(2, "category");
    }
  }

  /**
   * Table behind getLayoutId, keyed by the same tag strings the create methods compare against.
   * Each key must match its case's literal exactly for a layout to resolve both ways. For example,
   * layout/view_game_nine_0 gives R.layout.view_game_nine, which layoutIds maps to 51.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(52);

    static {
      // Entries follow the same order as layoutIds, one per layout, 52 in all.
      layoutTags.put("layout/activity_big_game_detail_0", app.R.layout.activity_big_game_detail);
      layoutTags.put("layout/activity_big_image_0", app.R.layout.activity_big_image);
      layoutTags.put("layout/activity_discovery_game_0", app.R.layout.activity_discovery_game);
      layoutTags.put("layout/activity_download_game_list_0", app.R.layout.activity_download_game_list);
      layoutTags.put("layout/activity_main_0", app.R.layout.activity_main);
      layoutTags.put("layout/activity_new_login_0", app.R.layout.activity_new_login);
      layoutTags.put("layout/activity_new_login_sms_0", app.R.layout.activity_new_login_sms);
      layoutTags.put("layout/activity_online_play_layout_0", app.R.layout.activity_online_play_layout);
      layoutTags.put("layout/activity_ranking_more_0", app.R.layout.activity_ranking_more);
      layoutTags.put("layout/activity_search_0", app.R.layout.activity_search);
      layoutTags.put("layout/activity_single_game_list_0", app.R.layout.activity_single_game_list);
      layoutTags.put("layout/activity_tag_game_list_layout_0", app.R.layout.activity_tag_game_list_layout);
      layoutTags.put("layout/activity_video_see_list_0", app.R.layout.activity_video_see_list);
      layoutTags.put("layout/activity_video_single_0", app.R.layout.activity_video_single);
      layoutTags.put("layout/adapter_download_game_item_0", app.R.layout.adapter_download_game_item);
      layoutTags.put("layout/adapter_eight_menu_item_style_0", app.R.layout.adapter_eight_menu_item_style);
      layoutTags.put("layout/adapter_game_r3c1_item_0", app.R.layout.adapter_game_r3c1_item);
      layoutTags.put("layout/adapter_game_tag_vertical_item_0", app.R.layout.adapter_game_tag_vertical_item);
      layoutTags.put("layout/adapter_game_type_item_0", app.R.layout.adapter_game_type_item);
      layoutTags.put("layout/adapter_item_banner_style_0", app.R.layout.adapter_item_banner_style);
      layoutTags.put("layout/adapter_item_home_banner_0", app.R.layout.adapter_item_home_banner);
      layoutTags.put("layout/adapter_item_martix_style_0", app.R.layout.adapter_item_martix_style);
      layoutTags.put("layout/adapter_item_nine_style_0", app.R.layout.adapter_item_nine_style);
      layoutTags.put("layout/adapter_item_nine_type_style_0", app.R.layout.adapter_item_nine_type_style);
      layoutTags.put("layout/adapter_item_notify_style_0", app.R.layout.adapter_item_notify_style);
      layoutTags.put("layout/adapter_item_played_style_0", app.R.layout.adapter_item_played_style);
      layoutTags.put("layout/adapter_item_r2c5_style_0", app.R.layout.adapter_item_r2c5_style);
      layoutTags.put("layout/adapter_item_ranking_style_0", app.R.layout.adapter_item_ranking_style);
      layoutTags.put("layout/adapter_item_singleline_style_0", app.R.layout.adapter_item_singleline_style);
      layoutTags.put("layout/adapter_item_ver_list_style_0", app.R.layout.adapter_item_ver_list_style);
      layoutTags.put("layout/adapter_played_game_item_0", app.R.layout.adapter_played_game_item);
      layoutTags.put("layout/adapter_video_list_0", app.R.layout.adapter_video_list);
      layoutTags.put("layout/category_horizontal_item_0", app.R.layout.category_horizontal_item);
      layoutTags.put("layout/category_vertical_item_0", app.R.layout.category_vertical_item);
      layoutTags.put("layout/dialog_video_game_info_0", app.R.layout.dialog_video_game_info);
      layoutTags.put("layout/dialog_wifi_choose_0", app.R.layout.dialog_wifi_choose);
      layoutTags.put("layout/fragment_discovery_0", app.R.layout.fragment_discovery);
      layoutTags.put("layout/fragment_game_home_0", app.R.layout.fragment_game_home);
      layoutTags.put("layout/fragment_mine_0", app.R.layout.fragment_mine);
      layoutTags.put("layout/fragment_video_see_0", app.R.layout.fragment_video_see);
      layoutTags.put("layout/layout_big_game_icon_0", app.R.layout.layout_big_game_icon);
      layoutTags.put("layout/layout_big_game_top_banner_0", app.R.layout.layout_big_game_top_banner);
      layoutTags.put("layout/layout_common_title_bar_0", app.R.layout.layout_common_title_bar);
      layoutTags.put("layout/layout_game_change_item_0", app.R.layout.layout_game_change_item);
      layoutTags.put("layout/layout_game_matrix_item_0", app.R.layout.layout_game_matrix_item);
      layoutTags.put("layout/layout_game_nine_item_0", app.R.layout.layout_game_nine_item);
      layoutTags.put("layout/layout_home_search_0", app.R.layout.layout_home_search);
      layoutTags.put("layout/tag_horizontal_item_0", app.R.layout.tag_horizontal_item);
      layoutTags.put("layout/user_activity_autonym_0", app.R.layout.user_activity_autonym);
      layoutTags.put("layout/user_activity_setup_0", app.R.layout.user_activity_setup);
      layoutTags.put("layout/view_game_nine_0", app.R.layout.view_game_nine);
      // This last entry pairs with local id 52 in layoutIds and with case 52 in
      // createSecondGroupBinding. A new layout needs matching entries in layoutIds, in a create
      // method and in this map.
      layoutTags.put("layout/view_home_notify_item_0", app.R.layout.view_home_notify_item);
    }
  }
}
