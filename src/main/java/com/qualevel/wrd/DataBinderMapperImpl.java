/*
 * Maps Android layout resource ids to their data binding classes for the androidx data binding
 * library. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local
 * index from 1 to 102. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching BindingImpl, handing indices above 50 to
 * internalGetViewDataBinding0 or internalGetViewDataBinding1. getLayoutId runs the reverse path,
 * from tag string to layout id, through InnerLayoutIdLookup; convertBrIdToString names binding
 * variable ids through InnerBrLookup; and collectDependencies adds the base adapters mapper. All
 * tables are static and filled once in static initializers, so instances carry no state of their
 * own.
 */
package com.qualevel.wrd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevel.wrd.databinding.ActivityAddWordsBindingImpl;
import com.qualevel.wrd.databinding.ActivityAudioPlayerBindingImpl;
import com.qualevel.wrd.databinding.ActivityAudioSettingsBindingImpl;
import com.qualevel.wrd.databinding.ActivityAudioTimerBindingImpl;
import com.qualevel.wrd.databinding.ActivityAwardBindingImpl;
import com.qualevel.wrd.databinding.ActivityAwardEarnedBindingImpl;
import com.qualevel.wrd.databinding.ActivityBaseLanguageBindingImpl;
import com.qualevel.wrd.databinding.ActivityBigRewardBindingImpl;
import com.qualevel.wrd.databinding.ActivityCalendarBindingImpl;
import com.qualevel.wrd.databinding.ActivityConfirmCloseBindingImpl;
import com.qualevel.wrd.databinding.ActivityConfirmDeleteBindingImpl;
import com.qualevel.wrd.databinding.ActivityCreateCustomPackBindingImpl;
import com.qualevel.wrd.databinding.ActivityCreateProfileBindingImpl;
import com.qualevel.wrd.databinding.ActivityCrosswordBindingImpl;
import com.qualevel.wrd.databinding.ActivityDeleteLanguageBindingImpl;
import com.qualevel.wrd.databinding.ActivityDownloadNotCompleteBindingImpl;
import com.qualevel.wrd.databinding.ActivityEditBaseLanguageBindingImpl;
import com.qualevel.wrd.databinding.ActivityEmailLoginBindingImpl;
import com.qualevel.wrd.databinding.ActivityFreeListenPopUpBindingImpl;
import com.qualevel.wrd.databinding.ActivityGemStoreBindingImpl;
import com.qualevel.wrd.databinding.ActivityIdiomBindingImpl;
import com.qualevel.wrd.databinding.ActivityIdiomsListMenuBindingImpl;
import com.qualevel.wrd.databinding.ActivityIssuePopUpBindingImpl;
import com.qualevel.wrd.databinding.ActivityItemMenuBindingImpl;
import com.qualevel.wrd.databinding.ActivityLanguageLevelBindingImpl;
import com.qualevel.wrd.databinding.ActivityLanguageSelectorBindingImpl;
import com.qualevel.wrd.databinding.ActivityLevelCompletedBindingImpl;
import com.qualevel.wrd.databinding.ActivityLoginBindingImpl;
import com.qualevel.wrd.databinding.ActivityMainBindingImpl;
import com.qualevel.wrd.databinding.ActivityMemorizingBindingImpl;
import com.qualevel.wrd.databinding.ActivityMemorizingResultBindingImpl;
import com.qualevel.wrd.databinding.ActivityNewWordBindingImpl;
import com.qualevel.wrd.databinding.ActivityNoSoundBindingImpl;
import com.qualevel.wrd.databinding.ActivityOnboardingBindingImpl;
import com.qualevel.wrd.databinding.ActivityOneMoreLessonBindingImpl;
import com.qualevel.wrd.databinding.ActivityRefillGemStoreBindingImpl;
import com.qualevel.wrd.databinding.ActivityRefreshResultBindingImpl;
import com.qualevel.wrd.databinding.ActivityReviewResultBindingImpl;
import com.qualevel.wrd.databinding.ActivitySkippedTooMuchBindingImpl;
import com.qualevel.wrd.databinding.ActivitySubscriptionBindingImpl;
import com.qualevel.wrd.databinding.ActivitySubscriptionSelectorBindingImpl;
import com.qualevel.wrd.databinding.ActivitySubscriptionsOnboardingBindingImpl;
import com.qualevel.wrd.databinding.ActivityTargetLanguageBindingImpl;
import com.qualevel.wrd.databinding.ActivityWordOfDayUnlockBindingImpl;
import com.qualevel.wrd.databinding.ActivityWordpackPurchaseMenuBindingImpl;
import com.qualevel.wrd.databinding.FragmentAppLangBindingImpl;
import com.qualevel.wrd.databinding.FragmentAwardsBindingImpl;
import com.qualevel.wrd.databinding.FragmentChooseMeaningBindingImpl;
import com.qualevel.wrd.databinding.FragmentCustomPacksBindingImpl;
import com.qualevel.wrd.databinding.FragmentDebugBindingImpl;
import com.qualevel.wrd.databinding.FragmentDownloadedLanguagesBindingImpl;
import com.qualevel.wrd.databinding.FragmentExamPacksBindingImpl;
import com.qualevel.wrd.databinding.FragmentHashtagsBindingImpl;
import com.qualevel.wrd.databinding.FragmentIdiomsListBindingImpl;
import com.qualevel.wrd.databinding.FragmentLanguageBindingImpl;
import com.qualevel.wrd.databinding.FragmentLanguageSelectorBindingImpl;
import com.qualevel.wrd.databinding.FragmentLearnBindingImpl;
import com.qualevel.wrd.databinding.FragmentLevelChangeBindingImpl;
import com.qualevel.wrd.databinding.FragmentListenBindingImpl;
import com.qualevel.wrd.databinding.FragmentMatchPairBindingImpl;
import com.qualevel.wrd.databinding.FragmentMatchingCardsBindingImpl;
import com.qualevel.wrd.databinding.FragmentMemorizingCardBindingImpl;
import com.qualevel.wrd.databinding.FragmentMemorizingCombineBindingImpl;
import com.qualevel.wrd.databinding.FragmentMemorizingComposeBindingImpl;
import com.qualevel.wrd.databinding.FragmentMemorizingTranslationBindingImpl;
import com.qualevel.wrd.databinding.FragmentMyLanguagesBindingImpl;
import com.qualevel.wrd.databinding.FragmentOSortBindingImpl;
import com.qualevel.wrd.databinding.FragmentPresentWordBindingImpl;
import com.qualevel.wrd.databinding.FragmentProfileBindingImpl;
import com.qualevel.wrd.databinding.FragmentSettingsBindingImpl;
import com.qualevel.wrd.databinding.FragmentStatisticsBindingImpl;
import com.qualevel.wrd.databinding.FragmentSubscriptionDetailsBindingImpl;
import com.qualevel.wrd.databinding.FragmentTestBindingImpl;
import com.qualevel.wrd.databinding.FragmentTextFieldChangeBindingImpl;
import com.qualevel.wrd.databinding.FragmentUserProfileBindingImpl;
import com.qualevel.wrd.databinding.FragmentVocabularyBindingImpl;
import com.qualevel.wrd.databinding.FragmentWordpacksBindingImpl;
import com.qualevel.wrd.databinding.ItemAppLangBindingImpl;
import com.qualevel.wrd.databinding.ItemAudioIdiomBindingImpl;
import com.qualevel.wrd.databinding.ItemAwardBindingImpl;
import com.qualevel.wrd.databinding.ItemAwardEarnedBindingImpl;
import com.qualevel.wrd.databinding.ItemCustomPackEditIdiomBindingImpl;
import com.qualevel.wrd.databinding.ItemDownloadedSoundBindingImpl;
import com.qualevel.wrd.databinding.ItemExamPackBindingImpl;
import com.qualevel.wrd.databinding.ItemExamPackListBindingImpl;
import com.qualevel.wrd.databinding.ItemHashtagBindingImpl;
import com.qualevel.wrd.databinding.ItemIdiomsHeaderBindingImpl;
import com.qualevel.wrd.databinding.ItemIdiomsListBindingImpl;
import com.qualevel.wrd.databinding.ItemLangSelectorBindingImpl;
import com.qualevel.wrd.databinding.ItemLanguagePickerBindingImpl;
import com.qualevel.wrd.databinding.ItemLanguageProgressBindingImpl;
import com.qualevel.wrd.databinding.ItemLearnTagBindingImpl;
import com.qualevel.wrd.databinding.ItemMyLanguagesBindingImpl;
import com.qualevel.wrd.databinding.ItemNativeLanguageBindingImpl;
import com.qualevel.wrd.databinding.ItemOSortBindingImpl;
import com.qualevel.wrd.databinding.ItemOnboardingBindingImpl;
import com.qualevel.wrd.databinding.ItemOtherMeaningBindingImpl;
import com.qualevel.wrd.databinding.ItemStorePackBindingImpl;
import com.qualevel.wrd.databinding.ItemSubSelectorBindingImpl;
import com.qualevel.wrd.databinding.ItemUpNextBindingImpl;
import com.qualevel.wrd.databinding.ItemWordCarouselBindingImpl;
import com.qualevel.wrd.databinding.ItemWordpackSmallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the data binding runtime reaches each layout's
 * binding through these overrides rather than through the layout classes directly. The mapper
 * holds no instance fields, so any number of instances behave identically and can be shared
 * between threads once class initialization has finished.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any value not above 0 as an unknown layout, so a layout given index 0
   * would be unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDWORDS = 1;

  /**
   * Each constant is exactly one more than the one before it, and they appear in the same order as
   * the static puts and switch cases below. The block routing in getDataBinder divides these
   * values by 50, so inserting a layout in the middle means renumbering every constant after it
   * and moving cases between switches.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 2;

  /**
   * The first switch in getDataBinder handles this index directly: (3 - 1) / 50 is 0, and the
   * block routing never sees indices 1 to 50 because each of their cases returns or throws first.
   */
  private static final int LAYOUT_ACTIVITYAUDIOSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYAUDIOTIMER = 4;

  private static final int LAYOUT_ACTIVITYAWARD = 5;

  private static final int LAYOUT_ACTIVITYAWARDEARNED = 6;

  private static final int LAYOUT_ACTIVITYBASELANGUAGE = 7;

  private static final int LAYOUT_ACTIVITYBIGREWARD = 8;

  private static final int LAYOUT_ACTIVITYCALENDAR = 9;

  private static final int LAYOUT_ACTIVITYCONFIRMCLOSE = 10;

  private static final int LAYOUT_ACTIVITYCONFIRMDELETE = 11;

  private static final int LAYOUT_ACTIVITYCREATECUSTOMPACK = 12;

  private static final int LAYOUT_ACTIVITYCREATEPROFILE = 13;

  /**
   * At index 14 this layout sits well inside the first fifty, so its binding is built inside
   * getDataBinder itself and not in one of the two helper methods.
   */
  private static final int LAYOUT_ACTIVITYCROSSWORD = 14;

  private static final int LAYOUT_ACTIVITYDELETELANGUAGE = 15;

  private static final int LAYOUT_ACTIVITYDOWNLOADNOTCOMPLETE = 16;

  private static final int LAYOUT_ACTIVITYEDITBASELANGUAGE = 17;

  private static final int LAYOUT_ACTIVITYEMAILLOGIN = 18;

  private static final int LAYOUT_ACTIVITYFREELISTENPOPUP = 19;

  private static final int LAYOUT_ACTIVITYGEMSTORE = 20;

  private static final int LAYOUT_ACTIVITYIDIOM = 21;

  private static final int LAYOUT_ACTIVITYIDIOMSLISTMENU = 22;

  private static final int LAYOUT_ACTIVITYISSUEPOPUP = 23;

  private static final int LAYOUT_ACTIVITYITEMMENU = 24;

  private static final int LAYOUT_ACTIVITYLANGUAGELEVEL = 25;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECTOR = 26;

  private static final int LAYOUT_ACTIVITYLEVELCOMPLETED = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  /**
   * Value 29 lies in the first fifty, so activity_main is resolved by the first switch in
   * getDataBinder: (29 - 1) / 50 is 0, and that switch either returns a binding or throws before
   * the block routing runs.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 29;

  private static final int LAYOUT_ACTIVITYMEMORIZING = 30;

  private static final int LAYOUT_ACTIVITYMEMORIZINGRESULT = 31;

  private static final int LAYOUT_ACTIVITYNEWWORD = 32;

  private static final int LAYOUT_ACTIVITYNOSOUND = 33;

  private static final int LAYOUT_ACTIVITYONBOARDING = 34;

  private static final int LAYOUT_ACTIVITYONEMORELESSON = 35;

  private static final int LAYOUT_ACTIVITYREFILLGEMSTORE = 36;

  private static final int LAYOUT_ACTIVITYREFRESHRESULT = 37;

  private static final int LAYOUT_ACTIVITYREVIEWRESULT = 38;

  private static final int LAYOUT_ACTIVITYSKIPPEDTOOMUCH = 39;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 40;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONSELECTOR = 41;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONSONBOARDING = 42;

  private static final int LAYOUT_ACTIVITYTARGETLANGUAGE = 43;

  private static final int LAYOUT_ACTIVITYWORDOFDAYUNLOCK = 44;

  /**
   * Index 45 is the last of the activity_ layouts, which therefore occupy the contiguous range 1
   * to 45 and are all handled by the first switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYWORDPACKPURCHASEMENU = 45;

  /**
   * The fragment_ layouts begin at 46, so the first five of them, 46 to 50, fall inside the first
   * switch while the rest spill into the second block.
   */
  private static final int LAYOUT_FRAGMENTAPPLANG = 46;

  private static final int LAYOUT_FRAGMENTAWARDS = 47;

  private static final int LAYOUT_FRAGMENTCHOOSEMEANING = 48;

  private static final int LAYOUT_FRAGMENTCUSTOMPACKS = 49;

  /**
   * Index 50 is the last value the first switch covers. (50 - 1) / 50 is 0, so if this case were
   * moved out of the first switch no block case would catch it and getDataBinder would return
   * null.
   */
  private static final int LAYOUT_FRAGMENTDEBUG = 50;

  /**
   * Index 51 is the first value routed to internalGetViewDataBinding0, because (51 - 1) / 50 is
   * exactly 1.
   */
  private static final int LAYOUT_FRAGMENTDOWNLOADEDLANGUAGES = 51;

  private static final int LAYOUT_FRAGMENTEXAMPACKS = 52;

  private static final int LAYOUT_FRAGMENTHASHTAGS = 53;

  private static final int LAYOUT_FRAGMENTIDIOMSLIST = 54;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 55;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTOR = 56;

  private static final int LAYOUT_FRAGMENTLEARN = 57;

  private static final int LAYOUT_FRAGMENTLEVELCHANGE = 58;

  private static final int LAYOUT_FRAGMENTLISTEN = 59;

  private static final int LAYOUT_FRAGMENTMATCHPAIR = 60;

  private static final int LAYOUT_FRAGMENTMATCHINGCARDS = 61;

  private static final int LAYOUT_FRAGMENTMEMORIZINGCARD = 62;

  private static final int LAYOUT_FRAGMENTMEMORIZINGCOMBINE = 63;

  private static final int LAYOUT_FRAGMENTMEMORIZINGCOMPOSE = 64;

  private static final int LAYOUT_FRAGMENTMEMORIZINGTRANSLATION = 65;

  private static final int LAYOUT_FRAGMENTMYLANGUAGES = 66;

  /**
   * Index 67 is routed to internalGetViewDataBinding0, since (67 - 1) / 50 is 1 after integer
   * division drops the remainder 16.
   */
  private static final int LAYOUT_FRAGMENTOSORT = 67;

  private static final int LAYOUT_FRAGMENTPRESENTWORD = 68;

  private static final int LAYOUT_FRAGMENTPROFILE = 69;

  private static final int LAYOUT_FRAGMENTSETTINGS = 70;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 71;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS = 72;

  private static final int LAYOUT_FRAGMENTTEST = 73;

  private static final int LAYOUT_FRAGMENTTEXTFIELDCHANGE = 74;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 75;

  private static final int LAYOUT_FRAGMENTVOCABULARY = 76;

  /**
   * Index 77 closes the fragment_ range 46 to 77. That range straddles the first boundary, so
   * fragment bindings are split between getDataBinder and internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTWORDPACKS = 77;

  /**
   * The item_ layouts start at 78 and run to 102, so they straddle the second boundary between the
   * two helper methods.
   */
  private static final int LAYOUT_ITEMAPPLANG = 78;

  private static final int LAYOUT_ITEMAUDIOIDIOM = 79;

  private static final int LAYOUT_ITEMAWARD = 80;

  private static final int LAYOUT_ITEMAWARDEARNED = 81;

  private static final int LAYOUT_ITEMCUSTOMPACKEDITIDIOM = 82;

  private static final int LAYOUT_ITEMDOWNLOADEDSOUND = 83;

  private static final int LAYOUT_ITEMEXAMPACK = 84;

  private static final int LAYOUT_ITEMEXAMPACKLIST = 85;

  private static final int LAYOUT_ITEMHASHTAG = 86;

  private static final int LAYOUT_ITEMIDIOMSHEADER = 87;

  private static final int LAYOUT_ITEMIDIOMSLIST = 88;

  private static final int LAYOUT_ITEMLANGSELECTOR = 89;

  private static final int LAYOUT_ITEMLANGUAGEPICKER = 90;

  private static final int LAYOUT_ITEMLANGUAGEPROGRESS = 91;

  private static final int LAYOUT_ITEMLEARNTAG = 92;

  private static final int LAYOUT_ITEMMYLANGUAGES = 93;

  private static final int LAYOUT_ITEMNATIVELANGUAGE = 94;

  private static final int LAYOUT_ITEMOSORT = 95;

  private static final int LAYOUT_ITEMONBOARDING = 96;

  private static final int LAYOUT_ITEMOTHERMEANING = 97;

  private static final int LAYOUT_ITEMSTOREPACK = 98;

  private static final int LAYOUT_ITEMSUBSELECTOR = 99;

  /**
   * Index 100 is the last value for internalGetViewDataBinding0: (100 - 1) / 50 is 1, while 101
   * would give 2.
   */
  private static final int LAYOUT_ITEMUPNEXT = 100;

  /**
   * Index 101 is the first value routed to internalGetViewDataBinding1, because (101 - 1) / 50 is
   * 2.
   */
  private static final int LAYOUT_ITEMWORDCAROUSEL = 101;

  /**
   * Index 102 is the highest local index, and both lookup tables below are created with an initial
   * capacity of 102 to match this count.
   */
  private static final int LAYOUT_ITEMWORDPACKSMALL = 102;

  /**
   * Keyed by R.layout resource ids, which are large numbers, and valued by the small local indices
   * above. A SparseIntArray keeps its keys sorted and finds them by binary search, so lookup cost
   * grows with the logarithm of the entry count rather than needing an array as large as the
   * resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // The static block runs once, when the class is initialized. The field initializer above has
    // already created the empty array by then, because Java runs static initializers in
    // declaration order and the field is declared first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_words, LAYOUT_ACTIVITYADDWORDS);
    // Each put ties one R.layout id to the constant that selects its switch case in getDataBinder;
    // a layout added to the constants but not put here stays unreachable, since its lookup returns
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_settings, LAYOUT_ACTIVITYAUDIOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_timer, LAYOUT_ACTIVITYAUDIOTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award, LAYOUT_ACTIVITYAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_earned, LAYOUT_ACTIVITYAWARDEARNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_language, LAYOUT_ACTIVITYBASELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_reward, LAYOUT_ACTIVITYBIGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_close, LAYOUT_ACTIVITYCONFIRMCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_delete, LAYOUT_ACTIVITYCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_custom_pack, LAYOUT_ACTIVITYCREATECUSTOMPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_profile, LAYOUT_ACTIVITYCREATEPROFILE);
    // SparseIntArray.put replaces the value for a key that is already present, so if two entries
    // shared one layout id only the later index would survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crossword, LAYOUT_ACTIVITYCROSSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_language, LAYOUT_ACTIVITYDELETELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_not_complete, LAYOUT_ACTIVITYDOWNLOADNOTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_base_language, LAYOUT_ACTIVITYEDITBASELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_login, LAYOUT_ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_listen_pop_up, LAYOUT_ACTIVITYFREELISTENPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gem_store, LAYOUT_ACTIVITYGEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idiom, LAYOUT_ACTIVITYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idioms_list_menu, LAYOUT_ACTIVITYIDIOMSLISTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_issue_pop_up, LAYOUT_ACTIVITYISSUEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_menu, LAYOUT_ACTIVITYITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_level, LAYOUT_ACTIVITYLANGUAGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_selector, LAYOUT_ACTIVITYLANGUAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_completed, LAYOUT_ACTIVITYLEVELCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // An R.layout id that was never put here reads back as 0 in getDataBinder, which then returns
    // null instead of throwing, whatever the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memorizing, LAYOUT_ACTIVITYMEMORIZING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memorizing_result, LAYOUT_ACTIVITYMEMORIZINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_word, LAYOUT_ACTIVITYNEWWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_sound, LAYOUT_ACTIVITYNOSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_more_lesson, LAYOUT_ACTIVITYONEMORELESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refill_gem_store, LAYOUT_ACTIVITYREFILLGEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_result, LAYOUT_ACTIVITYREFRESHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_result, LAYOUT_ACTIVITYREVIEWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skipped_too_much, LAYOUT_ACTIVITYSKIPPEDTOOMUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_selector, LAYOUT_ACTIVITYSUBSCRIPTIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscriptions_onboarding, LAYOUT_ACTIVITYSUBSCRIPTIONSONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_target_language, LAYOUT_ACTIVITYTARGETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_of_day_unlock, LAYOUT_ACTIVITYWORDOFDAYUNLOCK);
    // Last activity_ entry, mapped to 45. The insertion order of these puts has no effect on
    // lookups, because the sparse array sorts its keys itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wordpack_purchase_menu, LAYOUT_ACTIVITYWORDPACKPURCHASEMENU);
    // The fragment_ entries begin here with index 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lang, LAYOUT_FRAGMENTAPPLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_awards, LAYOUT_FRAGMENTAWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_meaning, LAYOUT_FRAGMENTCHOOSEMEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_packs, LAYOUT_FRAGMENTCUSTOMPACKS);
    // fragment_debug maps to 50, the final index handled by the first switch in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    // fragment_downloaded_languages maps to 51, the first index that getDataBinder hands on to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_languages, LAYOUT_FRAGMENTDOWNLOADEDLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_packs, LAYOUT_FRAGMENTEXAMPACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hashtags, LAYOUT_FRAGMENTHASHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idioms_list, LAYOUT_FRAGMENTIDIOMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selector, LAYOUT_FRAGMENTLANGUAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_change, LAYOUT_FRAGMENTLEVELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listen, LAYOUT_FRAGMENTLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_pair, LAYOUT_FRAGMENTMATCHPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matching_cards, LAYOUT_FRAGMENTMATCHINGCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memorizing_card, LAYOUT_FRAGMENTMEMORIZINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memorizing_combine, LAYOUT_FRAGMENTMEMORIZINGCOMBINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memorizing_compose, LAYOUT_FRAGMENTMEMORIZINGCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memorizing_translation, LAYOUT_FRAGMENTMEMORIZINGTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_languages, LAYOUT_FRAGMENTMYLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o_sort, LAYOUT_FRAGMENTOSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_present_word, LAYOUT_FRAGMENTPRESENTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_details, LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_field_change, LAYOUT_FRAGMENTTEXTFIELDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vocabulary, LAYOUT_FRAGMENTVOCABULARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wordpacks, LAYOUT_FRAGMENTWORDPACKS);
    // The item_ entries begin here with index 78, inside the range 51 to 100 covered by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_lang, LAYOUT_ITEMAPPLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_idiom, LAYOUT_ITEMAUDIOIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award, LAYOUT_ITEMAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_earned, LAYOUT_ITEMAWARDEARNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_pack_edit_idiom, LAYOUT_ITEMCUSTOMPACKEDITIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_downloaded_sound, LAYOUT_ITEMDOWNLOADEDSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_pack, LAYOUT_ITEMEXAMPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_pack_list, LAYOUT_ITEMEXAMPACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag, LAYOUT_ITEMHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_idioms_header, LAYOUT_ITEMIDIOMSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_idioms_list, LAYOUT_ITEMIDIOMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lang_selector, LAYOUT_ITEMLANGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_picker, LAYOUT_ITEMLANGUAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_progress, LAYOUT_ITEMLANGUAGEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_tag, LAYOUT_ITEMLEARNTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_languages, LAYOUT_ITEMMYLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_language, LAYOUT_ITEMNATIVELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_o_sort, LAYOUT_ITEMOSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_meaning, LAYOUT_ITEMOTHERMEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_pack, LAYOUT_ITEMSTOREPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_selector, LAYOUT_ITEMSUBSELECTOR);
    // item_up_next maps to 100, the last index that internalGetViewDataBinding0 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_up_next, LAYOUT_ITEMUPNEXT);
    // item_word_carousel maps to 101, which routes to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_carousel, LAYOUT_ITEMWORDCAROUSEL);
    // This is the 102nd put, matching both the highest constant and the initial capacity given to
    // the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wordpack_small, LAYOUT_ITEMWORDPACKSMALL);
  }

  /**
   * Builds the binding for a single root view. The layout id is mapped to a local index, the
   * view's tag is required and compared with the tag string expected for that layout, and the
   * matching BindingImpl is constructed with the given component. It returns null for layout ids
   * this mapper does not know, throws when a known layout's view has a missing or wrong tag, and
   * otherwise never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, the SparseIntArray default, which the next
    // check treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies from 1 to 102, so this test only separates known layouts from the 0
    // of a missed lookup.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed on unchanged to whichever switch or helper handles
      // the index, so every branch validates the same object.
      final Object tag = view.getTag();
      // The null check sits inside the known-layout branch, so a view without a tag is rejected
      // only for layouts this mapper owns. For an unknown layout id the method returns null even
      // if the tag is null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers indices 1 to 50. Each case ends in either a return or a throw, so control leaves
      // this switch through its closing brace only when the index is above 50.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with the literal "layout/<name>_0" and
        // build the binding, or throw IllegalArgumentException naming the layout and the tag that
        // arrived.
        case  LAYOUT_ACTIVITYADDWORDS: {
          // equals is called on the string literal rather than on the tag, so a tag that is not a
          // String compares false and leads to the IllegalArgumentException below instead of a
          // ClassCastException.
          if ("layout/activity_add_words_0".equals(tag)) {
            // The constructor receives the caller's component and the root view; the binding
            // object is newly created on each call and nothing is cached here.
            return new ActivityAddWordsBindingImpl(component, view);
          }
          // The tag is joined into the message through string concatenation, which uses its
          // toString, so the message shows exactly what the view carried.
          throw new IllegalArgumentException("The tag for activity_add_words is invalid. Received: " + tag);
        }
        // Index 2: looking up R.layout.activity_audio_player yields 2, and this case then requires
        // the tag "layout/activity_audio_player_0", the same string that InnerLayoutIdLookup maps
        // back to that layout id.
        case  LAYOUT_ACTIVITYAUDIOPLAYER: {
          if ("layout/activity_audio_player_0".equals(tag)) {
            return new ActivityAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
        }
        // Index 3 again checks one exact string, so a tag of "layout/activity_audio_settings_1" or
        // any other suffix is rejected with the exception below.
        case  LAYOUT_ACTIVITYAUDIOSETTINGS: {
          if ("layout/activity_audio_settings_0".equals(tag)) {
            return new ActivityAudioSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTIMER: {
          if ("layout/activity_audio_timer_0".equals(tag)) {
            return new ActivityAudioTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_timer is invalid. Received: " + tag);
        }
        // Index 5. Layouts with similar names such as activity_award and activity_award_earned
        // have distinct tags and distinct cases, so matching is exact and never by prefix.
        case  LAYOUT_ACTIVITYAWARD: {
          if ("layout/activity_award_0".equals(tag)) {
            return new ActivityAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAWARDEARNED: {
          if ("layout/activity_award_earned_0".equals(tag)) {
            return new ActivityAwardEarnedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award_earned is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASELANGUAGE: {
          if ("layout/activity_base_language_0".equals(tag)) {
            return new ActivityBaseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGREWARD: {
          if ("layout/activity_big_reward_0".equals(tag)) {
            return new ActivityBigRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMCLOSE: {
          if ("layout/activity_confirm_close_0".equals(tag)) {
            return new ActivityConfirmCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_close is invalid. Received: " + tag);
        }
        // Index 11. Comparison is case-sensitive String.equals, so a tag that differs only in
        // letter case still throws.
        case  LAYOUT_ACTIVITYCONFIRMDELETE: {
          if ("layout/activity_confirm_delete_0".equals(tag)) {
            return new ActivityConfirmDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECUSTOMPACK: {
          if ("layout/activity_create_custom_pack_0".equals(tag)) {
            return new ActivityCreateCustomPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_custom_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPROFILE: {
          if ("layout/activity_create_profile_0".equals(tag)) {
            return new ActivityCreateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROSSWORD: {
          if ("layout/activity_crossword_0".equals(tag)) {
            return new ActivityCrosswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crossword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETELANGUAGE: {
          if ("layout/activity_delete_language_0".equals(tag)) {
            return new ActivityDeleteLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_language is invalid. Received: " + tag);
        }
        // Index 16 follows the same check, and a mismatch here throws rather than falling through
        // to a later case.
        case  LAYOUT_ACTIVITYDOWNLOADNOTCOMPLETE: {
          if ("layout/activity_download_not_complete_0".equals(tag)) {
            return new ActivityDownloadNotCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_not_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITBASELANGUAGE: {
          if ("layout/activity_edit_base_language_0".equals(tag)) {
            return new ActivityEditBaseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_base_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILLOGIN: {
          if ("layout/activity_email_login_0".equals(tag)) {
            return new ActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREELISTENPOPUP: {
          if ("layout/activity_free_listen_pop_up_0".equals(tag)) {
            return new ActivityFreeListenPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_listen_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGEMSTORE: {
          if ("layout/activity_gem_store_0".equals(tag)) {
            return new ActivityGemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gem_store is invalid. Received: " + tag);
        }
        // Index 21. Because the first switch returns or throws for each of its cases, a mismatched
        // tag never reaches the block routing below.
        case  LAYOUT_ACTIVITYIDIOM: {
          if ("layout/activity_idiom_0".equals(tag)) {
            return new ActivityIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDIOMSLISTMENU: {
          if ("layout/activity_idioms_list_menu_0".equals(tag)) {
            return new ActivityIdiomsListMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idioms_list_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISSUEPOPUP: {
          if ("layout/activity_issue_pop_up_0".equals(tag)) {
            return new ActivityIssuePopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_issue_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMMENU: {
          if ("layout/activity_item_menu_0".equals(tag)) {
            return new ActivityItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGELEVEL: {
          if ("layout/activity_language_level_0".equals(tag)) {
            return new ActivityLanguageLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_level is invalid. Received: " + tag);
        }
        // Index 26. A view inflated from another layout but passed with this layout's id fails
        // here, since its tag names the other layout.
        case  LAYOUT_ACTIVITYLANGUAGESELECTOR: {
          if ("layout/activity_language_selector_0".equals(tag)) {
            return new ActivityLanguageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELCOMPLETED: {
          if ("layout/activity_level_completed_0".equals(tag)) {
            return new ActivityLevelCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 29, reached when R.layout.activity_main is looked up, and accepted only with the
        // tag "layout/activity_main_0".
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORIZING: {
          if ("layout/activity_memorizing_0".equals(tag)) {
            return new ActivityMemorizingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memorizing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORIZINGRESULT: {
          if ("layout/activity_memorizing_result_0".equals(tag)) {
            return new ActivityMemorizingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memorizing_result is invalid. Received: " + tag);
        }
        // Index 32 lies in the first fifty, so the helper methods are never consulted for it.
        case  LAYOUT_ACTIVITYNEWWORD: {
          if ("layout/activity_new_word_0".equals(tag)) {
            return new ActivityNewWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOSOUND: {
          if ("layout/activity_no_sound_0".equals(tag)) {
            return new ActivityNoSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEMORELESSON: {
          if ("layout/activity_one_more_lesson_0".equals(tag)) {
            return new ActivityOneMoreLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_more_lesson is invalid. Received: " + tag);
        }
        // Index 36. Like every case in this switch, it either returns a non-null binding or
        // throws.
        case  LAYOUT_ACTIVITYREFILLGEMSTORE: {
          if ("layout/activity_refill_gem_store_0".equals(tag)) {
            return new ActivityRefillGemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refill_gem_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHRESULT: {
          if ("layout/activity_refresh_result_0".equals(tag)) {
            return new ActivityRefreshResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWRESULT: {
          if ("layout/activity_review_result_0".equals(tag)) {
            return new ActivityReviewResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKIPPEDTOOMUCH: {
          if ("layout/activity_skipped_too_much_0".equals(tag)) {
            return new ActivitySkippedTooMuchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skipped_too_much is invalid. Received: " + tag);
        }
        // Index 40. activity_subscription, activity_subscription_selector and
        // activity_subscriptions_onboarding each have their own exact tag, so none can stand in
        // for another.
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONSELECTOR: {
          if ("layout/activity_subscription_selector_0".equals(tag)) {
            return new ActivitySubscriptionSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONSONBOARDING: {
          if ("layout/activity_subscriptions_onboarding_0".equals(tag)) {
            return new ActivitySubscriptionsOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscriptions_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTARGETLANGUAGE: {
          if ("layout/activity_target_language_0".equals(tag)) {
            return new ActivityTargetLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_target_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDOFDAYUNLOCK: {
          if ("layout/activity_word_of_day_unlock_0".equals(tag)) {
            return new ActivityWordOfDayUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_of_day_unlock is invalid. Received: " + tag);
        }
        // Index 45, the last activity_ case.
        case  LAYOUT_ACTIVITYWORDPACKPURCHASEMENU: {
          if ("layout/activity_wordpack_purchase_menu_0".equals(tag)) {
            return new ActivityWordpackPurchaseMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wordpack_purchase_menu is invalid. Received: " + tag);
        }
        // Index 46 is the first fragment_ case, still handled in this switch because it is no
        // higher than 50.
        case  LAYOUT_FRAGMENTAPPLANG: {
          if ("layout/fragment_app_lang_0".equals(tag)) {
            return new FragmentAppLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAWARDS: {
          if ("layout/fragment_awards_0".equals(tag)) {
            return new FragmentAwardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_awards is invalid. Received: " + tag);
        }
        // Index 48. The exception message repeats the layout name so a bad tag can be traced to
        // the layout being bound.
        case  LAYOUT_FRAGMENTCHOOSEMEANING: {
          if ("layout/fragment_choose_meaning_0".equals(tag)) {
            return new FragmentChooseMeaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_meaning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMPACKS: {
          if ("layout/fragment_custom_packs_0".equals(tag)) {
            return new FragmentCustomPacksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_packs is invalid. Received: " + tag);
        }
        // Index 50 is the last case of this switch; any higher index leaves the switch and is
        // routed by the division below.
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are resolved in blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // (index - 1) / 50 is 1 for 51 to 100 and 2 for 101 to 150. For example, 51 gives 50 / 50
        // = 1 and 100 gives 99 / 50 = 1, while 101 gives 100 / 50 = 2. Subtracting 1 keeps 50 and
        // 100 in the same block as the values just below them.
        case 1:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        // Only indices 101 and 102 exist in this block, so internalGetViewDataBinding1 holds just
        // two cases.
        case 2:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids and for any local index whose block has no case. A null
    // result signals that this mapper has no binding for the id.
    return null;
  }

  /**
   * Handles local indices 51 to 100 with the same tag check as the first switch. It is called only
   * from getDataBinder after the tag has already been checked for null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // All fifty indices from 51 to 100 have a case in this switch, each returning a binding or
    // throwing.
    switch(localizedLayoutId) {
        // Index 51, the first case in this block: (51 - 1) / 50 = 1 sends it here.
        case  LAYOUT_FRAGMENTDOWNLOADEDLANGUAGES: {
          if ("layout/fragment_downloaded_languages_0".equals(tag)) {
            return new FragmentDownloadedLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMPACKS: {
          if ("layout/fragment_exam_packs_0".equals(tag)) {
            return new FragmentExamPacksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_packs is invalid. Received: " + tag);
        }
        // Index 53 routes here because 52 / 50 is 1. Its tag check matches that of the first
        // switch: a wrong tag throws instead of returning null.
        case  LAYOUT_FRAGMENTHASHTAGS: {
          if ("layout/fragment_hashtags_0".equals(tag)) {
            return new FragmentHashtagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hashtags is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDIOMSLIST: {
          if ("layout/fragment_idioms_list_0".equals(tag)) {
            return new FragmentIdiomsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_idioms_list is invalid. Received: " + tag);
        }
        // Index 55. Only an exact tag match reaches the constructor, the same rule as for the
        // first fifty layouts.
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESELECTOR: {
          if ("layout/fragment_language_selector_0".equals(tag)) {
            return new FragmentLanguageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selector is invalid. Received: " + tag);
        }
        // Index 57 routes here because 56 / 50 is 1.
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELCHANGE: {
          if ("layout/fragment_level_change_0".equals(tag)) {
            return new FragmentLevelChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_change is invalid. Received: " + tag);
        }
        // Index 59. The tag object compared here is the one read once in getDataBinder.
        case  LAYOUT_FRAGMENTLISTEN: {
          if ("layout/fragment_listen_0".equals(tag)) {
            return new FragmentListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHPAIR: {
          if ("layout/fragment_match_pair_0".equals(tag)) {
            return new FragmentMatchPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHINGCARDS: {
          if ("layout/fragment_matching_cards_0".equals(tag)) {
            return new FragmentMatchingCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matching_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMORIZINGCARD: {
          if ("layout/fragment_memorizing_card_0".equals(tag)) {
            return new FragmentMemorizingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memorizing_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMORIZINGCOMBINE: {
          if ("layout/fragment_memorizing_combine_0".equals(tag)) {
            return new FragmentMemorizingCombineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memorizing_combine is invalid. Received: " + tag);
        }
        // Index 64 sits next to 63 and 65, and the three cases differ only in their tag literal
        // and binding class.
        case  LAYOUT_FRAGMENTMEMORIZINGCOMPOSE: {
          if ("layout/fragment_memorizing_compose_0".equals(tag)) {
            return new FragmentMemorizingComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memorizing_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMORIZINGTRANSLATION: {
          if ("layout/fragment_memorizing_translation_0".equals(tag)) {
            return new FragmentMemorizingTranslationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memorizing_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLANGUAGES: {
          if ("layout/fragment_my_languages_0".equals(tag)) {
            return new FragmentMyLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_languages is invalid. Received: " + tag);
        }
        // Index 67 routes here because 66 / 50 is 1.
        case  LAYOUT_FRAGMENTOSORT: {
          if ("layout/fragment_o_sort_0".equals(tag)) {
            return new FragmentOSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESENTWORD: {
          if ("layout/fragment_present_word_0".equals(tag)) {
            return new FragmentPresentWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_present_word is invalid. Received: " + tag);
        }
        // Index 69. fragment_profile and fragment_user_profile are separate layouts with separate
        // tags and bindings.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONDETAILS: {
          if ("layout/fragment_subscription_details_0".equals(tag)) {
            return new FragmentSubscriptionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_details is invalid. Received: " + tag);
        }
        // Index 73. A tag that is not a String compares false in equals and ends in the exception,
        // just as in the first switch.
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTFIELDCHANGE: {
          if ("layout/fragment_text_field_change_0".equals(tag)) {
            return new FragmentTextFieldChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_field_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOCABULARY: {
          if ("layout/fragment_vocabulary_0".equals(tag)) {
            return new FragmentVocabularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary is invalid. Received: " + tag);
        }
        // Index 77, the last fragment_ case; the item_ cases follow in the same block.
        case  LAYOUT_FRAGMENTWORDPACKS: {
          if ("layout/fragment_wordpacks_0".equals(tag)) {
            return new FragmentWordpacksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wordpacks is invalid. Received: " + tag);
        }
        // Index 78, the first item_ layout, routes here because 77 / 50 is 1.
        case  LAYOUT_ITEMAPPLANG: {
          if ("layout/item_app_lang_0".equals(tag)) {
            return new ItemAppLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOIDIOM: {
          if ("layout/item_audio_idiom_0".equals(tag)) {
            return new ItemAudioIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARD: {
          if ("layout/item_award_0".equals(tag)) {
            return new ItemAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAWARDEARNED: {
          if ("layout/item_award_earned_0".equals(tag)) {
            return new ItemAwardEarnedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_award_earned is invalid. Received: " + tag);
        }
        // Index 82, handled the same way as the other item_ layouts.
        case  LAYOUT_ITEMCUSTOMPACKEDITIDIOM: {
          if ("layout/item_custom_pack_edit_idiom_0".equals(tag)) {
            return new ItemCustomPackEditIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_pack_edit_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADEDSOUND: {
          if ("layout/item_downloaded_sound_0".equals(tag)) {
            return new ItemDownloadedSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_downloaded_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMPACK: {
          if ("layout/item_exam_pack_0".equals(tag)) {
            return new ItemExamPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMPACKLIST: {
          if ("layout/item_exam_pack_list_0".equals(tag)) {
            return new ItemExamPackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_pack_list is invalid. Received: " + tag);
        }
        // Index 86. Each binding is constructed only after its tag has matched, so no binding is
        // ever built for a mismatched view.
        case  LAYOUT_ITEMHASHTAG: {
          if ("layout/item_hashtag_0".equals(tag)) {
            return new ItemHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDIOMSHEADER: {
          if ("layout/item_idioms_header_0".equals(tag)) {
            return new ItemIdiomsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_idioms_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDIOMSLIST: {
          if ("layout/item_idioms_list_0".equals(tag)) {
            return new ItemIdiomsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_idioms_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGSELECTOR: {
          if ("layout/item_lang_selector_0".equals(tag)) {
            return new ItemLangSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lang_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGEPICKER: {
          if ("layout/item_language_picker_0".equals(tag)) {
            return new ItemLanguagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_picker is invalid. Received: " + tag);
        }
        // Index 91. item_lang_selector, item_language_picker and item_language_progress each
        // require their own exact tag.
        case  LAYOUT_ITEMLANGUAGEPROGRESS: {
          if ("layout/item_language_progress_0".equals(tag)) {
            return new ItemLanguageProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNTAG: {
          if ("layout/item_learn_tag_0".equals(tag)) {
            return new ItemLearnTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLANGUAGES: {
          if ("layout/item_my_languages_0".equals(tag)) {
            return new ItemMyLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVELANGUAGE: {
          if ("layout/item_native_language_0".equals(tag)) {
            return new ItemNativeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_language is invalid. Received: " + tag);
        }
        // Index 95 routes here because 94 / 50 is 1.
        case  LAYOUT_ITEMOSORT: {
          if ("layout/item_o_sort_0".equals(tag)) {
            return new ItemOSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_o_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDING: {
          if ("layout/item_onboarding_0".equals(tag)) {
            return new ItemOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
        // Index 97. The message text names item_other_meaning so that a mismatched tag points at
        // this layout.
        case  LAYOUT_ITEMOTHERMEANING: {
          if ("layout/item_other_meaning_0".equals(tag)) {
            return new ItemOtherMeaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_meaning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREPACK: {
          if ("layout/item_store_pack_0".equals(tag)) {
            return new ItemStorePackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSELECTOR: {
          if ("layout/item_sub_selector_0".equals(tag)) {
            return new ItemSubSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_selector is invalid. Received: " + tag);
        }
        // Index 100, the last case of this block: (100 - 1) / 50 is still 1.
        case  LAYOUT_ITEMUPNEXT: {
          if ("layout/item_up_next_0".equals(tag)) {
            return new ItemUpNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_next is invalid. Received: " + tag);
        }
    }
    // Every index from 51 to 100 has a case above, so when called from getDataBinder this line is
    // reached only if a constant is renumbered without its case being moved to the matching block.
    return null;
  }

  /**
   * Handles local indices 101 and 102. Routing sends everything from 101 to 150 here, but only
   * these two values have cases.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Index 101 routes here because 100 / 50 is 2.
        case  LAYOUT_ITEMWORDCAROUSEL: {
          if ("layout/item_word_carousel_0".equals(tag)) {
            return new ItemWordCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_carousel is invalid. Received: " + tag);
        }
        // Index 102, the highest local index: (102 - 1) / 50 is 2.
        case  LAYOUT_ITEMWORDPACKSMALL: {
          if ("layout/item_wordpack_small_0".equals(tag)) {
            return new ItemWordpackSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wordpack_small is invalid. Received: " + tag);
        }
    }
    // A 103rd layout would also route here, since 102 / 50 is 2, and would need a case added to
    // this switch. Index 151 would give 150 / 50 = 3, which the routing switch has no case for, so
    // it would end in null.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It applies the same layout lookup and
   * tag rule to the first view only, and in every path that does not throw it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that the views[0] access below can never be out of bounds or dereference a
    // null array.
    if(views == null || views.length == 0) {
      return  null;
    }
    // Same lookup as the single-view overload: an unknown layout id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag throws, which matches the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper has a case here, so a known layout with a tagged first view still
    // yields null.
    return null;
  }

  /**
   * The reverse of the getDataBinder lookup: turns a tag string such as "layout/activity_main_0"
   * into R.layout.activity_main. It returns 0 for null or unrecognised tags, the same value that
   * stands for "no layout" elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before InnerLayoutIdLookup is touched, so a null tag returns 0 without initializing
    // that class and filling its 102 entries.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the table
    // is built on the first non-null call rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because a missing key gives a null Integer and
    // unboxing it would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id from InnerBrLookup. SparseArray.get
   * returns null for a missing key, so any id outside 0 to 6 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its seven entries; later calls reuse the
    // same static array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one relies on. A new list and a new mapper instance are created
   * on every call, and the list starts with capacity 1 for its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its fully qualified name because that class has the same simple name,
    // DataBinderMapperImpl, as this one, so importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested static class so its table is built only when convertBrIdToString is first
   * called, through Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys run from 0 to 6 without gaps, and apart from _all at 0 the names appear in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "idiom");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(5, "sub");
      // Key 6 is the highest entry, so convertBrIdToString(7) or any larger id returns null.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Held in a nested static class so its 102-entry map is built only when getLayoutId first
   * receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 102 matches the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // The keys are the same tag strings that getDataBinder and its helpers compare against. A
      // round trip works as follows: getLayoutId("layout/activity_main_0") returns
      // R.layout.activity_main, INTERNAL_LAYOUT_ID_LOOKUP maps that to 29, and case 29 expects the
      // same tag. Renaming a string here without renaming it in its switch case breaks that chain.
      sKeys.put("layout/activity_add_words_0", R.layout.activity_add_words);
      sKeys.put("layout/activity_audio_player_0", R.layout.activity_audio_player);
      sKeys.put("layout/activity_audio_settings_0", R.layout.activity_audio_settings);
      sKeys.put("layout/activity_audio_timer_0", R.layout.activity_audio_timer);
      sKeys.put("layout/activity_award_0", R.layout.activity_award);
      sKeys.put("layout/activity_award_earned_0", R.layout.activity_award_earned);
      sKeys.put("layout/activity_base_language_0", R.layout.activity_base_language);
      sKeys.put("layout/activity_big_reward_0", R.layout.activity_big_reward);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_confirm_close_0", R.layout.activity_confirm_close);
      sKeys.put("layout/activity_confirm_delete_0", R.layout.activity_confirm_delete);
      sKeys.put("layout/activity_create_custom_pack_0", R.layout.activity_create_custom_pack);
      sKeys.put("layout/activity_create_profile_0", R.layout.activity_create_profile);
      sKeys.put("layout/activity_crossword_0", R.layout.activity_crossword);
      sKeys.put("layout/activity_delete_language_0", R.layout.activity_delete_language);
      sKeys.put("layout/activity_download_not_complete_0", R.layout.activity_download_not_complete);
      sKeys.put("layout/activity_edit_base_language_0", R.layout.activity_edit_base_language);
      sKeys.put("layout/activity_email_login_0", R.layout.activity_email_login);
      sKeys.put("layout/activity_free_listen_pop_up_0", R.layout.activity_free_listen_pop_up);
      sKeys.put("layout/activity_gem_store_0", R.layout.activity_gem_store);
      sKeys.put("layout/activity_idiom_0", R.layout.activity_idiom);
      sKeys.put("layout/activity_idioms_list_menu_0", R.layout.activity_idioms_list_menu);
      sKeys.put("layout/activity_issue_pop_up_0", R.layout.activity_issue_pop_up);
      sKeys.put("layout/activity_item_menu_0", R.layout.activity_item_menu);
      sKeys.put("layout/activity_language_level_0", R.layout.activity_language_level);
      sKeys.put("layout/activity_language_selector_0", R.layout.activity_language_selector);
      sKeys.put("layout/activity_level_completed_0", R.layout.activity_level_completed);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // This entry is the start of the activity_main round trip: its value is the key that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 29.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_memorizing_0", R.layout.activity_memorizing);
      sKeys.put("layout/activity_memorizing_result_0", R.layout.activity_memorizing_result);
      sKeys.put("layout/activity_new_word_0", R.layout.activity_new_word);
      sKeys.put("layout/activity_no_sound_0", R.layout.activity_no_sound);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_one_more_lesson_0", R.layout.activity_one_more_lesson);
      sKeys.put("layout/activity_refill_gem_store_0", R.layout.activity_refill_gem_store);
      sKeys.put("layout/activity_refresh_result_0", R.layout.activity_refresh_result);
      sKeys.put("layout/activity_review_result_0", R.layout.activity_review_result);
      sKeys.put("layout/activity_skipped_too_much_0", R.layout.activity_skipped_too_much);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_subscription_selector_0", R.layout.activity_subscription_selector);
      sKeys.put("layout/activity_subscriptions_onboarding_0", R.layout.activity_subscriptions_onboarding);
      sKeys.put("layout/activity_target_language_0", R.layout.activity_target_language);
      sKeys.put("layout/activity_word_of_day_unlock_0", R.layout.activity_word_of_day_unlock);
      sKeys.put("layout/activity_wordpack_purchase_menu_0", R.layout.activity_wordpack_purchase_menu);
      sKeys.put("layout/fragment_app_lang_0", R.layout.fragment_app_lang);
      sKeys.put("layout/fragment_awards_0", R.layout.fragment_awards);
      sKeys.put("layout/fragment_choose_meaning_0", R.layout.fragment_choose_meaning);
      sKeys.put("layout/fragment_custom_packs_0", R.layout.fragment_custom_packs);
      sKeys.put("layout/fragment_debug_0", R.layout.fragment_debug);
      // Unlike the index constants, the order here has no effect: HashMap lookups do not depend on
      // insertion order, so the 50 / 51 boundary that matters for the switches plays no part in
      // this map.
      sKeys.put("layout/fragment_downloaded_languages_0", R.layout.fragment_downloaded_languages);
      sKeys.put("layout/fragment_exam_packs_0", R.layout.fragment_exam_packs);
      sKeys.put("layout/fragment_hashtags_0", R.layout.fragment_hashtags);
      sKeys.put("layout/fragment_idioms_list_0", R.layout.fragment_idioms_list);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_language_selector_0", R.layout.fragment_language_selector);
      sKeys.put("layout/fragment_learn_0", R.layout.fragment_learn);
      sKeys.put("layout/fragment_level_change_0", R.layout.fragment_level_change);
      sKeys.put("layout/fragment_listen_0", R.layout.fragment_listen);
      sKeys.put("layout/fragment_match_pair_0", R.layout.fragment_match_pair);
      sKeys.put("layout/fragment_matching_cards_0", R.layout.fragment_matching_cards);
      sKeys.put("layout/fragment_memorizing_card_0", R.layout.fragment_memorizing_card);
      sKeys.put("layout/fragment_memorizing_combine_0", R.layout.fragment_memorizing_combine);
      sKeys.put("layout/fragment_memorizing_compose_0", R.layout.fragment_memorizing_compose);
      sKeys.put("layout/fragment_memorizing_translation_0", R.layout.fragment_memorizing_translation);
      sKeys.put("layout/fragment_my_languages_0", R.layout.fragment_my_languages);
      sKeys.put("layout/fragment_o_sort_0", R.layout.fragment_o_sort);
      sKeys.put("layout/fragment_present_word_0", R.layout.fragment_present_word);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_subscription_details_0", R.layout.fragment_subscription_details);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_text_field_change_0", R.layout.fragment_text_field_change);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_vocabulary_0", R.layout.fragment_vocabulary);
      sKeys.put("layout/fragment_wordpacks_0", R.layout.fragment_wordpacks);
      sKeys.put("layout/item_app_lang_0", R.layout.item_app_lang);
      // Each value here is the R.layout id itself, not a local index, so getLayoutId returns
      // resource ids that callers can pass straight back into getDataBinder.
      sKeys.put("layout/item_audio_idiom_0", R.layout.item_audio_idiom);
      sKeys.put("layout/item_award_0", R.layout.item_award);
      sKeys.put("layout/item_award_earned_0", R.layout.item_award_earned);
      sKeys.put("layout/item_custom_pack_edit_idiom_0", R.layout.item_custom_pack_edit_idiom);
      sKeys.put("layout/item_downloaded_sound_0", R.layout.item_downloaded_sound);
      sKeys.put("layout/item_exam_pack_0", R.layout.item_exam_pack);
      sKeys.put("layout/item_exam_pack_list_0", R.layout.item_exam_pack_list);
      sKeys.put("layout/item_hashtag_0", R.layout.item_hashtag);
      sKeys.put("layout/item_idioms_header_0", R.layout.item_idioms_header);
      sKeys.put("layout/item_idioms_list_0", R.layout.item_idioms_list);
      sKeys.put("layout/item_lang_selector_0", R.layout.item_lang_selector);
      sKeys.put("layout/item_language_picker_0", R.layout.item_language_picker);
      sKeys.put("layout/item_language_progress_0", R.layout.item_language_progress);
      sKeys.put("layout/item_learn_tag_0", R.layout.item_learn_tag);
      sKeys.put("layout/item_my_languages_0", R.layout.item_my_languages);
      sKeys.put("layout/item_native_language_0", R.layout.item_native_language);
      sKeys.put("layout/item_o_sort_0", R.layout.item_o_sort);
      sKeys.put("layout/item_onboarding_0", R.layout.item_onboarding);
      sKeys.put("layout/item_other_meaning_0", R.layout.item_other_meaning);
      sKeys.put("layout/item_store_pack_0", R.layout.item_store_pack);
      sKeys.put("layout/item_sub_selector_0", R.layout.item_sub_selector);
      sKeys.put("layout/item_up_next_0", R.layout.item_up_next);
      sKeys.put("layout/item_word_carousel_0", R.layout.item_word_carousel);
      // HashMap.put replaces an existing key, so a repeated tag would keep only its last layout
      // id; this final entry completes the 102 tags.
      sKeys.put("layout/item_wordpack_small_0", R.layout.item_wordpack_small);
    }
  }
}
