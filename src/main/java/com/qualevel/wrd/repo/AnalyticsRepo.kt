/*
 * Records the app's analytics from one singleton. Each public method builds a flat map of string
 * keys to values and hands it to sendEvent. sendEvent posts the work to the main thread and, if
 * the stored analytics switch is on when it runs, logs the same event name and stringified
 * parameters to both Firebase Analytics and Amplitude. init should run first with a context so
 * that events carrying app_version and build_number get real values. onStart/onStop open and close
 * sessions through AnalyticsManager, and onActivityResume/onActivityPause share one timestamp to
 * save per-screen time, which getAppTimeStats later expands into a list of days aligned to whole
 * weeks. Counters and one-time flags live in SharedPreferences, so they outlast process restarts.
 */
package com.qualevel.wrd.repo

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.qualevel.wrd.MyApp
import com.qualevel.wrd.local.AnalyticsManager
import com.qualevel.wrd.local.AwardsManager
import com.qualevel.wrd.local.getAccessToken
import com.qualevel.wrd.local.getEmail
import com.qualevel.wrd.local.getEnableAnalytics
import com.qualevel.wrd.local.getLoginPopupCount
import com.qualevel.wrd.local.getPaywallShownCount
import com.qualevel.wrd.local.getSentFirstLaunch
import com.qualevel.wrd.local.getSentFirstMainScreen
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.local.getWasAppStopped
import com.qualevel.wrd.local.setLoginPopupCount
import com.qualevel.wrd.local.setPaywallShownCount
import com.qualevel.wrd.local.setSentFirstLaunch
import com.qualevel.wrd.local.setSentFirstMainScreen
import com.qualevel.wrd.local.setWasAppStopped
import com.qualevel.wrd.model.AnalyticsDay
import com.qualevel.wrd.model.AuthMethod
import com.qualevel.wrd.model.GemStoreSource
import com.qualevel.wrd.model.Language
import com.qualevel.wrd.model.LanguageLevel
import com.qualevel.wrd.model.ListenSettings
import com.qualevel.wrd.net.responses.LanguagePair
import com.qualevel.wrd.net.responses.SourceId
import com.qualevel.wrd.ui.subscription.PayWallType
import com.qualevel.wrd.utils.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.instance

/**
 * 30000 ms, that is 30 seconds; its only use is as the first argument to
 * analyticsManager.onSessionStart in onStart.
 */
private const val BACKGROUND_MIN_TIME = 30000L

/**
 * The dependencies below are Kodein property delegates on MyApp.kodein, resolved on first access
 * rather than when the object is created, so the container must be set up before any member that
 * touches them runs.
 */
object AnalyticsRepo {
    private val preferences: SharedPreferences by MyApp.kodein.instance()
    private val puzzleRepo: PuzzleRepo by MyApp.kodein.instance()
    private val awardsManager: AwardsManager by MyApp.kodein.instance()
    /**
     * Internal rather than private, so other code in the module can reach the same
     * AnalyticsManager that session timing and screen-time stats go through here.
     */
    internal val analyticsManager : AnalyticsManager by MyApp.kodein.instance()
    private val audioRepo: AudioRepo by MyApp.kodein.instance()
    /**
     * Both SDK handles are lazy, so the first logged event or user-ID change creates them rather
     * than object creation.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }
    private val amplitudeClient: AmplitudeClient by lazy { Amplitude.getInstance() }
    private var facebookLogger : AppEventsLogger ?= null
    /**
     * These stay "" and 0 until init runs, and events built before that carry those defaults.
     */
    private var appVersion : String = ""
    private var buildNumber : Int = 0
    private var appContext : Context ?= null

    /**
     * Reads the version from the app's own package info. A null versionName becomes an empty
     * string, and longVersionCode is narrowed with toInt, which keeps only its low 32 bits.
     */
    fun init(appContext: Context){
        this.appContext = appContext
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        this.appVersion = packageInfo.versionName ?: ""
        this.buildNumber = packageInfo.longVersionCode.toInt()

        this.facebookLogger = AppEventsLogger.newLogger(appContext)
    }

    /**
     * Marks the app as running, then asks AnalyticsManager about the session. CUSTOM_SESSION_START
     * is queued only when onSessionStart returns a non-null session number; otherwise no start
     * event is sent.
     */
    suspend fun onStart() {
        setWasAppStopped(preferences,false)
        analyticsManager.onSessionStart(BACKGROUND_MIN_TIME, !getWasAppStopped(preferences))?.let { sessionNumber ->
            sendEvent(
                AnalyticsEvent.CUSTOM_SESSION_START,
                mapOf(
                    "session_number" to sessionNumber,
                    "app_version" to appVersion,
                    "build_number" to buildNumber
                )
            )
        }
        // With a blank stored access token, the award and puzzle work is skipped entirely.
        // Otherwise awards run first, then the coroutine suspends for 100 ms, and only then does
        // puzzleRepo.init start, so callers must run this from a coroutine.
        if (getAccessToken(preferences).isNotBlank()) {
            awardsManager.onForeground()
            delay(100)
            puzzleRepo.init()
        }
    }


