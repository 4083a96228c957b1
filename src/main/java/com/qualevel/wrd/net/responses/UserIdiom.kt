/*
 * Declares the shared nullable identity, language and timestamp properties of a network idiom
 * record.
 */
package com.qualevel.wrd.net.responses

/**
 * Network idiom
 */
interface UserIdiom {
    var id: Int?
    var userId: Int?
    var idiomId: Int?
    var baseLanguage: String?
    var targetLanguage: String?
    var dateAdded: Int?
    var updatedAt: Int?
}
