/*
 * Captures StatisticsRepo as a runtime type token for Kodein lookups.
 */
package com.qualevel.wrd.ui.memorizing

import com.qualevel.wrd.repo.StatisticsRepo

import org.kodein.type.TypeReference

class StatisticsRepoTypeRef : TypeReference<StatisticsRepo>()
