/*
 * Resolves three kinds of lookup for the data binding runtime: a layout resource id plus an
 * inflated root view to a binding object, a layout tag string to a layout resource id, and a small
 * integer id to a property name. getDataBinder dispatches on the layout id and delegates all
 * binding work to the static bind method of the matching generated class. getLayoutId is the
 * reverse path for tag strings, so the set of layouts in its switch is meant to match the set in
 * getDataBinder. The class keeps no mutable state, and its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.peltara.listmodule.databinding.LoadingErrorViewBinding;
import com.peltara.listmodule.databinding.LoadingItemBinding;
import com.peltara.listmodule.databinding.ViewholderListBottomItemBinding;
import com.peltara.listmodule.databinding.ViewholderListEmptyPageBinding;
import com.peltara.listmodule.databinding.ViewholderPageErrorBinding;
import com.bratanor.baby.R;
import com.bratanor.dudu.databinding.ActivityCommodityDetailBinding;
import com.bratanor.dudu.databinding.ActivityHomeBinding;
import com.bratanor.dudu.databinding.ActivityLoginBinding;
import com.bratanor.dudu.databinding.ActivityPhotoPagerLayoutBinding;
import com.bratanor.dudu.databinding.ActivityProfileBinding;
import com.bratanor.dudu.databinding.ActivitySearchBinding;
import com.bratanor.dudu.databinding.ActivitySearchResultLayoutBinding;
import com.bratanor.dudu.databinding.ActivityTaobaoWebBinding;
import com.bratanor.dudu.databinding.CollectEmptyLayoutBinding;
import com.bratanor.dudu.databinding.CommodityBannerBinding;
import com.bratanor.dudu.databinding.DebugWebLinkPrintItemBinding;
import com.bratanor.dudu.databinding.DebugWebLinkPrintPanelBinding;
import com.bratanor.dudu.databinding.FragmentCollectBinding;
import com.bratanor.dudu.databinding.FragmentCommodityBottomBarBinding;
import com.bratanor.dudu.databinding.FragmentHomeDrawerPanelLayoutBinding;
import com.bratanor.dudu.databinding.FragmentHomeFloatBinding;
import com.bratanor.dudu.databinding.FragmentHomeTabLayoutBinding;
import com.bratanor.dudu.databinding.FragmentProfileAccountBinding;
import com.bratanor.dudu.databinding.FragmentProfileContainerBinding;
import com.bratanor.dudu.databinding.FragmentProfileOrderBinding;
import com.bratanor.dudu.databinding.FragmentProfileOtherItemBinding;
import com.bratanor.dudu.databinding.FragmentProfileOthersBinding;
import com.bratanor.dudu.databinding.FragmentTypeBinding;
import com.bratanor.dudu.databinding.HeaderCategoryItemBinding;
import com.bratanor.dudu.databinding.HomeBannerBinding;
import com.bratanor.dudu.databinding.HomeFixedTabViewBinding;
import com.bratanor.dudu.databinding.HomeGuideBabyWechatLayoutBinding;
import com.bratanor.dudu.databinding.HomeGuideLayoutBinding;
import com.bratanor.dudu.databinding.ListViewholderBottomItemBinding;
import com.bratanor.dudu.databinding.ListViewholderEmptyPageBinding;
import com.bratanor.dudu.databinding.ListViewholderPageErrorBinding;
import com.bratanor.dudu.databinding.MultiBannerLayoutBinding;
import com.bratanor.dudu.databinding.PageErrorLayoutBinding;
import com.bratanor.dudu.databinding.SwipeRefreshRecyclerLayoutBacktopBinding;
import com.bratanor.dudu.databinding.ViewHolderSlideHeaderBinding;
import com.bratanor.dudu.databinding.ViewHolderSlidetabBinding;
import com.bratanor.dudu.databinding.ViewholderCollectBinding;
import com.bratanor.dudu.databinding.ViewholderColumnHeaderBinding;
import com.bratanor.dudu.databinding.ViewholderCommodityContentBinding;
import com.bratanor.dudu.databinding.ViewholderComodityHeaderBinding;
import com.bratanor.dudu.databinding.ViewholderHomeGridBinding;
import com.bratanor.dudu.databinding.ViewholderListBinding;
import com.bratanor.dudu.databinding.ViewholderListCardBinding;
import com.bratanor.dudu.databinding.ViewholderNoteBinding;
import com.bratanor.dudu.databinding.ViewholderSecondCategoryBinding;
import com.bratanor.uilib.databinding.DebugPanelBinding;
import com.bratanor.uilib.databinding.PageLoadingViewBinding;
import com.bratanor.uilib.databinding.ProgressDialogLayoutBinding;
import com.bratanor.uilib.databinding.ToastCenterLayoutBinding;

/**
 * Package-private and without instance fields, so every result depends only on the arguments
 * passed in. Any number of instances behave identically.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;

  public DataBinderMapper() {
  }

  /**
   * Looks up the binding class for layoutId and returns the result of its static bind(view,
   * bindingComponent) call; the component is passed through untouched. For example,
   * R.layout.activity_home yields ActivityHomeBinding.bind(view, bindingComponent). The caller
   * must supply a view inflated from that same layout, because this method does not check that
   * view and id agree. An id that is not listed produces null rather than an exception, so callers
   * have to handle null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label comes from com.bratanor.baby.R, including layouts whose binding classes live
    // in other packages. A switch needs compile-time constant labels. Each layout listed here
    // should also have a tag in getLayoutId, and the reverse, so both lookups cover the same set.
    switch(layoutId) {
      // Every case ends in a return, so there is no fall-through and the order of the cases does
      // not affect the result. New layouts can be added anywhere in the switch.
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.toast_center_layout:
        return ToastCenterLayoutBinding.bind(view, bindingComponent);
      case R.layout.list_viewholder_empty_page:
        return ListViewholderEmptyPageBinding.bind(view, bindingComponent);
      case R.layout.viewholder_list:
        return ViewholderListBinding.bind(view, bindingComponent);
      case R.layout.activity_taobao_web:
        return ActivityTaobaoWebBinding.bind(view, bindingComponent);
      case R.layout.header_category_item:
        return HeaderCategoryItemBinding.bind(view, bindingComponent);
      case R.layout.multi_banner_layout:
        return MultiBannerLayoutBinding.bind(view, bindingComponent);
      case R.layout.debug_panel:
        return DebugPanelBinding.bind(view, bindingComponent);
      case R.layout.loading_error_view:
        return LoadingErrorViewBinding.bind(view, bindingComponent);
      case R.layout.viewholder_commodity_content:
        return ViewholderCommodityContentBinding.bind(view, bindingComponent);
      case R.layout.viewholder_second_category:
        return ViewholderSecondCategoryBinding.bind(view, bindingComponent);
      case R.layout.debug_web_link_print_item:
        return DebugWebLinkPrintItemBinding.bind(view, bindingComponent);
      case R.layout.fragment_profile_account:
        return FragmentProfileAccountBinding.bind(view, bindingComponent);
      case R.layout.home_guide_baby_wechat_layout:
        return HomeGuideBabyWechatLayoutBinding.bind(view, bindingComponent);
      case R.layout.activity_search_result_layout:
        return ActivitySearchResultLayoutBinding.bind(view, bindingComponent);
      case R.layout.viewholder_column_header:
        return ViewholderColumnHeaderBinding.bind(view, bindingComponent);
      case R.layout.view_holder_slidetab:
        return ViewHolderSlidetabBinding.bind(view, bindingComponent);
      case R.layout.viewholder_note:
        return ViewholderNoteBinding.bind(view, bindingComponent);
      case R.layout.viewholder_home_grid:
        return ViewholderHomeGridBinding.bind(view, bindingComponent);
      case R.layout.swipe_refresh_recycler_layout_backtop:
        return SwipeRefreshRecyclerLayoutBacktopBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.debug_web_link_print_panel:
        return DebugWebLinkPrintPanelBinding.bind(view, bindingComponent);
      case R.layout.loading_item:
        return LoadingItemBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_float:
        return FragmentHomeFloatBinding.bind(view, bindingComponent);
      case R.layout.fragment_profile_others:
        return FragmentProfileOthersBinding.bind(view, bindingComponent);
      case R.layout.page_error_layout:
        return PageErrorLayoutBinding.bind(view, bindingComponent);
      case R.layout.fragment_type:
        return FragmentTypeBinding.bind(view, bindingComponent);
      case R.layout.fragment_profile_other_item:
        return FragmentProfileOtherItemBinding.bind(view, bindingComponent);
      case R.layout.fragment_collect:
        return FragmentCollectBinding.bind(view, bindingComponent);
      case R.layout.view_holder_slide_header:
        return ViewHolderSlideHeaderBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.fragment_profile_order:
        return FragmentProfileOrderBinding.bind(view, bindingComponent);
      case R.layout.list_viewholder_page_error:
        return ListViewholderPageErrorBinding.bind(view, bindingComponent);
      case R.layout.fragment_commodity_bottom_bar:
        return FragmentCommodityBottomBarBinding.bind(view, bindingComponent);
      case R.layout.commodity_banner:
        return CommodityBannerBinding.bind(view, bindingComponent);
      case R.layout.viewholder_page_error:
        return ViewholderPageErrorBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_drawer_panel_layout:
        return FragmentHomeDrawerPanelLayoutBinding.bind(view, bindingComponent);
      case R.layout.fragment_profile_container:
        return FragmentProfileContainerBinding.bind(view, bindingComponent);
      case R.layout.progress_dialog_layout:
        return ProgressDialogLayoutBinding.bind(view, bindingComponent);
      case R.layout.collect_empty_layout:
        return CollectEmptyLayoutBinding.bind(view, bindingComponent);
      case R.layout.viewholder_collect:
        return ViewholderCollectBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_tab_layout:
        return FragmentHomeTabLayoutBinding.bind(view, bindingComponent);
      case R.layout.list_viewholder_bottom_item:
        return ListViewholderBottomItemBinding.bind(view, bindingComponent);
      case R.layout.home_guide_layout:
        return HomeGuideLayoutBinding.bind(view, bindingComponent);
      case R.layout.viewholder_comodity_header:
        return ViewholderComodityHeaderBinding.bind(view, bindingComponent);
      case R.layout.activity_photo_pager_layout:
        return ActivityPhotoPagerLayoutBinding.bind(view, bindingComponent);
      case R.layout.home_fixed_tab_view:
        return HomeFixedTabViewBinding.bind(view, bindingComponent);
      case R.layout.page_loading_view:
        return PageLoadingViewBinding.bind(view, bindingComponent);
      case R.layout.viewholder_list_bottom_item:
        return ViewholderListBottomItemBinding.bind(view, bindingComponent);
      case R.layout.viewholder_list_card:
        return ViewholderListCardBinding.bind(view, bindingComponent);
      case R.layout.viewholder_list_empty_page:
        return ViewholderListEmptyPageBinding.bind(view, bindingComponent);
      case R.layout.home_banner:
        return HomeBannerBinding.bind(view, bindingComponent);
      case R.layout.activity_profile:
        return ActivityProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_commodity_detail:
        return ActivityCommodityDetailBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including the 0 that getLayoutId returns for an unknown
    // tag. Chaining getLayoutId(tag) into this method therefore gives null for an unrecognised tag
    // instead of throwing.
    return null;
  }

  /**
   * Variant for layouts that have several root views. It returns null for every input, so none of
   * the layouts above can be bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a root-view tag of the form "layout/<name>_0" to its R.layout id. A null tag returns 0
   * straight away, before hashCode would be called on it. The value 0 also signals any tag that is
   * not recognised.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the tag's hash code jumps in one step to a single candidate, instead of
    // comparing the tag against every known string in turn. Different strings can share a hash, so
    // each case still confirms the match with equals before it returns anything.
    final int code = tag.hashCode();
    switch(code) {
      // Each label is the String.hashCode of the literal tested inside its block. If a tag literal
      // is renamed without recomputing its label, that tag reaches the wrong case or no case at
      // all, and it silently resolves to 0.
      case -1940766697: {
        if(tag.equals("layout/fragment_home_float_0")) {
          return R.layout.fragment_home_float;
        }
        // The break leaves the switch when the hash matches but the text does not, so the method
        // goes straight to return 0. Without it, control would fall into the next case and compare
        // against a tag that belongs to a different hash.
        break;
      }
      case -1893167958: {
        if(tag.equals("layout/view_holder_slide_header_0")) {
          return R.layout.view_holder_slide_header;
        }
        break;
      }
      case -1888207332: {
        if(tag.equals("layout/viewholder_comodity_header_0")) {
          return R.layout.viewholder_comodity_header;
        }
        break;
      }
      case -1862258113: {
        if(tag.equals("layout/fragment_profile_order_0")) {
          return R.layout.fragment_profile_order;
        }
        break;
      }
      case -1579429063: {
        if(tag.equals("layout/home_guide_layout_0")) {
          return R.layout.home_guide_layout;
        }
        break;
      }
      case -1527532314: {
        if(tag.equals("layout/home_fixed_tab_view_0")) {
          return R.layout.home_fixed_tab_view;
        }
        break;
      }
      case -1491516205: {
        if(tag.equals("layout/view_holder_slidetab_0")) {
          return R.layout.view_holder_slidetab;
        }
        break;
      }
      case -1451228687: {
        if(tag.equals("layout/activity_search_result_layout_0")) {
          return R.layout.activity_search_result_layout;
        }
        break;
      }
      case -1426639415: {
        if(tag.equals("layout/home_guide_baby_wechat_layout_0")) {
          return R.layout.home_guide_baby_wechat_layout;
        }
        break;
      }
      case -1407551458: {
        if(tag.equals("layout/viewholder_column_header_0")) {
          return R.layout.viewholder_column_header;
        }
        break;
      }
      case -1388901212: {
        if(tag.equals("layout/debug_panel_0")) {
          return R.layout.debug_panel;
        }
        break;
      }
      case -1266861624: {
        if(tag.equals("layout/toast_center_layout_0")) {
          return R.layout.toast_center_layout;
        }
        break;
      }
      case -1072381113: {
        if(tag.equals("layout/collect_empty_layout_0")) {
          return R.layout.collect_empty_layout;
        }
        break;
      }
      case -817377921: {
        if(tag.equals("layout/debug_web_link_print_item_0")) {
          return R.layout.debug_web_link_print_item;
        }
        break;
      }
      case -763119531: {
        if(tag.equals("layout/fragment_type_0")) {
          return R.layout.fragment_type;
        }
        break;
      }
      case -677582085: {
        if(tag.equals("layout/fragment_home_tab_layout_0")) {
          return R.layout.fragment_home_tab_layout;
        }
        break;
      }
      case -566975517: {
        if(tag.equals("layout/multi_banner_layout_0")) {
          return R.layout.multi_banner_layout;
        }
        break;
      }
      case -515947758: {
        if(tag.equals("layout/viewholder_page_error_0")) {
          return R.layout.viewholder_page_error;
        }
        break;
      }
      case -508838970: {
        if(tag.equals("layout/list_viewholder_bottom_item_0")) {
          return R.layout.list_viewholder_bottom_item;
        }
        break;
      }
      case -289282563: {
        if(tag.equals("layout/page_error_layout_0")) {
          return R.layout.page_error_layout;
        }
        break;
      }
      case -285467668: {
        if(tag.equals("layout/loading_item_0")) {
          return R.layout.loading_item;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -64403106: {
        if(tag.equals("layout/fragment_profile_account_0")) {
          return R.layout.fragment_profile_account;
        }
        break;
      }
      case -5881964: {
        if(tag.equals("layout/fragment_profile_others_0")) {
          return R.layout.fragment_profile_others;
        }
        break;
      }
      case 62457038: {
        if(tag.equals("layout/fragment_home_drawer_panel_layout_0")) {
          return R.layout.fragment_home_drawer_panel_layout;
        }
        break;
      }
      case 93125167: {
        if(tag.equals("layout/viewholder_commodity_content_0")) {
          return R.layout.viewholder_commodity_content;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 174754500: {
        if(tag.equals("layout/page_loading_view_0")) {
          return R.layout.page_loading_view;
        }
        break;
      }
      // Worked example: "layout/activity_home_0" hashes to this label, equals succeeds, and
      // R.layout.activity_home is returned. "layout/activity_home_1" either matches no label or
      // fails the equals check here, and in both cases it ends at return 0.
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 404388526: {
        if(tag.equals("layout/viewholder_home_grid_0")) {
          return R.layout.viewholder_home_grid;
        }
        break;
      }
      case 468355146: {
        if(tag.equals("layout/viewholder_list_empty_page_0")) {
          return R.layout.viewholder_list_empty_page;
        }
        break;
      }
      case 534201905: {
        if(tag.equals("layout/fragment_collect_0")) {
          return R.layout.fragment_collect;
        }
        break;
      }
      case 561162844: {
        if(tag.equals("layout/swipe_refresh_recycler_layout_backtop_0")) {
          return R.layout.swipe_refresh_recycler_layout_backtop;
        }
        break;
      }
      case 568305435: {
        if(tag.equals("layout/list_viewholder_page_error_0")) {
          return R.layout.list_viewholder_page_error;
        }
        break;
      }
      case 798357331: {
        if(tag.equals("layout/fragment_profile_other_item_0")) {
          return R.layout.fragment_profile_other_item;
        }
        break;
      }
      case 853053364: {
        if(tag.equals("layout/commodity_banner_0")) {
          return R.layout.commodity_banner;
        }
        break;
      }
      case 973209433: {
        if(tag.equals("layout/viewholder_list_card_0")) {
          return R.layout.viewholder_list_card;
        }
        break;
      }
      case 1331036785: {
        if(tag.equals("layout/viewholder_second_category_0")) {
          return R.layout.viewholder_second_category;
        }
        break;
      }
      case 1367114517: {
        if(tag.equals("layout/loading_error_view_0")) {
          return R.layout.loading_error_view;
        }
        break;
      }
      case 1482163727: {
        if(tag.equals("layout/activity_photo_pager_layout_0")) {
          return R.layout.activity_photo_pager_layout;
        }
        break;
      }
      case 1504280260: {
        if(tag.equals("layout/list_viewholder_empty_page_0")) {
          return R.layout.list_viewholder_empty_page;
        }
        break;
      }
      case 1545897112: {
        if(tag.equals("layout/viewholder_list_0")) {
          return R.layout.viewholder_list;
        }
        break;
      }
      case 1546474412: {
        if(tag.equals("layout/fragment_commodity_bottom_bar_0")) {
          return R.layout.fragment_commodity_bottom_bar;
        }
        break;
      }
      case 1608711916: {
        if(tag.equals("layout/viewholder_note_0")) {
          return R.layout.viewholder_note;
        }
        break;
      }
      case 1645340095: {
        if(tag.equals("layout/activity_taobao_web_0")) {
          return R.layout.activity_taobao_web;
        }
        break;
      }
      case 1737220864: {
        if(tag.equals("layout/viewholder_list_bottom_item_0")) {
          return R.layout.viewholder_list_bottom_item;
        }
        break;
      }
      case 1738663192: {
        if(tag.equals("layout/home_banner_0")) {
          return R.layout.home_banner;
        }
        break;
      }
      case 1812780186: {
        if(tag.equals("layout/debug_web_link_print_panel_0")) {
          return R.layout.debug_web_link_print_panel;
        }
        break;
      }
      case 1874335410: {
        if(tag.equals("layout/fragment_profile_container_0")) {
          return R.layout.fragment_profile_container;
        }
        break;
      }
      case 1938033464: {
        if(tag.equals("layout/header_category_item_0")) {
          return R.layout.header_category_item;
        }
        break;
      }
      case 1996247538: {
        if(tag.equals("layout/viewholder_collect_0")) {
          return R.layout.viewholder_collect;
        }
        break;
      }
      case 2033747551: {
        if(tag.equals("layout/activity_commodity_detail_0")) {
          return R.layout.activity_commodity_detail;
        }
        break;
      }
      case 2036454053: {
        if(tag.equals("layout/progress_dialog_layout_0")) {
          return R.layout.progress_dialog_layout;
        }
        break;
      }
    }
    // The shared not-found result for tags that hit no label, or that hit a label but fail the
    // equals check.
    return 0;
  }

  /**
   * Converts an integer id into its name by using the id as a direct index into
   * InnerBrLookup.sKeys. The id and the array position must stay aligned: inserting a name shifts
   * every later entry and changes the meaning of every larger id.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked, so a negative id or one past the end gives null instead of an
    // ArrayIndexOutOfBoundsException. With 31 entries, id 5 gives "commodity", 30 gives
    // "webLinkLog", and both 31 and -1 give null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

    /**
     * Keeping the array in a nested static class means the JVM builds it only when the class is
     * first used. That first use is the first convertBrIdToString call that passes the bounds
     * check, so the other lookups never pay to build the array.
     */
    private static class InnerBrLookup {
        /**
         * "_all" sits at index 0 and is followed by the property names in alphabetical order. That
         * order defines which id maps to which name, so entries must not be reordered or removed
         * without updating the ids that refer to them.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"appVersion"
            ,"clickHandlers"
            ,"clickListener"
            ,"column"
            ,"commodity"
            ,"content"
            ,"fixedTab"
            ,"grids"
            ,"guide"
            ,"hasCoupon"
            ,"imageUrl"
            ,"indicator"
            ,"isFavorited"
            ,"isFixedTabSelected"
            ,"isTabSelected"
            ,"isTaobaoH5"
            ,"itemType"
            ,"listContent"
            ,"name"
            ,"primaryTitle"
            ,"qq"
            ,"secondaryTitle"
            ,"selectedTab"
            ,"tab"
            ,"taobaoAccount"
            ,"text"
            ,"title"
            ,"titleTips"
            ,"user"
            ,"webLinkLog"};
    }
}
