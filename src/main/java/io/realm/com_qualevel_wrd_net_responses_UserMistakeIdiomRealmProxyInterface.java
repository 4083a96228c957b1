/*
 * Declares a getter and setter pair for each property of a mistaken-idiom record, using Realm's
 * realmGet$ and realmSet$ accessor naming. The property list matches the memorised-idiom interface
 * name for name and type for type, so a change to one may need the same change in the other.
 */
package io.realm;

public interface com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$idiomId();
    public void realmSet$idiomId(Integer value);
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
    /**
     * errorsCount is a primitive int, so callers must pass a number; null is not accepted here.
     */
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
}