    /**
     * Marks the app stopped and closes the session. The pair from onSessionEnd is read as (session
     * number, duration in milliseconds).
     */
    fun onStop() {
        setWasAppStopped(preferences, true)
        analyticsManager.onSessionEnd().let {
            val time = (it.second / 1000f).let {
                try{
                    ("%.1f".format(it).trim().replace(',', '.').toDouble())
                }catch (e: Exception){
                    // If parsing still fails, the unrounded seconds are sent instead, so the event
                    // is never dropped for formatting reasons.
                    it.toDouble()
                }
            }
            sendEvent(
                AnalyticsEvent.CUSTOM_SESSION_END,
                mapOf(
                    "session_number" to it.first,
                    "session_time" to time,
                    "app_version" to appVersion,
                    "build_number" to buildNumber
                )
            )
        }

    }

    /**
     * Sent when an account is created. A null source yields an empty auth_view rather than
     * omitting the key.
     */
    fun accountCreated(userId : Int, authMethod: AuthMethod, source: LoginSource?){
        sendEvent(
            AnalyticsEvent.ACCOUNT_CREATED,
            mapOf(
                "login_type" to authMethod.eventName,
                "user_id" to userId,
                "auth_view" to source?.eventName.orEmpty(),
                "app_version" to appVersion,
                "build_number" to buildNumber
            )
        )
    }

    /**
     * Sets the user ID on Amplitude and Firebase before queuing the event. Because sendEvent only
     * posts the logging, LOGIN_ACCOUNT is recorded under the new ID.
     */
    fun login(userId : Int, authMethod: AuthMethod, selectedLanguage: LanguagePair ?, source : LoginSource?){
        amplitudeClient.setUserId(userId.toString())
        firebaseAnalytics.setUserId(userId.toString())
        val map = mutableMapOf<String, Any>(
            "login_type" to authMethod.eventName,
            "user_id" to userId,
            "auth_view" to source?.eventName.orEmpty(),
            "app_version" to appVersion,
            "build_number" to buildNumber
        )
        // Each language field is added only when it is non-null. A missing or partial pair just
        // leaves those keys out instead of sending empty values.
        selectedLanguage?.let { selectedLang ->
            selectedLang.baseLanguage?.let { baseLanguage ->
                map["native_lang"] = baseLanguage
            }
            selectedLang.targetLanguage?.let { targetLanguage ->
                map["target_lang"] = targetLanguage
            }
            selectedLang.languageLevel?.let { langLvl ->
                map["lang_lvl"] = langLvl
            }
        }
        sendEvent(
            AnalyticsEvent.LOGIN_ACCOUNT,
            map
        )
    }

    /**
     * The IDs are cleared and a fresh Amplitude device ID is generated before sendEvent posts its
     * work. When LOGOUT_ACCOUNT is actually logged it is no longer tied to the user, so the user
     * ID travels only in the parameters.
     */
    fun logout(userId: Int){
        firebaseAnalytics.setUserId(null)
        amplitudeClient.setUserId(null)
        amplitudeClient.regenerateDeviceId()
        sendEvent(
            AnalyticsEvent.LOGOUT_ACCOUNT,
            mapOf(
                "user_id" to userId,
                "app_version" to appVersion,
                "build_number" to buildNumber
            )
        )
    }

    /**
     * Wall-clock start time of the current activity. It starts at 0, so a pause with no earlier
     * resume reports the whole epoch time as time spent.
     */
    private var activityResume : Long = 0
    fun onActivityResume() {
        activityResume = System.currentTimeMillis()
    }

