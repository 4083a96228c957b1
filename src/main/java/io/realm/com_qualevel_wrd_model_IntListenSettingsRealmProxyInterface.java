/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the listen settings model: two
 * int counts and four boolean flags.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntListenSettingsRealmProxyInterface {
    public int realmGet$wordCount();
    public void realmSet$wordCount(int value);
    public int realmGet$translationCount();
    public void realmSet$translationCount(int value);
    /**
     * Each boolean flag has its own getter and setter, so callers change them independently.
     */
    public boolean realmGet$autoplay();
    public void realmSet$autoplay(boolean value);
    public boolean realmGet$shuffle();
    public void realmSet$shuffle(boolean value);
    public boolean realmGet$translationFirst();
    public void realmSet$translationFirst(boolean value);
    public boolean realmGet$longPause();
    public void realmSet$longPause(boolean value);
}
