/*
 * Declares the get and set pairs Realm uses for an IntPuzzleWord's persisted fields: a letter
 * list, an idiom value and a gem flag.
 */
package io.realm;

import com.qualevel.wrd.model.IntPuzzleLetter;

public interface com_qualevel_wrd_model_IntPuzzleWordRealmProxyInterface {
    public RealmList<IntPuzzleLetter> realmGet$letters();
    public void realmSet$letters(RealmList<IntPuzzleLetter> value);
    /**
     * Boxed Integer rather than int, so idiom may be null.
     */
    public Integer realmGet$idiom();
    public void realmSet$idiom(Integer value);
    public boolean realmGet$hasGem();
    public void realmSet$hasGem(boolean value);
}
