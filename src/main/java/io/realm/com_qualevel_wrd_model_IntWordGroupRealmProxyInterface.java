/*
 * Declares the accessor pairs Realm uses to store a word group: a String id, a list of integer
 * idiom ids, a type code, three colour ints, a price, an exam-pack flag and a featured index.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntWordGroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * A RealmList of Integer holds plain numbers rather than links, so idioms are referenced by id
     * and must be looked up separately.
     */
    public RealmList<Integer> realmGet$idiomsIds();
    public void realmSet$idiomsIds(RealmList<Integer> value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$accentColor();
    public void realmSet$accentColor(int value);
    public int realmGet$bgColorDay();
    public void realmSet$bgColorDay(int value);
    public int realmGet$bgColorNight();
    public void realmSet$bgColorNight(int value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public boolean realmGet$isExamPack();
    public void realmSet$isExamPack(boolean value);
    public int realmGet$featuredIndex();
    public void realmSet$featuredIndex(int value);
}
