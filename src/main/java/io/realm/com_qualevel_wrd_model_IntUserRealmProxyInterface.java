/*
 * Declares a realmGet$ and realmSet$ accessor pair for each persisted user property, the contract
 * Realm uses to reach the stored fields of a user object. The properties cover identity and
 * profile strings, numeric counters and timestamps, booleans, and four RealmList links to
 * language, award, analytics and request objects. Changing any name or type here changes the
 * stored schema, so existing databases would need a Realm migration.
 */
package io.realm;

import com.qualevel.wrd.model.IntLearningLanguage;
import com.qualevel.wrd.model.IntUserAward;
import com.qualevel.wrd.model.UserAnalytics;
import com.qualevel.wrd.net.request.IntIdiomRequest;
import com.qualevel.wrd.net.request.IntUserRequest;

public interface com_qualevel_wrd_model_IntUserRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public int realmGet$authMethodCode();
    public void realmSet$authMethodCode(int value);
    /**
     * createdAt and the three latest*Update properties are int, while lastLogin and the other
     * times below are long, so values must not be mixed between the two groups without checking
     * their range.
     */
    public int realmGet$createdAt();
    public void realmSet$createdAt(int value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public int realmGet$latestLearnedUpdate();
    public void realmSet$latestLearnedUpdate(int value);
    public int realmGet$latestReviewUpdate();
    public void realmSet$latestReviewUpdate(int value);
    public int realmGet$latestMistakesUpdate();
    public void realmSet$latestMistakesUpdate(int value);
    public long realmGet$lastLogin();
    public void realmSet$lastLogin(long value);
    public long realmGet$lastPaidMem();
    public void realmSet$lastPaidMem(long value);
    public int realmGet$todayPaidMemCount();
    public void realmSet$todayPaidMemCount(int value);
    public int realmGet$totalPaidMemCount();
    public void realmSet$totalPaidMemCount(int value);
    public long realmGet$totalMemorizingTime();
    public void realmSet$totalMemorizingTime(long value);
    public long realmGet$lastAutoSubscriptions();
    public void realmSet$lastAutoSubscriptions(long value);
    public long realmGet$lastSignInPoUpDate();
    public void realmSet$lastSignInPoUpDate(long value);
    public boolean realmGet$shouldShowSignInPopUp();
    public void realmSet$shouldShowSignInPopUp(boolean value);
    public int realmGet$loginsInARow();
    public void realmSet$loginsInARow(int value);
    /**
     * Realm only allows a RealmList of linked objects when the element type is itself a Realm
     * model, so IntUserRequest and IntIdiomRequest must stay Realm models for these queue lists to
     * persist.
     */
    public RealmList<IntUserRequest> realmGet$userRequestsQueue();
    public void realmSet$userRequestsQueue(RealmList<IntUserRequest> value);
    public int realmGet$gems();
    public void realmSet$gems(int value);
    /**
     * languages, awards and analytics are ordered lists of links to other stored objects rather
     * than embedded copies, so the linked objects live in their own Realm tables.
     */
    public RealmList<IntLearningLanguage> realmGet$languages();
    public void realmSet$languages(RealmList<IntLearningLanguage> value);
    public RealmList<IntUserAward> realmGet$awards();
    public void realmSet$awards(RealmList<IntUserAward> value);
    public RealmList<UserAnalytics> realmGet$analytics();
    public void realmSet$analytics(RealmList<UserAnalytics> value);
    public RealmList<IntIdiomRequest> realmGet$memRequestsQueue();
    public void realmSet$memRequestsQueue(RealmList<IntIdiomRequest> value);
    /**
     * This flag is stored alongside the other user properties, so a write to it goes through the
     * same Realm transaction rules as every other setter here.
     */
    public boolean realmGet$wasLevelUserChanged();
    public void realmSet$wasLevelUserChanged(boolean value);
}
