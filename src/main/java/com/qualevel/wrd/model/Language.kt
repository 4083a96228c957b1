/*
 * Enumerates the supported languages with their name and flag resources and the code strings used
 * to match them. The companion filters values() once into UI, base and target lists and resolves
 * entries from code strings by exact comparison. DIVIDER is a non-language entry with -1 resources
 * and all three role flags false, so the filtered lists leave it out. Regional variants differ
 * from the plain languages only through their code, netCode, uiCode and countryCode values.
 */
package com.qualevel.wrd.model

import com.qualevel.wrd.R
import java.io.Serializable

/**
 * netCode and uiCode default to code, so only entries that name them explicitly differ;
 * hasAlphabet is the eighth positional argument and is set false only for Chinese, Japanese and
 * Korean.
 */
enum class Language(
    val nameId: Int,
    val specialNameId: Int,
    val flagId: Int,
    val code: String,
    val isUILang: Boolean,
    val isBaseLang: Boolean,
    val isTargetLang: Boolean,
    var hasAlphabet: Boolean = true,
    var netCode: String = code,
    var uiCode: String = code,
    var countryCode: String = "" // ISO 3166-1 country code
) : Serializable {

    DIVIDER(-1, -1, -1, "divider", false, false, false),

    ENGLISH(R.string.language_en, R.string.language_en_special_case, R.drawable.ic_flag_en, "en", true, true, true),
    BELARUSIAN(R.string.language_be, R.string.language_be_special_case, R.drawable.ic_flag_be, "be", true, true, true),
    FRENCH(R.string.language_fr, R.string.language_fr_special_case, R.drawable.ic_flag_fr, "fr", true, true, true),
    GERMAN(R.string.language_de, R.string.language_de_special_case, R.drawable.ic_flag_de, "de", true, true, true),
    LITHUANIAN(R.string.language_lt, R.string.language_lt_special_case, R.drawable.ic_flag_lit, "lt", true, true, true),
    POLISH(R.string.language_pl, R.string.language_pl_special_case, R.drawable.ic_flag_pl, "pl", true, true, true),
    RUSSIAN(R.string.language_ru, R.string.language_ru_special_case, R.drawable.ic_flag_ru, "ru", true, true, true),
    SPANISH(R.string.language_es, R.string.language_es_special_case, R.drawable.ic_flag_sp, "es", true, true, true),
    UKRAINIAN(R.string.language_uk, R.string.language_uk_special_case, R.drawable.ic_flag_uk, "uk", true, true, true),
    DUTCH(R.string.language_nl, R.string.language_nl_special_case, R.drawable.ic_flag_nl, "nl", true, true, true),
    ITALIAN(R.string.language_it, R.string.language_it_special_case, R.drawable.ic_flag_it, "it", true, true, true),
    NORWEGIAN(R.string.language_nn, R.string.language_nn_special_case, R.drawable.ic_flag_nn, "nn", true, true, true),
    CHINESE(R.string.language_zh, R.string.language_zh_special_case, R.drawable.ic_flag_zh, "zh", true, true, true, false),
    JAPANESE(R.string.language_ja, R.string.language_ja_special_case, R.drawable.ic_flag_ja, "ja", true, true, true, false),
    KOREAN(R.string.language_ko, R.string.language_ko_special_case, R.drawable.ic_flag_ko, "ko", true, true, true, false),
    PORTUGUESE(R.string.language_pt, R.string.language_pt_special_case, R.drawable.ic_flag_pt, "pt", true, true, true),
    TURKISH(R.string.language_tr, R.string.language_tr_special_case, R.drawable.ic_flag_tr, "tr", true, true, true),
    SWEDISH(R.string.language_sv, R.string.language_sv_special_case, R.drawable.ic_flag_sv, "sv", true, true, true),

    /**
     * netCode equals code here, but uiCode "pt" is shared with PORTUGUESE, which is declared
     * earlier and therefore wins in getByCode("pt").
     */
    PORTUGUESE_BRAZIL(
        R.string.language_pt_br,
        R.string.language_pt_br_special_case,
        R.drawable.ic_flag_pt_br,
        "pt_br",
        true,
        true,
        true,
        netCode = "pt_br",
        uiCode = "pt",
        countryCode = "BR"
    ),
    ENGLISH_GB(
        R.string.language_en_gb,
        R.string.language_en_gb_special_case,
        R.drawable.ic_flag_en_gb,
        "en_gb",
        true,
        true,
        true,
        netCode = "en_gb",
        uiCode = "en",
        countryCode = "GB"
    );

    companion object {
        /**
         * Built in declaration order; every entry except DIVIDER has all three flags true, so the
         * three lists currently hold the same languages.
         */
        val uiLangs = values().filter { it.isUILang }
        val baseLangs = values().filter { it.isBaseLang }
        val targetLangs = values().filter { it.isTargetLang }

        /**
         * Checks code, netCode and uiCode of each entry and returns the first hit in declaration
         * order, e.g. "en" finds ENGLISH before ENGLISH_GB, whose uiCode is also "en"; null or
         * unknown codes give null, and "divider" returns DIVIDER.
         */
        fun getByCode(code: String?) = values().firstOrNull {
            it.code == code || it.netCode == code || it.uiCode == code
        }

        /**
         * These compare code only, so "pt" never resolves to PORTUGUESE_BRAZIL, and DIVIDER never
         * matches because its role flags are false.
         */
        fun getBaseByCode(code: String?) = values().find { it.code == code && it.isBaseLang }
        fun getTargetByCode(code: String?) = values().find { it.code == code && it.isTargetLang }

        /**
         * netCode equals code for every entry, so these currently return the same results as the
         * code lookups.
         */
        fun getBaseByNetCode(netCode: String?) = values().find { it.netCode == netCode && it.isBaseLang }
        fun getTargetByNetCode(netCode: String?) = values().find { it.netCode == netCode && it.isTargetLang }
    }
}
