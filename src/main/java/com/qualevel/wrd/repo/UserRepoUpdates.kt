package com.qualevel.wrd.repo

import com.qualevel.wrd.net.responses.BookmarkIdiom
import com.qualevel.wrd.net.responses.IdiomForReview
import com.qualevel.wrd.net.responses.MistakeResponse
import com.qualevel.wrd.net.responses.UserMemIdiom
import retrofit2.Response

// Orders of the lists UserRepo downloads: newest dateAdded first.
internal fun learningIdiomsDescending(): Comparator<UserMemIdiom> = LearningIdiomDateDescendingComparator()
internal fun learnedIdiomsDescending(): Comparator<UserMemIdiom> = LearnedIdiomDateDescendingComparator()
internal fun idiomsForReviewDescending(): Comparator<IdiomForReview> = IdiomForReviewDateDescendingComparator()
internal fun mistakesDescending(): Comparator<MistakeResponse> = MistakeDateDescendingComparator()
internal fun bookmarksDescending(): Comparator<BookmarkIdiom> = BookmarkDateDescendingComparator()

/**
 * Page loaders of the missing-idiom checks: the list being checked is read since the last update,
 * the list it is checked against from the start.
 */
internal fun missingLearnedReviewPageLoader(repo: UserRepo): suspend (Int, Int) -> Response<List<IdiomForReview>> =
    { page, perPage -> repo.fetchReviewIdiomsSinceUpdate(page, perPage) }

internal fun missingLearnedLearnedPageLoader(repo: UserRepo): suspend (Int, Int) -> Response<List<UserMemIdiom>> =
    { page, perPage -> repo.fetchLearnedIdiomsFromStart(page, perPage) }

internal fun missingReviewLearnedPageLoader(repo: UserRepo): suspend (Int, Int) -> Response<List<UserMemIdiom>> =
    { page, perPage -> repo.fetchLearnedIdiomsSinceUpdate(page, perPage) }

internal fun missingReviewReviewPageLoader(repo: UserRepo): suspend (Int, Int) -> Response<List<IdiomForReview>> =
    { page, perPage -> repo.fetchReviewIdiomsFromStart(page, perPage) }
