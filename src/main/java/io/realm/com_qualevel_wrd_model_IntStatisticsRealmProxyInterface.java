/*
 * Declares the get and set pairs Realm uses for an IntStatistics record: a long day value, session
 * counts, three boolean flags, and two lists of idiom numbers.
 */
package io.realm;

import com.qualevel.wrd.model.SessionCount;

public interface com_qualevel_wrd_model_IntStatisticsRealmProxyInterface {
    public long realmGet$dayMills();
    public void realmSet$dayMills(long value);
    public RealmList<SessionCount> realmGet$sessionCount();
    public void realmSet$sessionCount(RealmList<SessionCount> value);
    public boolean realmGet$completedDailyChallenge();
    public void realmSet$completedDailyChallenge(boolean value);
    public boolean realmGet$gotBigReward();
    public void realmSet$gotBigReward(boolean value);
    public boolean realmGet$wasShown();
    public void realmSet$wasShown(boolean value);
    /**
     * Two separate RealmList<Integer> collections hold idiom numbers for memorizing and for
     * reviewing; being lists, they keep insertion order and can hold duplicates.
     */
    public RealmList<Integer> realmGet$idiomsFromMemorizing();
    public void realmSet$idiomsFromMemorizing(RealmList<Integer> value);
    public RealmList<Integer> realmGet$idiomsReviewed();
    public void realmSet$idiomsReviewed(RealmList<Integer> value);
}
