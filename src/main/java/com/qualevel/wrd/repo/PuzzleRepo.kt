/*
 * Turns idioms not yet used in stored puzzles into 9×9 crossword puzzles, saves them through
 * PuzzleManager and reports progress as GeneratorStatus values. init launches generate on
 * Dispatchers.Default under a mutex. generate filters the idioms, then calls generateCrossword on
 * the remaining list again and again until too few idioms are left or a puzzle gets under three
 * words. Each crossword grows one shared grid: the first idiom goes horizontally in row 4, later
 * ones go to the best overlapping spot found by an index lookup plus parallel row and column
 * scans, and placeWordInGrid writes them. Finished puzzles are then cut into per-word slices, laid
 * out and given centering offsets.
 */
package com.qualevel.wrd.repo

import android.content.SharedPreferences
import com.qualevel.wrd.local.PuzzleManager
import com.qualevel.wrd.local.getTargetLanguage
import com.qualevel.wrd.model.Idiom
import com.qualevel.wrd.model.Puzzle
import com.qualevel.wrd.model.PuzzleLetter
import com.qualevel.wrd.model.PuzzleWord
import com.qualevel.wrd.model.Slice
import com.qualevel.wrd.model.SliceType
import com.qualevel.wrd.model.WordOrientation
import com.qualevel.wrd.model.WordPosition
import com.qualevel.wrd.utils.log.Logger
import com.qualevel.wrd.utils.puzzle.PuzzleCutter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * generate only starts a puzzle while at least this many idioms remain, and it stops once a built
 * puzzle holds fewer words.
 */
const val MIN_WORDS_IN_CROSSWORD = 3
/**
 * Row width, in cells, used when placeSlicesOnGrid wraps slices into rows.
 */
const val PIECE_GRID_WIDTH = 11
/**
 * Together with CROSSWORD_SIZE, isIdiomValidForPuzzle accepts spellings of 3 to 9 letters.
 */
const val MIN_WORD_LENGTH = 3
/**
 * Side of the square grid; every position search keeps start plus word length within it.
 */
const val CROSSWORD_SIZE = 9

