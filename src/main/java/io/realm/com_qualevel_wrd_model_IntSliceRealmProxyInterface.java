/*
 * Declares the get and set pairs Realm uses for an IntSlice's persisted fields: four int grid and
 * size values plus its own RealmList of IntPuzzleLetter objects.
 */
package io.realm;

import com.qualevel.wrd.model.IntPuzzleLetter;

public interface com_qualevel_wrd_model_IntSliceRealmProxyInterface {
    public int realmGet$xGrid();
    public void realmSet$xGrid(int value);
    public int realmGet$yGrid();
    public void realmSet$yGrid(int value);
    public int realmGet$topXOffset();
    public void realmSet$topXOffset(int value);
    public int realmGet$cellsWidth();
    public void realmSet$cellsWidth(int value);
    public RealmList<IntPuzzleLetter> realmGet$letters();
    public void realmSet$letters(RealmList<IntPuzzleLetter> value);
}
