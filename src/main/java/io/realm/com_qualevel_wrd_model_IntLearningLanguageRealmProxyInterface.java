/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for the learning language model,
 * keyed by nothing more than its base and target language Strings. Scalar fields hold a double
 * progress, an int level, a boolean flag, a long, a float and an int count. The rest are links to
 * other model objects, lists of them, or lists of Integer values.
 */
package io.realm;

import com.qualevel.wrd.model.IntMemorizingSession;
import com.qualevel.wrd.model.IntMistakeIdiom;
import com.qualevel.wrd.model.IntPuzzle;
import com.qualevel.wrd.model.IntStatistics;
import com.qualevel.wrd.model.IntUserMarkers;

public interface com_qualevel_wrd_model_IntLearningLanguageRealmProxyInterface {
    public String realmGet$baseLanguage();
    public void realmSet$baseLanguage(String value);
    public String realmGet$targetLanguage();
    public void realmSet$targetLanguage(String value);
    /**
     * idiomsToLearn and forTomorrow are RealmLists of Integer values, not links to idiom objects.
     */
    public RealmList<Integer> realmGet$idiomsToLearn();
    public void realmSet$idiomsToLearn(RealmList<Integer> value);
    public RealmList<IntPuzzle> realmGet$puzzles();
    public void realmSet$puzzles(RealmList<IntPuzzle> value);
    public double realmGet$learningProgress();
    public void realmSet$learningProgress(double value);
    public int realmGet$languageLevel();
    public void realmSet$languageLevel(int value);
    public boolean realmGet$advancedCompleted();
    public void realmSet$advancedCompleted(boolean value);
    public RealmList<IntMistakeIdiom> realmGet$mistakes();
    public void realmSet$mistakes(RealmList<IntMistakeIdiom> value);
    /**
     * markers is a single link to an IntUserMarkers object, unlike the list-valued mistakes and
     * statistics fields.
     */
    public IntUserMarkers realmGet$markers();
    public void realmSet$markers(IntUserMarkers value);
    public RealmList<IntStatistics> realmGet$statistics();
    public void realmSet$statistics(RealmList<IntStatistics> value);
    public long realmGet$lastMovedIdioms();
    public void realmSet$lastMovedIdioms(long value);
    public RealmList<Integer> realmGet$forTomorrow();
    public void realmSet$forTomorrow(RealmList<Integer> value);
    /**
     * Two separate links to IntMemorizingSession objects are kept, one in currentMemSession and
     * one in mistakesMemSession.
     */
    public IntMemorizingSession realmGet$currentMemSession();
    public void realmSet$currentMemSession(IntMemorizingSession value);
    public IntMemorizingSession realmGet$mistakesMemSession();
    public void realmSet$mistakesMemSession(IntMemorizingSession value);
    /**
     * totalIdioms is stored as a float while finishedPuzzleIdioms is an int.
     */
    public float realmGet$totalIdioms();
    public void realmSet$totalIdioms(float value);
    public int realmGet$finishedPuzzleIdioms();
    public void realmSet$finishedPuzzleIdioms(int value);
}