class PuzzleRepo(
    private val puzzleManager: PuzzleManager,
    private val preferences: SharedPreferences

) {


    private val finalPuzzles = mutableListOf<List<Puzzle>>()
    private val possiblePuzzles = mutableListOf<List<Puzzle>>()
    private var maxSize = 0
    private val puzzleCache = mutableMapOf<Set<Int>, List<Puzzle>>()
    /**
     * A BehaviorSubject replays the latest status to each new subscriber of statusObservable.
     */
    private val statusSubject = BehaviorSubject.create<GeneratorStatus>()
    /**
     * Exposed as a plain Observable so callers can subscribe but not emit.
     */
    val statusObservable: Observable<GeneratorStatus> = statusSubject
    /**
     * Set by startGenerating and cleared in its finally block; onLogout cancels it while it is
     * set.
     */
    private var generateJob: Job? = null
    /**
     * Lets only one generate run at a time; a second launch suspends until the first releases the
     * lock.
     */
    private val mutex = Mutex()


    fun init() {
        // Generation is skipped entirely for target languages without an alphabet, so no status is
        // emitted in that case.
        if (getTargetLanguage(preferences).hasAlphabet) {
            // Working is published before launching, so subscribers see it even before the
            // coroutine runs.
            statusSubject.onNext(GeneratorStatus.Working)
            startGenerating()
        }
    }

    fun onLogout() {
        generateJob?.cancel()
    }

    private fun startGenerating() {
        // A fresh scope is created on each call; the launched job can be reached only through
        // generateJob.
        generateJob = CoroutineScope(Dispatchers.Default).launch {
            mutex.withLock {
                try {
                    generate()
                } finally {
                    // Runs inside the lock whether generate returns or throws.
                    generateJob = null
                }
            }
        }
    }


    /**
     * Runs synchronously on the launching thread. It loads stored puzzles, picks usable idioms,
     * builds puzzles, lays out their slices, saves them, then publishes one final status.
     */
    private fun generate() {
        try {
            updateStatus(GeneratorStatus.Working)
            val startTime = System.currentTimeMillis()
            Logger.i("=== Начало генерации пазлов ===")

            val existingPuzzles =
                puzzleManager.getPuzzles(getTargetLanguage(preferences).code)

            // Holds the Idiom values from every stored puzzle; the filter below relies on Idiom
            // equality to skip them.
            val usedIdiomIds = existingPuzzles.flatMap { it.idioms }.toSet()
            if (existingPuzzles.isEmpty()) {
                Logger.i("В базе нет пазлов.")
            } else {
                Logger.i(
                    "Загруженные пазлы: ${
                        existingPuzzles.flatMap { it.idioms }
                            .joinToString(", ") { it.fullTargetSpelling.uppercase() }
                    }"
                )
            }

            val allIdioms =
                puzzleManager.getIdiomsForPuzzles(getTargetLanguage(preferences).code)
            // Keeps idioms that are unused and pass isIdiomValidForPuzzle, in the order
            // getIdiomsForPuzzles returned them; that order decides each puzzle's first word.
            val availableIdioms = allIdioms.filterNot { usedIdiomIds.contains(it) }
                .filter { isIdiomValidForPuzzle(it) }

            if (availableIdioms.isNotEmpty()) {
                Logger.i(
                    "Слова для генерации: ${
                        availableIdioms.joinToString(
                            ", "
                        ) { it.fullTargetSpelling.uppercase() }
                    }"
                )
            } else {
                Logger.i("Нет доступных идиом для генерации.")
            }

            if (availableIdioms.isEmpty()) {
                // Loaded counts idioms across stored puzzles, e.g. stored puzzles with 3 and 4
                // idioms give Loaded(7); with none stored the status is Empty.
                val loadedSize = existingPuzzles.sumOf { it.idioms.size }
                updateStatus(if (existingPuzzles.isNotEmpty()) GeneratorStatus.Loaded(loadedSize) else GeneratorStatus.Empty)
                return
            }

            val newPuzzles = mutableListOf<Puzzle>()
            val remainingIdioms = availableIdioms.toMutableList()

            // Each pass starts a new crossword with remainingIdioms.first(). A kept puzzle removes
            // at least three idioms, so the list shrinks and the loop ends.
            while (remainingIdioms.size >= MIN_WORDS_IN_CROSSWORD) {
                val puzzle = generateCrossword(remainingIdioms)
                // A puzzle under three words is discarded and its idioms stay unused this run,
                // because break leaves the loop.
                if (puzzle.puzzleWords.size < MIN_WORDS_IN_CROSSWORD) break
                val usedInThisPuzzle = puzzle.idioms.toSet()
                remainingIdioms.removeAll { it in usedInThisPuzzle }
                newPuzzles.add(puzzle)
            }

            if (newPuzzles.isEmpty()) {
                val loadedSize = existingPuzzles.sumOf { it.idioms.size }
                updateStatus(if (existingPuzzles.isNotEmpty()) GeneratorStatus.Loaded(loadedSize) else GeneratorStatus.Empty)
                return
            }



            // breakIntoSlices must run first because placeSlicesOnGrid reads each slice's
            // cellsWidth and sortedLetters.
            for (puzzle in newPuzzles) {
                breakIntoSlices(puzzle)
                placeSlicesOnGrid(puzzle, PIECE_GRID_WIDTH)
            }



            // Only the new puzzles are saved; existing ones are just counted for the status.
            puzzleManager.savePuzzles(newPuzzles)
            val endTime = System.currentTimeMillis()
            val generatedSize = newPuzzles.sumOf { it.idioms.size }
            val loadedSize = existingPuzzles.sumOf { it.idioms.size }
            Logger.i("Генерация завершена за ${endTime - startTime} мс, сгенерировано идиом: $generatedSize")
            updateStatus(
                when {
                    // Generated counts the idioms in the new puzzles only.
                    generatedSize > 0 -> GeneratorStatus.Generated(generatedSize)
                    loadedSize > 0 -> GeneratorStatus.Loaded(loadedSize)
                    else -> GeneratorStatus.Empty
                }
            )

        } catch (e: Exception) {
            Logger.e("Ошибка генерации пазлов: ${e.message}")
            // Any failure ends with Empty, even when stored puzzles exist.
            updateStatus(GeneratorStatus.Empty)
        }
    }

    private fun updateStatus(status: GeneratorStatus) {
        statusSubject.onNext(status)
    }

    private fun isIdiomValidForPuzzle(idiom: Idiom): Boolean {
        val spelling = idiom.fullTargetSpelling.uppercase()
        // Rejects spellings with any non-letter, such as a space or hyphen; an empty spelling
        // passes here but fails the length check.
        if (!spelling.all { it.isLetter() }) return false
        val length = spelling.length
        // For example, a 5-letter spelling passes and a 10-letter one is rejected, since it cannot
        // fit in a 9-cell line.
        return length in MIN_WORD_LENGTH..CROSSWORD_SIZE
    }


    /**
     * Maps each letter to the (x, y) of every cell holding it, in row-major order; cells with a
     * null letter are left out.
     */
    private fun buildLetterIndex(grid: Array<Array<PuzzleLetter?>>): Map<Char, MutableList<Pair<Int, Int>>> {
        val index = mutableMapOf<Char, MutableList<Pair<Int, Int>>>()
        for (y in grid.indices) {
            for (x in grid[y].indices) {
                val cell = grid[y][x]
                if (cell != null) {
                    val letter = cell.letter
                    if (letter != null) {
                        index.getOrPut(letter) { mutableListOf() }
                            .add(Pair(x, y))
                    }
                }
            }
        }
        return index
    }


    private fun generateCrossword(availableIdioms: List<Idiom>): Puzzle {
        val puzzle = Puzzle()
        // Each puzzle starts from an empty grid, so puzzles built in one run share no cells.
        val grid: Array<Array<PuzzleLetter?>> = Array(CROSSWORD_SIZE) { arrayOfNulls<PuzzleLetter>(CROSSWORD_SIZE) }

        val initialWord = availableIdioms.first()

        val spelling = initialWord.fullTargetSpelling.uppercase()
        // Centers the first word: a 5-letter spelling gives startX (9 - 5) / 2 = 2, filling
        // columns 2..6 of row 4.
        val startX = (CROSSWORD_SIZE - spelling.length) / 2
        val startY = 4
        val placedLetters =
            placeWordInGrid(grid, spelling, startX, startY, true) ?: return puzzle

        puzzle.puzzleWords.add(
            PuzzleWord(
                initialWord,
                placedLetters.toMutableList()
            )
        )
        puzzle.idioms.add(initialWord)

        for (idiom in availableIdioms.drop(1)) {
            val word = idiom.fullTargetSpelling.uppercase()
            // runBlocking blocks this thread until the concurrent search and placement finish, so
            // words are placed strictly in list order.
            val placedLetters = runBlocking {
                tryPlaceWordConcurrently(grid, word)
            }
            // The letters are already in the grid when this check runs; only the puzzle
            // bookkeeping depends on its result.
            if (placedLetters != null && intersectsExistingWord(placedLetters, grid)) {
                puzzle.puzzleWords.add(PuzzleWord(idiom, placedLetters.toMutableList()))
                puzzle.idioms.add(idiom)
            }
        }

        // Idioms that failed the first pass get one more try, since later words may have added
        // letters they can cross.
        val unplacedIdioms = availableIdioms.drop(1).filterNot { it in puzzle.idioms }

        if (unplacedIdioms.isNotEmpty()) {
            runBlocking {
                // Resolves to the member overload taking (grid, puzzle, idioms), which adds
                // successful placements to puzzle directly.
                reattemptPlacementConcurrently(grid, puzzle, unplacedIdioms)
            }
        }

        mergeLeftoverLetters(puzzle)
        // Gems are chosen while crossing cells are still flagged; populatePuzzleLetters then
        // copies the finished grid into puzzle.letters.
        assignCrystals(puzzle)
        populatePuzzleLetters(puzzle, grid)

        return puzzle
    }

    /**
     * Returns the word's letters in order, or null with the grid untouched, because cells are only
     * written after all three checks pass.
     */
    private fun placeWordInGrid(
        grid: Array<Array<PuzzleLetter?>>,
        word: String,
        startX: Int,
        startY: Int,
        isHorizontal: Boolean
    ): List<PuzzleLetter>? {
        val placedLetters = mutableListOf<PuzzleLetter>()
        // Only coordinates are computed here, so no out-of-range cell is read before the bounds
        // check.
        val requiredCells = word.indices.map { i ->
            if (isHorizontal) startX + i to startY else startX to startY + i
        }

        // Check 1: Grid bounds
        if ((isHorizontal && startX + word.length > CROSSWORD_SIZE) ||
            (!isHorizontal && startY + word.length > CROSSWORD_SIZE)
        ) {
            return null
        }

        // Check 2: Boundary letter boxes
        if (isHorizontal) {
            // The cell just before the first letter and the cell just after the last must be
            // empty, so the word does not run into another word along its line; e.g. a horizontal
            // 3-letter word at x 3 needs (2, y) and (6, y) free.
            if (startX > 0 && grid[startY][startX - 1] != null) return null
            if (startX + word.length < CROSSWORD_SIZE && grid[startY][startX + word.length] != null) return null
        } else {
            if (startY > 0 && grid[startY - 1][startX] != null) return null
            if (startY + word.length < CROSSWORD_SIZE && grid[startY + word.length][startX] != null) return null
        }

        // Check 3: Validate placement (letter match + adjacency)
        for (i in word.indices) {
            val (x, y) = requiredCells[i]
            val letter = word[i]
            val existing = grid[y][x]
            if (existing != null) {
                // A reused cell must already hold the same letter, which is what makes it a
                // crossing.
                if (existing.letter != letter) return null
                placedLetters.add(existing)
            } else {
                val perpendicularCells = listOf(
                    x + 1 to y, // Right
                    x - 1 to y, // Left
                    x to y + 1, // Below
                    x to y - 1  // Above
                )
                for ((nx, ny) in perpendicularCells) {
                    // A new letter may not touch any occupied cell outside the word itself, which
                    // stops words from lying side by side; reused cells skip this check.
                    if (Pair(nx, ny) !in requiredCells && nx in 0 until CROSSWORD_SIZE && ny in 0 until CROSSWORD_SIZE && grid[ny][nx] != null) {
                        return null
                    }
                }
                placedLetters.add(PuzzleLetter(letter, x, y))
            }
        }

        // Final Placement: Place all letters and mark intersections
        val finalLetters = mutableListOf<PuzzleLetter>()
        for (i in word.indices) {
            val (x, y) = requiredCells[i]
            val letter = word[i]
            val existing = grid[y][x]
            if (existing != null) {
                // Safeguard: Ensure letter doesn't change (shouldn't happen after validation)
                if (existing.letter != letter) {
                    Logger.e("Критическая ошибка: Конфликт букв при финальном размещении!")
                    return null
                }
                // Crossing cells can no longer hold a gem; assignCrystals and
                // intersectsExistingWord both read this flag.
                existing.canContainGem = false // Mark as intersection
                finalLetters.add(existing)
            } else {
                val newLetter = PuzzleLetter(letter, x, y)
                // The shared grid is changed here, so later searches see this word.
                grid[y][x] = newLetter
                finalLetters.add(newLetter)
            }
        }


        // Reused letters are the same objects already held by the crossing word.
        return finalLetters
    }


    fun intersectsExistingWord(placedLetters: List<PuzzleLetter>, grid: Array<Array<PuzzleLetter?>>): Boolean {
        // True when any returned letter has canContainGem false, which placeWordInGrid sets on
        // every reused cell; the grid is not consulted.
        return placedLetters.any { !it.canContainGem }
    }


    // Scans every row (or column) in parallel for spots that overlap existing letters
    suspend fun findPossiblePositionsConcurrently(
        grid: Array<Array<PuzzleLetter?>>,
        word: String,
        isHorizontal: Boolean
    ): List<WordPosition> = coroutineScope {
        (0 until CROSSWORD_SIZE).map { line ->
            async {
                // Each async child scans one row (horizontal) or one column (vertical) and returns
                // its own list, so children only read the grid.
                val positions = mutableListOf<WordPosition>()
                // Start cells run from 0 to 9 minus the word length; a 9-letter word has one start
                // and a longer word has none.
                for (start in 0..CROSSWORD_SIZE - word.length) {
                    var overlapCount = 0
                    var isValid = true
                    for (j in word.indices) {
                        val existing =
                            if (isHorizontal) grid[line][start + j] else grid[start + j][line]
                        // Empty cells neither block nor count; only cells holding letters are
                        // compared.
                        if (existing != null) {
                            if (existing.letter != word[j]) {
                                isValid = false
                                break
                            }
                            overlapCount++
                        }
                    }
                    // At least one matching letter is required; adjacency and end-cell rules are
                    // left to placeWordInGrid.
                    if (isValid && overlapCount > 0) {
                        positions.add(
                            if (isHorizontal) {
                                WordPosition(start, line, WordOrientation.HORIZONTAL, overlapCount)
                            } else {
                                WordPosition(line, start, WordOrientation.VERTICAL, overlapCount)
                            }
                        )
                    }
                }
                positions
            }
        }.awaitAll().flatten()
    }

    /**
     * Anchors the word so that letter i lands on each grid cell holding that letter, trying both
     * orientations. For "DOG" and an O at (4, 4), i = 1 gives a horizontal start (3, 4) and a
     * vertical start (4, 3). The same start can appear more than once when several letters line
     * up.
     */
    private fun findPositionsUsingIndex(
        grid: Array<Array<PuzzleLetter?>>,
        word: String,
        letterIndex: Map<Char, List<Pair<Int, Int>>>
    ): List<WordPosition> {
        val positions = mutableListOf<WordPosition>()

        for (i in word.indices) {
            val letter = word[i]
            val existingLetters = letterIndex[letter] ?: continue

            for ((x, y) in existingLetters) {
                val horizontalX = x - i
                if (horizontalX >= 0 && horizontalX + word.length <= CROSSWORD_SIZE) {
                    var overlapCount = 0
                    var isValid = true
                    for (j in word.indices) {
                        val existing = grid[y][horizontalX + j]
                        if (existing != null) {
                            if (existing.letter != word[j]) {
                                isValid = false
                                break
                            }
                            overlapCount++
                        }
                    }
                    if (isValid && overlapCount > 0) {
                        positions.add(
                            WordPosition(
                                horizontalX,
                                y,
                                WordOrientation.HORIZONTAL,
                                overlapCount
                            )
                        )
                    }
                }

                val verticalY = y - i
                if (verticalY >= 0 && verticalY + word.length <= CROSSWORD_SIZE) {
                    var overlapCount = 0
                    var isValid = true
                    for (j in word.indices) {
                        val existing = grid[verticalY + j][x]
                        if (existing != null) {
                            if (existing.letter != word[j]) {
                                isValid = false
                                break
                            }
                            overlapCount++
                        }
                    }
                    if (isValid && overlapCount > 0) {
                        positions.add(WordPosition(x, verticalY, WordOrientation.VERTICAL, overlapCount))
                    }
                }
            }
        }

        return positions
    }

    suspend fun tryPlaceWordConcurrently(grid: Array<Array<PuzzleLetter?>>, word: String): List<PuzzleLetter>? {
        return coroutineScope {
            try {
                val letterIndex = buildLetterIndex(grid)
                val positions = mutableListOf<WordPosition>()

                // Index positions come first and the two full scans repeat many of them;
                // duplicates only add equal candidates.
                val indexedPositions = findPositionsUsingIndex(grid, word, letterIndex)
                positions.addAll(indexedPositions)

                val horizontalDeferred = async { findPossiblePositionsConcurrently(grid, word, true) }
                val verticalDeferred = async { findPossiblePositionsConcurrently(grid, word, false) }

                positions.addAll(horizontalDeferred.await())
                positions.addAll(verticalDeferred.await())

                // maxByOrNull keeps the first of equal scores, so index positions win ties; with
                // no candidates the word is not placed.
                val bestPosition =
                    positions.maxByOrNull { it.score } ?: return@coroutineScope null

                // Only this top position is tried; if placeWordInGrid rejects it, the result is
                // null.
                placeWordInGrid(
                    grid,
                    word,
                    bestPosition.x,
                    bestPosition.y,
                    bestPosition.orientation == WordOrientation.HORIZONTAL
                )
            } catch (e: Exception) {
                // Errors are logged and turned into null, so the caller just skips the word.
                Logger.e("Error in tryPlaceWordConcurrently for word '$word': ${e.message}")
                null
            }
        }
    }

    /**
     * Handles the idioms one at a time in list order, so each search sees the letters placed by
     * the previous ones; the only concurrency is inside tryPlaceWordConcurrently.
     */
    private suspend fun reattemptPlacementConcurrently(
        grid: Array<Array<PuzzleLetter?>>,
        puzzle: Puzzle,
        remainingIdioms: List<Idiom>
    ) {
        coroutineScope {
            for (idiom in remainingIdioms) {
                val word = idiom.fullTargetSpelling.uppercase()
                val placedLetters = tryPlaceWordConcurrently(grid, word)
                if (placedLetters != null && intersectsExistingWord(placedLetters, grid)) {
                    puzzle.puzzleWords.add(PuzzleWord(idiom, placedLetters.toMutableList()))
                    puzzle.idioms.add(idiom)
                }
            }
        }
    }

    /**
     * Adds each non-empty cell of puzzle.letters that no slice holds to the first slice with an
     * orthogonal neighbour. placedPositions grows as letters are added, so a letter joins at most
     * one slice, and cells with no neighbouring slice stay out.
     */
    private fun mergeLeftoverLetters(puzzle: Puzzle) {
        try {
            val placedPositions =
                puzzle.slices.flatMap { slice -> slice.letters.map { it.x to it.y } }
                    .toMutableSet()
            for (row in puzzle.letters) {
                for (letter in row) {
                    try {
                        if (letter.letter != null && (letter.x to letter.y) !in placedPositions) {
                            val closestSlice = puzzle.slices.find { slice ->
                                isAdjacent(letter, slice)
                            }
                            closestSlice?.let {
                                it.letters.add(letter)
                                placedPositions += letter.x to letter.y
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e("Ошибка при объединении буквы (${letter.x},${letter.y}): ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("Общая ошибка mergeLeftoverLetters: ${e.message}")
        }
    }

    /**
     * Only up, down, left and right count: a letter at (3, 4) is next to (3, 5) but not to (4, 5).
     */
    private fun isAdjacent(letter: PuzzleLetter, slice: Slice): Boolean {
        return slice.letters.any { sliceLetter ->
            (sliceLetter.x == letter.x && (sliceLetter.y == letter.y - 1 || sliceLetter.y == letter.y + 1)) ||
                    (sliceLetter.y == letter.y && (sliceLetter.x == letter.x - 1 || sliceLetter.x == letter.x + 1))
        }
    }


    /**
     * Gives each word at most one gem, picked at random from letters whose canContainGem is still
     * true; crossings are false. Inner letters are tried first, then the first or last letter. For
     * example, in a 5-letter word crossed at indexes 1 and 3, index 2 is the only inner candidate
     * if it still allows a gem, and a word with every letter flagged gets none.
     */
    private fun assignCrystals(puzzle: Puzzle) {
        for (word in puzzle.puzzleWords) {
            try {
                val inner = word.letters.withIndex()
                    .filter { (i, l) -> i in 1 until word.letters.size - 1 && l.canContainGem }
                    .randomOrNull()

                val letter = inner?.value
                    ?: word.letters
                        .filterIndexed { i, l -> (i == 0 || i == word.letters.size - 1) && l.canContainGem }
                        .randomOrNull()

                if (letter != null) {
                    letter.hasGem = true
                    word.hasGem = true
                }
            } catch (e: Exception) {
                Logger.e("Ошибка присвоения кристаллов для слова '${word.idiom.fullTargetSpelling}': ${e.message}")
            }
        }
    }


    private fun populatePuzzleLetters(puzzle: Puzzle, grid: Array<Array<PuzzleLetter?>>) {
        try {
            puzzle.letters.clear()
            for (y in grid.indices) {
                val row = mutableListOf<PuzzleLetter>()
                for (x in grid[y].indices) {
                    // Empty cells become PuzzleLetter(null, x, y), so every row holds one entry
                    // per grid column and puzzle.letters[y][x] is the cell at (x, y).
                    val letter = grid[y][x] ?: PuzzleLetter(null, x, y)
                    row.add(letter)
                }
                puzzle.letters.add(row)
            }
        } catch (e: Exception) {
            Logger.e("Ошибка populatePuzzleLetters: ${e.message}")
        }
    }

    private fun sortSliceLetters(slice: Slice) {
        try {
            // Groups letters by y in ascending row order, with each row sorted by x; a horizontal
            // word yields one row and a vertical one yields a row per letter.
            val rows = slice.letters
                .groupBy { it.y }
                .toSortedMap()
                .map { (_, lettersInRow) -> lettersInRow.sortedBy { it.x }.toMutableList() }
            slice.sortedLetters = rows
        } catch (e: Exception) {
            Logger.e("Ошибка sortSliceLetters: ${e.message}")
        }
    }

    private fun detectSliceType(letters: List<PuzzleLetter>): SliceType {
        try {
            // Both lists compare against the first letter, so an empty list throws here and the
            // catch returns I_SHAPE1.
            val lastRowLetters = letters.filter { it.y == letters.first().y }
            val lastColLetters = letters.filter { it.x == letters.first().x }

            val isAtFinalX = lastRowLetters.size == letters.size
            val isAtFinalY = lastColLetters.size == letters.size

            // The one-column case is checked before the one-row case, though both branches map
            // sizes the same way; a 3-letter word gives I_SHAPE_HORIZONTAL3, and words of 4 or
            // more letters get I_SHAPE1.
            return when {
                isAtFinalY -> when (letters.size) {
                    1 -> SliceType.I_SHAPE1
                    2 -> SliceType.I_SHAPE_HORIZONTAL2
                    3 -> SliceType.I_SHAPE_HORIZONTAL3
                    else -> SliceType.I_SHAPE1
                }

                isAtFinalX -> when (letters.size) {
                    1 -> SliceType.I_SHAPE1
                    2 -> SliceType.I_SHAPE_HORIZONTAL2
                    3 -> SliceType.I_SHAPE_HORIZONTAL3
                    else -> SliceType.I_SHAPE1
                }

                else -> if (letters.size == 3) SliceType.L_SHAPE_TOP_LEFT3 else SliceType.T_SHAPE_BOTTOM4
            }
        } catch (e: Exception) {
            Logger.e("Ошибка в detectSliceType: ${e.message}")
            return SliceType.I_SHAPE1
        }
    }


    private fun breakIntoSlices(puzzle: Puzzle) {
        try {
            // Builds one slice per word, each with its own copy of the letter list; a failure
            // leaves puzzle.slices unchanged.
            puzzle.slices = puzzle.puzzleWords.map { word ->
                Slice(
                    detectSliceType(word.letters),
                    word.letters.toMutableList()
                ).also {
                    // sortSliceLetters must run before updateSliceDimensions, which measures
                    // sortedLetters.
                    sortSliceLetters(it)
                    updateSliceDimensions(it)
                }
            }.toMutableList()
        } catch (e: Exception) {
            Logger.e("Ошибка breakIntoSlices: ${e.message}")
        }
    }

    private fun updateSliceDimensions(slice: Slice) {
        try {
            // Width is the longest row: 5 for a 5-letter horizontal word, 1 for any vertical one,
            // and 1 when there are no letters.
            slice.cellsWidth =
                if (slice.sortedLetters.isNotEmpty()) slice.sortedLetters.maxOf { it.size } else 1
        } catch (e: Exception) {
            Logger.e("Ошибка updateSliceDimensions: ${e.message}")
        }
    }

    /**
     * Lays slices left to right in rows gridWidth cells wide. When the next slice would overflow,
     * it starts a new row below the tallest slice of the current row. For example, height-1 slices
     * of widths 5, 4 and 3 land at (0, 0) and (5, 0); then 9 + 3 = 12 > 11, so the third wraps to
     * (0, 1).
     */
    private fun placeSlicesOnGrid(puzzle: Puzzle, gridWidth: Int) {
        try {
            var currentX = 0
            var currentY = 0
            var maxHeight = 0
            val cellHeights = mutableListOf<Int>()
            val totalSlices = puzzle.slices.size

            for (slice in puzzle.slices) {
                // The gridWidth / totalSlices fallback only applies when cellsWidth is not
                // positive; totalSlices is at least 1 inside the loop.
                val sliceWidth = slice.cellsWidth.takeIf { it > 0 } ?: (gridWidth / totalSlices)
                val sliceHeight =
                    if (slice.sortedLetters.isNotEmpty()) slice.sortedLetters.size else 1

                if (currentX + sliceWidth > gridWidth) {
                    cellHeights.add(maxHeight)
                    currentY += maxHeight
                    currentX = 0
                    maxHeight = 0
                }

                slice.xGrid = currentX
                slice.yGrid = currentY

                currentX += sliceWidth
                // A vertical slice of 4 letters makes the row 4 tall, so the next row starts 4
                // lower.
                if (sliceHeight > maxHeight) maxHeight = sliceHeight
            }
            if (currentX > 0) cellHeights.add(maxHeight)

            // The offsets come from puzzle.letters, not from the slice layout above.
            centerPuzzle(puzzle)

        } catch (e: Exception) {
            Logger.e("Ошибка placeSlicesOnGrid: ${e.message}")
        }
    }

    private fun centerPuzzle(puzzle: Puzzle) {
        try {
            // topRow and bottomRow are -1 when no row has a letter.
            val topRow = puzzle.letters.indexOfFirst { row -> row.any { it.letter != null } }
            val bottomRow = puzzle.letters.indexOfLast { row -> row.any { it.letter != null } }

            val leftCol = puzzle.letters.map { row ->
                row.indexOfFirst { it.letter != null }
            }.filter { it >= 0 }.minOrNull() ?: 0

            val rightCol = puzzle.letters.map { row ->
                row.indexOfLast { it.letter != null }
            }.maxOrNull() ?: 7

            // Rows with no letters give -1 from indexOfFirst and are skipped for the left edge. For
            // example, leftCol 2 and rightCol 6 give (8 - 6 - 2) / 2 = 0.
            val horizontalOffset = (8 - rightCol - leftCol.coerceAtLeast(0)) / 2f

            // For example, letters in rows 2..4 give usedHeight 3, free space 6 and verticalOffset
            // 6 / 2 - 2 = 1.
            val usedHeight = bottomRow - topRow + 1
            val verticalFreeSpace = CROSSWORD_SIZE - usedHeight
            val verticalOffset = verticalFreeSpace / 2f - topRow

            puzzle.centerHorizontalOffset = horizontalOffset
            puzzle.centerVerticalOffset = verticalOffset
        } catch (e: Exception) {
            Logger.e("Ошибка centerPuzzleUsingLetters: ${e.message}")
        }
    }

    /**
     * Each read queries PuzzleManager again and re-cuts the result with PuzzleCutter after
     * clearing its slices; the result is null when nothing is stored.
     */
    val puzzle: Puzzle? get() {
        val puzzle =
            puzzleManager.getFirstPuzzles(getTargetLanguage(preferences).code)
        puzzle?.apply {
            slices.clear()
            PuzzleCutter.cut(this)
        }
        return puzzle
    }

    fun onPuzzleFinished(puzzle: Puzzle) {
        // Empty is published only when no stored puzzles remain for the language; generation is
        // not restarted here.
        puzzleManager.removePuzzle(puzzle.id, getTargetLanguage(preferences).code)
        if (puzzleManager.getPuzzles(getTargetLanguage(preferences).code)
                .isEmpty()
        ) statusSubject.onNext(GeneratorStatus.Empty)
    }

}
