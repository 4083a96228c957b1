/*
 * Looks up a language code for a region, and an ordered list of language codes for a language, in
 * the Realm database. On a first miss it fills the database from text files in the app's assets.
 * Each public method opens the default Realm and queries it. When nothing is stored, it parses an
 * asset file line by line through readFileFromAssets, writes every parsed entry in one
 * transaction, then searches the new objects. Both lookups fall back to the "ww" entry when the
 * requested code has none, and each closes its Realm before returning.
 */
package com.qualevel.wrd.local

import android.content.Context
import com.qualevel.wrd.model.LangForRegionPair
import com.qualevel.wrd.model.LanguageSort
import com.qualevel.wrd.model.LanguageSortItem
import com.qualevel.wrd.utils.log.Logger
import io.realm.Realm

class ConfigFileManager {

    /**
     * Returns the stored language for the region if there is one. Otherwise it imports the whole
     * region file, not just this region, so later calls for any listed region are served from the
     * database. The context is used only for that import.
     */
    fun getLangForRegion(context: Context, region: String): String {

        val realm = Realm.getDefaultInstance()

        val result = realm.where(LangForRegionPair::class.java)
            .equalTo("region", region)
            .findFirst()


        // The Realm is closed before the early return, because each call opens its own instance
        // and must release it on every path.
        if (result?.lang != null) {
            val lang = result.lang!!
            realm.close()
            return lang
        }


        val pairs = readRegionLangPairsFromAssets(context)

        val list = saveRegionLangToDB(realm, pairs)

        val item = list.firstOrNull {
            it.region == region
        }

        // "ww" is returned when the region is not in the file, or when reading the file failed and
        // produced an empty map.
        val lang = item?.lang ?: "ww"

        realm.close()

        return lang


    }

    /**
     * Each line is a region code, a tab, then a language field of which only the first word is
     * kept. For example, "AA\tbb cc" gives map["AA"] = "bb", and a line with no tab gives an empty
     * language. Blank lines are skipped, and a later line with the same region replaces an earlier
     * one.
     */
    private fun readRegionLangPairsFromAssets(context: Context): Map<String, String> {

        val map = mutableMapOf<String, String>()

        readFileFromAssets(context, "langs/cc2lc.txt") {

            if (it.isNotBlank()) {

                try {

                    val items = it.split('\t')

                    if (items.isNotEmpty()) {

                        val cc = items.first()
                        var lc = items.getOrNull(1) ?: ""

                        val firstSpace = lc.indexOf(' ')
                        // Keep only the part before the first space
                        if (firstSpace >= 0) {
                            lc = lc.substring(0, firstSpace)
                        }

                        map[cc] = lc
                    }

                } catch (e: Exception) {
                    Logger.e(e)
                }

            }
        }

        return map

    }

    /**
     * The returned objects are managed by the passed Realm and stay readable only until it is
     * closed, which the caller does after reading from them.
     */
    private fun saveRegionLangToDB(realm: Realm, map: Map<String, String>): List<LangForRegionPair> {
        val list = mutableListOf<LangForRegionPair>()
        realm.executeTransaction {
            map.forEach {

                val entry = realm.createObject(LangForRegionPair::class.java)
                entry.region = it.key
                entry.lang = it.value
                realm.insertOrUpdate(entry)
                list.add(entry)

            }
        }

        return list
    }


    /**
     * Returns the language codes stored for lang in ascending index order, or an empty list if
     * neither lang nor "ww" can be found. The log argument only prefixes the log line.
     */
    fun getSortForLang(context: Context, lang: String?, log: String): List<String> {

        val realm = Realm.getDefaultInstance()
        val list = mutableListOf<String>()

        var sorts = realm.where(LanguageSort::class.java)
            .equalTo("langCode", lang)
            .findFirst()


        // An entry whose list is null counts as missing, so the lookup moves on to the "ww" entry.
        if (sorts == null || sorts.list == null) {

            sorts = realm.where(LanguageSort::class.java)
                .equalTo("langCode", "ww")
                .findFirst()

            // The asset file is imported only when "ww" is also absent. If "ww" is already stored
            // but lang is not, the "ww" list is used without re-reading the assets.
            if (sorts == null) {

                // Copy from assets to local
                val pairs =
                    saveLangSortMapToDB(realm, readLangSortFromAssets(context))
                sorts = pairs.firstOrNull { it.langCode == lang }

                if (sorts == null || sorts.list == null) {
                    sorts = pairs.firstOrNull { it.langCode == "ww" }
                }

            }

        }

        // The index is the item's position on its asset line, so sorting by it restores file
        // order.
        val sortItems = sorts?.list.orEmpty()
        sortItems.sortedBy {
            it.index
        }.forEach {
            list.add(it.lang)
        }

        // The log lists the items in stored order, which may differ from the sorted order of the
        // returned list.
        var logMessage = "Selected sort: $log: "
        sortItems.forEach {
            logMessage += "${it.lang}, "
        }

        Logger.i(logMessage)

        realm.close()


        return list

    }

    /**
     * For each language the index restarts at 0 and rises by one per item; getSortForLang sorts by
     * this index.
     */
    private fun saveLangSortMapToDB(
        realm: Realm,
        map: Map<String, List<String>>,
    ): List<LanguageSort> {
        val list = mutableListOf<LanguageSort>()
        realm.executeTransaction {
            map.forEach {

                val langSort = realm.createObject(LanguageSort::class.java)
                langSort.langCode = it.key

                var index = 0
                it.value.forEach { item ->


                    val langSortItem = realm.createObject(LanguageSortItem::class.java)
                    langSortItem.lang = item
                    langSortItem.index = index

                    index += 1

                    langSort.list.add(langSortItem)

                }

                realm.insertOrUpdate(langSort)
                list.add(langSort)
            }
        }

        return list
    }

    /**
     * The first item on a line is the language key and the rest form its list, after trailing "-"
     * items are dropped. For example, ["AA","bb","-","cc","-","-"] has its last non-dash item at
     * index 3, so four items are kept: key "AA" with ["bb","-","cc"]. Inner dashes stay, and a
     * line made only of dashes stores nothing.
     */
    private fun readLangSortFromAssets(context: Context): Map<String, List<String>> {

        val map = mutableMapOf<String, List<String>>()

        readFileFromAssets(context, "") {
            if (it.isNotBlank()) {

                try {

                    val items = it.split(*charArrayOf())
                    // Drop trailing "-" entries
                    val lastNonDashIndex =
                        items.indexOfLast {
                            it != "-"
                        }

                    val allItems = if (lastNonDashIndex < 0) {
                        listOf()
                    } else {
                        items.take(lastNonDashIndex + 1)
                    }


                    if (allItems.isNotEmpty()) {

                        val cc = allItems.first()
                        val lanCodeList: List<String> = allItems.drop(1)


                        map[cc] = lanCodeList
                    }

                } catch (e: Exception) {
                    Logger.e(e)
                }

            }
        }

        return map

    }


    /**
     * Calls forEachLine for each line of the asset, and the reader is closed by use. Any
     * exception, such as a missing file, is logged and swallowed, so callers get only the lines
     * read before the failure, possibly none.
     */
    private fun readFileFromAssets(
        context: Context,
        fileName: String,
        forEachLine: (String) -> Unit,
    ) {
        try {
            context.assets.open(fileName).bufferedReader().use {
                it.forEachLine(forEachLine)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
