/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the custom pack model. It covers
 * four String fields, three int fields and one list of OrderedIdiom links.
 */
package io.realm;

import com.qualevel.wrd.model.OrderedIdiom;

public interface com_qualevel_wrd_model_IntCustomPackRealmProxyInterface {
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$baseLanguage();
    public void realmSet$baseLanguage(String value);
    public String realmGet$targetLanguage();
    public void realmSet$targetLanguage(String value);
    public int realmGet$createdAt();
    public void realmSet$createdAt(int value);
    public int realmGet$packId();
    public void realmSet$packId(int value);
    public int realmGet$iconIdiomId();
    public void realmSet$iconIdiomId(int value);
    /**
     * idiomsPositions is the only relation here: it links to OrderedIdiom objects, so its getter
     * returns a RealmList and its setter takes a whole list.
     */
    public RealmList<OrderedIdiom> realmGet$idiomsPositions();
    public void realmSet$idiomsPositions(RealmList<OrderedIdiom> value);
}
