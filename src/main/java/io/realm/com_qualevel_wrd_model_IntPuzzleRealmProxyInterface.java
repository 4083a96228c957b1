/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm reads and writes each
 * persisted field of an IntPuzzle: its id, two float centre offsets, and three collections.
 */
package io.realm;

import com.qualevel.wrd.model.IntPuzzleLettersList;
import com.qualevel.wrd.model.IntPuzzleWord;

public interface com_qualevel_wrd_model_IntPuzzleRealmProxyInterface {
    /**
     * Slices, puzzle words and letter lists are each held as a RealmList, so every setter replaces
     * a whole list rather than adding single elements.
     */
    public RealmList<com.qualevel.wrd.model.IntSlice> realmGet$slices();
    public void realmSet$slices(RealmList<com.qualevel.wrd.model.IntSlice> value);
    public RealmList<IntPuzzleWord> realmGet$puzzleWords();
    public void realmSet$puzzleWords(RealmList<IntPuzzleWord> value);
    public RealmList<IntPuzzleLettersList> realmGet$letters();
    public void realmSet$letters(RealmList<IntPuzzleLettersList> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public float realmGet$centerHorizontalOffset();
    public void realmSet$centerHorizontalOffset(float value);
    public float realmGet$centerVerticalOffset();
    public void realmSet$centerVerticalOffset(float value);
}
