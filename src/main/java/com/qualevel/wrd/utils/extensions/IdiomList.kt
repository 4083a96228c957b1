package com.qualevel.wrd.utils.extensions

import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.IdiomType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Utility extensions for Flow
 */

/**
 * Buffers emitted items from the upstream Flow and periodically emits accumulated chunks.
 *
 * This operator collects values from the source Flow into an internal buffer.
 * It emits the buffer's content as a list once both of these hold:
 * 1. The buffer size has reached [initialChunkSize].
 * 2. More than [intervalMs] has elapsed since the last emission.
 *
 * Before each emission [totalList] is cleared and filled with the buffer's content.
 * The buffer itself keeps growing, so each chunk holds all items collected so far.
 * When the Flow completes, the buffered items are emitted as a final chunk.
 *
 * @param listMutex A [Mutex] used to protect [totalList] during updates.
 * @param totalList A shared mutable list that will be cleared and updated with new values.
 * @param initialChunkSize The minimum number of items before allowing a periodic emit.
 * @param intervalMs The minimum time in milliseconds between periodic emissions.
 * @return A new Flow that emits accumulated chunks as `List<T>`.
 */
fun <T> Flow<T>.accumulateEmit(
    listMutex: Mutex, totalList: MutableList<T>, initialChunkSize: Int = 10, intervalMs: Long = 400
): Flow<List<T>> = channelFlow {
    val buffer = mutableListOf<T>()
    // Zero makes the time check pass at once, so the first chunk goes out as soon as the buffer
    // reaches initialChunkSize.
    var lastUpdate = 0L

    suspend fun emitBuffer() {
        listMutex.withLock {
            // totalList is replaced under the lock so holders of listMutex never see it
            // half-filled.
            totalList.clear()
            totalList.addAll(buffer)
        }
        // A copy is sent because the buffer keeps growing after this send.
        send(buffer.toList())
    }

    collect { value ->
        buffer.add(value)
        // The buffer never shrinks, so after the first chunk only the interval gates emission.
        // With the defaults, the 10th item emits, then the first item arriving more than 400 ms
        // after that send.
        if (buffer.size < initialChunkSize || System.currentTimeMillis() - lastUpdate <= intervalMs) {
            return@collect
        }

        // Accumulate and emit
        emitBuffer()
        // Taken after send returns, so time spent suspended in send counts toward the next
        // interval.
        lastUpdate = System.currentTimeMillis()
    }

    // emit any remaining items after the flow completes
    if (buffer.isNotEmpty()) {
        emitBuffer()
    }
}

/**
 * Filters out duplicate [IdiomType.HEADER] items that occur consecutively.
 *
 * When encountering a [IdiomType.HEADER], the item is buffered. If another
 * [IdiomType.HEADER] arrives before a non-header item, the buffered header is
 * discarded and replaced with the new header. When a non-header item is received,
 * the last buffered header is emitted (if any), followed by the non-header item.
 *
 * This ensures that only the most recent header in any consecutive sequence
 * is emitted, while preserving all non-header items in order and dropping
 * earlier consecutive headers.
 *
 * @return A new Flow of [Idiom] where consecutive headers are filtered.
 */
fun Flow<Idiom>.suppressConsecutiveHeaders(): Flow<Idiom> = flow {
    var pendingHeader: Idiom? = null

    collect { idiom ->
        if (idiom.type == IdiomType.HEADER) {
            // A header with no later non-header item is never emitted, including any trailing
            // header at completion.
            pendingHeader = idiom
        } else {
            pendingHeader?.let {
                emit(it)
                pendingHeader = null
            }
            emit(idiom)
        }
    }
}

/**
 * Flow extension function to filter idioms based on a search query.
 * - Assumes [IdiomType.HEADER] idioms are always included in the results.
 * - If the query is blank, returns all items.
 * - For regular idioms, checks both the lowercased and normalized idiom spellings for a match.
 */
fun Flow<Idiom>.searchIdiom(query: String): Flow<Idiom> = this.filter { idiom ->
    // include headers and empty query
    if (query.isBlank() || idiom.type == IdiomType.HEADER) {
        return@filter true
    }
    // match in spelling
    val targetSpelling = idiom.fullTargetSpelling
    // Only the spelling is lowercased here; the query is compared as given.
    if (targetSpelling.lowercase().contains(query)) return@filter true
    // match in normalized spelling
    val spellingNorm = targetSpelling.lowercase().normalize()
    if (spellingNorm.contains(query.normalize())) return@filter true
    // match in Base
    val baseSpelling = idiom.fullBaseSpelling.lowercase()
    if (baseSpelling.contains(query)) return@filter true
    // match in normalized Base
    baseSpelling.normalize().contains(query.normalize())
}
