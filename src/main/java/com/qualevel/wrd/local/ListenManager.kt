/*
 * Keeps one listen-settings record in the default Realm. getListenSettings returns that record as
 * a ListenSettings. When no record exists, it inserts a new IntListenSettings and returns a
 * default ListenSettings. Each setter opens its own instance, changes one field in a transaction
 * and closes the instance. The setters do nothing while no record exists, so getListenSettings has
 * to have run once first.
 */
package com.qualevel.wrd.local

import com.qualevel.wrd.model.IntListenSettings
import com.qualevel.wrd.model.ListenSettings
import io.realm.Realm

class ListenManager {
  fun getListenSettings(): ListenSettings {
    Realm.getDefaultInstance().apply {
      // refresh() brings this instance up to date with writes committed elsewhere, so the read
      // below sees the latest values.
      refresh()
      var result = where(IntListenSettings::class.java).findFirst()?.toListenSettings()
      if (result == null) {
        executeTransaction {
          it.insert(IntListenSettings())
        }
        result = ListenSettings()
      }
      // apply, unlike use, does not close the instance, so it is closed by hand before returning.
      close()
      return result
    }
  }

  fun setAutoplay(isAutoplay: Boolean) {
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
      it.where(IntListenSettings::class.java).findFirst()?.autoplay = isAutoplay
    } }
  }

  fun setShuffle(isShuffled: Boolean) {
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
      it.where(IntListenSettings::class.java).findFirst()?.shuffle = isShuffled
    } }
  }

  fun setLongPause(longPause: Boolean) {
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
      it.where(IntListenSettings::class.java).findFirst()?.longPause = longPause
    } }
  }

  fun setTranslationFirst(translationFirst: Boolean) {
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
      it.where(IntListenSettings::class.java).findFirst()?.translationFirst = translationFirst
    } }
  }

  fun setWordCount(wordCount: Int) {
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
      it.where(IntListenSettings::class.java).findFirst()?.wordCount = wordCount
    } }
  }

  fun setTranslationCount(translationCount: Int) {
    Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
      it.where(IntListenSettings::class.java).findFirst()?.translationCount = translationCount
    } }
  }
}
