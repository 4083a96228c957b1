/*
 * Captures IdiomRepo as a runtime type token for Kodein lookups.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.repo.IdiomRepo

import org.kodein.type.TypeReference

class IdiomRepoTypeRef : TypeReference<IdiomRepo>()