    /**
     * Both timestamps are read inside the coroutine launched on the IO dispatcher, not at the
     * moment of the call. Any exception from saveTimeSpent is logged and dropped, so a pause never
     * fails for the caller.
     */
    fun onActivityPause(name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                analyticsManager.saveTimeSpent(System.currentTimeMillis() - activityResume, name)
            }catch (e: Exception){
                Logger.e(e)
            }
        }
    }

    /**
     * Returns a continuous day list covering whole weeks, from the Monday (Joda day-of-week 1) of
     * the earliest stored day to the Sunday six days after the Monday of the latest. For example,
     * entries only on a Wednesday and on the next week's Tuesday give 14 days, and the 12 days
     * without data become zero-time AnalyticsDay rows. A null from getUserAnalytics gives an empty
     * list; an empty stored list would make minOf throw NoSuchElementException.
     */
    fun getAppTimeStats(): List<AnalyticsDay> {
        val list = mutableListOf<AnalyticsDay>()
        analyticsManager.getUserAnalytics()?.let { userAnalytics ->
            val minimumDay = DateTime(userAnalytics.minOf { it.dayMills })
            // withDayOfWeek and plusDays keep the time of day, so every generated date shares the
            // earliest entry's time of day.
            var from = DateTime(minimumDay.withDayOfWeek(1).millis)
            val maximumDay = DateTime(userAnalytics.maxOf { it.dayMills })
            val to = DateTime(maximumDay.withDayOfWeek(1).plusDays(6).millis)

            while (from.millis <= to.millis) {
                // Matches on exact millisecond equality, so a stored day is found only when its
                // dayMills equals the generated instant. An unmatched day is filled with a
                // zero-time row.
                var day = userAnalytics.find { it.dayMills == from.millis }
                // A placeholder day uses the month's short text in the default locale and 0 as its
                // time.
                if(day == null){
                    day =  AnalyticsDay(
                        from.millis,
                        from.dayOfMonth,
                        from.monthOfYear,
                        from.monthOfYear().asShortText,
                        0L
                    )
                }
                list.add(day)
                from = from.plusDays(1)
            }
        }
        return list
    }

    /**
     * Guarded by a stored flag, so FIRST_LAUNCH is queued once for as long as that preference
     * stays true. The flag is written before queuing.
     */
    fun firstLaunchEvent(){
        if (!getSentFirstLaunch(preferences)){
            setSentFirstLaunch(preferences, true)
            sendEvent(
                AnalyticsEvent.FIRST_LAUNCH,
                mapOf(
                    "app_version" to appVersion,
                    "build_number" to buildNumber
                )
            )
        }
    }

    /**
     * Uses the same one-time guard as firstLaunchEvent but writes the flag after queuing. Since
     * sendEvent only posts, the flag is set in both methods before the event is actually logged.
     */
    fun mainScreenFirstEvent(){
        if (!getSentFirstMainScreen(preferences)){
            sendEvent(
                AnalyticsEvent.MAIN_SCREEN_FIRST,
                mapOf(
                    "app_version" to appVersion,
                    "build_number" to buildNumber
                )
            )
            setSentFirstMainScreen(preferences, true)
        }
    }

    /**
     * A required LoginSource here, unlike login and accountCreated, so auth_view is never empty
     * for this event.
     */
    fun loginButtonTapped(authMethod: AuthMethod, source: LoginSource){
        sendEvent(
            AnalyticsEvent.LOGIN_BUTTON_TAPPED,
            mapOf(
                "login_type" to authMethod.eventName,
                "auth_view" to source.eventName,
                "app_version" to appVersion,
                "build_number" to buildNumber
            )
        )
    }


    /**
     * Checkout has started. A null PayWallType gives an empty source value.
     */
    fun paywallSubscribeInitEvent(inAppId: String, period: String, currency: String, price: Double, source: PayWallType ?){
        sendEvent(
            AnalyticsEvent.PAYWALL_SUBSCRIBE_INIT,
            mapOf(
                "inapp_id" to inAppId,
                "period" to period,
                "currency" to currency,
                "price" to price,
                "source" to source?.eventParamValue.orEmpty()
            ),
            true
        )
    }

    /**
     * PAYWALL_SUBSCRIBE is sent only for trial purchases. SUBSCRIPTION_PURCHASED always goes out,
     * with the same parameters plus type "common" and the initiation value; the plus operator
     * would let right-hand keys win, but these keys do not clash with params.
     */
    fun paywallSubscribeEvent(inAppId: String, period: String, currency: String, price: Double, source: PayWallType ?, initiation: String, withTrial : Boolean){
        val params = mapOf(
            "inapp_id" to inAppId,
            "period" to period,
            "currency" to currency,
            "price" to price,
            "source" to source?.eventParamValue.orEmpty()
        )
        if(withTrial)
            sendEvent(
                AnalyticsEvent.PAYWALL_SUBSCRIBE,
                params,
                true
            )

        sendEvent(
            AnalyticsEvent.SUBSCRIPTION_PURCHASED,
            params + mapOf("type" to "common", "initiation" to initiation),
            true
        )

        sendFacebookSubscription(params)
    }

    /**
     * Parameters mirror those of gemPurchaseEvent key for key. A null GemStoreSource becomes an
     * empty source.
     */
    fun gemPurchaseInitEvent(inAppId: String, currency: String, price: Double, amount: Int, gems: Int, source: GemStoreSource ?){
        sendEvent(
            AnalyticsEvent.CRYSTAL_PURCHASE_INIT,
            mapOf(
                "inapp_id" to inAppId,
                "currency" to currency,
                "price" to price,
                "amount" to amount,
                "gems" to gems,
                "source" to source?.eventName.orEmpty()
            ),
            true
        )
    }

    /**
     * Completed gem purchase. The keys are the same as in gemPurchaseInitEvent, and the value map
     * is also handed to sendFacebookPurchase.
     */
    fun gemPurchaseEvent(inAppId: String, currency: String, price: Double, amount: Int, gems : Int, source: GemStoreSource ?){
        val params = mapOf(
            "inapp_id" to inAppId,
            "currency" to currency,
            "price" to price,
            "amount" to amount,
            "gems" to gems,
            "source" to source?.eventName.orEmpty()
        )
        sendEvent(
            AnalyticsEvent.CRYSTAL_PURCHASE,
            params
        )

        sendFacebookPurchase(price, currency, params)
    }

    fun onLearningTapped(){
        sendEvent(AnalyticsEvent.LEARNING_TAB_TAPPED)
    }

    fun onListenTapped(){
        sendEvent(AnalyticsEvent.LISTEN_TAB_TAPPED)
    }

    fun onVocabularyTapped(){
        sendEvent(AnalyticsEvent.VOCABULARY_TAB_TAPPED)
    }

    fun onProfileTapped(){
        sendEvent(AnalyticsEvent.PROFILE_TAB_TAPPED)
    }

    fun onSettingsTapped(){
        sendEvent(AnalyticsEvent.SETTINGS_TAPPED)
    }

    /**
     * session is "ticket" for a paid session and "free" otherwise. The name key appears only when
     * a name is given.
     */
    fun onMemorizingStart(source : SourceId, paidMem : Boolean, name : String?= null){
        val event = AnalyticsEvent.MEMORIZING_SESSION_START
        val map = mutableMapOf<String, Any>(
            "memorizing_source" to source.eventName,
            "session" to if(paidMem) "ticket" else "free"
        )
        name?.let {
            map.put("name", name)
        }
        sendEvent(event, map)
    }

    fun onMemorizingResume(source: SourceId){
        sendEvent(AnalyticsEvent.MEMORIZING_SESSION_RESUME,
            mapOf("memorizing_source" to source.eventName))
    }

    fun onLearnPressed(source: LearnButtonSource){
        sendEvent(AnalyticsEvent.LEARN_KEY_PRESSED,
            mapOf("source" to source.eventName))
    }

    /**
     * sessionTime is passed through unchanged as sessionDuration; its unit is whatever the caller
     * measured.
     */
    fun onMemorizingBackPressed(sessionTime: Int, correctCount : Int, mistakesCount : Int, sourceId: SourceId){
        sendEvent(AnalyticsEvent.MEMORIZING_SESSION_BREAK,
            mapOf("sessionDuration" to sessionTime,
                "memorizing_correct_count" to correctCount,
                "memorizing_mistake_count" to mistakesCount,
                "memorizing_source" to sourceId.eventName))
    }

    /**
     * Same keys as onMemorizingBackPressed, with an optional name that is added only when
     * non-null.
     */
    fun onMemorizingCompleted(sessionTime: Int, correctCount : Int, mistakesCount : Int, sourceId: SourceId, name : String?= null){
        val map = mutableMapOf<String, Any>(
            "sessionDuration" to sessionTime,
            "memorizing_correct_count" to correctCount,
            "memorizing_mistake_count" to mistakesCount,
            "memorizing_source" to sourceId.eventName)
        name?.let {
            map.put("name", name)
        }

        sendEvent(AnalyticsEvent.MEMORIZING_SESSION_COMPLETE_SCREEN, map)
    }

    /**
     * Starting a puzzle logs two events, PUZZLE_START and REVIEW_KEY_PRESSED, with the same source
     * value.
     */
    fun onPuzzleStart(source: PuzzleSource){
        sendEvent(
            AnalyticsEvent.PUZZLE_START,
            mapOf("source" to source.eventName)
        )
        sendEvent(AnalyticsEvent.REVIEW_KEY_PRESSED,
            mapOf("source" to source.eventName))
    }

    /**
     * Two events: a counter event with the number of words used, then a screen event with no
     * parameters.
     */
    fun onPuzzleCompleted(wordsCount: Int){
        sendEvent(
            AnalyticsEvent.PUZZLE_COMPLETE_COUNTER,
            mapOf("wordsUsed" to wordsCount)
        )
        sendEvent(
            AnalyticsEvent.PUZZLE_COMPLETE_SCREEN
        )
    }

    fun onPuzzleHintUsed(gems : Int){
        sendEvent(
            AnalyticsEvent.PUZZLE_HINT_USED,
            mapOf("curr" to "gems",
                "gems" to gems)
        )
    }

    /**
     * Two events: one naming the pack, one with the total unlocked count that the caller supplies
     * rather than any count kept here.
     */
    fun onPackUnlocked(packName: String, totalCount : Int){
        sendEvent(
            AnalyticsEvent.WORD_PACK_UNLOCKED,
            mapOf(
                "pack_name" to packName
            )
        )
        sendEvent(
            AnalyticsEvent.WORD_PACKS_UNLOCKED_COUNT,
            mapOf(
                "unlocked_packs_count" to totalCount
            )
        )
    }

    fun onFirstLangPairSet(baseLangCode: String, targetLangCode: String, langLevel : Int){
        sendEvent(
            AnalyticsEvent.FIRST_LANG_PAIR,
            mapOf(
                "native_lang" to baseLangCode,
                "target_lang" to targetLangCode,
                "lang_lvl" to langLevel
            )
        )
    }

    fun onOnboardingPassed(){
        sendEvent(
            AnalyticsEvent.ONBOARD_PASSED
        )
    }

    /**
     * The only event here that reports whether the deleted account was anonymous.
     */
    fun onAccountDeleted(userID: Int, isAnonymous : Boolean){
        sendEvent(
            AnalyticsEvent.ACCOUNT_DELETED,
            mapOf(
                "user_id" to userID,
                "app_version" to appVersion,
                "build_number" to buildNumber,
                "is_anonymous" to isAnonymous,
            )
        )
    }

    fun onTargetLangSelected(language: Language, langPairSource: LangPairSource) {
        sendEvent(
            AnalyticsEvent.CHOOSE_LANG_WANT_LEARN,
            mapOf("target_lang" to language.netCode,
                "place" to langPairSource.eventName))
    }

    fun onBaseLangSelected(language: Language, langPairSource: LangPairSource) {
        sendEvent(
            AnalyticsEvent.CHOOSE_LANG_I_SPEAK,
            mapOf("native_lang" to language.netCode,
                "place" to langPairSource.eventName))
    }

    fun onChooseLangLevel(level: LanguageLevel, langPairSource: LangPairSource) {
        sendEvent(
            AnalyticsEvent.CHOOSE_LANG_LEVEL,
            mapOf("lang_lvl" to level.level,
                "place" to langPairSource.eventName))
    }

    fun onGemStoreOpen(gems : Int, source : GemStoreSource ?){
        sendEvent(
            AnalyticsEvent.CRYSTAL_BANK_OPENED,
            mapOf("gems" to gems,
                "source" to source?.eventName.orEmpty())
        )
    }

    /**
     * show_number is read without being incremented, so it equals the count set by the most recent
     * onPaywallShown.
     */
    fun onPaywallSkip(source : PayWallType?){
        sendEvent(
            AnalyticsEvent.PAYWALL_SKIP,
            mapOf("show_number" to getPaywallShownCount(preferences),
            "source" to source?.eventParamValue.orEmpty())
        )
    }

    /**
     * Increments the stored count before sending, so the first paywall ever shown reports
     * show_number 1 and the count keeps growing across restarts.
     */
    fun onPaywallShown(source : PayWallType?){
        setPaywallShownCount(preferences, getPaywallShownCount(preferences) + 1)
        sendEvent(
            AnalyticsEvent.PAYWALL_SHOWED,
            mapOf("show_number" to getPaywallShownCount(preferences),
                "source" to source?.eventParamValue.orEmpty())
        )
    }

    /**
     * idiom joins the id and name as "id; name"; for example, 42 and "break a leg" give "42; break
     * a leg". The target language is read from preferences at call time, not passed in.
     */
    fun onIdiomSkipped(isIKnow: Boolean, idiomId: Int, idiomName: String, langLevel: Int, source: SourceId) {
        sendEvent(
            AnalyticsEvent.IDIOM_SKIPPED,
            mapOf("reason" to if(isIKnow) "i_know" else "later",
                "idiom" to "$idiomId; $idiomName",
                "target_lang" to getTargetLanguage(preferences).netCode,
                "lang_lvl" to langLevel,
                "memor_source" to source.eventName)
        )
    }

    /**
     * Same idiom, target_lang and memor_source encoding as onIdiomSkipped, without the reason key.
     */
    fun onAddedMemorizingIdiom(idiomId: Int, idiomName: String, langLevel: Int, source: SourceId) {
        sendEvent(
            AnalyticsEvent.ADD_MEMOR_WORD,
            mapOf("idiom" to "$idiomId; $idiomName",
                "target_lang" to getTargetLanguage(preferences).netCode,
                "lang_lvl" to langLevel,
                "memor_source" to source.eventName)
        )
    }

    fun onGemsSpent(gems : Int, spentGems: Int, item: String) {
        sendEvent(AnalyticsEvent.SPENT_GEMS,
            mapOf("gems" to gems,
                "spent_price" to spentGems,
                "item" to item))
    }

    fun onCorrectPuzzleWord(word : String){
        sendEvent(AnalyticsEvent.PUZZLE_WORD_CORRECT,
            mapOf("word" to word))
    }

    fun onLanguagePairChanged(baseLang : Language, targetLang : Language, level: Int) {
        sendEvent(AnalyticsEvent.LANGUAGE_PAIR_CHANGED,
            mapOf("base" to baseLang.netCode,
                "target" to targetLang.netCode,
                "lang_lvl" to level))
    }

    /**
     * Unlike onLanguagePairChanged, which uses base and target, this event names the languages
     * native_lang and target_lang and adds the way the level was changed.
     */
    fun onLangLevelChanged(baseLang: Language, targetLang: Language, level: Int, source: LangLevelChangeSource) {
        sendEvent(AnalyticsEvent.LEVEL_LANG_CHANGED,
            mapOf("native_lang" to baseLang.netCode,
                "target_lang" to targetLang.netCode,
                "lang_lvl" to level,
                "way" to source.eventName))
    }

    fun onLangCountChanged(count: Int) {
        sendEvent(AnalyticsEvent.ACTIVE_LANGUAGE_PAIR_COUNT,
            mapOf("language_count" to count))
    }

    fun onSoundSwitched(isOn: Boolean) {
        sendEvent(AnalyticsEvent.SOUND_IS_ON,
            mapOf("flag" to isOn))
    }

    fun onVibrationSwitched(isOn: Boolean) {
        sendEvent(AnalyticsEvent.HAPTICS_IS_ON,
            mapOf("flag" to isOn))
    }

    fun onAutoplaySwitched(isOn: Boolean) {
        sendEvent(AnalyticsEvent.AUTOPLAY_IS_ON,
            mapOf("flag" to isOn))
    }

    fun onBackButtonLangPair(langPairScreen: LangPairScreen, langPairSource: LangPairSource) {
        sendEvent(
            AnalyticsEvent.BACK_BUTTON_LANG_PAIR,
            mapOf("screen" to langPairScreen.eventName,
                "place" to langPairSource.eventName))
    }

    fun onGemStoreClosed(gems: Int, source: GemStoreSource?) {
        sendEvent(
            AnalyticsEvent.CRYSTAL_BANK_CLOSED,
            mapOf("gems" to gems,
                "source" to source?.eventName.orEmpty())
        )
    }

    fun onAchievementUnlocked(id: Int) {
        sendEvent(
            AnalyticsEvent.ACHIEVEMENT_UNLOCKED,
            mapOf("id" to id)
        )
    }

    fun onMistakesReviewClicked() {
        sendEvent(
            AnalyticsEvent.MISTAKES_REVIEW_KEY_PRESSED
        )
    }

    fun onPuzzleBreak() {
        sendEvent(
            AnalyticsEvent.PUZZLE_BREAK
        )
    }

    fun onDailyChallengesStreakCountUpdated(count: Int, targetLangCode: String) {
        sendEvent(
            AnalyticsEvent.DAILY_CHALLENGES_STREAK_COUNT,
            mapOf("count" to count, "target_lang" to targetLangCode))
    }

    /**
     * Increments and then sends, like onPaywallShown. The closed and button events below reuse the
     * current count without changing it.
     */
    fun onLoginPopUpShown() {
        setLoginPopupCount(preferences, getLoginPopupCount(preferences) + 1)
        sendEvent(
            AnalyticsEvent.REGISTER_POPUP_SHOWED,
            mapOf("count" to getLoginPopupCount(preferences))
        )
    }

    fun onLoginPopUpClosed() {
        sendEvent(
            AnalyticsEvent.REGISTER_POPUP_CLOSED,
            mapOf("count" to getLoginPopupCount(preferences))
        )
    }

    fun onLoginPopUpCreate() {
        sendEvent(
            AnalyticsEvent.REGISTER_POPUP_BUTTON,
            mapOf("count" to getLoginPopupCount(preferences))
        )
    }

    fun loginShown(source : LoginSource) {
        sendEvent(AnalyticsEvent.AUTH_VIEW_OPENED, mapOf("auth_view" to source.eventName))
    }

    fun loginClosed(source : LoginSource) {
        sendEvent(AnalyticsEvent.AUTH_VIEW_CLOSED, mapOf("auth_view" to source.eventName))
    }

    fun onboardingShowed() {
        sendEvent(AnalyticsEvent.ONBOARD_SHOWED)
    }

    /**
     * Carries app_version but no build_number, unlike most account events here.
     */
    fun anonUpdatedToAuth(source: LoginSource?, authMethod: AuthMethod, userId: Int) {
        sendEvent(AnalyticsEvent.UPDATE_ACCOUNT,
            mapOf("auth_view" to source?.eventName.orEmpty(),
            "login_type" to authMethod.eventName,
            "app_version" to appVersion,
            "user_id" to userId))
    }

    fun emailLinkSent() {
        sendEvent(AnalyticsEvent.EMAIL_LINK_SENT, mapOf("app_version" to appVersion, "build_number" to buildNumber))
    }

    fun emailLinkFailed() {
        sendEvent(AnalyticsEvent.EMAIL_LINK_FAILED, mapOf("app_version" to appVersion, "build_number" to buildNumber))
    }

    fun emailAppOpened() {
        sendEvent(AnalyticsEvent.MAIL_APP_OPENED, mapOf("app_version" to appVersion, "build_number" to buildNumber))
    }

    fun onBaseLangChanged(oldBase: String, newBase: String, targetLang: String) {
        sendEvent(AnalyticsEvent.BASE_LANGUAGE_CHANGED,
            mapOf("from" to oldBase,
                "to" to newBase,
                "target_lang" to targetLang))
    }

    fun onListenStart(target: String, mode: ListenMode) {
        sendEvent(AnalyticsEvent.LISTEN_START,
            mapOf("target" to target,
            "mode" to mode.eventName))
    }

    /**
     * reason is free text from the caller; mode is sent as its eventName.
     */
    fun onListenStop(reason: String, mode: ListenMode, playback: Int) {
        sendEvent(AnalyticsEvent.LISTEN_STOP,
            mapOf("reason" to reason,
            "mode" to mode.eventName,
            "playback" to playback))
    }

    /**
     * The three custom-pack events share the same keys, so created, edited and deleted records
     * line up by pack_name and target_lang.
     */
    fun onCustomPackCreated(name: String, targetCode: String, idiomCount: Int) {
        sendEvent(AnalyticsEvent.LIST_CREATED,
            mapOf("pack_name" to name,
            "target_lang" to targetCode,
            "idiom_count" to idiomCount))
    }

    fun onCustomPackEdited(name: String, targetCode: String, idiomCount: Int) {
        sendEvent(AnalyticsEvent.LIST_EDITED,
            mapOf("pack_name" to name,
                "target_lang" to targetCode,
                "idiom_count" to idiomCount))
    }

    fun onCustomPackDeleted(name: String, targetCode: String, idiomCount: Int) {
        sendEvent(AnalyticsEvent.LIST_DELETED,
            mapOf("pack_name" to name,
                "target_lang" to targetCode,
                "idiom_count" to idiomCount))
    }

    /**
     * review_source falls back to an empty string when sourceId.baseSource is null. The name key
     * is added only when given.
     */
    fun onRefreshStart(name: String?, sourceId: SourceId) {
        val event = AnalyticsEvent.MEMREVIEW_SESSION_START
        val map = mutableMapOf<String, Any>(
            "review_source" to sourceId.baseSource.orEmpty()
        )
        name?.let {
            map.put("name", name)
        }
        sendEvent(event, map)
    }

    /**
     * Same shape as onRefreshStart plus the caller's sessionDuration.
     */
    fun onRefreshBreak(name: String?, sourceId: SourceId, sessionTime: Int) {
        val event = AnalyticsEvent.MEMREVIEW_SESSION_BREAK
        val map = mutableMapOf<String, Any>(
            "review_source" to sourceId.baseSource.orEmpty(),
            "sessionDuration" to sessionTime
        )
        name?.let {
            map.put("name", name)
        }
        sendEvent(event, map)
    }

    fun onRefreshCompleted(name: String?, sourceId: SourceId, sessionTime: Int) {
        val event = AnalyticsEvent.MEMREVIEW_SESSION_COMPLETE_SCREEN
        val map = mutableMapOf<String, Any>(
            "review_source" to sourceId.baseSource.orEmpty(),
            "sessionDuration" to sessionTime
        )
        name?.let {
            map.put("name", name)
        }
        sendEvent(event, map)
    }

    /**
     * Includes the stored email along with the failure code; a null error message becomes an empty
     * string.
     */
    fun onEmailLoginError(code : Int, error : String?){
        sendEvent(
            AnalyticsEvent.EMAIL_LOGIN_ERROR,
            mapOf(
                "email" to preferences.getEmail(),
                "app_version" to appVersion,
                "build_number" to buildNumber,
                "code" to code,
                "error" to error.orEmpty()
            )
        )
    }

    fun gotMemorTicket(ticketCount : Int, ticketPrice: Int){
        sendEvent(
            AnalyticsEvent.GOT_MEMOR_TICKET,
            mapOf(
                "ticket_count" to ticketCount,
                "app_version" to appVersion,
                "build_number" to buildNumber,
                "ticketPrice" to ticketPrice
            )
        )
    }

    /**
     * The enable flag is checked at call time on the calling thread, not inside a posted block as
     * sendEvent does. When analytics are off, no user properties are written to either service.
     */
    fun setAudioSettings(listenSettings: ListenSettings) {
        if(getEnableAnalytics(preferences)){
            setListenSettingsToFirebase(listenSettings)
            setListenSettingsToAmplitude(listenSettings)
        }
    }

    /**
     * Uses the same keys and values as the Firebase properties: booleans as "on" or "off", repeat
     * counts as decimal strings.
     */
    private fun setListenSettingsToAmplitude(listenSettings: ListenSettings) {
        val userProperties = JSONObject()
        userProperties.put("autoplay", if(listenSettings.autoplay) "on" else "off")
        userProperties.put("shuffle", if(listenSettings.shuffle) "on" else "off")
        userProperties.put("long_pause", if(listenSettings.longPause) "on" else "off")
        userProperties.put("from_translation", if(listenSettings.translationFirst) "on" else "off")
        userProperties.put("repeat_base", listenSettings.translationCount.toString())
        userProperties.put("repeat_target", listenSettings.wordCount.toString())
        amplitudeClient.setUserProperties(userProperties)
    }

    /**
     * Each property is set separately; Firebase keeps the latest value per key, so calling again
     * overwrites earlier settings.
     */
    private fun setListenSettingsToFirebase(listenSettings: ListenSettings) {
        firebaseAnalytics.setUserProperty("autoplay", if(listenSettings.autoplay) "on" else "off")
        firebaseAnalytics.setUserProperty("shuffle", if(listenSettings.shuffle) "on" else "off")
        firebaseAnalytics.setUserProperty("long_pause", if(listenSettings.longPause) "on" else "off")
        firebaseAnalytics.setUserProperty("from_translation", if(listenSettings.translationFirst) "on" else "off")
        firebaseAnalytics.setUserProperty("repeat_base", listenSettings.translationCount.toString())
        firebaseAnalytics.setUserProperty("repeat_target", listenSettings.wordCount.toString())
    }

    fun onListenScreen() {
        sendEvent(AnalyticsEvent.LISTEN_SCREEN)
    }


    /**
     * Every public event method ends here. The Handler posts to the main Looper, so callers may be
     * on any thread. The enable flag is read when the posted block runs, so switching analytics
     * off between the call and that moment drops the event for both services.
     */
    private fun sendEvent(
        event: AnalyticsEvent,
        params: Map<String, Any> = emptyMap(),
        sendFbEvent: Boolean = false) {
        Handler(Looper.getMainLooper()).post {
            if (getEnableAnalytics(preferences)) {
                sendFirebaseEvent(event.eventName, params)
                sendAmplitudeEvent(event.eventName, params)
            }
        }
    }

    private fun sendAdjustEvent(token: String, params: Map<String, Any>) {
        token.let {
            if(it.isNotBlank()) {
                val event = AdjustEvent(it)
                try {
                    params.forEach { (key, value) ->
                        event.addCallbackParameter(key, value.toString())
                    }
                } catch (e: JSONException) {
                    Logger.e(e)
                }

                Adjust.trackEvent(event)
            }
        }
    }

    /**
     * Every value goes through toString, so numbers and booleans reach Firebase as text; for
     * example, true becomes "true" and 12.3 becomes "12.3".
     */
    private fun sendFirebaseEvent(name: String, params: Map<String, Any>) {
        val builder = ParametersBuilder()
        params.forEach { (key, value) ->
            builder.param(key, value.toString())
        }
        firebaseAnalytics.logEvent(name, builder.bundle)
    }

    /**
     * A JSONException ends the loop at the failing key. The event is still logged with the keys
     * put before it, so one bad entry does not drop the whole event.
     */
    private fun sendAmplitudeEvent(name: String, params: Map<String, Any>) {
        val json = JSONObject()
        try {
            params.forEach { (key, value) ->
                json.put(key, value.toString())
            }
        }catch (e: JSONException){
            Logger.e(e)
        }
        amplitudeClient.logEvent(name, json)
    }

    private fun sendFacebookEvent(name: String, params: Map<String, Any>) {
        val bundle = Bundle()
        params.forEach { (key, value) ->
            bundle.putString(key, value.toString())
        }
        facebookLogger?.logEvent(name, bundle)
    }

    private fun sendFacebookSubscription(params: Map<String, Any>) {
    }

    private fun sendFacebookPurchase(price: Double, currency: String, params: Map<String, Any>) {
    }
}
