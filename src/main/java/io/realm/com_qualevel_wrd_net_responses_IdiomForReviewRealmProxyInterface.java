/*
 * Declares a getter and setter pair for each property of an idiom-review record, using Realm's
 * realmGet$ and realmSet$ accessor naming. Most values are boxed Integer or String, so they may
 * hold null. This interface has the same properties as the other two interfaces here, plus
 * reviewCount and nextDate.
 */
package io.realm;

public interface com_qualevel_wrd_net_responses_IdiomForReviewRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$idiomId();
    public void realmSet$idiomId(Integer value);
    /**
     * Unlike the boxed date fields around it, dateLearned is a primitive int, so it can never hold
     * null.
     */
    public int realmGet$dateLearned();
    public void realmSet$dateLearned(int value);
    public Integer realmGet$dateAdded();
    public void realmSet$dateAdded(Integer value);
    public Integer realmGet$updatedAt();
    public void realmSet$updatedAt(Integer value);
    public Integer realmGet$isAlreadyLearned();
    public void realmSet$isAlreadyLearned(Integer value);
    public Integer realmGet$progress();
    public void realmSet$progress(Integer value);
    public int realmGet$errorsCount();
    public void realmSet$errorsCount(int value);
    public RealmList<Integer> realmGet$finishedMechanics();
    public void realmSet$finishedMechanics(RealmList<Integer> value);
    public String realmGet$sourceId();
    public void realmSet$sourceId(String value);
    public String realmGet$targetLanguage();
    public void realmSet$targetLanguage(String value);
    public String realmGet$baseLanguage();
    public void realmSet$baseLanguage(String value);
    /**
     * reviewCount and nextDate appear only in this interface, not in the other two.
     */
    public Integer realmGet$reviewCount();
    public void realmSet$reviewCount(Integer value);
    public Integer realmGet$nextDate();
    public void realmSet$nextDate(Integer value);
}
