/*
 * Maps Android layout resource ids to data-binding classes for this module's layouts, so a root
 * view inflated from one of those layouts can be turned into its matching ViewDataBinding. Each
 * R.layout value is first turned into a dense local number from 1 to 123 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on that number, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching BindingImpl.
 * getLayoutId goes the other way, from such a tag back to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads the small id-to-name table in InnerBrLookup.
 * All tables are static and filled once when the class is loaded, so every instance reads the same
 * data and no call order is needed beyond that.
 */
package net.galvoria.dqb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.galvoria.dqb.databinding.ActivityAboutUsBindingImpl;
import net.galvoria.dqb.databinding.ActivityAddArticleBindingImpl;
import net.galvoria.dqb.databinding.ActivityArgmentBindingImpl;
import net.galvoria.dqb.databinding.ActivityAuthorBindingImpl;
import net.galvoria.dqb.databinding.ActivityBasketTeamInfoBindingImpl;
import net.galvoria.dqb.databinding.ActivityChangeIpBindingImpl;
import net.galvoria.dqb.databinding.ActivityChangePhoneBindingImpl;
import net.galvoria.dqb.databinding.ActivityCollectBindingImpl;
import net.galvoria.dqb.databinding.ActivityCommonRecyclerviewBindingImpl;
import net.galvoria.dqb.databinding.ActivityComplaintsReportBindingImpl;
import net.galvoria.dqb.databinding.ActivityDiscreteChgBindingImpl;
import net.galvoria.dqb.databinding.ActivityFeedbackBindingImpl;
import net.galvoria.dqb.databinding.ActivityFilterBindingImpl;
import net.galvoria.dqb.databinding.ActivityForgetPasswordBindingImpl;
import net.galvoria.dqb.databinding.ActivityLoginBindingImpl;
import net.galvoria.dqb.databinding.ActivityMainBindingImpl;
import net.galvoria.dqb.databinding.ActivityMatchBasketDetailBindingImpl;
import net.galvoria.dqb.databinding.ActivityMatchDetailBindingImpl;
import net.galvoria.dqb.databinding.ActivityMemberExamplesBindingImpl;
import net.galvoria.dqb.databinding.ActivityRegisterBindingImpl;
import net.galvoria.dqb.databinding.ActivitySameChgBindingImpl;
import net.galvoria.dqb.databinding.ActivitySearchBindingImpl;
import net.galvoria.dqb.databinding.ActivitySearchResultBindingImpl;
import net.galvoria.dqb.databinding.ActivitySetPasswordBindingImpl;
import net.galvoria.dqb.databinding.ActivitySettingBindingImpl;
import net.galvoria.dqb.databinding.ActivitySplashBindingImpl;
import net.galvoria.dqb.databinding.ActivityUpdatePasswordBindingImpl;
import net.galvoria.dqb.databinding.ActivityUpdateUserProfileBindingImpl;
import net.galvoria.dqb.databinding.ActivityUpdateUsernameBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserDecisionProfileBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserDeleteAccountBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserHelpCenterBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserInfoEditBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserMemberBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserMemberHitRateBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserPointBindingImpl;
import net.galvoria.dqb.databinding.ActivityUserSettingBindingImpl;
import net.galvoria.dqb.databinding.ActivityWebBindingImpl;
import net.galvoria.dqb.databinding.ActivityWelfareCenterSigninBindingImpl;
import net.galvoria.dqb.databinding.BasketballLiveDataPlayerCountBottomBindingImpl;
import net.galvoria.dqb.databinding.BasketballLiveDataTeamTitleBindingImpl;
import net.galvoria.dqb.databinding.CustomEmptyView1BindingImpl;
import net.galvoria.dqb.databinding.DialogDownloadBindingImpl;
import net.galvoria.dqb.databinding.DialogExpondCompanySelectBindingImpl;
import net.galvoria.dqb.databinding.DialogRechargeTypeBindingImpl;
import net.galvoria.dqb.databinding.DialogWelfareSigninBindingImpl;
import net.galvoria.dqb.databinding.FenxiLqCjdbBindingImpl;
import net.galvoria.dqb.databinding.FragmentDecisionBindingImpl;
import net.galvoria.dqb.databinding.FragmentDiscreateBindingImpl;
import net.galvoria.dqb.databinding.FragmentHomeBindingImpl;
import net.galvoria.dqb.databinding.FragmentLqMdZbBindingImpl;
import net.galvoria.dqb.databinding.FragmentMatchBindingImpl;
import net.galvoria.dqb.databinding.FragmentMatchCenterBindingImpl;
import net.galvoria.dqb.databinding.FragmentMatchRaceBindingImpl;
import net.galvoria.dqb.databinding.FragmentMatchScheduleBindingImpl;
import net.galvoria.dqb.databinding.FragmentMemberJctjBindingImpl;
import net.galvoria.dqb.databinding.FragmentMemberJxtzBindingImpl;
import net.galvoria.dqb.databinding.FragmentMemberZbBindingImpl;
import net.galvoria.dqb.databinding.FragmentMineBindingImpl;
import net.galvoria.dqb.databinding.FragmentProfitBindingImpl;
import net.galvoria.dqb.databinding.FragmentRaceChartBindingImpl;
import net.galvoria.dqb.databinding.FragmentRealinfoBindingImpl;
import net.galvoria.dqb.databinding.FragmentScheduleOrResultBindingImpl;
import net.galvoria.dqb.databinding.FragmentSquareBindingImpl;
import net.galvoria.dqb.databinding.FragmentTeamBaseInfoBindingImpl;
import net.galvoria.dqb.databinding.FragmentValueBindingImpl;
import net.galvoria.dqb.databinding.FragmentViewpagerBindingImpl;
import net.galvoria.dqb.databinding.FragmentWarningBindingImpl;
import net.galvoria.dqb.databinding.FragmentWechatBindingImpl;
import net.galvoria.dqb.databinding.FragmentWorldCupBindingImpl;
import net.galvoria.dqb.databinding.FragmentZqHyJctyBindingImpl;
import net.galvoria.dqb.databinding.FragmentZqLiveMemberBindingImpl;
import net.galvoria.dqb.databinding.HeaderBannerBindingImpl;
import net.galvoria.dqb.databinding.IncludeSwiperefreshRecyclerviewBindingImpl;
import net.galvoria.dqb.databinding.IncludeToolbarBindingImpl;
import net.galvoria.dqb.databinding.ItemLiveZqZbBsjcBindingImpl;
import net.galvoria.dqb.databinding.ItemProfitItemBindingImpl;
import net.galvoria.dqb.databinding.ItemUserHitProfitItemBindingImpl;
import net.galvoria.dqb.databinding.ItemValueItemBindingImpl;
import net.galvoria.dqb.databinding.LayoutLiveBaseviewBindingImpl;
import net.galvoria.dqb.databinding.LayoutLiveBaseviewSpaceBindingImpl;
import net.galvoria.dqb.databinding.LayoutLivescoreDialogBindingImpl;
import net.galvoria.dqb.databinding.LayoutLivescoreItemBindingImpl;
import net.galvoria.dqb.databinding.LayoutMemberCommonPredictonBindingImpl;
import net.galvoria.dqb.databinding.LayoutUserDecisionProfileBindingImpl;
import net.galvoria.dqb.databinding.LayoutUserMemberBindingImpl;
import net.galvoria.dqb.databinding.LayoutUserMemberPriceBindingImpl;
import net.galvoria.dqb.databinding.LayoutUserMemberProfileBindingImpl;
import net.galvoria.dqb.databinding.LayoutVideoPlayerControllerBindingImpl;
import net.galvoria.dqb.databinding.LayoutWarningPredictonBindingImpl;
import net.galvoria.dqb.databinding.LayoutWelfareSigninBindingImpl;
import net.galvoria.dqb.databinding.LayoutZbHyBfzsMmdhzBindingImpl;
import net.galvoria.dqb.databinding.ListItemArticleBindingImpl;
import net.galvoria.dqb.databinding.ListItemCollectArticleBindingImpl;
import net.galvoria.dqb.databinding.ListItemCollectUrlBindingImpl;
import net.galvoria.dqb.databinding.ListItemIntegralBindingImpl;
import net.galvoria.dqb.databinding.ListItemIpBindingImpl;
import net.galvoria.dqb.databinding.ListItemShareArticleBindingImpl;
import net.galvoria.dqb.databinding.ListItemSystemBindingImpl;
import net.galvoria.dqb.databinding.ListItemTvBindingImpl;
import net.galvoria.dqb.databinding.LiveLqZbGrzgBindingImpl;
import net.galvoria.dqb.databinding.LiveLqZbSjtjBindingImpl;
import net.galvoria.dqb.databinding.LiveLqZbSsbfBindingImpl;
import net.galvoria.dqb.databinding.LiveZqFxJfpmCupItemBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyCommenQdsjBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJcrdRdfxBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJcrdTzwcBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJctjBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJctjBottomBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJqyjLsjqfxBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJtycJbmsjBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJxftJxzjBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJxtzItem1BindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyJxtzItem2BindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyLsfxBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyLsfxLszsBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyLsfxQsdxBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyQdsjBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyTpzdScmdBindingImpl;
import net.galvoria.dqb.databinding.LiveZqHyTpzdTpxxBindingImpl;
import net.galvoria.dqb.databinding.LiveZqZbBssjHeadBindingImpl;
import net.galvoria.dqb.databinding.LiveZqZbBssjtjBindingImpl;
import net.galvoria.dqb.databinding.PopupChangeHeadIconBindingImpl;

