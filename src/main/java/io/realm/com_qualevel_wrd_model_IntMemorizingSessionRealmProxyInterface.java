/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the memorizing session model: a
 * target language code, a long start date, int counters and several lists.
 */
package io.realm;

import com.qualevel.wrd.model.IntMemorizingIdiom;

public interface com_qualevel_wrd_model_IntMemorizingSessionRealmProxyInterface {
    public String realmGet$targetLanguageCode();
    public void realmSet$targetLanguageCode(String value);
    public RealmList<Integer> realmGet$learningIdioms();
    public void realmSet$learningIdioms(RealmList<Integer> value);
    public int realmGet$skippedCount();
    public void realmSet$skippedCount(int value);
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    /**
     * memorizingQueue, errorsQueue and memsForReview are RealmLists linking IntMemorizingIdiom
     * objects, whereas learningIdioms, reviewIdiomsIds and memsNotForReview hold plain Integer
     * values.
     */
    public RealmList<IntMemorizingIdiom> realmGet$memorizingQueue();
    public void realmSet$memorizingQueue(RealmList<IntMemorizingIdiom> value);
    public RealmList<IntMemorizingIdiom> realmGet$errorsQueue();
    public void realmSet$errorsQueue(RealmList<IntMemorizingIdiom> value);
    public RealmList<Integer> realmGet$reviewIdiomsIds();
    public void realmSet$reviewIdiomsIds(RealmList<Integer> value);
    public RealmList<IntMemorizingIdiom> realmGet$memsForReview();
    public void realmSet$memsForReview(RealmList<IntMemorizingIdiom> value);
    public RealmList<Integer> realmGet$memsNotForReview();
    public void realmSet$memsNotForReview(RealmList<Integer> value);
    /**
     * finishedMechanics and totalMechanicsCount are separate int fields, and nothing in this
     * interface ties one to the other.
     */
    public int realmGet$finishedMechanics();
    public void realmSet$finishedMechanics(int value);
    public int realmGet$totalMechanicsCount();
    public void realmSet$totalMechanicsCount(int value);
}
