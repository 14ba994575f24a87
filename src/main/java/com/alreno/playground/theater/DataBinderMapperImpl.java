/*
 * Maps the theater module's data-binding layouts to their binding classes, so that a layout
 * resource id plus an inflated, tagged view yields the matching ViewDataBinding. A static
 * SparseIntArray turns each R.layout id into a small local id from 1 to 58, and getDataBinder uses
 * that id to route to one of two private switch methods, each holding at most fifty cases. Before
 * it constructs a binding, each case checks that the view's tag equals the exact string recorded
 * for that layout. The reverse direction, from tag string to R.layout id, and the lookup from
 * binding-variable index to name are kept in two nested holder classes whose tables fill the first
 * time they are touched. collectDependencies hands back the mappers of the other modules and
 * libraries this module links against.
 */
package com.alreno.playground.theater;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.databinding.TheaterAboutUsActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterAddPursueWatchWarnDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterAfterLastEpisodeRecommendDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCancelRechargeVipWarnDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCategoryListActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCategoryListItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChargeDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChargeRecordActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChooseEpisodeDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChooseRechargeVipDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectItemLabelLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchingLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCostRecordActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterEmptyPursueWatchLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterEpisodeChooseFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterEpisodePlayListActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInRechargeVipBottomBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInSignInBottomLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemChargeRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemChargeRmbLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemChooseEpisodeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemCostRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemEpisodePlayerControllLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlayerControllLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundBannerLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemVipRechargeLayout2BindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemVipRechargeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemVipTipLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemWatchRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMainActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMineFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMyVipActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPlaygroundFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPlaygroundHomeFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPlaygroundPlayItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPrizewinningTipDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPursueWatchActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPursueWatchMoreDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterRecommendPlayFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterSignInDetailActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterSignInSuccessDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipCenterActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerDetailActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerTipDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayout2BindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipTheaterItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterWatchRecordActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that the binding runtime asks for this module's
 * layouts. The class holds no instance state, so every instance answers the same way from the
 * shared static tables. The four lookup paths rely on one ordering: the local-id constants, the
 * R.layout-to-local map, the two switch methods and the tag-string map must all list the same 58
 * layouts. If a layout is added or removed in one place and not the others, lookups quietly return
 * null or 0, or a call throws an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids are numbered from 1, in alphabetical order of the layout file names. Zero is left
     * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
     * "not a layout of this module". So the first constant must stay at 1 or higher, or its layout
     * would be treated as unknown.
     */
    private static final int LAYOUT_THEATERABOUTUSACTIVITY = 1;

    private static final int LAYOUT_THEATERADDPURSUEWATCHWARNDIALOG = 2;

    private static final int LAYOUT_THEATERAFTERLASTEPISODERECOMMENDDIALOG = 3;

    private static final int LAYOUT_THEATERCANCELRECHARGEVIPWARNDIALOG = 4;

    private static final int LAYOUT_THEATERCATEGORYLISTACTIVITY = 5;

    private static final int LAYOUT_THEATERCATEGORYLISTITEMLAYOUT = 6;

    private static final int LAYOUT_THEATERCHARGEDIALOG = 7;

    private static final int LAYOUT_THEATERCHARGERECORDACTIVITY = 8;

    private static final int LAYOUT_THEATERCHOOSEEPISODEDIALOG = 9;

    private static final int LAYOUT_THEATERCHOOSERECHARGEVIPDIALOG = 10;

    private static final int LAYOUT_THEATERCOLLECTFRAGMENT = 11;

    private static final int LAYOUT_THEATERCOLLECTITEMLABELLAYOUT = 12;

    private static final int LAYOUT_THEATERCOLLECTITEMWATCHRECORDLAYOUT = 13;

    private static final int LAYOUT_THEATERCOLLECTITEMWATCHINGLAYOUT = 14;

    private static final int LAYOUT_THEATERCOSTRECORDACTIVITY = 15;

    private static final int LAYOUT_THEATEREMPTYPURSUEWATCHLAYOUT = 16;

    private static final int LAYOUT_THEATEREPISODECHOOSEFRAGMENT = 17;

    private static final int LAYOUT_THEATEREPISODEPLAYLISTACTIVITY = 18;

    private static final int LAYOUT_THEATERINEPISODELOCKEDTIP = 19;

    private static final int LAYOUT_THEATERINRECHARGEVIPBOTTOM = 20;

    private static final int LAYOUT_THEATERINRECHARGEVIPLOCKED = 21;

    private static final int LAYOUT_THEATERINRECHARGEVIPPOWERLOCKED = 22;

    /**
     * Id 23 is the one layout both getDataBinder overloads can build. Its binding constructor
     * takes a View array, so the single-view path wraps its view in a one-element array.
     */
    private static final int LAYOUT_THEATERINSIGNINBOTTOMLAYOUT = 23;

    private static final int LAYOUT_THEATERINVIPBOTTOMRECHARGELAYOUT = 24;

    private static final int LAYOUT_THEATERINVIPFIRSTBUYLAYOUT = 25;

    private static final int LAYOUT_THEATERITEMCHARGERECORDLAYOUT = 26;

    private static final int LAYOUT_THEATERITEMCHARGERMBLAYOUT = 27;

    private static final int LAYOUT_THEATERITEMCHOOSEEPISODELAYOUT = 28;

    private static final int LAYOUT_THEATERITEMCOSTRECORDLAYOUT = 29;

    private static final int LAYOUT_THEATERITEMEPISODEPLAYERCONTROLLLAYOUT = 30;

    private static final int LAYOUT_THEATERITEMPLAYERCONTROLLLAYOUT = 31;

    private static final int LAYOUT_THEATERITEMPLAYGROUNDBANNERLAYOUT = 32;

    private static final int LAYOUT_THEATERITEMPLAYGROUNDMENUITEMLAYOUT = 33;

    private static final int LAYOUT_THEATERITEMPLAYGROUNDMENULAYOUT = 34;

    private static final int LAYOUT_THEATERITEMVIPRECHARGELAYOUT = 35;

    /**
     * The "layout2" variant sorts straight after "layout" by file name, which is why it takes the
     * next number, 36, and not a place of its own further down.
     */
    private static final int LAYOUT_THEATERITEMVIPRECHARGELAYOUT2 = 36;

    private static final int LAYOUT_THEATERITEMVIPTIPLAYOUT = 37;

    private static final int LAYOUT_THEATERITEMWATCHRECORDLAYOUT = 38;

    private static final int LAYOUT_THEATERMAINACTIVITY = 39;

    private static final int LAYOUT_THEATERMINEFRAGMENT = 40;

    private static final int LAYOUT_THEATERMYVIPACTIVITY = 41;

    private static final int LAYOUT_THEATERPLAYGROUNDFRAGMENT = 42;

    private static final int LAYOUT_THEATERPLAYGROUNDHOMEFRAGMENT = 43;

    private static final int LAYOUT_THEATERPLAYGROUNDPLAYITEMLAYOUT = 44;

    private static final int LAYOUT_THEATERPRIZEWINNINGTIPDIALOG = 45;

    private static final int LAYOUT_THEATERPURSUEWATCHACTIVITY = 46;

    private static final int LAYOUT_THEATERPURSUEWATCHMOREDIALOG = 47;

    private static final int LAYOUT_THEATERRECOMMENDPLAYFRAGMENT = 48;

    private static final int LAYOUT_THEATERSIGNINDETAILACTIVITY = 49;

    /**
     * Id 50 is the last one that internalGetViewDataBinding0 serves, because (50 - 1) / 50 is 0.
     * Any id numbered above it lands in the second method.
     */
    private static final int LAYOUT_THEATERSIGNINSUCCESSDIALOG = 50;

    /**
     * First id in the second batch: (51 - 1) / 50 is 1, so getDataBinder sends this id and the
     * seven after it to internalGetViewDataBinding1.
     */
    private static final int LAYOUT_THEATERVIPCENTERACTIVITY = 51;

    private static final int LAYOUT_THEATERVIPPOWERDETAILACTIVITY = 52;

    private static final int LAYOUT_THEATERVIPPOWERITEMLAYOUT = 53;

    private static final int LAYOUT_THEATERVIPPOWERTIPDIALOG = 54;

    private static final int LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT = 55;

    private static final int LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT2 = 56;

    private static final int LAYOUT_THEATERVIPTHEATERITEMLAYOUT = 57;

    /**
     * Highest local id. It equals the capacities given to INTERNAL_LAYOUT_ID_LOOKUP and the tag
     * map, and with it (58 - 1) / 50 is still 1. If ids went past 100, packedId would reach 2, a
     * value getDataBinder has no case for.
     */
    private static final int LAYOUT_THEATERWATCHRECORDACTIVITY = 58;

    /**
     * Keyed by R.layout resource ids, whose values are large and not contiguous, with the local
     * ids 1 to 58 as values. A sparse map keeps the lookup small and avoids an array indexed by
     * resource id. A key that is missing reads back as 0, and both getDataBinder overloads treat 0
     * as "not ours".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

    static {
        // Each put pairs one R.layout constant with its local constant. If the same resource key
        // were put twice, the later value would replace the earlier one, so each layout appears
        // exactly once here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_about_us_activity, LAYOUT_THEATERABOUTUSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_add_pursue_watch_warn_dialog, LAYOUT_THEATERADDPURSUEWATCHWARNDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_after_last_episode_recommend_dialog, LAYOUT_THEATERAFTERLASTEPISODERECOMMENDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_cancel_recharge_vip_warn_dialog, LAYOUT_THEATERCANCELRECHARGEVIPWARNDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_category_list_activity, LAYOUT_THEATERCATEGORYLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_category_list_item_layout, LAYOUT_THEATERCATEGORYLISTITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_charge_dialog, LAYOUT_THEATERCHARGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_charge_record_activity, LAYOUT_THEATERCHARGERECORDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_choose_episode_dialog, LAYOUT_THEATERCHOOSEEPISODEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_choose_recharge_vip_dialog, LAYOUT_THEATERCHOOSERECHARGEVIPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_fragment, LAYOUT_THEATERCOLLECTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_item_label_layout, LAYOUT_THEATERCOLLECTITEMLABELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_item_watch_record_layout, LAYOUT_THEATERCOLLECTITEMWATCHRECORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_item_watching_layout, LAYOUT_THEATERCOLLECTITEMWATCHINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_cost_record_activity, LAYOUT_THEATERCOSTRECORDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_empty_pursue_watch_layout, LAYOUT_THEATEREMPTYPURSUEWATCHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_episode_choose_fragment, LAYOUT_THEATEREPISODECHOOSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_episode_play_list_activity, LAYOUT_THEATEREPISODEPLAYLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_episode_locked_tip, LAYOUT_THEATERINEPISODELOCKEDTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_recharge_vip_bottom, LAYOUT_THEATERINRECHARGEVIPBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_recharge_vip_locked, LAYOUT_THEATERINRECHARGEVIPLOCKED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_recharge_vip_power_locked, LAYOUT_THEATERINRECHARGEVIPPOWERLOCKED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_sign_in_bottom_layout, LAYOUT_THEATERINSIGNINBOTTOMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_vip_bottom_recharge_layout, LAYOUT_THEATERINVIPBOTTOMRECHARGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_vip_first_buy_layout, LAYOUT_THEATERINVIPFIRSTBUYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_charge_record_layout, LAYOUT_THEATERITEMCHARGERECORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_charge_rmb_layout, LAYOUT_THEATERITEMCHARGERMBLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_choose_episode_layout, LAYOUT_THEATERITEMCHOOSEEPISODELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_cost_record_layout, LAYOUT_THEATERITEMCOSTRECORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_episode_player_controll_layout, LAYOUT_THEATERITEMEPISODEPLAYERCONTROLLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_player_controll_layout, LAYOUT_THEATERITEMPLAYERCONTROLLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_playground_banner_layout, LAYOUT_THEATERITEMPLAYGROUNDBANNERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_playground_menu_item_layout, LAYOUT_THEATERITEMPLAYGROUNDMENUITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_playground_menu_layout, LAYOUT_THEATERITEMPLAYGROUNDMENULAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_vip_recharge_layout, LAYOUT_THEATERITEMVIPRECHARGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_vip_recharge_layout2, LAYOUT_THEATERITEMVIPRECHARGELAYOUT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_vip_tip_layout, LAYOUT_THEATERITEMVIPTIPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_watch_record_layout, LAYOUT_THEATERITEMWATCHRECORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_main_activity, LAYOUT_THEATERMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_mine_fragment, LAYOUT_THEATERMINEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_my_vip_activity, LAYOUT_THEATERMYVIPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_playground_fragment, LAYOUT_THEATERPLAYGROUNDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_playground_home_fragment, LAYOUT_THEATERPLAYGROUNDHOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_playground_play_item_layout, LAYOUT_THEATERPLAYGROUNDPLAYITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_prizewinning_tip_dialog, LAYOUT_THEATERPRIZEWINNINGTIPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_pursue_watch_activity, LAYOUT_THEATERPURSUEWATCHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_pursue_watch_more_dialog, LAYOUT_THEATERPURSUEWATCHMOREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_recommend_play_fragment, LAYOUT_THEATERRECOMMENDPLAYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_sign_in_detail_activity, LAYOUT_THEATERSIGNINDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_sign_in_success_dialog, LAYOUT_THEATERSIGNINSUCCESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_center_activity, LAYOUT_THEATERVIPCENTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_detail_activity, LAYOUT_THEATERVIPPOWERDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_item_layout, LAYOUT_THEATERVIPPOWERITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_tip_dialog, LAYOUT_THEATERVIPPOWERTIPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_tip_item_layout, LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_tip_item_layout2, LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_theater_item_layout, LAYOUT_THEATERVIPTHEATERITEMLAYOUT);
        // Last of the 58 entries, which matches the initial capacity passed to the SparseIntArray
        // above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_watch_record_activity, LAYOUT_THEATERWATCHRECORDACTIVITY);
    }

    /**
     * Builds the binding for a single root view. It first turns the resource id into a local id,
     * then requires the view to carry a tag, then hands off to one of two switch methods chosen by
     * local-id batch. It returns null when the layout id does not belong to this module. It throws
     * RuntimeException when the view has no tag, and IllegalArgumentException, from the chosen
     * method, when the tag names another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an R.layout id from another module, or any int not registered above,
        // SparseIntArray.get gives 0. The check below then fails and the method falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once here and passed down, so the switch methods compare strings
            // without touching the view again. A null tag means the view cannot be matched to a
            // layout, and the method stops with an exception instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Splits local ids into blocks of fifty, one block per switch method. For example, id
            // 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0 and id 58 gives 57 / 50 = 1. The
            // subtraction of 1 is what keeps id 50 in the first block, since 50 / 50 would be 1.
            int packedId = (localizedLayoutId - 1) / 50;
            // With local ids limited to 1 through 58, packedId can only be 0 or 1. There is no
            // default branch, so any other value would reach the null return below.
            switch(packedId) {
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id is unknown here. A null result tells the caller that this
        // mapper cannot build a binding for that layout.
        return null;
    }

    /**
     * Builds a binding from several root views for the same layout. The first view's tag picks and
     * checks the layout. Only theater_in_sign_in_bottom_layout is handled on this path; for every
     * other local id, known or not, the switch finds no case and the method returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Any tags on the rest of the array are not read
            // here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch is on the local id, not on packedId, because this overload has a single
            // case. Other layouts of this module have no multi-view constructor in the code shown,
            // so they drop through to null.
            switch(localizedLayoutId) {
                case LAYOUT_THEATERINSIGNINBOTTOMLAYOUT: {
                    // This is the same exact-string test the single-view path uses for local id
                    // 23. A view tagged for any other layout gets an IllegalArgumentException
                    // whose message quotes the tag it received.
                    if("layout/theater_in_sign_in_bottom_layout_0".equals(tag)) {
                        return new TheaterInSignInBottomLayoutBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for theater_in_sign_in_bottom_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag string to its R.layout resource id. Only the tags listed in
     * InnerLayoutIdLookup are recognised. A null tag or a tag from another module returns 0, which
     * this mapper's own getDataBinder also treats as "no layout".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is turned away before the map is read, so the result is 0 rather than an
        // attempt to look up a null key.
        if (tag == null) {
            return 0;
        }
        // The first call here loads InnerLayoutIdLookup and runs its static block. The boxed
        // result is tested for null before it is unboxed, so a missing key returns 0 instead of
        // throwing a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a binding variable from its numeric index, using InnerBrLookup. Only
     * indices 0, 1 and 2 are known. For any other index SparseArray.get returns null, and that
     * null is passed back as is.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here loads InnerBrLookup and fills its three entries.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of the libraries and modules whose layouts may also appear in this
     * module's views. A new list of new mapper instances is built on every call, and this method
     * keeps no reference to it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 10 matches the ten add calls below, so the list does not grow while it
        // is filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        // The androidx base-adapters mapper comes first. The others follow in the order written,
        // and their order in the list is the order the caller receives them.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ad.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.push.DataBinderMapperImpl());
        result.add(new com.calsario.DataBinderMapperImpl());
        result.add(new com.brivirix.sdk.DataBinderMapperImpl());
        result.add(new com.alreno.game.common.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles local ids 1 to 50, the first block that getDataBinder computes. Each case checks the
     * tag string with equals, called on the literal so a non-string tag simply fails to match. A
     * match constructs the layout's binding from the component and the view; a mismatch throws
     * IllegalArgumentException.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
            android.view.View view, int internalId, Object tag) {
        switch(internalId) {
            // Every case has the same shape: compare the tag with the layout's one expected
            // string, return a new binding on a match, otherwise throw. No case falls through to
            // the next, since each branch either returns or throws.
            case  LAYOUT_THEATERABOUTUSACTIVITY: {
                if ("layout/theater_about_us_activity_0".equals(tag)) {
                    return new TheaterAboutUsActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_about_us_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERADDPURSUEWATCHWARNDIALOG: {
                if ("layout/theater_add_pursue_watch_warn_dialog_0".equals(tag)) {
                    return new TheaterAddPursueWatchWarnDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_add_pursue_watch_warn_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERAFTERLASTEPISODERECOMMENDDIALOG: {
                if ("layout/theater_after_last_episode_recommend_dialog_0".equals(tag)) {
                    return new TheaterAfterLastEpisodeRecommendDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_after_last_episode_recommend_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCANCELRECHARGEVIPWARNDIALOG: {
                if ("layout/theater_cancel_recharge_vip_warn_dialog_0".equals(tag)) {
                    return new TheaterCancelRechargeVipWarnDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_cancel_recharge_vip_warn_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCATEGORYLISTACTIVITY: {
                if ("layout/theater_category_list_activity_0".equals(tag)) {
                    return new TheaterCategoryListActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_category_list_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCATEGORYLISTITEMLAYOUT: {
                if ("layout/theater_category_list_item_layout_0".equals(tag)) {
                    return new TheaterCategoryListItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_category_list_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCHARGEDIALOG: {
                if ("layout/theater_charge_dialog_0".equals(tag)) {
                    return new TheaterChargeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_charge_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCHARGERECORDACTIVITY: {
                if ("layout/theater_charge_record_activity_0".equals(tag)) {
                    return new TheaterChargeRecordActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_charge_record_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCHOOSEEPISODEDIALOG: {
                if ("layout/theater_choose_episode_dialog_0".equals(tag)) {
                    return new TheaterChooseEpisodeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_choose_episode_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCHOOSERECHARGEVIPDIALOG: {
                if ("layout/theater_choose_recharge_vip_dialog_0".equals(tag)) {
                    return new TheaterChooseRechargeVipDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_choose_recharge_vip_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCOLLECTFRAGMENT: {
                if ("layout/theater_collect_fragment_0".equals(tag)) {
                    return new TheaterCollectFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_collect_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCOLLECTITEMLABELLAYOUT: {
                if ("layout/theater_collect_item_label_layout_0".equals(tag)) {
                    return new TheaterCollectItemLabelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_collect_item_label_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCOLLECTITEMWATCHRECORDLAYOUT: {
                if ("layout/theater_collect_item_watch_record_layout_0".equals(tag)) {
                    return new TheaterCollectItemWatchRecordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_collect_item_watch_record_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCOLLECTITEMWATCHINGLAYOUT: {
                if ("layout/theater_collect_item_watching_layout_0".equals(tag)) {
                    return new TheaterCollectItemWatchingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_collect_item_watching_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERCOSTRECORDACTIVITY: {
                if ("layout/theater_cost_record_activity_0".equals(tag)) {
                    return new TheaterCostRecordActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_cost_record_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATEREMPTYPURSUEWATCHLAYOUT: {
                if ("layout/theater_empty_pursue_watch_layout_0".equals(tag)) {
                    return new TheaterEmptyPursueWatchLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_empty_pursue_watch_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATEREPISODECHOOSEFRAGMENT: {
                if ("layout/theater_episode_choose_fragment_0".equals(tag)) {
                    return new TheaterEpisodeChooseFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_episode_choose_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATEREPISODEPLAYLISTACTIVITY: {
                if ("layout/theater_episode_play_list_activity_0".equals(tag)) {
                    return new TheaterEpisodePlayListActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_episode_play_list_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERINEPISODELOCKEDTIP: {
                if ("layout/theater_in_episode_locked_tip_0".equals(tag)) {
                    return new TheaterInEpisodeLockedTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_in_episode_locked_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERINRECHARGEVIPBOTTOM: {
                if ("layout/theater_in_recharge_vip_bottom_0".equals(tag)) {
                    return new TheaterInRechargeVipBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_in_recharge_vip_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERINRECHARGEVIPLOCKED: {
                if ("layout/theater_in_recharge_vip_locked_0".equals(tag)) {
                    return new TheaterInRechargeVipLockedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_in_recharge_vip_locked is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERINRECHARGEVIPPOWERLOCKED: {
                if ("layout/theater_in_recharge_vip_power_locked_0".equals(tag)) {
                    return new TheaterInRechargeVipPowerLockedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_in_recharge_vip_power_locked is invalid. Received: " + tag);
            }
            // The binding for this layout is built from a View array, so the single view is
            // wrapped in a one-element array. This lets the single-view entry point serve the
            // layout too, with the same tag string the View[] overload checks.
            case  LAYOUT_THEATERINSIGNINBOTTOMLAYOUT: {
                if ("layout/theater_in_sign_in_bottom_layout_0".equals(tag)) {
                    return new TheaterInSignInBottomLayoutBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for theater_in_sign_in_bottom_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERINVIPBOTTOMRECHARGELAYOUT: {
                if ("layout/theater_in_vip_bottom_recharge_layout_0".equals(tag)) {
                    return new TheaterInVipBottomRechargeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_in_vip_bottom_recharge_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERINVIPFIRSTBUYLAYOUT: {
                if ("layout/theater_in_vip_first_buy_layout_0".equals(tag)) {
                    return new TheaterInVipFirstBuyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_in_vip_first_buy_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMCHARGERECORDLAYOUT: {
                if ("layout/theater_item_charge_record_layout_0".equals(tag)) {
                    return new TheaterItemChargeRecordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_charge_record_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMCHARGERMBLAYOUT: {
                if ("layout/theater_item_charge_rmb_layout_0".equals(tag)) {
                    return new TheaterItemChargeRmbLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_charge_rmb_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMCHOOSEEPISODELAYOUT: {
                if ("layout/theater_item_choose_episode_layout_0".equals(tag)) {
                    return new TheaterItemChooseEpisodeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_choose_episode_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMCOSTRECORDLAYOUT: {
                if ("layout/theater_item_cost_record_layout_0".equals(tag)) {
                    return new TheaterItemCostRecordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_cost_record_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMEPISODEPLAYERCONTROLLLAYOUT: {
                if ("layout/theater_item_episode_player_controll_layout_0".equals(tag)) {
                    return new TheaterItemEpisodePlayerControllLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_episode_player_controll_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMPLAYERCONTROLLLAYOUT: {
                if ("layout/theater_item_player_controll_layout_0".equals(tag)) {
                    return new TheaterItemPlayerControllLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_player_controll_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMPLAYGROUNDBANNERLAYOUT: {
                if ("layout/theater_item_playground_banner_layout_0".equals(tag)) {
                    return new TheaterItemPlaygroundBannerLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_playground_banner_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMPLAYGROUNDMENUITEMLAYOUT: {
                if ("layout/theater_item_playground_menu_item_layout_0".equals(tag)) {
                    return new TheaterItemPlaygroundMenuItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_playground_menu_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMPLAYGROUNDMENULAYOUT: {
                if ("layout/theater_item_playground_menu_layout_0".equals(tag)) {
                    return new TheaterItemPlaygroundMenuLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_playground_menu_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMVIPRECHARGELAYOUT: {
                if ("layout/theater_item_vip_recharge_layout_0".equals(tag)) {
                    return new TheaterItemVipRechargeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_vip_recharge_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMVIPRECHARGELAYOUT2: {
                if ("layout/theater_item_vip_recharge_layout2_0".equals(tag)) {
                    return new TheaterItemVipRechargeLayout2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_vip_recharge_layout2 is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMVIPTIPLAYOUT: {
                if ("layout/theater_item_vip_tip_layout_0".equals(tag)) {
                    return new TheaterItemVipTipLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_vip_tip_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERITEMWATCHRECORDLAYOUT: {
                if ("layout/theater_item_watch_record_layout_0".equals(tag)) {
                    return new TheaterItemWatchRecordLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_item_watch_record_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERMAINACTIVITY: {
                if ("layout/theater_main_activity_0".equals(tag)) {
                    return new TheaterMainActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_main_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERMINEFRAGMENT: {
                if ("layout/theater_mine_fragment_0".equals(tag)) {
                    return new TheaterMineFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_mine_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERMYVIPACTIVITY: {
                if ("layout/theater_my_vip_activity_0".equals(tag)) {
                    return new TheaterMyVipActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_my_vip_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERPLAYGROUNDFRAGMENT: {
                if ("layout/theater_playground_fragment_0".equals(tag)) {
                    return new TheaterPlaygroundFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_playground_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERPLAYGROUNDHOMEFRAGMENT: {
                if ("layout/theater_playground_home_fragment_0".equals(tag)) {
                    return new TheaterPlaygroundHomeFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_playground_home_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERPLAYGROUNDPLAYITEMLAYOUT: {
                if ("layout/theater_playground_play_item_layout_0".equals(tag)) {
                    return new TheaterPlaygroundPlayItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_playground_play_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERPRIZEWINNINGTIPDIALOG: {
                if ("layout/theater_prizewinning_tip_dialog_0".equals(tag)) {
                    return new TheaterPrizewinningTipDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_prizewinning_tip_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERPURSUEWATCHACTIVITY: {
                if ("layout/theater_pursue_watch_activity_0".equals(tag)) {
                    return new TheaterPursueWatchActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_pursue_watch_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERPURSUEWATCHMOREDIALOG: {
                if ("layout/theater_pursue_watch_more_dialog_0".equals(tag)) {
                    return new TheaterPursueWatchMoreDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_pursue_watch_more_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERRECOMMENDPLAYFRAGMENT: {
                if ("layout/theater_recommend_play_fragment_0".equals(tag)) {
                    return new TheaterRecommendPlayFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_recommend_play_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERSIGNINDETAILACTIVITY: {
                if ("layout/theater_sign_in_detail_activity_0".equals(tag)) {
                    return new TheaterSignInDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_sign_in_detail_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERSIGNINSUCCESSDIALOG: {
                if ("layout/theater_sign_in_success_dialog_0".equals(tag)) {
                    return new TheaterSignInSuccessDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_sign_in_success_dialog is invalid. Received: " + tag);
            }
        }
        // Reached only for an id with no case above. When called from getDataBinder, ids 1 to 50
        // arrive here, and each of them has a case.
        return null;
    }

    /**
     * Handles local ids 51 to 58, the second block from getDataBinder, with the same
     * tag-check-then-construct rule as internalGetViewDataBinding0. Each of these layouts builds
     * its binding from the single view.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
            android.view.View view, int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_THEATERVIPCENTERACTIVITY: {
                if ("layout/theater_vip_center_activity_0".equals(tag)) {
                    return new TheaterVipCenterActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_center_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERVIPPOWERDETAILACTIVITY: {
                if ("layout/theater_vip_power_detail_activity_0".equals(tag)) {
                    return new TheaterVipPowerDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_power_detail_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERVIPPOWERITEMLAYOUT: {
                if ("layout/theater_vip_power_item_layout_0".equals(tag)) {
                    return new TheaterVipPowerItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_power_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERVIPPOWERTIPDIALOG: {
                if ("layout/theater_vip_power_tip_dialog_0".equals(tag)) {
                    return new TheaterVipPowerTipDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_power_tip_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT: {
                if ("layout/theater_vip_power_tip_item_layout_0".equals(tag)) {
                    return new TheaterVipPowerTipItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_power_tip_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT2: {
                if ("layout/theater_vip_power_tip_item_layout2_0".equals(tag)) {
                    return new TheaterVipPowerTipItemLayout2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_power_tip_item_layout2 is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERVIPTHEATERITEMLAYOUT: {
                if ("layout/theater_vip_theater_item_layout_0".equals(tag)) {
                    return new TheaterVipTheaterItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_vip_theater_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_THEATERWATCHRECORDACTIVITY: {
                if ("layout/theater_watch_record_activity_0".equals(tag)) {
                    return new TheaterWatchRecordActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for theater_watch_record_activity is invalid. Received: " + tag);
            }
        }
        // Reached only for an id outside 51 to 58. That does not happen through getDataBinder,
        // which sends only those ids here.
        return null;
    }

    /**
     * Holder for the table of binding-variable names used by convertBrIdToString. As a nested
     * static class it is initialised by the JVM on first access. The three-entry table is
     * therefore built only if that method is called.
     */
    private static class InnerBrLookup {
        /**
         * The indices are small, dense ints, and the capacity of 3 matches the puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Index 0 holds "_all", and indices 1 and 2 hold the variable names used across this
            // module's layouts. convertBrIdToString returns these strings exactly as stored.
            sKeys.put(0, "_all");
            sKeys.put(1, "itemViewModel");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Holder for the tag-string to R.layout table behind getLayoutId. Like InnerBrLookup it is
     * loaded on first use, so the 58 string keys are not built until a tag is looked up. Its keys
     * are the same strings the switch methods test with equals. Changing one side alone breaks the
     * round trip from tag to layout id to binding.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Capacity 58 matches the number of layouts, one entry per local-id constant declared
         * above.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

        static {
            // Each key is the full "layout/<name>_0" tag string, not the bare layout name. A
            // lookup with the name alone, or with a different suffix, finds nothing and
            // getLayoutId returns 0.
            sKeys.put("layout/theater_about_us_activity_0", R.layout.theater_about_us_activity);
            sKeys.put("layout/theater_add_pursue_watch_warn_dialog_0", R.layout.theater_add_pursue_watch_warn_dialog);
            sKeys.put("layout/theater_after_last_episode_recommend_dialog_0", R.layout.theater_after_last_episode_recommend_dialog);
            sKeys.put("layout/theater_cancel_recharge_vip_warn_dialog_0", R.layout.theater_cancel_recharge_vip_warn_dialog);
            sKeys.put("layout/theater_category_list_activity_0", R.layout.theater_category_list_activity);
            sKeys.put("layout/theater_category_list_item_layout_0", R.layout.theater_category_list_item_layout);
            sKeys.put("layout/theater_charge_dialog_0", R.layout.theater_charge_dialog);
            sKeys.put("layout/theater_charge_record_activity_0", R.layout.theater_charge_record_activity);
            sKeys.put("layout/theater_choose_episode_dialog_0", R.layout.theater_choose_episode_dialog);
            sKeys.put("layout/theater_choose_recharge_vip_dialog_0", R.layout.theater_choose_recharge_vip_dialog);
            sKeys.put("layout/theater_collect_fragment_0", R.layout.theater_collect_fragment);
            sKeys.put("layout/theater_collect_item_label_layout_0", R.layout.theater_collect_item_label_layout);
            sKeys.put("layout/theater_collect_item_watch_record_layout_0", R.layout.theater_collect_item_watch_record_layout);
            sKeys.put("layout/theater_collect_item_watching_layout_0", R.layout.theater_collect_item_watching_layout);
            sKeys.put("layout/theater_cost_record_activity_0", R.layout.theater_cost_record_activity);
            sKeys.put("layout/theater_empty_pursue_watch_layout_0", R.layout.theater_empty_pursue_watch_layout);
            sKeys.put("layout/theater_episode_choose_fragment_0", R.layout.theater_episode_choose_fragment);
            sKeys.put("layout/theater_episode_play_list_activity_0", R.layout.theater_episode_play_list_activity);
            sKeys.put("layout/theater_in_episode_locked_tip_0", R.layout.theater_in_episode_locked_tip);
            sKeys.put("layout/theater_in_recharge_vip_bottom_0", R.layout.theater_in_recharge_vip_bottom);
            sKeys.put("layout/theater_in_recharge_vip_locked_0", R.layout.theater_in_recharge_vip_locked);
            sKeys.put("layout/theater_in_recharge_vip_power_locked_0", R.layout.theater_in_recharge_vip_power_locked);
            sKeys.put("layout/theater_in_sign_in_bottom_layout_0", R.layout.theater_in_sign_in_bottom_layout);
            sKeys.put("layout/theater_in_vip_bottom_recharge_layout_0", R.layout.theater_in_vip_bottom_recharge_layout);
            sKeys.put("layout/theater_in_vip_first_buy_layout_0", R.layout.theater_in_vip_first_buy_layout);
            sKeys.put("layout/theater_item_charge_record_layout_0", R.layout.theater_item_charge_record_layout);
            sKeys.put("layout/theater_item_charge_rmb_layout_0", R.layout.theater_item_charge_rmb_layout);
            sKeys.put("layout/theater_item_choose_episode_layout_0", R.layout.theater_item_choose_episode_layout);
            sKeys.put("layout/theater_item_cost_record_layout_0", R.layout.theater_item_cost_record_layout);
            sKeys.put("layout/theater_item_episode_player_controll_layout_0", R.layout.theater_item_episode_player_controll_layout);
            sKeys.put("layout/theater_item_player_controll_layout_0", R.layout.theater_item_player_controll_layout);
            sKeys.put("layout/theater_item_playground_banner_layout_0", R.layout.theater_item_playground_banner_layout);
            sKeys.put("layout/theater_item_playground_menu_item_layout_0", R.layout.theater_item_playground_menu_item_layout);
            sKeys.put("layout/theater_item_playground_menu_layout_0", R.layout.theater_item_playground_menu_layout);
            sKeys.put("layout/theater_item_vip_recharge_layout_0", R.layout.theater_item_vip_recharge_layout);
            sKeys.put("layout/theater_item_vip_recharge_layout2_0", R.layout.theater_item_vip_recharge_layout2);
            sKeys.put("layout/theater_item_vip_tip_layout_0", R.layout.theater_item_vip_tip_layout);
            sKeys.put("layout/theater_item_watch_record_layout_0", R.layout.theater_item_watch_record_layout);
            sKeys.put("layout/theater_main_activity_0", R.layout.theater_main_activity);
            sKeys.put("layout/theater_mine_fragment_0", R.layout.theater_mine_fragment);
            sKeys.put("layout/theater_my_vip_activity_0", R.layout.theater_my_vip_activity);
            sKeys.put("layout/theater_playground_fragment_0", R.layout.theater_playground_fragment);
            sKeys.put("layout/theater_playground_home_fragment_0", R.layout.theater_playground_home_fragment);
            sKeys.put("layout/theater_playground_play_item_layout_0", R.layout.theater_playground_play_item_layout);
            sKeys.put("layout/theater_prizewinning_tip_dialog_0", R.layout.theater_prizewinning_tip_dialog);
            sKeys.put("layout/theater_pursue_watch_activity_0", R.layout.theater_pursue_watch_activity);
            sKeys.put("layout/theater_pursue_watch_more_dialog_0", R.layout.theater_pursue_watch_more_dialog);
            sKeys.put("layout/theater_recommend_play_fragment_0", R.layout.theater_recommend_play_fragment);
            sKeys.put("layout/theater_sign_in_detail_activity_0", R.layout.theater_sign_in_detail_activity);
            sKeys.put("layout/theater_sign_in_success_dialog_0", R.layout.theater_sign_in_success_dialog);
            sKeys.put("layout/theater_vip_center_activity_0", R.layout.theater_vip_center_activity);
            sKeys.put("layout/theater_vip_power_detail_activity_0", R.layout.theater_vip_power_detail_activity);
            sKeys.put("layout/theater_vip_power_item_layout_0", R.layout.theater_vip_power_item_layout);
            sKeys.put("layout/theater_vip_power_tip_dialog_0", R.layout.theater_vip_power_tip_dialog);
            sKeys.put("layout/theater_vip_power_tip_item_layout_0", R.layout.theater_vip_power_tip_item_layout);
            sKeys.put("layout/theater_vip_power_tip_item_layout2_0", R.layout.theater_vip_power_tip_item_layout2);
            sKeys.put("layout/theater_vip_theater_item_layout_0", R.layout.theater_vip_theater_item_layout);
            // Final entry, 58 in all, which matches the count in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/theater_watch_record_activity_0", R.layout.theater_watch_record_activity);
        }
    }
}
