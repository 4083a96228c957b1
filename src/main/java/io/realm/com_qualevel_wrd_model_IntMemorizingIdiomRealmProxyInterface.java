/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the memorizing idiom model: a
 * String id and four int fields.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntMemorizingIdiomRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$idiomId();
    public void realmSet$idiomId(int value);
    public int realmGet$mechanicId();
    public void realmSet$mechanicId(int value);
    public int realmGet$typeId();
    public void realmSet$typeId(int value);
    public int realmGet$index();
    public void realmSet$index(int value);
}
