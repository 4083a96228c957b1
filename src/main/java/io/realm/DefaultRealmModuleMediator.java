/*
 * Routes every persistence operation for a fixed set of 41 model classes to static methods on the
 * matching io.realm proxy class, by testing the class, simple name or object against one
 * hard-coded if/else chain per operation. MODEL_CLASSES, getExpectedObjectSchemaInfoMap,
 * createColumnInfo, the two name lookups, hasPrimaryKeyImpl and isEmbedded describe the schema.
 * newInstance, copyOrUpdate, the insert and insertOrUpdate overloads, the JSON factories and
 * createDetachedCopy move objects into and out of a Realm. Where an object is passed in, a managed
 * proxy is first mapped back to its model class through getSuperclass, so the chains compare model
 * classes only. Outside hasPrimaryKeyImpl, which answers false, a class matching none of the 41
 * ends in getMissingProxyClassException, so a class left out of one chain fails only that
 * operation.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no access modifier, so only code in the io.realm package can name it directly. It
 * declares no instance fields: its only field is static and read-only, and every method's result
 * depends only on its arguments and on the proxies it calls. It extends RealmProxyMediator and
 * overrides its hooks, and it adds no constructor of its own.
 */
@io.realm.annotations.RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Read-only set of the 41 model classes this mediator serves, filled once by the static
     * initializer below when the class is initialized. The if/else chains in the methods below are
     * a second, separate copy of the same list. The two must name the same classes, or
     * getModelClasses will report a class that some operation rejects with
     * getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 41 equals the number of add calls below. HashSet passes it to a HashMap,
        // which rounds the table up to 64 buckets and, with the default 0.75 load factor, sets a
        // resize threshold of 48, so all 41 entries fit without rehashing. A HashSet keeps no
        // insertion order, so iterating MODEL_CLASSES does not follow the order written here.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(41);
        // The first four adds come from the net.responses package, the next two from net.request
        // and the rest from model. The dispatch chains below follow the same grouping and
        // sequence, which makes it easy to check that a new class was added to all of them. Adding
        // the same class literal twice would leave a single entry, because HashSet ignores
        // duplicates.
        modelClasses.add(com.qualevel.wrd.net.responses.UserMistakeIdiom.class);
        modelClasses.add(com.qualevel.wrd.net.responses.UserMemIdiom.class);
        modelClasses.add(com.qualevel.wrd.net.responses.IdiomForReview.class);
        modelClasses.add(com.qualevel.wrd.net.responses.BookmarkIdiom.class);
        modelClasses.add(com.qualevel.wrd.net.request.IntUserRequest.class);
        modelClasses.add(com.qualevel.wrd.net.request.IntIdiomRequest.class);
        // From here to the end of the block, the model package supplies 35 of the 41 classes, from
        // UserAnalytics down to AudioData.
        modelClasses.add(com.qualevel.wrd.model.UserAnalytics.class);
        modelClasses.add(com.qualevel.wrd.model.SubscriptionPrice.class);
        modelClasses.add(com.qualevel.wrd.model.SessionCount.class);
        modelClasses.add(com.qualevel.wrd.model.PackPurchase.class);
        modelClasses.add(com.qualevel.wrd.model.OrderedIdiom.class);
        modelClasses.add(com.qualevel.wrd.model.LearningQueueIdiom.class);
        modelClasses.add(com.qualevel.wrd.model.LearnedRefreshMem.class);
        modelClasses.add(com.qualevel.wrd.model.LanguageSortItem.class);
        modelClasses.add(com.qualevel.wrd.model.LanguageSort.class);
        modelClasses.add(com.qualevel.wrd.model.LangForRegionPair.class);
        modelClasses.add(com.qualevel.wrd.model.IntWordGroup.class);
        modelClasses.add(com.qualevel.wrd.model.IntWord.class);
        modelClasses.add(com.qualevel.wrd.model.IntUserMarkers.class);
        modelClasses.add(com.qualevel.wrd.model.IntUserAward.class);
        modelClasses.add(com.qualevel.wrd.model.IntUser.class);
        modelClasses.add(com.qualevel.wrd.model.IntStatistics.class);
        modelClasses.add(com.qualevel.wrd.model.IntSlice.class);
        modelClasses.add(com.qualevel.wrd.model.IntPuzzleWord.class);
        modelClasses.add(com.qualevel.wrd.model.IntPuzzleLettersList.class);
        modelClasses.add(com.qualevel.wrd.model.IntPuzzleLetter.class);
        modelClasses.add(com.qualevel.wrd.model.IntPuzzle.class);
        modelClasses.add(com.qualevel.wrd.model.IntMistakeIdiom.class);
        modelClasses.add(com.qualevel.wrd.model.IntMemorizingSession.class);
        modelClasses.add(com.qualevel.wrd.model.IntMemorizingIdiom.class);
        modelClasses.add(com.qualevel.wrd.model.IntListenSettings.class);
        modelClasses.add(com.qualevel.wrd.model.IntLearningLanguage.class);
        modelClasses.add(com.qualevel.wrd.model.IntIdiom.class);
        modelClasses.add(com.qualevel.wrd.model.IntCustomPack.class);
        modelClasses.add(com.qualevel.wrd.model.IntAnalytics.class);
        modelClasses.add(com.qualevel.wrd.model.GroupRefreshMem.class);
        modelClasses.add(com.qualevel.wrd.model.GroupMemSession.class);
        modelClasses.add(com.qualevel.wrd.model.GroupLearned.class);
        modelClasses.add(com.qualevel.wrd.model.GroupIdiomCount.class);
        modelClasses.add(com.qualevel.wrd.model.GemsPrices.class);
        modelClasses.add(com.qualevel.wrd.model.AudioData.class);
        // The local variable goes out of scope after the static block, so the read-only wrapper is
        // the only remaining reference to the set. Any add, remove or clear on MODEL_CLASSES,
        // including through the set getModelClasses returns, throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema description by asking each of the 41 proxies for its
     * getExpectedObjectSchemaInfo and keying each answer by the model class literal, not the proxy
     * class. A new HashMap is built on every call, so each caller gets its own mutable map and
     * pays for 41 proxy calls. Changes a caller makes to the map do not affect later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map is sized to 41 like MODEL_CLASSES. The keys put below are the same 41 class
        // literals, so the map's key set equals the class set, and a lookup with any class from
        // getModelClasses finds an entry.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // Each put pairs a model class with its own proxy's schema info. Both sides are typed only
        // as a RealmModel class and an OsObjectSchemaInfo, so pairing a key with another proxy
        // would still compile. The class name built into each proxy name is what shows the pairing
        // is right. A second put with the same key would replace the earlier value instead of
        // adding an entry.
        infoMap.put(com.qualevel.wrd.net.responses.UserMistakeIdiom.class, io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.net.responses.UserMemIdiom.class, io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.net.responses.IdiomForReview.class, io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.net.responses.BookmarkIdiom.class, io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.net.request.IntUserRequest.class, io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.net.request.IntIdiomRequest.class, io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.UserAnalytics.class, io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.SubscriptionPrice.class, io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.SessionCount.class, io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.PackPurchase.class, io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.OrderedIdiom.class, io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.LearningQueueIdiom.class, io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.LearnedRefreshMem.class, io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.LanguageSortItem.class, io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.LanguageSort.class, io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.LangForRegionPair.class, io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntWordGroup.class, io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntWord.class, io.realm.com_qualevel_wrd_model_IntWordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntUserMarkers.class, io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntUserAward.class, io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntUser.class, io.realm.com_qualevel_wrd_model_IntUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntStatistics.class, io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntSlice.class, io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntPuzzleWord.class, io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntPuzzleLettersList.class, io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntPuzzleLetter.class, io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntPuzzle.class, io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntMistakeIdiom.class, io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntMemorizingSession.class, io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntMemorizingIdiom.class, io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntListenSettings.class, io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntLearningLanguage.class, io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntIdiom.class, io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntCustomPack.class, io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.IntAnalytics.class, io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.GroupRefreshMem.class, io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.GroupMemSession.class, io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.GroupLearned.class, io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.GroupIdiomCount.class, io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.GemsPrices.class, io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.qualevel.wrd.model.AudioData.class, io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.getExpectedObjectSchemaInfo());
        // The local HashMap is returned as it is, without an unmodifiable wrapper.
        // getModelClasses, by contrast, hands out a read-only set.
        return infoMap;
    }

    /**
     * Builds the column metadata for one model class from schemaInfo by calling the matching
     * proxy's static createColumnInfo. Nothing is cached here, so every call reaches the proxy
     * again. The return type is the base ColumnInfo. copyOrUpdate later casts schema-held column
     * info to each proxy's nested ColumnInfo subclass, and those casts name the same proxy as the
     * matching branch here.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the chain, so whatever checks it makes on clazz take effect
        // before any proxy is called. If it returns normally, the chain decides by exact class
        // equality alone.
        checkClass(clazz);

        // Class.equals is identity comparison, so only the exact model class matches. A proxy
        // class or any other subclass of UserMistakeIdiom skips this branch. Because it is not one
        // of the 41 literals, it fails every branch and, if checkClass lets it through, reaches
        // the exception at the end.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return io.realm.com_qualevel_wrd_model_IntWordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached when clazz equals none of the 41 literals. The method declares no checked
            // exceptions, so the throwable that getMissingProxyClassException returns must be
            // unchecked, and callers receive it without a throws clause.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This method and getClazzImpl must stay exact inverses. For example, "IntUser" maps to
     * com.qualevel.wrd.model.IntUser and back. The names carry no package, so every simple name
     * must be unique across the net.responses, net.request and model packages.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This is the same guard as in createColumnInfo. A class that checkClass lets through but
        // that is not listed still reaches the exception below instead of getting a null or
        // made-up name.
        checkClass(clazz);

        // Each returned name is a string literal, separate from the class literal tested next to
        // it. Renaming a model class in Java changes the test but not this string. The name
        // returned here, and the name getClazzImpl accepts, stay as written until both literals
        // are edited together.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            return "UserMistakeIdiom";
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return "UserMemIdiom";
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return "IdiomForReview";
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return "BookmarkIdiom";
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return "IntUserRequest";
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return "IntIdiomRequest";
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return "UserAnalytics";
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return "SubscriptionPrice";
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return "SessionCount";
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return "PackPurchase";
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return "OrderedIdiom";
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return "LearningQueueIdiom";
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return "LearnedRefreshMem";
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return "LanguageSortItem";
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return "LanguageSort";
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return "LangForRegionPair";
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return "IntWordGroup";
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return "IntWord";
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return "IntUserMarkers";
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return "IntUserAward";
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return "IntUser";
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return "IntStatistics";
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return "IntSlice";
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return "IntPuzzleWord";
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return "IntPuzzleLettersList";
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return "IntPuzzleLetter";
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return "IntPuzzle";
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return "IntMistakeIdiom";
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return "IntMemorizingSession";
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return "IntMemorizingIdiom";
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return "IntListenSettings";
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return "IntLearningLanguage";
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return "IntIdiom";
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return "IntCustomPack";
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return "IntAnalytics";
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return "GroupRefreshMem";
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return "GroupMemSession";
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return "GroupLearned";
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return "GroupIdiomCount";
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return "GemsPrices";
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return "AudioData";
        } else {
            // No fallback name is built from clazz.getSimpleName(). A class outside the 41 always
            // ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple name back to its model class after checkClassName. Names are compared with
     * String.equals, so matching is exact and case-sensitive and nothing is trimmed. "intuser" or
     * " IntUser" fail every branch and end in getMissingProxyClassException with that string.
     */
    @Override
    @SuppressWarnings("cast")
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first, so its checks on className apply before any comparison. The
        // chain then calls className.equals, so a null name that got past the check would throw
        // NullPointerException at the first comparison, not at the exception branch.
        checkClassName(className);

        // The receiver is className and the argument is the literal. Swapping them to
        // "UserMistakeIdiom".equals(className) would turn the null case into a plain mismatch and
        // move the failure to getMissingProxyClassException.
        if (className.equals("UserMistakeIdiom")) {
            return com.qualevel.wrd.net.responses.UserMistakeIdiom.class;
        } else if (className.equals("UserMemIdiom")) {
            return com.qualevel.wrd.net.responses.UserMemIdiom.class;
        } else if (className.equals("IdiomForReview")) {
            return com.qualevel.wrd.net.responses.IdiomForReview.class;
        } else if (className.equals("BookmarkIdiom")) {
            return com.qualevel.wrd.net.responses.BookmarkIdiom.class;
        } else if (className.equals("IntUserRequest")) {
            return com.qualevel.wrd.net.request.IntUserRequest.class;
        } else if (className.equals("IntIdiomRequest")) {
            return com.qualevel.wrd.net.request.IntIdiomRequest.class;
        } else if (className.equals("UserAnalytics")) {
            return com.qualevel.wrd.model.UserAnalytics.class;
        } else if (className.equals("SubscriptionPrice")) {
            return com.qualevel.wrd.model.SubscriptionPrice.class;
        } else if (className.equals("SessionCount")) {
            return com.qualevel.wrd.model.SessionCount.class;
        } else if (className.equals("PackPurchase")) {
            return com.qualevel.wrd.model.PackPurchase.class;
        } else if (className.equals("OrderedIdiom")) {
            return com.qualevel.wrd.model.OrderedIdiom.class;
        } else if (className.equals("LearningQueueIdiom")) {
            return com.qualevel.wrd.model.LearningQueueIdiom.class;
        } else if (className.equals("LearnedRefreshMem")) {
            return com.qualevel.wrd.model.LearnedRefreshMem.class;
        } else if (className.equals("LanguageSortItem")) {
            // LanguageSortItem is tested before LanguageSort, but because equals compares whole
            // strings the order does not matter. For the input "LanguageSort", this branch
            // compares 12 characters against 16 and fails, and the next branch returns
            // LanguageSort.class.
            return com.qualevel.wrd.model.LanguageSortItem.class;
        } else if (className.equals("LanguageSort")) {
            return com.qualevel.wrd.model.LanguageSort.class;
        } else if (className.equals("LangForRegionPair")) {
            return com.qualevel.wrd.model.LangForRegionPair.class;
        } else if (className.equals("IntWordGroup")) {
            return com.qualevel.wrd.model.IntWordGroup.class;
        } else if (className.equals("IntWord")) {
            return com.qualevel.wrd.model.IntWord.class;
        } else if (className.equals("IntUserMarkers")) {
            return com.qualevel.wrd.model.IntUserMarkers.class;
        } else if (className.equals("IntUserAward")) {
            return com.qualevel.wrd.model.IntUserAward.class;
        } else if (className.equals("IntUser")) {
            return com.qualevel.wrd.model.IntUser.class;
        } else if (className.equals("IntStatistics")) {
            return com.qualevel.wrd.model.IntStatistics.class;
        } else if (className.equals("IntSlice")) {
            return com.qualevel.wrd.model.IntSlice.class;
        } else if (className.equals("IntPuzzleWord")) {
            // IntPuzzleWord, IntPuzzleLettersList and IntPuzzleLetter all begin with IntPuzzle.
            // Exact equality keeps "IntPuzzle" from matching any of them, so that input falls
            // through the three and reaches its own branch at the end of the group.
            return com.qualevel.wrd.model.IntPuzzleWord.class;
        } else if (className.equals("IntPuzzleLettersList")) {
            return com.qualevel.wrd.model.IntPuzzleLettersList.class;
        } else if (className.equals("IntPuzzleLetter")) {
            return com.qualevel.wrd.model.IntPuzzleLetter.class;
        } else if (className.equals("IntPuzzle")) {
            return com.qualevel.wrd.model.IntPuzzle.class;
        } else if (className.equals("IntMistakeIdiom")) {
            return com.qualevel.wrd.model.IntMistakeIdiom.class;
        } else if (className.equals("IntMemorizingSession")) {
            return com.qualevel.wrd.model.IntMemorizingSession.class;
        } else if (className.equals("IntMemorizingIdiom")) {
            return com.qualevel.wrd.model.IntMemorizingIdiom.class;
        } else if (className.equals("IntListenSettings")) {
            return com.qualevel.wrd.model.IntListenSettings.class;
        } else if (className.equals("IntLearningLanguage")) {
            return com.qualevel.wrd.model.IntLearningLanguage.class;
        } else if (className.equals("IntIdiom")) {
            return com.qualevel.wrd.model.IntIdiom.class;
        } else if (className.equals("IntCustomPack")) {
            return com.qualevel.wrd.model.IntCustomPack.class;
        } else if (className.equals("IntAnalytics")) {
            return com.qualevel.wrd.model.IntAnalytics.class;
        } else if (className.equals("GroupRefreshMem")) {
            return com.qualevel.wrd.model.GroupRefreshMem.class;
        } else if (className.equals("GroupMemSession")) {
            return com.qualevel.wrd.model.GroupMemSession.class;
        } else if (className.equals("GroupLearned")) {
            return com.qualevel.wrd.model.GroupLearned.class;
        } else if (className.equals("GroupIdiomCount")) {
            return com.qualevel.wrd.model.GroupIdiomCount.class;
        } else if (className.equals("GemsPrices")) {
            return com.qualevel.wrd.model.GemsPrices.class;
        } else if (className.equals("AudioData")) {
            return com.qualevel.wrd.model.AudioData.class;
        } else {
            // This overload of getMissingProxyClassException takes the unmatched name, because no
            // Class object exists for it.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers true for 12 of the 41 model classes and false for anything else. It tests with
     * isAssignableFrom rather than equals. There is no checkClass call and no exception branch, so
     * an unknown class, or null's absence of a match, is answered quietly rather than rejected.
     * The || chain stops at the first true test, so the listed order changes only how many tests
     * run.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // X.class.isAssignableFrom(clazz) is true when clazz is X or a subclass of X. So a
        // subclass of IntUser answers true here, even though the equality chains elsewhere would
        // not match it. For clazz = IntUser.class, the seventh test,
        // IntUser.class.isAssignableFrom(IntUser.class), is true, so the result is true whatever
        // the earlier tests give. Unlisted classes such as UserAnalytics or IntPuzzle answer
        // false.
        return com.qualevel.wrd.net.request.IntUserRequest.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.net.request.IntIdiomRequest.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.SubscriptionPrice.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.PackPurchase.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.IntWordGroup.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.IntWord.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.IntUser.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.IntMemorizingIdiom.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.IntIdiom.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.IntCustomPack.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.GemsPrices.class.isAssignableFrom(clazz)
                || com.qualevel.wrd.model.AudioData.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for a row in four steps. It stores baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields in the object context. It then constructs the matching
     * proxy with its no-argument constructor and returns it typed as E. Finally it clears the
     * context. The constructors take no parameters, so none of these values is passed to them
     * directly here. clazz must be exactly one of the 41 model classes, and baseRealm is typed
     * Object and cast to BaseRealm.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm.objectContext.get() and is read once, before the try,
        // so the same object is filled and later cleared within this call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filling happens inside the try and before checkClass and the chain. So if the
            // BaseRealm cast, checkClass or the missing-class branch throws, the finally block
            // still calls clear on the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // newInstance receives a class, not an object, so there is no proxy-to-superclass
            // step. A proxy class passed as clazz would not equal any literal and would end in the
            // exception.
            if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
                // clazz.cast returns the new proxy typed as E. It succeeds only when the proxy is
                // an instance of clazz, which holds when each proxy extends the model class it is
                // paired with. Pairing a branch with another proxy would compile and then fail
                // here with ClassCastException.
                return clazz.cast(new io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_SessionCountRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntWordRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntUserRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntSliceRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy());
            } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
                return clazz.cast(new io.realm.com_qualevel_wrd_model_AudioDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // The finally block pairs clear with the set call above. Whether a proxy is returned
            // or any earlier step throws, clear runs before control leaves newInstance.
            objectContext.clear();
        }
    }

    /**
     * Returns the read-only set from the static initializer. Every call returns the same instance,
     * and no copy is made.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates it when update is true. It finds the model class and calls
     * the proxy's static copyOrUpdate with the column info that the realm's schema holds for that
     * class. This method neither reads nor writes cache or flags; it passes both through
     * unchanged. There is no checkClass call, so an unlisted class goes straight to the exception
     * at the end.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // The class is resolved before any branch: a managed proxy gives its direct superclass,
        // and any other object gives obj.getClass(). An unmanaged UserMistakeIdiom made with new
        // matches here. A subclass that is not a RealmObjectProxy keeps its own class and matches
        // nothing. A null obj fails instanceof and then throws NullPointerException at getClass.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // Column info is looked up with the model class literal and cast to this proxy's
            // nested UserMistakeIdiomColumnInfo. The cast expects the schema to hold that subtype
            // for the key; any other ColumnInfo subtype raises ClassCastException before the proxy
            // runs. The cast of obj to the model type holds because clazz is either obj's own
            // class or its direct superclass.
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.UserMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.net.responses.UserMistakeIdiom.class), (com.qualevel.wrd.net.responses.UserMistakeIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.UserMemIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.net.responses.UserMemIdiom.class), (com.qualevel.wrd.net.responses.UserMemIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.IdiomForReviewColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.net.responses.IdiomForReview.class), (com.qualevel.wrd.net.responses.IdiomForReview) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.BookmarkIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.net.responses.BookmarkIdiom.class), (com.qualevel.wrd.net.responses.BookmarkIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            // IntUserRequest is the first class in this chain that hasPrimaryKeyImpl answers true
            // for. This method still passes it the same update flag as every other class, and any
            // difference in handling lies in the proxy's copyOrUpdate.
            return clazz.cast(io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.IntUserRequestColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.net.request.IntUserRequest.class), (com.qualevel.wrd.net.request.IntUserRequest) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.IntIdiomRequestColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.net.request.IntIdiomRequest.class), (com.qualevel.wrd.net.request.IntIdiomRequest) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.UserAnalyticsColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.UserAnalytics.class), (com.qualevel.wrd.model.UserAnalytics) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.SubscriptionPriceColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.SubscriptionPrice.class), (com.qualevel.wrd.model.SubscriptionPrice) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.SessionCountColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.SessionCount.class), (com.qualevel.wrd.model.SessionCount) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.PackPurchaseColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.PackPurchase.class), (com.qualevel.wrd.model.PackPurchase) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.OrderedIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.OrderedIdiom.class), (com.qualevel.wrd.model.OrderedIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.LearningQueueIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.LearningQueueIdiom.class), (com.qualevel.wrd.model.LearningQueueIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.LearnedRefreshMemColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.LearnedRefreshMem.class), (com.qualevel.wrd.model.LearnedRefreshMem) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.LanguageSortItemColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.LanguageSortItem.class), (com.qualevel.wrd.model.LanguageSortItem) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.LanguageSortColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.LanguageSort.class), (com.qualevel.wrd.model.LanguageSort) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.LangForRegionPairColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.LangForRegionPair.class), (com.qualevel.wrd.model.LangForRegionPair) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.IntWordGroupColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntWordGroup.class), (com.qualevel.wrd.model.IntWordGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntWordRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntWordRealmProxy.IntWordColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntWord.class), (com.qualevel.wrd.model.IntWord) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.IntUserMarkersColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntUserMarkers.class), (com.qualevel.wrd.model.IntUserMarkers) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.IntUserAwardColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntUserAward.class), (com.qualevel.wrd.model.IntUserAward) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            // IntUser is one of the 12 classes hasPrimaryKeyImpl lists. UserAnalytics and
            // IntUserMarkers, which sit near it in this chain, are not.
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntUserRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntUserRealmProxy.IntUserColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntUser.class), (com.qualevel.wrd.model.IntUser) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.IntStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntStatistics.class), (com.qualevel.wrd.model.IntStatistics) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.IntSliceColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntSlice.class), (com.qualevel.wrd.model.IntSlice) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.IntPuzzleWordColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntPuzzleWord.class), (com.qualevel.wrd.model.IntPuzzleWord) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.IntPuzzleLettersListColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntPuzzleLettersList.class), (com.qualevel.wrd.model.IntPuzzleLettersList) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.IntPuzzleLetterColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntPuzzleLetter.class), (com.qualevel.wrd.model.IntPuzzleLetter) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.IntPuzzleColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntPuzzle.class), (com.qualevel.wrd.model.IntPuzzle) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.IntMistakeIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntMistakeIdiom.class), (com.qualevel.wrd.model.IntMistakeIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.IntMemorizingSessionColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntMemorizingSession.class), (com.qualevel.wrd.model.IntMemorizingSession) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.IntMemorizingIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntMemorizingIdiom.class), (com.qualevel.wrd.model.IntMemorizingIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.IntListenSettingsColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntListenSettings.class), (com.qualevel.wrd.model.IntListenSettings) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.IntLearningLanguageColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntLearningLanguage.class), (com.qualevel.wrd.model.IntLearningLanguage) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.IntIdiomColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntIdiom.class), (com.qualevel.wrd.model.IntIdiom) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.IntCustomPackColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntCustomPack.class), (com.qualevel.wrd.model.IntCustomPack) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.IntAnalyticsColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.IntAnalytics.class), (com.qualevel.wrd.model.IntAnalytics) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.GroupRefreshMemColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.GroupRefreshMem.class), (com.qualevel.wrd.model.GroupRefreshMem) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.GroupMemSessionColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.GroupMemSession.class), (com.qualevel.wrd.model.GroupMemSession) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.GroupLearnedColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.GroupLearned.class), (com.qualevel.wrd.model.GroupLearned) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.GroupIdiomCountColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.GroupIdiomCount.class), (com.qualevel.wrd.model.GroupIdiomCount) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.GemsPricesColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.GemsPrices.class), (com.qualevel.wrd.model.GemsPrices) obj, update, cache, flags));
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.copyOrUpdate(realm, (io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.AudioDataColumnInfo) realm.getSchema().getColumnInfo(com.qualevel.wrd.model.AudioData.class), (com.qualevel.wrd.model.AudioData) obj, update, cache, flags));
        } else {
            // Reached for a class outside the 41, including a non-proxy subclass of a model class.
            // No proxy has been called before the throw, so nothing has been copied.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the proxy's static insert, without
     * changing it. No managed object is returned. The caller's cache is passed through, so a
     * caller writing several objects can share one map, as the collection overload below does.
     * Class resolution is the same as in copyOrUpdate: a proxy maps to its superclass, any other
     * object keeps its own class, and the chain tests exact equality.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The whole conditional is cast to Class<? extends RealmModel> because getSuperclass
        // returns a wider wildcard type. The @SuppressWarnings covers the unchecked warning this
        // cast produces.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // All 41 branches have the same shape: cast object to the model type and hand over
            // realm and cache. The cast cannot fail, because clazz was taken from object itself.
            return io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.UserMistakeIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.UserMemIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.IdiomForReview) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.BookmarkIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.insert(realm, (com.qualevel.wrd.net.request.IntUserRequest) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.insert(realm, (com.qualevel.wrd.net.request.IntIdiomRequest) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.insert(realm, (com.qualevel.wrd.model.UserAnalytics) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.insert(realm, (com.qualevel.wrd.model.SubscriptionPrice) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.insert(realm, (com.qualevel.wrd.model.SessionCount) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.insert(realm, (com.qualevel.wrd.model.PackPurchase) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.OrderedIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.LearningQueueIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.insert(realm, (com.qualevel.wrd.model.LearnedRefreshMem) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.insert(realm, (com.qualevel.wrd.model.LanguageSortItem) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.insert(realm, (com.qualevel.wrd.model.LanguageSort) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.insert(realm, (com.qualevel.wrd.model.LangForRegionPair) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.insert(realm, (com.qualevel.wrd.model.IntWordGroup) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return io.realm.com_qualevel_wrd_model_IntWordRealmProxy.insert(realm, (com.qualevel.wrd.model.IntWord) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.insert(realm, (com.qualevel.wrd.model.IntUserMarkers) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.insert(realm, (com.qualevel.wrd.model.IntUserAward) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserRealmProxy.insert(realm, (com.qualevel.wrd.model.IntUser) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.insert(realm, (com.qualevel.wrd.model.IntStatistics) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.insert(realm, (com.qualevel.wrd.model.IntSlice) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzleWord) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzleLettersList) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzleLetter) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzle) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.IntMistakeIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, (com.qualevel.wrd.model.IntMemorizingSession) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.IntMemorizingIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.insert(realm, (com.qualevel.wrd.model.IntListenSettings) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.insert(realm, (com.qualevel.wrd.model.IntLearningLanguage) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.IntIdiom) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.insert(realm, (com.qualevel.wrd.model.IntCustomPack) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.insert(realm, (com.qualevel.wrd.model.IntAnalytics) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupRefreshMem) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupMemSession) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupLearned) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupIdiomCount) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.insert(realm, (com.qualevel.wrd.model.GemsPrices) object, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.insert(realm, (com.qualevel.wrd.model.AudioData) object, cache);
        } else {
            // The throw comes before any insert, so for an unlisted class the caller's cache is
            // left as it was passed in.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert in two steps. The first element goes through the single-object proxy insert, and
     * then the same iterator, already past that element, goes to the proxy's iterator overload
     * with the same cache. The first element's class picks the proxy for both steps, so the
     * collection is expected to hold one model class. The cache is created here rather than passed
     * in, so nothing carries over between calls. Nothing is returned.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // objects.size() only sizes the map. For an empty collection the map is created and never
        // used.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection everything is skipped. No proxy is called and no exception is
        // thrown, even though no class could be determined.
        if (iterator.hasNext()) {
            //  The type of the first object decides which proxy handles the whole collection.
            object = iterator.next();
            // Only the first element's class is resolved, with proxies mapped to their direct
            // superclass. A null first element fails instanceof and throws NullPointerException at
            // getClass.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
                // The long returned for the first element is discarded. The cache passed here is
                // the same map the iterator call below receives.
                io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.UserMistakeIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
                io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.UserMemIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
                io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.IdiomForReview) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
                io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.insert(realm, (com.qualevel.wrd.net.responses.BookmarkIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
                io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.insert(realm, (com.qualevel.wrd.net.request.IntUserRequest) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
                io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.insert(realm, (com.qualevel.wrd.net.request.IntIdiomRequest) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
                io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.insert(realm, (com.qualevel.wrd.model.UserAnalytics) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
                io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.insert(realm, (com.qualevel.wrd.model.SubscriptionPrice) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
                io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.insert(realm, (com.qualevel.wrd.model.SessionCount) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
                io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.insert(realm, (com.qualevel.wrd.model.PackPurchase) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
                io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.OrderedIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
                io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.LearningQueueIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
                io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.insert(realm, (com.qualevel.wrd.model.LearnedRefreshMem) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
                io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.insert(realm, (com.qualevel.wrd.model.LanguageSortItem) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
                io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.insert(realm, (com.qualevel.wrd.model.LanguageSort) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
                io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.insert(realm, (com.qualevel.wrd.model.LangForRegionPair) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
                io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.insert(realm, (com.qualevel.wrd.model.IntWordGroup) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
                io.realm.com_qualevel_wrd_model_IntWordRealmProxy.insert(realm, (com.qualevel.wrd.model.IntWord) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
                io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.insert(realm, (com.qualevel.wrd.model.IntUserMarkers) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
                io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.insert(realm, (com.qualevel.wrd.model.IntUserAward) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
                io.realm.com_qualevel_wrd_model_IntUserRealmProxy.insert(realm, (com.qualevel.wrd.model.IntUser) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
                io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.insert(realm, (com.qualevel.wrd.model.IntStatistics) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
                io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.insert(realm, (com.qualevel.wrd.model.IntSlice) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzleWord) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzleLettersList) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzleLetter) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.insert(realm, (com.qualevel.wrd.model.IntPuzzle) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
                io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.IntMistakeIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
                io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, (com.qualevel.wrd.model.IntMemorizingSession) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
                io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.IntMemorizingIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
                io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.insert(realm, (com.qualevel.wrd.model.IntListenSettings) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
                io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.insert(realm, (com.qualevel.wrd.model.IntLearningLanguage) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
                io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.insert(realm, (com.qualevel.wrd.model.IntIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
                io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.insert(realm, (com.qualevel.wrd.model.IntCustomPack) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
                io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.insert(realm, (com.qualevel.wrd.model.IntAnalytics) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
                io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupRefreshMem) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
                io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupMemSession) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
                io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupLearned) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
                io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.insert(realm, (com.qualevel.wrd.model.GroupIdiomCount) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
                io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.insert(realm, (com.qualevel.wrd.model.GemsPrices) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
                io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.insert(realm, (com.qualevel.wrd.model.AudioData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this test is false and only the single insert above
            // runs. Otherwise the iterator has already been advanced once by next(), so the first
            // element is not handed over again. With three elements, one goes through the call
            // above and two through the call below.
            if (iterator.hasNext()) {
                // Next create the rest of the object graphs. They can reuse the cache to speed up inserts.
                if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
                    // The iterator overload consumes the remaining elements. No per-element class
                    // check happens here: every remaining element is handed to the proxy chosen
                    // from the first element.
                    io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
                    io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
                    io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
                    io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
                    io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
                    io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
                    io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
                    io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
                    io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
                    io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
                    io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
                    io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
                    io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
                    io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
                    io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
                    io.realm.com_qualevel_wrd_model_IntWordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
                    io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
                    io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
                    io.realm.com_qualevel_wrd_model_IntUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
                    io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
                    io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
                    io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
                    io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
                    io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
                    io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
                    io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
                    io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
                    io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
                    io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
                    io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
                    io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
                    io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Insert-or-update version of the single-object insert. Class resolution and dispatch are the
     * same, but each branch calls the proxy's insertOrUpdate and returns its long unchanged.
     * hasPrimaryKeyImpl lists 12 of these classes, and the other 29 are dispatched here the same
     * way. Whether an existing row is changed is decided inside the proxy.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A RealmObjectProxy maps to its superclass and any other object keeps its own class. Only
        // an exact match to one of the 41 selects a branch.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // The caller's cache is passed through, and the proxy's long result is returned
            // without change.
            return io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.UserMistakeIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.UserMemIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.IdiomForReview) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.BookmarkIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.request.IntUserRequest) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.request.IntIdiomRequest) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.UserAnalytics) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.SubscriptionPrice) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.SessionCount) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.PackPurchase) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.OrderedIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LearningQueueIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LearnedRefreshMem) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LanguageSortItem) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LanguageSort) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LangForRegionPair) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntWordGroup) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return io.realm.com_qualevel_wrd_model_IntWordRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntWord) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntUserMarkers) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntUserAward) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return io.realm.com_qualevel_wrd_model_IntUserRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntUser) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntStatistics) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntSlice) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzleWord) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzleLettersList) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzleLetter) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzle) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntMistakeIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntMemorizingSession) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntMemorizingIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntListenSettings) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntLearningLanguage) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntIdiom) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntCustomPack) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntAnalytics) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupRefreshMem) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupMemSession) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupLearned) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupIdiomCount) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GemsPrices) obj, cache);
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.AudioData) obj, cache);
        } else {
            // The throw comes before any proxy call, so nothing is written for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update with the same two steps as the bulk insert. The first element goes
     * through the single-object insertOrUpdate and the rest through the iterator overload, and
     * both share one cache created here. The first element's class chooses the proxy for the whole
     * collection.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new map on every call, sized by objects.size(), so nothing from an earlier call is
        // visible.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection no class is known and no proxy runs, so the method returns with
        // no effect and no exception.
        if (iterator.hasNext()) {
            //  The type of the first object decides which proxy handles the whole collection.
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
                // The first element's long result is discarded. cache is the same map handed to
                // the iterator call below.
                io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.UserMistakeIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
                io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.UserMemIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
                io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.IdiomForReview) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
                io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.responses.BookmarkIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
                io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.request.IntUserRequest) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
                io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.net.request.IntIdiomRequest) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
                io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.UserAnalytics) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
                io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.SubscriptionPrice) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
                io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.SessionCount) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
                io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.PackPurchase) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
                io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.OrderedIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
                io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LearningQueueIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
                io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LearnedRefreshMem) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
                io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LanguageSortItem) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
                io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LanguageSort) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
                io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.LangForRegionPair) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
                io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntWordGroup) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
                io.realm.com_qualevel_wrd_model_IntWordRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntWord) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
                io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntUserMarkers) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
                io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntUserAward) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
                io.realm.com_qualevel_wrd_model_IntUserRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntUser) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
                io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntStatistics) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
                io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntSlice) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzleWord) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzleLettersList) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzleLetter) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
                io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntPuzzle) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
                io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntMistakeIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
                io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntMemorizingSession) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
                io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntMemorizingIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
                io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntListenSettings) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
                io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntLearningLanguage) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
                io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntIdiom) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
                io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntCustomPack) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
                io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.IntAnalytics) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
                io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupRefreshMem) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
                io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupMemSession) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
                io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupLearned) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
                io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GroupIdiomCount) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
                io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.GemsPrices) object, cache);
            } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
                io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.insertOrUpdate(realm, (com.qualevel.wrd.model.AudioData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With two elements, one is handled above and one by the call below. With one element
            // this block is skipped.
            if (iterator.hasNext()) {
                // Next create the rest of the object graphs. They can reuse the cache to speed up inserts.
                if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
                    // The proxy chosen from the first element receives every remaining element
                    // through the shared iterator, with no type check on those elements here.
                    io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
                    io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
                    io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
                    io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
                    io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
                    io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
                    io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
                    io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
                    io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
                    io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
                    io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
                    io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
                    io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
                    io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
                    io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
                    io.realm.com_qualevel_wrd_model_IntWordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
                    io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
                    io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
                    io.realm.com_qualevel_wrd_model_IntUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
                    io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
                    io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
                    io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
                    io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
                    io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
                    io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
                    io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
                    io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
                    io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
                    io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
                    io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
                    io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
                    io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
                    io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
                    io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object from a parsed JSONObject by calling the matching proxy's
     * createOrUpdateUsingJsonObject with realm, json and the update flag. checkClass runs first.
     * The JSON fields are read by the proxy, and any JSONException it throws passes straight
     * through because this method declares it. The proxy's result is cast to clazz and returned.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before json is handed to any proxy, so a class it rejects leaves the
        // JSONObject unread.
        checkClass(clazz);

        // clazz is the requested type, not an object's runtime class, so there is no superclass
        // step. It must equal one of the 41 literals exactly.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // clazz.cast checks the proxy's result against the requested type. A null result would
            // pass through as null, because Class.cast accepts null.
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntWordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return clazz.cast(io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown after checkClass and before json reaches any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is handed to any proxy, so a class it rejects leaves
        // the stream where the caller left it.
        checkClass(clazz);

        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // The reader is passed as it is. This method neither advances nor closes it, so the
            // caller owns the reader before and after the call.
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntWordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for an unlisted class that checkClass lets through. The reader has not been
            // given to any proxy, so the stream position is unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy by calling the proxy's createDetachedCopy with the object, 0 as the
     * depth argument ahead of maxDepth, and the caller's cache. The class is always taken from
     * getClass().getSuperclass(), with no RealmObjectProxy test, so realmObject is expected to be
     * a proxy instance. For a proxy extending IntWord, the superclass is IntWord and the IntWord
     * branch runs.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The superclass is compared with exact equality, and realmObject is then cast to that
        // model type. The cast holds because the proxy's class extends the matched class.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // 0 is the depth value given for this top-level call. maxDepth and cache pass through
            // unchanged, and the proxy's result is cast back to E.
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMistakeIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.net.responses.UserMistakeIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_UserMemIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.net.responses.UserMemIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_IdiomForReviewRealmProxy.createDetachedCopy((com.qualevel.wrd.net.responses.IdiomForReview) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_responses_BookmarkIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.net.responses.BookmarkIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_request_IntUserRequestRealmProxy.createDetachedCopy((com.qualevel.wrd.net.request.IntUserRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_net_request_IntIdiomRequestRealmProxy.createDetachedCopy((com.qualevel.wrd.net.request.IntIdiomRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_UserAnalyticsRealmProxy.createDetachedCopy((com.qualevel.wrd.model.UserAnalytics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_SubscriptionPriceRealmProxy.createDetachedCopy((com.qualevel.wrd.model.SubscriptionPrice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_SessionCountRealmProxy.createDetachedCopy((com.qualevel.wrd.model.SessionCount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_PackPurchaseRealmProxy.createDetachedCopy((com.qualevel.wrd.model.PackPurchase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_OrderedIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.model.OrderedIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LearningQueueIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.model.LearningQueueIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LearnedRefreshMemRealmProxy.createDetachedCopy((com.qualevel.wrd.model.LearnedRefreshMem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortItemRealmProxy.createDetachedCopy((com.qualevel.wrd.model.LanguageSortItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LanguageSortRealmProxy.createDetachedCopy((com.qualevel.wrd.model.LanguageSort) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_LangForRegionPairRealmProxy.createDetachedCopy((com.qualevel.wrd.model.LangForRegionPair) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntWordGroupRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntWordGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntWordRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntWord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntUserMarkersRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntUserMarkers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntUserAwardRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntUserAward) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntUserRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntStatisticsRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntStatistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntSliceRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntSlice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleWordRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntPuzzleWord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLettersListRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntPuzzleLettersList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleLetterRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntPuzzleLetter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntPuzzleRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntPuzzle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntMistakeIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntMistakeIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingSessionRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntMemorizingSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntMemorizingIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntMemorizingIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntListenSettingsRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntListenSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntLearningLanguageRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntLearningLanguage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntIdiomRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntIdiom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntCustomPackRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntCustomPack) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_IntAnalyticsRealmProxy.createDetachedCopy((com.qualevel.wrd.model.IntAnalytics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupRefreshMemRealmProxy.createDetachedCopy((com.qualevel.wrd.model.GroupRefreshMem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupMemSessionRealmProxy.createDetachedCopy((com.qualevel.wrd.model.GroupMemSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupLearnedRealmProxy.createDetachedCopy((com.qualevel.wrd.model.GroupLearned) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GroupIdiomCountRealmProxy.createDetachedCopy((com.qualevel.wrd.model.GroupIdiomCount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_GemsPricesRealmProxy.createDetachedCopy((com.qualevel.wrd.model.GemsPrices) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return (E) clazz.cast(io.realm.com_qualevel_wrd_model_AudioDataRealmProxy.createDetachedCopy((com.qualevel.wrd.model.AudioData) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown when the superclass is none of the 41. No proxy has been called, so no copy
            // is made and cache is untouched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every one of the 41 branches returns false. So for this module a listed class is never
     * embedded and any other class throws. Unlike hasPrimaryKeyImpl, an unknown class is not
     * answered with false. There is no checkClass call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Exact equality means a proxy class or other subclass does not match this branch. It
        // reaches the exception, not false.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            return false;
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            return false;
        } else {
            // Because unknown classes throw instead of returning false, a caller can tell an
            // unlisted class apart from a listed class that is not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws. A listed class gets getNotEmbeddedClassException with its fully
     * qualified name, and any other class gets getMissingProxyClassException. So the method never
     * returns normally and never touches unmanagedSource, cache or flags. This matches isEmbedded,
     * which answers false for all 41 classes.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedTarget is always a generated RealmProxy
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // The class comes from managedTarget's direct superclass with no instanceof check. A
        // non-proxy target makes clazz that object's parent class, which goes through the same
        // chain.
        if (clazz.equals(com.qualevel.wrd.net.responses.UserMistakeIdiom.class)) {
            // The exception receives the fully qualified class name as a string literal, unlike
            // the simple names in getSimpleClassNameImpl. Moving or renaming the class leaves this
            // string as written until it is edited too.
            throw getNotEmbeddedClassException("com.qualevel.wrd.net.responses.UserMistakeIdiom");
        } else if (clazz.equals(com.qualevel.wrd.net.responses.UserMemIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.net.responses.UserMemIdiom");
        } else if (clazz.equals(com.qualevel.wrd.net.responses.IdiomForReview.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.net.responses.IdiomForReview");
        } else if (clazz.equals(com.qualevel.wrd.net.responses.BookmarkIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.net.responses.BookmarkIdiom");
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntUserRequest.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.net.request.IntUserRequest");
        } else if (clazz.equals(com.qualevel.wrd.net.request.IntIdiomRequest.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.net.request.IntIdiomRequest");
        } else if (clazz.equals(com.qualevel.wrd.model.UserAnalytics.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.UserAnalytics");
        } else if (clazz.equals(com.qualevel.wrd.model.SubscriptionPrice.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.SubscriptionPrice");
        } else if (clazz.equals(com.qualevel.wrd.model.SessionCount.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.SessionCount");
        } else if (clazz.equals(com.qualevel.wrd.model.PackPurchase.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.PackPurchase");
        } else if (clazz.equals(com.qualevel.wrd.model.OrderedIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.OrderedIdiom");
        } else if (clazz.equals(com.qualevel.wrd.model.LearningQueueIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.LearningQueueIdiom");
        } else if (clazz.equals(com.qualevel.wrd.model.LearnedRefreshMem.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.LearnedRefreshMem");
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSortItem.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.LanguageSortItem");
        } else if (clazz.equals(com.qualevel.wrd.model.LanguageSort.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.LanguageSort");
        } else if (clazz.equals(com.qualevel.wrd.model.LangForRegionPair.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.LangForRegionPair");
        } else if (clazz.equals(com.qualevel.wrd.model.IntWordGroup.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntWordGroup");
        } else if (clazz.equals(com.qualevel.wrd.model.IntWord.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntWord");
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserMarkers.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntUserMarkers");
        } else if (clazz.equals(com.qualevel.wrd.model.IntUserAward.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntUserAward");
        } else if (clazz.equals(com.qualevel.wrd.model.IntUser.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntUser");
        } else if (clazz.equals(com.qualevel.wrd.model.IntStatistics.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntStatistics");
        } else if (clazz.equals(com.qualevel.wrd.model.IntSlice.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntSlice");
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleWord.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntPuzzleWord");
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLettersList.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntPuzzleLettersList");
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzleLetter.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntPuzzleLetter");
        } else if (clazz.equals(com.qualevel.wrd.model.IntPuzzle.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntPuzzle");
        } else if (clazz.equals(com.qualevel.wrd.model.IntMistakeIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntMistakeIdiom");
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingSession.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntMemorizingSession");
        } else if (clazz.equals(com.qualevel.wrd.model.IntMemorizingIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntMemorizingIdiom");
        } else if (clazz.equals(com.qualevel.wrd.model.IntListenSettings.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntListenSettings");
        } else if (clazz.equals(com.qualevel.wrd.model.IntLearningLanguage.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntLearningLanguage");
        } else if (clazz.equals(com.qualevel.wrd.model.IntIdiom.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntIdiom");
        } else if (clazz.equals(com.qualevel.wrd.model.IntCustomPack.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntCustomPack");
        } else if (clazz.equals(com.qualevel.wrd.model.IntAnalytics.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.IntAnalytics");
        } else if (clazz.equals(com.qualevel.wrd.model.GroupRefreshMem.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.GroupRefreshMem");
        } else if (clazz.equals(com.qualevel.wrd.model.GroupMemSession.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.GroupMemSession");
        } else if (clazz.equals(com.qualevel.wrd.model.GroupLearned.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.GroupLearned");
        } else if (clazz.equals(com.qualevel.wrd.model.GroupIdiomCount.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.GroupIdiomCount");
        } else if (clazz.equals(com.qualevel.wrd.model.GemsPrices.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.GemsPrices");
        } else if (clazz.equals(com.qualevel.wrd.model.AudioData.class)) {
            throw getNotEmbeddedClassException("com.qualevel.wrd.model.AudioData");
        } else {
            // Reached only when the target's superclass equals none of the 41 literals. No
            // argument has been read beyond the target's class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true. No field or argument is consulted, so the answer is the same on
     * every call and for every instance.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
