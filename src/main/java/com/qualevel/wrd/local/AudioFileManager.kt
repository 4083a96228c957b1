/*
 * Stores per-language audio archive state in the default Realm, one AudioData record per language
 * code. Each record holds whether the audio is included, the archive's last-modified time and
 * size, whether it was unzipped, and whether its download failed. Getters return 0, false or null
 * when a language has no record. Setters create the record, keyed by the language code, on first
 * write and change only their own field. Every method opens its own Realm instance and closes it
 * before returning, and getAudioName reads a word's sound name from IntWord.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.AudioData
import com.qualevel.wrd.model.IntWord
import com.qualevel.wrd.model.Language
import io.realm.Realm
import io.realm.kotlin.createObject
import io.realm.kotlin.where

class AudioFileManager {

    /**
     * Returns null when no word matches both the idiom id and the language, or when the matching
     * word has no sound.
     */
    fun getAudioName(idiomId: Int, language: String): String? {
        val realm = Realm.getDefaultInstance()
        val sound = realm.where<IntWord>()
            .equalTo(IntWord::idiomId.name, idiomId)
            .equalTo(IntWord::language.name, language)
            .findFirst()?.sound
        realm.close()
        return sound
    }


    // SOUND

    fun getDownloadedSounds(): List<Language> {
        // Lists languages whose record says the audio is not included, dropping codes unknown to
        // Language.getByCode. The unzip and error flags are not checked.
        val realm = Realm.getDefaultInstance()
        val languages = realm.where<AudioData>()
            .findAll().filter { it.isIncluded == false }
            .mapNotNull { Language.getByCode(it.langCode) }
        realm.close()
        return languages
    }

    /**
     * Null means no record exists, which differs from an explicit false.
     */
    fun isLangAudioIncluded(langCode: String): Boolean? {
        val realm = Realm.getDefaultInstance()
        val included = realm.where<AudioData>()
            .equalTo(AudioData::langCode.name, langCode)
            .findFirst()?.isIncluded
        realm.close()
        return included
    }

    fun setIncludedLang(langCode: String, isIncluded: Boolean) {
        val realm = Realm.getDefaultInstance()
        // A missing record is created inside the same transaction before the flag is set, so the
        // write never targets a null.
        realm.executeTransaction {
            (realm.where<AudioData>()
                .equalTo(AudioData::langCode.name, langCode)
                .findFirst() ?: realm.createObject<AudioData>(langCode).also { realm.copyToRealm(it) })
                .apply { this.isIncluded = isIncluded }
        }
        realm.close()
    }

    /**
     * Returns 0 when no record exists, so any positive timestamp compares as newer.
     */
    fun getLastArchiveModified(langCode: String): Long {
        val realm = Realm.getDefaultInstance()
        val lastModified = realm.where<AudioData>()
            .equalTo(AudioData::langCode.name, langCode)
            .findFirst()?.lastModified ?: 0L
        realm.close()
        return lastModified
    }

    /**
     * Saving a last-modified time also clears downloadError, so the language drops out of
     * getLanguagesWithError.
     */
    fun saveLastArchiveLastModified(langCode: String, lastModified: Long) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            (realm.where<AudioData>()
                .equalTo(AudioData::langCode.name, langCode)
                .findFirst() ?: realm.createObject<AudioData>(langCode).also { realm.copyToRealm(it) })
                .apply {
                    this.lastModified = lastModified
                    this.downloadError = false
                }
        }
        realm.close()
    }

    fun getArchiveSize(langCode: String): Long {
        val realm = Realm.getDefaultInstance()
        val archiveSize = realm.where<AudioData>()
            .equalTo(AudioData::langCode.name, langCode)
            .findFirst()?.archiveSize ?: 0L
        realm.close()
        return archiveSize
    }

    fun saveArchiveSize(langCode: String, archiveSize: Long) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            (realm.where<AudioData>()
                .equalTo(AudioData::langCode.name, langCode)
                .findFirst() ?: realm.createObject<AudioData>(langCode).also { realm.copyToRealm(it) })
                .apply { this.archiveSize = archiveSize }
        }
        realm.close()
    }

    fun getIsUnzipped(langCode: String): Boolean {
        val realm = Realm.getDefaultInstance()
        val unzipped = realm.where<AudioData>()
            .equalTo(AudioData::langCode.name, langCode)
            .findFirst()?.isUnzipped ?: false
        realm.close()
        return unzipped
    }

    fun saveIsUnzipped(langCode: String, isUnzipped: Boolean) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            (realm.where<AudioData>()
                .equalTo(AudioData::langCode.name, langCode)
                .findFirst() ?: realm.createObject<AudioData>(langCode).also { realm.copyToRealm(it) })
                .apply { this.isUnzipped = isUnzipped }
        }
        realm.close()
    }

    /**
     * Creates the record if needed and sets only the error flag. The flag stays set until
     * saveLastArchiveLastModified or deleteLang is called.
     */
    fun saveDownloadError(langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            (realm.where<AudioData>()
                .equalTo(AudioData::langCode.name, langCode)
                .findFirst() ?: realm.createObject<AudioData>(langCode).also { realm.copyToRealm(it) })
                .apply {
                    this.downloadError = true
                }
        }
        realm.close()
    }

    fun getWordToPlay(idiomId: Int, langCode: String, onResult: (String) -> Unit) {
        onResult("")
    }

    /**
     * Returns the codes of every record whose download failed.
     */
    fun getLanguagesWithError(): List<String> {
        val realm = Realm.getDefaultInstance()
        val languages = realm.where<AudioData>().equalTo(AudioData::downloadError.name, true).findAll()
            ?.map { it.langCode } ?: emptyList()
        realm.close()
        return languages
    }

    /**
     * Removes the record, so every getter falls back to its default for this language. Only the
     * delete runs inside the transaction.
     */
    fun deleteLang(langCode: String) {
        val realm = Realm.getDefaultInstance()
        realm.where<AudioData>().equalTo(AudioData::langCode.name, langCode).findAll()
            ?.let { results ->
                realm.executeTransaction { results.deleteAllFromRealm() }
            }
        realm.close()
    }
}
