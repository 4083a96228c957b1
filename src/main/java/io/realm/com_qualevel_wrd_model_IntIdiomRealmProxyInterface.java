/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the idiom model. It covers int
 * fields for the id, colours, difficulty, codes and frequency, two String fields and two lists of
 * Strings.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntIdiomRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * wordPacks and hashtags are RealmLists of plain String values rather than links to other
     * model objects.
     */
    public RealmList<String> realmGet$wordPacks();
    public void realmSet$wordPacks(RealmList<String> value);
    /**
     * The four colour fields come in day and night pairs for background and accent, each stored as
     * a single int.
     */
    public int realmGet$bgColorDay();
    public void realmSet$bgColorDay(int value);
    public int realmGet$bgColorNight();
    public void realmSet$bgColorNight(int value);
    public int realmGet$accentColorDay();
    public void realmSet$accentColorDay(int value);
    public int realmGet$accentColorNight();
    public void realmSet$accentColorNight(int value);
    public int realmGet$difficulty();
    public void realmSet$difficulty(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public int realmGet$typeCode();
    public void realmSet$typeCode(int value);
    public int realmGet$speechCode();
    public void realmSet$speechCode(int value);
    public int realmGet$frequency();
    public void realmSet$frequency(int value);
    public RealmList<String> realmGet$hashtags();
    public void realmSet$hashtags(RealmList<String> value);
}
