/*
 * Captures MemorizingRepo as a runtime type token for Kodein lookups.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.repo.MemorizingRepo

import org.kodein.type.TypeReference

class MemorizingRepoTypeRef : TypeReference<MemorizingRepo>()
