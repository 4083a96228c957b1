/*
 * Captures GroupRepo as a runtime type token for Kodein lookups.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.repo.GroupRepo

import org.kodein.type.TypeReference

class GroupRepoTypeRef : TypeReference<GroupRepo>()
