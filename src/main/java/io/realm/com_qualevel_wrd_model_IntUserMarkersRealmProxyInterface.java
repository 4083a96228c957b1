/*
 * Declares a getter and setter pair for each of five boolean marker flags, the accessor contract
 * Realm uses to read and write these flags on a stored object.
 */
package io.realm;

public interface com_qualevel_wrd_model_IntUserMarkersRealmProxyInterface {
    public boolean realmGet$learningMarker();
    public void realmSet$learningMarker(boolean value);
    public boolean realmGet$puzzlesMarker();
    public void realmSet$puzzlesMarker(boolean value);
    public boolean realmGet$mistakesMarker();
    public void realmSet$mistakesMarker(boolean value);
    public boolean realmGet$reviewMarker();
    public void realmSet$reviewMarker(boolean value);
    public boolean realmGet$vocabularyMarker();
    public void realmSet$vocabularyMarker(boolean value);
}