/**
 * Instances hold no fields of their own; every method reads only the static tables below, so
 * creating several mappers costs nothing extra and they all answer the same way. The three
 * dispatch tables (the local constants, INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup)
 * together with the switch cases in getDataBinder must agree on every layout. A layout present in
 * one table but absent from another either makes getLayoutId return 0 or makes getDataBinder
 * return null for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that: a result of 0 means the resource id belongs to no layout
   * in this mapper, and all three range checks fail for it. Giving any layout the number 0 would
   * make it indistinguishable from an unknown id and its binding could never be built.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDARTICLE = 2;

  private static final int LAYOUT_ACTIVITYARGMENT = 3;

  private static final int LAYOUT_ACTIVITYAUTHOR = 4;

  private static final int LAYOUT_ACTIVITYBASKETTEAMINFO = 5;

  private static final int LAYOUT_ACTIVITYCHANGEIP = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;

  private static final int LAYOUT_ACTIVITYCOLLECT = 8;

  private static final int LAYOUT_ACTIVITYCOMMONRECYCLERVIEW = 9;

  private static final int LAYOUT_ACTIVITYCOMPLAINTSREPORT = 10;

  private static final int LAYOUT_ACTIVITYDISCRETECHG = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFILTER = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMATCHBASKETDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 18;

  private static final int LAYOUT_ACTIVITYMEMBEREXAMPLES = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYSAMECHG = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  /**
   * The constants run from 1 upward with no gaps and no repeats, one per imported BindingImpl
   * class. Two constants with the same value would make the switch in getDataBinder fail to
   * compile, since case labels in a switch must be distinct.
   */
  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 23;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 27;

  private static final int LAYOUT_ACTIVITYUPDATEUSERPROFILE = 28;

  private static final int LAYOUT_ACTIVITYUPDATEUSERNAME = 29;

  private static final int LAYOUT_ACTIVITYUSERDECISIONPROFILE = 30;

  private static final int LAYOUT_ACTIVITYUSERDELETEACCOUNT = 31;

  private static final int LAYOUT_ACTIVITYUSERHELPCENTER = 32;

  private static final int LAYOUT_ACTIVITYUSERINFOEDIT = 33;

  private static final int LAYOUT_ACTIVITYUSERMEMBER = 34;

  private static final int LAYOUT_ACTIVITYUSERMEMBERHITRATE = 35;

  private static final int LAYOUT_ACTIVITYUSERPOINT = 36;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 37;

  private static final int LAYOUT_ACTIVITYWEB = 38;

  private static final int LAYOUT_ACTIVITYWELFARECENTERSIGNIN = 39;

  private static final int LAYOUT_BASKETBALLLIVEDATAPLAYERCOUNTBOTTOM = 40;

  private static final int LAYOUT_BASKETBALLLIVEDATATEAMTITLE = 41;

  private static final int LAYOUT_CUSTOMEMPTYVIEW1 = 42;

  private static final int LAYOUT_DIALOGDOWNLOAD = 43;

  private static final int LAYOUT_DIALOGEXPONDCOMPANYSELECT = 44;

  private static final int LAYOUT_DIALOGRECHARGETYPE = 45;

  private static final int LAYOUT_DIALOGWELFARESIGNIN = 46;

  private static final int LAYOUT_FENXILQCJDB = 47;

  private static final int LAYOUT_FRAGMENTDECISION = 48;

  private static final int LAYOUT_FRAGMENTDISCREATE = 49;

  /**
   * 50 is the last number handled by the first switch in getDataBinder, which is entered for any
   * local id above 0 but only has cases up to this one. A new layout numbered 1 to 50 needs its
   * case in that first switch.
   */
  private static final int LAYOUT_FRAGMENTHOME = 50;

  /**
   * 51 is the first number of the second range. getDataBinder reaches its second switch only when
   * the local id is above 50, so cases for 51 to 100 must live there; a case for 51 placed in the
   * third switch would never be reached, because the third switch is only entered above 100.
   */
  private static final int LAYOUT_FRAGMENTLQMDZB = 51;

  private static final int LAYOUT_FRAGMENTMATCH = 52;

  private static final int LAYOUT_FRAGMENTMATCHCENTER = 53;

  private static final int LAYOUT_FRAGMENTMATCHRACE = 54;

  private static final int LAYOUT_FRAGMENTMATCHSCHEDULE = 55;

  private static final int LAYOUT_FRAGMENTMEMBERJCTJ = 56;

  private static final int LAYOUT_FRAGMENTMEMBERJXTZ = 57;

  private static final int LAYOUT_FRAGMENTMEMBERZB = 58;

  private static final int LAYOUT_FRAGMENTMINE = 59;

  private static final int LAYOUT_FRAGMENTPROFIT = 60;

  private static final int LAYOUT_FRAGMENTRACECHART = 61;

  private static final int LAYOUT_FRAGMENTREALINFO = 62;

  private static final int LAYOUT_FRAGMENTSCHEDULEORRESULT = 63;

  private static final int LAYOUT_FRAGMENTSQUARE = 64;

  private static final int LAYOUT_FRAGMENTTEAMBASEINFO = 65;

  private static final int LAYOUT_FRAGMENTVALUE = 66;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 67;

  private static final int LAYOUT_FRAGMENTWARNING = 68;

  private static final int LAYOUT_FRAGMENTWECHAT = 69;

  private static final int LAYOUT_FRAGMENTWORLDCUP = 70;

  private static final int LAYOUT_FRAGMENTZQHYJCTY = 71;

  private static final int LAYOUT_FRAGMENTZQLIVEMEMBER = 72;

  private static final int LAYOUT_HEADERBANNER = 73;

  private static final int LAYOUT_INCLUDESWIPEREFRESHRECYCLERVIEW = 74;

  private static final int LAYOUT_INCLUDETOOLBAR = 75;

  private static final int LAYOUT_ITEMLIVEZQZBBSJC = 76;

  private static final int LAYOUT_ITEMPROFITITEM = 77;

  private static final int LAYOUT_ITEMUSERHITPROFITITEM = 78;

  private static final int LAYOUT_ITEMVALUEITEM = 79;

  private static final int LAYOUT_LAYOUTLIVEBASEVIEW = 80;

  private static final int LAYOUT_LAYOUTLIVEBASEVIEWSPACE = 81;

  private static final int LAYOUT_LAYOUTLIVESCOREDIALOG = 82;

  private static final int LAYOUT_LAYOUTLIVESCOREITEM = 83;

  private static final int LAYOUT_LAYOUTMEMBERCOMMONPREDICTON = 84;

  private static final int LAYOUT_LAYOUTUSERDECISIONPROFILE = 85;

  private static final int LAYOUT_LAYOUTUSERMEMBER = 86;

  private static final int LAYOUT_LAYOUTUSERMEMBERPRICE = 87;

  private static final int LAYOUT_LAYOUTUSERMEMBERPROFILE = 88;

  private static final int LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER = 89;

  private static final int LAYOUT_LAYOUTWARNINGPREDICTON = 90;

  private static final int LAYOUT_LAYOUTWELFARESIGNIN = 91;

  private static final int LAYOUT_LAYOUTZBHYBFZSMMDHZ = 92;

  private static final int LAYOUT_LISTITEMARTICLE = 93;

  private static final int LAYOUT_LISTITEMCOLLECTARTICLE = 94;

  private static final int LAYOUT_LISTITEMCOLLECTURL = 95;

  private static final int LAYOUT_LISTITEMINTEGRAL = 96;

  private static final int LAYOUT_LISTITEMIP = 97;

  private static final int LAYOUT_LISTITEMSHAREARTICLE = 98;

  private static final int LAYOUT_LISTITEMSYSTEM = 99;

  /**
   * 100 ends the second range. The check before the third switch is strictly greater than 100, so
   * this id is still handled by the second switch and must not move to the third.
   */
  private static final int LAYOUT_LISTITEMTV = 100;

  /**
   * 101 opens the third and last range, entered by getDataBinder only when the local id exceeds
   * 100. The range has no upper bound in the checks, so any number above 123 added later would
   * also fall into that block.
   */
  private static final int LAYOUT_LIVELQZBGRZG = 101;

  private static final int LAYOUT_LIVELQZBSJTJ = 102;

  private static final int LAYOUT_LIVELQZBSSBF = 103;

  private static final int LAYOUT_LIVEZQFXJFPMCUPITEM = 104;

  private static final int LAYOUT_LIVEZQHYCOMMENQDSJ = 105;

  private static final int LAYOUT_LIVEZQHYJCRDRDFX = 106;

  private static final int LAYOUT_LIVEZQHYJCRDTZWC = 107;

  private static final int LAYOUT_LIVEZQHYJCTJ = 108;

  private static final int LAYOUT_LIVEZQHYJCTJBOTTOM = 109;

  private static final int LAYOUT_LIVEZQHYJQYJLSJQFX = 110;

  private static final int LAYOUT_LIVEZQHYJTYCJBMSJ = 111;

  private static final int LAYOUT_LIVEZQHYJXFTJXZJ = 112;

  /**
   * The trailing digit here comes from the layout name itself; its tag becomes
   * "layout/live_zq_hy_jxtz_item_1_0", where the final "_0" is the suffix every tag in this mapper
   * carries and the "_1" before it is part of the name.
   */
  private static final int LAYOUT_LIVEZQHYJXTZITEM1 = 113;

  private static final int LAYOUT_LIVEZQHYJXTZITEM2 = 114;

  private static final int LAYOUT_LIVEZQHYLSFX = 115;

  private static final int LAYOUT_LIVEZQHYLSFXLSZS = 116;

  private static final int LAYOUT_LIVEZQHYLSFXQSDX = 117;

  private static final int LAYOUT_LIVEZQHYQDSJ = 118;

  private static final int LAYOUT_LIVEZQHYTPZDSCMD = 119;

  private static final int LAYOUT_LIVEZQHYTPZDTPXX = 120;

  private static final int LAYOUT_LIVEZQZBBSSJHEAD = 121;

  private static final int LAYOUT_LIVEZQZBBSSJTJ = 122;

  /**
   * 123 is the highest local id and also the count of layouts, matching the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Adding a layout means a new constant (124
   * onward), a put in both static blocks, an import and a case in the switch whose range covers
   * the new number.
   */
  private static final int LAYOUT_POPUPCHANGEHEADICON = 123;

  /**
   * Keyed by the R.layout resource id and holding the local constant, so getDataBinder can switch
   * over small dense numbers instead of resource ids. Capacity 123 matches the number of puts, so
   * the array does not grow while the static block runs. The field is public and mutable; any put
   * made from elsewhere after loading changes what getDataBinder dispatches to.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(123);

  static {
    // Runs once during class initialisation, before any method of this class can read the table.
    // If two layouts shared a resource id, the later put would replace the earlier one and the
    // first layout would dispatch as the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_article, LAYOUT_ACTIVITYADDARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_argment, LAYOUT_ACTIVITYARGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author, LAYOUT_ACTIVITYAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_team_info, LAYOUT_ACTIVITYBASKETTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_ip, LAYOUT_ACTIVITYCHANGEIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_recyclerview, LAYOUT_ACTIVITYCOMMONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints_report, LAYOUT_ACTIVITYCOMPLAINTSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discrete_chg, LAYOUT_ACTIVITYDISCRETECHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_basket_detail, LAYOUT_ACTIVITYMATCHBASKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_examples, LAYOUT_ACTIVITYMEMBEREXAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_same_chg, LAYOUT_ACTIVITYSAMECHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_profile, LAYOUT_ACTIVITYUPDATEUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_username, LAYOUT_ACTIVITYUPDATEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_decision_profile, LAYOUT_ACTIVITYUSERDECISIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_delete_account, LAYOUT_ACTIVITYUSERDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_help_center, LAYOUT_ACTIVITYUSERHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_edit, LAYOUT_ACTIVITYUSERINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_member, LAYOUT_ACTIVITYUSERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_member_hit_rate, LAYOUT_ACTIVITYUSERMEMBERHITRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_point, LAYOUT_ACTIVITYUSERPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_center_signin, LAYOUT_ACTIVITYWELFARECENTERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basketball_live_data_player_count_bottom, LAYOUT_BASKETBALLLIVEDATAPLAYERCOUNTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basketball_live_data_team_title, LAYOUT_BASKETBALLLIVEDATATEAMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_empty_view1, LAYOUT_CUSTOMEMPTYVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_expond_company_select, LAYOUT_DIALOGEXPONDCOMPANYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_type, LAYOUT_DIALOGRECHARGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_signin, LAYOUT_DIALOGWELFARESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fenxi_lq_cjdb, LAYOUT_FENXILQCJDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decision, LAYOUT_FRAGMENTDECISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discreate, LAYOUT_FRAGMENTDISCREATE);
    // This put closes the ids handled by the first switch; fragment_home maps to 50, the top of
    // that range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lq_md_zb, LAYOUT_FRAGMENTLQMDZB);
    // fragment_match maps to 52 and is therefore dispatched by the second switch, after the first
    // switch finds no case for 52 and falls out without returning.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_center, LAYOUT_FRAGMENTMATCHCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_race, LAYOUT_FRAGMENTMATCHRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_schedule, LAYOUT_FRAGMENTMATCHSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_jctj, LAYOUT_FRAGMENTMEMBERJCTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_jxtz, LAYOUT_FRAGMENTMEMBERJXTZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_zb, LAYOUT_FRAGMENTMEMBERZB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profit, LAYOUT_FRAGMENTPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_chart, LAYOUT_FRAGMENTRACECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_realinfo, LAYOUT_FRAGMENTREALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_or_result, LAYOUT_FRAGMENTSCHEDULEORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_base_info, LAYOUT_FRAGMENTTEAMBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_value, LAYOUT_FRAGMENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning, LAYOUT_FRAGMENTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat, LAYOUT_FRAGMENTWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_cup, LAYOUT_FRAGMENTWORLDCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zq_hy_jcty, LAYOUT_FRAGMENTZQHYJCTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zq_live_member, LAYOUT_FRAGMENTZQLIVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_banner, LAYOUT_HEADERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_swiperefresh_recyclerview, LAYOUT_INCLUDESWIPEREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_zq_zb_bsjc, LAYOUT_ITEMLIVEZQZBBSJC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profit_item, LAYOUT_ITEMPROFITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_hit_profit_item, LAYOUT_ITEMUSERHITPROFITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_item, LAYOUT_ITEMVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_baseview, LAYOUT_LAYOUTLIVEBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_baseview_space, LAYOUT_LAYOUTLIVEBASEVIEWSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livescore_dialog, LAYOUT_LAYOUTLIVESCOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livescore_item, LAYOUT_LAYOUTLIVESCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_common_predicton, LAYOUT_LAYOUTMEMBERCOMMONPREDICTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_decision_profile, LAYOUT_LAYOUTUSERDECISIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_member, LAYOUT_LAYOUTUSERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_member_price, LAYOUT_LAYOUTUSERMEMBERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_member_profile, LAYOUT_LAYOUTUSERMEMBERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_player_controller, LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_warning_predicton, LAYOUT_LAYOUTWARNINGPREDICTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welfare_signin, LAYOUT_LAYOUTWELFARESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zb_hy_bfzs_mmdhz, LAYOUT_LAYOUTZBHYBFZSMMDHZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article, LAYOUT_LISTITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_collect_article, LAYOUT_LISTITEMCOLLECTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_collect_url, LAYOUT_LISTITEMCOLLECTURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_integral, LAYOUT_LISTITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ip, LAYOUT_LISTITEMIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_share_article, LAYOUT_LISTITEMSHAREARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_system, LAYOUT_LISTITEMSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tv, LAYOUT_LISTITEMTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_lq_zb_grzg, LAYOUT_LIVELQZBGRZG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_lq_zb_sjtj, LAYOUT_LIVELQZBSJTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_lq_zb_ssbf, LAYOUT_LIVELQZBSSBF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_fx_jfpm_cup_item, LAYOUT_LIVEZQFXJFPMCUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_commen_qdsj, LAYOUT_LIVEZQHYCOMMENQDSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jcrd_rdfx, LAYOUT_LIVEZQHYJCRDRDFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jcrd_tzwc, LAYOUT_LIVEZQHYJCRDTZWC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jctj, LAYOUT_LIVEZQHYJCTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jctj_bottom, LAYOUT_LIVEZQHYJCTJBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jqyj_lsjqfx, LAYOUT_LIVEZQHYJQYJLSJQFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jtyc_jbmsj, LAYOUT_LIVEZQHYJTYCJBMSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jxft_jxzj, LAYOUT_LIVEZQHYJXFTJXZJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jxtz_item_1, LAYOUT_LIVEZQHYJXTZITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_jxtz_item_2, LAYOUT_LIVEZQHYJXTZITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_lsfx, LAYOUT_LIVEZQHYLSFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_lsfx_lszs, LAYOUT_LIVEZQHYLSFXLSZS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_lsfx_qsdx, LAYOUT_LIVEZQHYLSFXQSDX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_qdsj, LAYOUT_LIVEZQHYQDSJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_tpzd_scmd, LAYOUT_LIVEZQHYTPZDSCMD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_hy_tpzd_tpxx, LAYOUT_LIVEZQHYTPZDTPXX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_zb_bssj_head, LAYOUT_LIVEZQZBBSSJHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_zq_zb_bssjtj, LAYOUT_LIVEZQZBBSSJTJ);
    // Last entry; after this the table holds 123 pairs, one per constant, and a resource id not
    // put here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_head_icon, LAYOUT_POPUPCHANGEHEADICON);
  }

  /**
   * Builds the binding for one root view. The resource id is turned into a local number, then up
   * to three range blocks are tried in order: above 0, above 50, above 100, each with a switch
   * over its own fifty numbers. A block whose switch has no matching case falls through to the
   * next check. Each matching case either returns a new BindingImpl or throws when the view's tag
   * is not the exact expected string. An id unknown to this mapper skips every block and yields
   * null. The component argument is passed through to the BindingImpl constructor unchanged.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not put in the static block this returns 0, which fails all three range
    // checks below and leads straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Entered for every known layout, not just those numbered 1 to 50; for example, local id 59
    // (fragment_mine) enters here, reads the tag, finds no case 59 in this switch and leaves the
    // block without returning, then matches in the block above 50.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout with a null tag fails here even if
      // its case lives in a later block; a layout numbered 110 with no tag throws in this first
      // block.
      final Object tag = view.getTag();
      if(tag == null) {
        // An unchecked RuntimeException rather than a null result, so a caller that passes an
        // untagged view of a known layout gets an exception instead of a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 to 50 only; ids 51 and up match no case and continue to the next range
      // check.
      switch(localizedLayoutId) {
        // Each case follows the same shape: compare the tag with "layout/<layout name>_0",
        // construct the BindingImpl for that layout on a match, otherwise throw.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The string literal is the receiver of equals, so a tag of any other type, such as an
          // Integer, compares false and leads to the exception below rather than a
          // ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which calls its
          // toString; a tag "layout/activity_main_0" reaching this case would be reported here
          // because it belongs to a different layout.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDARTICLE: {
          if ("layout/activity_add_article_0".equals(tag)) {
            return new ActivityAddArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARGMENT: {
          if ("layout/activity_argment_0".equals(tag)) {
            return new ActivityArgmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_argment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHOR: {
          if ("layout/activity_author_0".equals(tag)) {
            return new ActivityAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASKETTEAMINFO: {
          if ("layout/activity_basket_team_info_0".equals(tag)) {
            return new ActivityBasketTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basket_team_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEIP: {
          if ("layout/activity_change_ip_0".equals(tag)) {
            return new ActivityChangeIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONRECYCLERVIEW: {
          if ("layout/activity_common_recyclerview_0".equals(tag)) {
            return new ActivityCommonRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTSREPORT: {
          if ("layout/activity_complaints_report_0".equals(tag)) {
            return new ActivityComplaintsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaints_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCRETECHG: {
          if ("layout/activity_discrete_chg_0".equals(tag)) {
            return new ActivityDiscreteChgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discrete_chg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same shape as every other case: a view inflated from activity_main whose tag is
        // "layout/activity_main_0" yields an ActivityMainBindingImpl built from component and
        // view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHBASKETDETAIL: {
          if ("layout/activity_match_basket_detail_0".equals(tag)) {
            return new ActivityMatchBasketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_basket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHDETAIL: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new ActivityMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBEREXAMPLES: {
          if ("layout/activity_member_examples_0".equals(tag)) {
            return new ActivityMemberExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_examples is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMECHG: {
          if ("layout/activity_same_chg_0".equals(tag)) {
            return new ActivitySameChgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_same_chg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERPROFILE: {
          if ("layout/activity_update_user_profile_0".equals(tag)) {
            return new ActivityUpdateUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERNAME: {
          if ("layout/activity_update_username_0".equals(tag)) {
            return new ActivityUpdateUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDECISIONPROFILE: {
          if ("layout/activity_user_decision_profile_0".equals(tag)) {
            return new ActivityUserDecisionProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_decision_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDELETEACCOUNT: {
          if ("layout/activity_user_delete_account_0".equals(tag)) {
            return new ActivityUserDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHELPCENTER: {
          if ("layout/activity_user_help_center_0".equals(tag)) {
            return new ActivityUserHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEDIT: {
          if ("layout/activity_user_info_edit_0".equals(tag)) {
            return new ActivityUserInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMEMBER: {
          if ("layout/activity_user_member_0".equals(tag)) {
            return new ActivityUserMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMEMBERHITRATE: {
          if ("layout/activity_user_member_hit_rate_0".equals(tag)) {
            return new ActivityUserMemberHitRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_member_hit_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOINT: {
          if ("layout/activity_user_point_0".equals(tag)) {
            return new ActivityUserPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if ("layout/activity_user_setting_0".equals(tag)) {
            return new ActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARECENTERSIGNIN: {
          if ("layout/activity_welfare_center_signin_0".equals(tag)) {
            return new ActivityWelfareCenterSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_center_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETBALLLIVEDATAPLAYERCOUNTBOTTOM: {
          if ("layout/basketball_live_data_player_count_bottom_0".equals(tag)) {
            return new BasketballLiveDataPlayerCountBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basketball_live_data_player_count_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETBALLLIVEDATATEAMTITLE: {
          if ("layout/basketball_live_data_team_title_0".equals(tag)) {
            return new BasketballLiveDataTeamTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basketball_live_data_team_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEMPTYVIEW1: {
          if ("layout/custom_empty_view1_0".equals(tag)) {
            return new CustomEmptyView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_empty_view1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPONDCOMPANYSELECT: {
          if ("layout/dialog_expond_company_select_0".equals(tag)) {
            return new DialogExpondCompanySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_expond_company_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGETYPE: {
          if ("layout/dialog_recharge_type_0".equals(tag)) {
            return new DialogRechargeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFARESIGNIN: {
          if ("layout/dialog_welfare_signin_0".equals(tag)) {
            return new DialogWelfareSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FENXILQCJDB: {
          if ("layout/fenxi_lq_cjdb_0".equals(tag)) {
            return new FenxiLqCjdbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fenxi_lq_cjdb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECISION: {
          if ("layout/fragment_decision_0".equals(tag)) {
            return new FragmentDecisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decision is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCREATE: {
          if ("layout/fragment_discreate_0".equals(tag)) {
            return new FragmentDiscreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discreate is invalid. Received: " + tag);
        }
        // Last case of the first range; a local id of 51 or more passes this switch without
        // matching and control continues at the next range check.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      }
    }
    // Worked example: R.layout.fragment_mine maps to 59. The first block reads the tag, has no
    // case 59 and exits; this check passes because 59 is above 50; the tag is read again, and the
    // case for LAYOUT_FRAGMENTMINE returns a FragmentMineBindingImpl when the tag is
    // "layout/fragment_mine_0". An id of 30 never reaches here, because the first block either
    // returned or threw for it.
    if(localizedLayoutId > 50) {
      // Read again because the tag variable from the first block is scoped to that block; for ids
      // above 50 the same view is queried a second time, and the null check below can only fail
      // here if the tag changed between the two reads.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles local ids 51 to 100; ids 101 to 123 match no case here and fall through to the
      // final range check.
      switch(localizedLayoutId) {
        // First case of this range; fragment_lq_md_zb is number 51, the lowest id this switch
        // handles.
        case  LAYOUT_FRAGMENTLQMDZB: {
          if ("layout/fragment_lq_md_zb_0".equals(tag)) {
            return new FragmentLqMdZbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lq_md_zb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new FragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHCENTER: {
          if ("layout/fragment_match_center_0".equals(tag)) {
            return new FragmentMatchCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHRACE: {
          if ("layout/fragment_match_race_0".equals(tag)) {
            return new FragmentMatchRaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_race is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHSCHEDULE: {
          if ("layout/fragment_match_schedule_0".equals(tag)) {
            return new FragmentMatchScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERJCTJ: {
          if ("layout/fragment_member_jctj_0".equals(tag)) {
            return new FragmentMemberJctjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_jctj is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERJXTZ: {
          if ("layout/fragment_member_jxtz_0".equals(tag)) {
            return new FragmentMemberJxtzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_jxtz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERZB: {
          if ("layout/fragment_member_zb_0".equals(tag)) {
            return new FragmentMemberZbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_zb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFIT: {
          if ("layout/fragment_profit_0".equals(tag)) {
            return new FragmentProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRACECHART: {
          if ("layout/fragment_race_chart_0".equals(tag)) {
            return new FragmentRaceChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_race_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALINFO: {
          if ("layout/fragment_realinfo_0".equals(tag)) {
            return new FragmentRealinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_realinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEORRESULT: {
          if ("layout/fragment_schedule_or_result_0".equals(tag)) {
            return new FragmentScheduleOrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_or_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMBASEINFO: {
          if ("layout/fragment_team_base_info_0".equals(tag)) {
            return new FragmentTeamBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALUE: {
          if ("layout/fragment_value_0".equals(tag)) {
            return new FragmentValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_viewpager_0".equals(tag)) {
            return new FragmentViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNING: {
          if ("layout/fragment_warning_0".equals(tag)) {
            return new FragmentWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWECHAT: {
          if ("layout/fragment_wechat_0".equals(tag)) {
            return new FragmentWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDCUP: {
          if ("layout/fragment_world_cup_0".equals(tag)) {
            return new FragmentWorldCupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_cup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZQHYJCTY: {
          if ("layout/fragment_zq_hy_jcty_0".equals(tag)) {
            return new FragmentZqHyJctyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zq_hy_jcty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZQLIVEMEMBER: {
          if ("layout/fragment_zq_live_member_0".equals(tag)) {
            return new FragmentZqLiveMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zq_live_member is invalid. Received: " + tag);
        }
        // header_banner is 73, inside this range; a view with that layout but a tag such as
        // "layout/header_banner_1" is rejected by the exact string comparison and reaches the
        // throw below.
        case  LAYOUT_HEADERBANNER: {
          if ("layout/header_banner_0".equals(tag)) {
            return new HeaderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESWIPEREFRESHRECYCLERVIEW: {
          if ("layout/include_swiperefresh_recyclerview_0".equals(tag)) {
            return new IncludeSwiperefreshRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_swiperefresh_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEZQZBBSJC: {
          if ("layout/item_live_zq_zb_bsjc_0".equals(tag)) {
            return new ItemLiveZqZbBsjcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_zq_zb_bsjc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFITITEM: {
          if ("layout/item_profit_item_0".equals(tag)) {
            return new ItemProfitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERHITPROFITITEM: {
          if ("layout/item_user_hit_profit_item_0".equals(tag)) {
            return new ItemUserHitProfitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_hit_profit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALUEITEM: {
          if ("layout/item_value_item_0".equals(tag)) {
            return new ItemValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_value_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEBASEVIEW: {
          if ("layout/layout_live_baseview_0".equals(tag)) {
            return new LayoutLiveBaseviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_baseview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEBASEVIEWSPACE: {
          if ("layout/layout_live_baseview_space_0".equals(tag)) {
            return new LayoutLiveBaseviewSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_baseview_space is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESCOREDIALOG: {
          if ("layout/layout_livescore_dialog_0".equals(tag)) {
            return new LayoutLivescoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_livescore_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESCOREITEM: {
          if ("layout/layout_livescore_item_0".equals(tag)) {
            return new LayoutLivescoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_livescore_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEMBERCOMMONPREDICTON: {
          if ("layout/layout_member_common_predicton_0".equals(tag)) {
            return new LayoutMemberCommonPredictonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_member_common_predicton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERDECISIONPROFILE: {
          if ("layout/layout_user_decision_profile_0".equals(tag)) {
            return new LayoutUserDecisionProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_decision_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERMEMBER: {
          if ("layout/layout_user_member_0".equals(tag)) {
            return new LayoutUserMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_member is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERMEMBERPRICE: {
          if ("layout/layout_user_member_price_0".equals(tag)) {
            return new LayoutUserMemberPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_member_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERMEMBERPROFILE: {
          if ("layout/layout_user_member_profile_0".equals(tag)) {
            return new LayoutUserMemberProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_member_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYERCONTROLLER: {
          if ("layout/layout_video_player_controller_0".equals(tag)) {
            return new LayoutVideoPlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWARNINGPREDICTON: {
          if ("layout/layout_warning_predicton_0".equals(tag)) {
            return new LayoutWarningPredictonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_warning_predicton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELFARESIGNIN: {
          if ("layout/layout_welfare_signin_0".equals(tag)) {
            return new LayoutWelfareSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welfare_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZBHYBFZSMMDHZ: {
          if ("layout/layout_zb_hy_bfzs_mmdhz_0".equals(tag)) {
            return new LayoutZbHyBfzsMmdhzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zb_hy_bfzs_mmdhz is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMARTICLE: {
          if ("layout/list_item_article_0".equals(tag)) {
            return new ListItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOLLECTARTICLE: {
          if ("layout/list_item_collect_article_0".equals(tag)) {
            return new ListItemCollectArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_collect_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOLLECTURL: {
          if ("layout/list_item_collect_url_0".equals(tag)) {
            return new ListItemCollectUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_collect_url is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINTEGRAL: {
          if ("layout/list_item_integral_0".equals(tag)) {
            return new ListItemIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMIP: {
          if ("layout/list_item_ip_0".equals(tag)) {
            return new ListItemIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHAREARTICLE: {
          if ("layout/list_item_share_article_0".equals(tag)) {
            return new ListItemShareArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_share_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSYSTEM: {
          if ("layout/list_item_system_0".equals(tag)) {
            return new ListItemSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_system is invalid. Received: " + tag);
        }
        // Last case of the second range (100); ids above it leave this switch without matching.
        case  LAYOUT_LISTITEMTV: {
          if ("layout/list_item_tv_0".equals(tag)) {
            return new ListItemTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_tv is invalid. Received: " + tag);
        }
      }
    }
    // Worked example: a layout numbered 110 enters the first block and finds no case, enters the
    // second block and finds none, then passes this check and matches in the third switch. The tag
    // is read three times along that path, once per block.
    if(localizedLayoutId > 100) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles local ids 101 to 123. Because the check above has no upper limit, a local id above
      // 123 would enter here, match nothing and fall through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_LIVELQZBGRZG: {
          if ("layout/live_lq_zb_grzg_0".equals(tag)) {
            return new LiveLqZbGrzgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_lq_zb_grzg is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVELQZBSJTJ: {
          if ("layout/live_lq_zb_sjtj_0".equals(tag)) {
            return new LiveLqZbSjtjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_lq_zb_sjtj is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVELQZBSSBF: {
          if ("layout/live_lq_zb_ssbf_0".equals(tag)) {
            return new LiveLqZbSsbfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_lq_zb_ssbf is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQFXJFPMCUPITEM: {
          if ("layout/live_zq_fx_jfpm_cup_item_0".equals(tag)) {
            return new LiveZqFxJfpmCupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_fx_jfpm_cup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYCOMMENQDSJ: {
          if ("layout/live_zq_hy_commen_qdsj_0".equals(tag)) {
            return new LiveZqHyCommenQdsjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_commen_qdsj is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJCRDRDFX: {
          if ("layout/live_zq_hy_jcrd_rdfx_0".equals(tag)) {
            return new LiveZqHyJcrdRdfxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jcrd_rdfx is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJCRDTZWC: {
          if ("layout/live_zq_hy_jcrd_tzwc_0".equals(tag)) {
            return new LiveZqHyJcrdTzwcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jcrd_tzwc is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJCTJ: {
          if ("layout/live_zq_hy_jctj_0".equals(tag)) {
            return new LiveZqHyJctjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jctj is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJCTJBOTTOM: {
          if ("layout/live_zq_hy_jctj_bottom_0".equals(tag)) {
            return new LiveZqHyJctjBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jctj_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJQYJLSJQFX: {
          if ("layout/live_zq_hy_jqyj_lsjqfx_0".equals(tag)) {
            return new LiveZqHyJqyjLsjqfxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jqyj_lsjqfx is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJTYCJBMSJ: {
          if ("layout/live_zq_hy_jtyc_jbmsj_0".equals(tag)) {
            return new LiveZqHyJtycJbmsjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jtyc_jbmsj is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJXFTJXZJ: {
          if ("layout/live_zq_hy_jxft_jxzj_0".equals(tag)) {
            return new LiveZqHyJxftJxzjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jxft_jxzj is invalid. Received: " + tag);
        }
        // The expected tag is the layout name "live_zq_hy_jxtz_item_1" plus "_0", so a tag of
        // "layout/live_zq_hy_jxtz_item_1" without the suffix fails the comparison and throws.
        case  LAYOUT_LIVEZQHYJXTZITEM1: {
          if ("layout/live_zq_hy_jxtz_item_1_0".equals(tag)) {
            return new LiveZqHyJxtzItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jxtz_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYJXTZITEM2: {
          if ("layout/live_zq_hy_jxtz_item_2_0".equals(tag)) {
            return new LiveZqHyJxtzItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_jxtz_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYLSFX: {
          if ("layout/live_zq_hy_lsfx_0".equals(tag)) {
            return new LiveZqHyLsfxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_lsfx is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYLSFXLSZS: {
          if ("layout/live_zq_hy_lsfx_lszs_0".equals(tag)) {
            return new LiveZqHyLsfxLszsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_lsfx_lszs is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYLSFXQSDX: {
          if ("layout/live_zq_hy_lsfx_qsdx_0".equals(tag)) {
            return new LiveZqHyLsfxQsdxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_lsfx_qsdx is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYQDSJ: {
          if ("layout/live_zq_hy_qdsj_0".equals(tag)) {
            return new LiveZqHyQdsjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_qdsj is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYTPZDSCMD: {
          if ("layout/live_zq_hy_tpzd_scmd_0".equals(tag)) {
            return new LiveZqHyTpzdScmdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_tpzd_scmd is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQHYTPZDTPXX: {
          if ("layout/live_zq_hy_tpzd_tpxx_0".equals(tag)) {
            return new LiveZqHyTpzdTpxxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_hy_tpzd_tpxx is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQZBBSSJHEAD: {
          if ("layout/live_zq_zb_bssj_head_0".equals(tag)) {
            return new LiveZqZbBssjHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_zb_bssj_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEZQZBBSSJTJ: {
          if ("layout/live_zq_zb_bssjtj_0".equals(tag)) {
            return new LiveZqZbBssjtjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_zq_zb_bssjtj is invalid. Received: " + tag);
        }
        // Last case of the whole dispatch (123); the method returns or throws here for this layout
        // and never reaches the final return.
        case  LAYOUT_POPUPCHANGEHEADICON: {
          if ("layout/popup_change_head_icon_0".equals(tag)) {
            return new PopupChangeHeadIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_head_icon is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is unknown to this mapper (local id 0) or, in principle,
    // when a local id has no case in its range's switch; every known layout with a correct tag
    // returns earlier and every known layout with a wrong tag throws earlier.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array returns
   * null at once. For a known layout it still requires a tag on the first view and throws when
   * that tag is null, but its switch has no cases, so every call that gets past the tag check ends
   * in return null. Unknown layouts also return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: unknown resource ids give 0 and skip
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; other elements of the array are not read, and a
      // null element after index 0 causes no error.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, the switch matches nothing for any local id, so control always leaves
      // it and reaches the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag format used in getDataBinder: a tag such as "layout/fragment_mine_0" gives
   * R.layout.fragment_mine. Feeding that result into getDataBinder then yields local id 59 and a
   * FragmentMineBindingImpl, so both tables must list the same layouts with the same tag spelling.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, matching the result for an unknown tag; 0 is
    // never a valid layout resource id in an Android R class, so callers can treat it as not
    // found.
    if (tag == null) {
      return 0;
    }
    // Lookup is an exact string match on the whole tag; "layout/fragment_mine_0" is found, while
    // "fragment_mine" or a tag with a different suffix returns null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of the Integer; returning tmpVal directly when the key is
    // absent would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding property id to its name using InnerBrLookup. Ids 0 to 9 return the names
   * stored there; any other id, such as 10 or -1, returns null because SparseArray.get gives null
   * for an absent key, and this method passes that null on unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with three new mapper instances on every call; nothing is cached, so
   * callers that keep the list own it and may change it without affecting later calls. The list
   * capacity of 3 matches the number of adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order of the three adds is the order of the returned list; any code that consults these
    // mappers one by one sees them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evbevia.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-id-to-name table read by convertBrIdToString. It is public and static, so
   * the table is filled once when this nested class is first used and is shared by all callers.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 10 matches the ten ids 0 through 9 put below, with no gaps, so the array needs no
     * growth during initialisation.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is the first entry and is the only one whose name starts with an underscore; the
      // remaining names follow from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "CupBean");
      sKeys.put(2, "article");
      sKeys.put(3, "collectArticle");
      sKeys.put(4, "collectUrl");
      sKeys.put(5, "integral");
      sKeys.put(6, "item");
      sKeys.put(7, "showLoading");
      sKeys.put(8, "text");
      // Highest property id in the table; convertBrIdToString returns null for 10 and above.
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. Each key is exactly the string that
   * the matching case in getDataBinder compares against, so a tag accepted by getDataBinder is
   * always found here, and the other way round, as long as both are kept in step.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Capacity 123 matches the number of layouts, the same figure used for
     * INTERNAL_LAYOUT_ID_LOOKUP. The map is public and mutable; entries added or removed elsewhere
     * change what getLayoutId returns.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(123);

    static {
      // Keys use the "layout/<name>_0" form; the value is the same R.layout constant that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1, so a tag found here leads straight back into
      // getDataBinder.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_article_0", R.layout.activity_add_article);
      sKeys.put("layout/activity_argment_0", R.layout.activity_argment);
      sKeys.put("layout/activity_author_0", R.layout.activity_author);
      sKeys.put("layout/activity_basket_team_info_0", R.layout.activity_basket_team_info);
      sKeys.put("layout/activity_change_ip_0", R.layout.activity_change_ip);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_common_recyclerview_0", R.layout.activity_common_recyclerview);
      sKeys.put("layout/activity_complaints_report_0", R.layout.activity_complaints_report);
      sKeys.put("layout/activity_discrete_chg_0", R.layout.activity_discrete_chg);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_basket_detail_0", R.layout.activity_match_basket_detail);
      sKeys.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      sKeys.put("layout/activity_member_examples_0", R.layout.activity_member_examples);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_same_chg_0", R.layout.activity_same_chg);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_update_user_profile_0", R.layout.activity_update_user_profile);
      sKeys.put("layout/activity_update_username_0", R.layout.activity_update_username);
      sKeys.put("layout/activity_user_decision_profile_0", R.layout.activity_user_decision_profile);
      sKeys.put("layout/activity_user_delete_account_0", R.layout.activity_user_delete_account);
      sKeys.put("layout/activity_user_help_center_0", R.layout.activity_user_help_center);
      sKeys.put("layout/activity_user_info_edit_0", R.layout.activity_user_info_edit);
      sKeys.put("layout/activity_user_member_0", R.layout.activity_user_member);
      sKeys.put("layout/activity_user_member_hit_rate_0", R.layout.activity_user_member_hit_rate);
      sKeys.put("layout/activity_user_point_0", R.layout.activity_user_point);
      sKeys.put("layout/activity_user_setting_0", R.layout.activity_user_setting);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welfare_center_signin_0", R.layout.activity_welfare_center_signin);
      sKeys.put("layout/basketball_live_data_player_count_bottom_0", R.layout.basketball_live_data_player_count_bottom);
      sKeys.put("layout/basketball_live_data_team_title_0", R.layout.basketball_live_data_team_title);
      sKeys.put("layout/custom_empty_view1_0", R.layout.custom_empty_view1);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_expond_company_select_0", R.layout.dialog_expond_company_select);
      sKeys.put("layout/dialog_recharge_type_0", R.layout.dialog_recharge_type);
      sKeys.put("layout/dialog_welfare_signin_0", R.layout.dialog_welfare_signin);
      sKeys.put("layout/fenxi_lq_cjdb_0", R.layout.fenxi_lq_cjdb);
      sKeys.put("layout/fragment_decision_0", R.layout.fragment_decision);
      sKeys.put("layout/fragment_discreate_0", R.layout.fragment_discreate);
      // fragment_home is the last layout of the first range; its tag resolves to the resource id
      // that INTERNAL_LAYOUT_ID_LOOKUP turns into 50.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lq_md_zb_0", R.layout.fragment_lq_md_zb);
      sKeys.put("layout/fragment_match_0", R.layout.fragment_match);
      sKeys.put("layout/fragment_match_center_0", R.layout.fragment_match_center);
      sKeys.put("layout/fragment_match_race_0", R.layout.fragment_match_race);
      sKeys.put("layout/fragment_match_schedule_0", R.layout.fragment_match_schedule);
      sKeys.put("layout/fragment_member_jctj_0", R.layout.fragment_member_jctj);
      sKeys.put("layout/fragment_member_jxtz_0", R.layout.fragment_member_jxtz);
      sKeys.put("layout/fragment_member_zb_0", R.layout.fragment_member_zb);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_profit_0", R.layout.fragment_profit);
      sKeys.put("layout/fragment_race_chart_0", R.layout.fragment_race_chart);
      sKeys.put("layout/fragment_realinfo_0", R.layout.fragment_realinfo);
      sKeys.put("layout/fragment_schedule_or_result_0", R.layout.fragment_schedule_or_result);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_team_base_info_0", R.layout.fragment_team_base_info);
      sKeys.put("layout/fragment_value_0", R.layout.fragment_value);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/fragment_warning_0", R.layout.fragment_warning);
      sKeys.put("layout/fragment_wechat_0", R.layout.fragment_wechat);
      sKeys.put("layout/fragment_world_cup_0", R.layout.fragment_world_cup);
      sKeys.put("layout/fragment_zq_hy_jcty_0", R.layout.fragment_zq_hy_jcty);
      sKeys.put("layout/fragment_zq_live_member_0", R.layout.fragment_zq_live_member);
      sKeys.put("layout/header_banner_0", R.layout.header_banner);
      sKeys.put("layout/include_swiperefresh_recyclerview_0", R.layout.include_swiperefresh_recyclerview);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_live_zq_zb_bsjc_0", R.layout.item_live_zq_zb_bsjc);
      sKeys.put("layout/item_profit_item_0", R.layout.item_profit_item);
      sKeys.put("layout/item_user_hit_profit_item_0", R.layout.item_user_hit_profit_item);
      sKeys.put("layout/item_value_item_0", R.layout.item_value_item);
      sKeys.put("layout/layout_live_baseview_0", R.layout.layout_live_baseview);
      sKeys.put("layout/layout_live_baseview_space_0", R.layout.layout_live_baseview_space);
      sKeys.put("layout/layout_livescore_dialog_0", R.layout.layout_livescore_dialog);
      sKeys.put("layout/layout_livescore_item_0", R.layout.layout_livescore_item);
      sKeys.put("layout/layout_member_common_predicton_0", R.layout.layout_member_common_predicton);
      sKeys.put("layout/layout_user_decision_profile_0", R.layout.layout_user_decision_profile);
      sKeys.put("layout/layout_user_member_0", R.layout.layout_user_member);
      sKeys.put("layout/layout_user_member_price_0", R.layout.layout_user_member_price);
      sKeys.put("layout/layout_user_member_profile_0", R.layout.layout_user_member_profile);
      sKeys.put("layout/layout_video_player_controller_0", R.layout.layout_video_player_controller);
      sKeys.put("layout/layout_warning_predicton_0", R.layout.layout_warning_predicton);
      sKeys.put("layout/layout_welfare_signin_0", R.layout.layout_welfare_signin);
      sKeys.put("layout/layout_zb_hy_bfzs_mmdhz_0", R.layout.layout_zb_hy_bfzs_mmdhz);
      sKeys.put("layout/list_item_article_0", R.layout.list_item_article);
      sKeys.put("layout/list_item_collect_article_0", R.layout.list_item_collect_article);
      sKeys.put("layout/list_item_collect_url_0", R.layout.list_item_collect_url);
      sKeys.put("layout/list_item_integral_0", R.layout.list_item_integral);
      sKeys.put("layout/list_item_ip_0", R.layout.list_item_ip);
      sKeys.put("layout/list_item_share_article_0", R.layout.list_item_share_article);
      sKeys.put("layout/list_item_system_0", R.layout.list_item_system);
      sKeys.put("layout/list_item_tv_0", R.layout.list_item_tv);
      sKeys.put("layout/live_lq_zb_grzg_0", R.layout.live_lq_zb_grzg);
      sKeys.put("layout/live_lq_zb_sjtj_0", R.layout.live_lq_zb_sjtj);
      sKeys.put("layout/live_lq_zb_ssbf_0", R.layout.live_lq_zb_ssbf);
      sKeys.put("layout/live_zq_fx_jfpm_cup_item_0", R.layout.live_zq_fx_jfpm_cup_item);
      sKeys.put("layout/live_zq_hy_commen_qdsj_0", R.layout.live_zq_hy_commen_qdsj);
      sKeys.put("layout/live_zq_hy_jcrd_rdfx_0", R.layout.live_zq_hy_jcrd_rdfx);
      sKeys.put("layout/live_zq_hy_jcrd_tzwc_0", R.layout.live_zq_hy_jcrd_tzwc);
      sKeys.put("layout/live_zq_hy_jctj_0", R.layout.live_zq_hy_jctj);
      sKeys.put("layout/live_zq_hy_jctj_bottom_0", R.layout.live_zq_hy_jctj_bottom);
      sKeys.put("layout/live_zq_hy_jqyj_lsjqfx_0", R.layout.live_zq_hy_jqyj_lsjqfx);
      sKeys.put("layout/live_zq_hy_jtyc_jbmsj_0", R.layout.live_zq_hy_jtyc_jbmsj);
      sKeys.put("layout/live_zq_hy_jxft_jxzj_0", R.layout.live_zq_hy_jxft_jxzj);
      // The key keeps both the name's own "_1" and the "_0" suffix;
      // getLayoutId("layout/live_zq_hy_jxtz_item_1") without the suffix returns 0.
      sKeys.put("layout/live_zq_hy_jxtz_item_1_0", R.layout.live_zq_hy_jxtz_item_1);
      sKeys.put("layout/live_zq_hy_jxtz_item_2_0", R.layout.live_zq_hy_jxtz_item_2);
      sKeys.put("layout/live_zq_hy_lsfx_0", R.layout.live_zq_hy_lsfx);
      sKeys.put("layout/live_zq_hy_lsfx_lszs_0", R.layout.live_zq_hy_lsfx_lszs);
      sKeys.put("layout/live_zq_hy_lsfx_qsdx_0", R.layout.live_zq_hy_lsfx_qsdx);
      sKeys.put("layout/live_zq_hy_qdsj_0", R.layout.live_zq_hy_qdsj);
      sKeys.put("layout/live_zq_hy_tpzd_scmd_0", R.layout.live_zq_hy_tpzd_scmd);
      sKeys.put("layout/live_zq_hy_tpzd_tpxx_0", R.layout.live_zq_hy_tpzd_tpxx);
      sKeys.put("layout/live_zq_zb_bssj_head_0", R.layout.live_zq_zb_bssj_head);
      sKeys.put("layout/live_zq_zb_bssjtj_0", R.layout.live_zq_zb_bssjtj);
      // Last of 123 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; a layout added there
      // also needs its tag added here, or getLayoutId returns 0 for it while getDataBinder still
      // accepts the tag.
      sKeys.put("layout/popup_change_head_icon_0", R.layout.popup_change_head_icon);
    }
  }
}
