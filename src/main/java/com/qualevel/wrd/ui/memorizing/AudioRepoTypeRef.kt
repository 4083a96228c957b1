/*
 * Captures AudioRepo as a runtime type token for Kodein lookups.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.repo.AudioRepo

import org.kodein.type.TypeReference

class AudioRepoTypeRef : TypeReference<AudioRepo>()
