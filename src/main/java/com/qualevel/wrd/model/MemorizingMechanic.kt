/*
 * Defines the exercise mechanics, each with an id, a difficulty tier from 0 to 3 and requirements
 * on the idiom, and chooses which mechanics to schedule for an idiom. Every selector filters
 * entries by tier and by canBeUsed, which checks the icon, the target word's length and its
 * parentheses. Among those it picks at random, usually preferring mechanics missing from
 * idiom.finishedMechanics, and several selectors fall back to lower tiers when a tier has nothing
 * usable. Picks are wrapped as MemorizingIdiom with type CURRENT, REFRESH or MISTAKE, so repeated
 * calls can return different results.
 */
package com.qualevel.wrd.model

import kotlin.math.max

enum class MemorizingMechanic(
    val id: Int,
    val difficulty: Int,
    val requiresIcon: Boolean = false,
    val minLength: Int = 0,
    val noParentheses: Boolean = false
) {
    PRESENT(0, 0),

    // низкая сложность
    CHOOSE   (1, 1),
    TRANSLATION  (2, 1),

    // средняя сложность
    CARD     (3, 2, requiresIcon = true),
    MATCHING_CARDS (4, 2, requiresIcon = true),

    //высокая сложность
    PAIR     (5, 3),
    COMPOSE (6, 3, minLength =  3, noParentheses = true),
    COMBINE  (7, 3, minLength =  3, noParentheses = true);

    /**
     * Tier 0 (PRESENT) and any other value map to an empty string.
     */
    fun getDifficultyName() = when(difficulty) {
        1 -> "low"
        2 -> "medium"
        3 -> "high"
        else -> ""
    }

    companion object {
        /**
         * Cumulative counts: tiers up to 1 give 3 (PRESENT, CHOOSE, TRANSLATION), tiers up to 2
         * give 5, and hardLevel counts all 8 entries.
         */
        val easyLevel by lazy { entries.count { it.difficulty <= 1 } }
        val mediumLevel by lazy { entries.count { it.difficulty <= 2 } }
        val hardLevel by lazy { entries.size }

        /**
         * Both a null id and an id that matches no entry yield null.
         */
        fun getById(id: Int?) = id?.let { id -> entries.firstOrNull { it.id == id } }

        /**
         * Only tiers 1 and 2 qualify. The target is 2 when reviewCount <= 5, else 1, minus the
         * number already finished: for example, 2 − 1 finished = 1 pick. A result of 0 or less
         * maps an empty range to an empty list. Each pick is removed from the pool, so picks are
         * distinct.
         */
        fun getForReview(idiom: Idiom, reviewCount: Int): List<MemorizingMechanic> =
            entries
                .filter { it.difficulty in (1 until 3) && idiom.canBeUsed(it) }
                .toMutableList()
                .let { mechanics ->
                    (if (reviewCount <= 5) 2 else 1)
                        .minus(idiom.finishedMechanics.size)
                        .let { needed -> (0 until needed).map { mechanics.random().also { mechanics.remove(it) } } }
                }

        /**
         * Prefers the requested tier and widens to every usable mechanic when that tier is empty.
         * The exclusion list is ignored when it would empty the choice. For example, with
         * difficulty 1 and excluded [1], if TRANSLATION is usable the result is 2.
         */
        fun getRandId(
            idiom: Idiom,
            difficulty: Int,
            excluded: List<Int>
        ): Int? {
            val usable = entries.filter { idiom.canBeUsed(it) }
            val mechanics = usable.filter { it.difficulty == difficulty }.ifEmpty { usable }
            return mechanics
                .filterNot { excluded.contains(it.id) }
                .ifEmpty { mechanics }
                .randomOrNull()
                ?.id
        }

        /**
         * Prefers an unfinished usable mechanic of the tier, then any usable one. If the tier has
         * none, it recurses to difficulty − 1, and tier 1 returns null.
         */
        fun getOneUnfinished(
            idiom: Idiom,
            difficulty: Int
        ): MemorizingIdiom? = entries
            .filter { it.difficulty == difficulty }
            .filter { idiom.canBeUsed(it) }
            .let { all ->
                all.filterNot { idiom.finishedMechanics.contains(it) }.randomOrNull()
                    ?: all.randomOrNull()
            }
            ?.let { MemorizingIdiom("", idiom, it, MemorizingIdiomType.CURRENT) }
            ?: takeIf { difficulty > 1 }?.getOneUnfinished(idiom, difficulty - 1)

        /**
         * topUp replaces the computed count when a higher tier hands its shortfall down.
         */
        fun getUnfinished(
            idiom: Idiom,
            difficulty: Int,
            topUp: Int? = null
        ): List<MemorizingIdiom> {

            val all = entries
                .filter { it.difficulty == difficulty }
                .filter { idiom.canBeUsed(it) }

            val mechanics = all
                .filterNot { idiom.finishedMechanics.contains(it) }

            // total counts every mechanic of the tier, usable or not. So for tier 2 with no icon
            // and nothing finished, needed is 2 while all is empty.
            val total = entries.count { it.difficulty == difficulty }

            val needed = topUp ?: idiom.finishedMechanics
                .count { it.difficulty == difficulty }
                .let { finished -> max(0, total - finished) }

            // When every usable mechanic is finished, finished ones are reused in shuffled order.
            val messedMechanics = mechanics.ifEmpty { all.shuffled().take(needed) }

            return when {
                messedMechanics.size >= needed ->
                    messedMechanics.take(needed).mapMems(idiom)

                messedMechanics.isEmpty() && difficulty <= 1 ->
                    emptyList()

                // None usable here (medium without an icon): the lower difficulty fills needed.
                messedMechanics.isEmpty() ->
                    getUnfinished(idiom, difficulty - 1, needed)

                else -> {
                    // For tier 3, every tier-2 result is appended as well, which may itself pull
                    // in tier 1.
                    var items = messedMechanics.mapMems(idiom).toMutableList().apply {
                        addAll(
                            if (difficulty >= 3) getUnfinished(idiom, 2)
                            else emptyList()
                        )
                    }

                    if(items.size < needed)
                        items.addAll(
                            if(difficulty >= 2) getUnfinished(idiom, 1)
                            else emptyList()
                        )

                    // messedMechanics is non-empty in this branch, so items is non-empty and
                    // doubling it pads by repetition until needed is reached.
                    while(items.size < needed) items.addAll(items)

                    items.take(needed)
                }
            }
        }

        private fun List<MemorizingMechanic>.mapMems(idiom: Idiom) =
            map { MemorizingIdiom("", idiom, it, MemorizingIdiomType.CURRENT) }

        /**
         * Returns null if the mechanic is already finished. Otherwise it returns the mechanic if
         * usable, else a random usable tier-2 mechanic, then a tier-1 one.
         */
        fun getHardUnfinished(
            idiom: Idiom,
            mechanic: MemorizingMechanic
        ) = idiom.takeIf { mechanic !in it.finishedMechanics }
            ?.run {
                mechanic.takeIf { canBeUsed(mechanic) }
                    ?: entries
                        .filter { it.difficulty == 2 && this.canBeUsed(it) }
                        .randomOrNull()
                    ?: entries
                        .filter { it.difficulty == 1 && this.canBeUsed(it) }
                        .randomOrNull()
            }
            ?.let { MemorizingIdiom("", idiom, it, MemorizingIdiomType.CURRENT) }

        /**
         * Same count rule as getForReview, but finished mechanics are not subtracted, and
         * randomOrNull stops adding picks once the pool runs out.
         */
        fun getForRefresh(idiom: Idiom, reviewCount: Int): List<MemorizingIdiom> {

            val toRefresh = ArrayList<MemorizingMechanic>()

            entries
                .filter { it.difficulty in (1 until 3) && idiom.canBeUsed(it) }
                .toMutableList()
                .also { mechanics ->
                    val needed = if (reviewCount <= 5) 2 else 1
                    repeat(needed) { mechanics.randomOrNull()?.let { toRefresh.add(it); mechanics.remove(it) } }
                }

            return toRefresh.map {
                MemorizingIdiom("", idiom, it, MemorizingIdiomType.REFRESH)
            }
        }

        /**
         * Returns at most two MISTAKE items: one easy and one medium when both tiers are usable,
         * otherwise up to two from the only non-empty tier. A null pick from an empty list is
         * dropped at the end.
         */
        fun getForMistakes(idiom: Idiom): List<MemorizingIdiom> {

            val easyMistakes = entries
                .filter { it.difficulty == 1 && idiom.canBeUsed(it) }
                .toMutableList()

            val mediumMistakes = entries
                .filter { it.difficulty == 2 && idiom.canBeUsed(it) }
                .toMutableList()

            val toRepeat = ArrayList<MemorizingMechanic?>()

            // сначала берем из легкой, если легких нет - из средней
            if (easyMistakes.isEmpty()) mediumMistakes
                .randomOrNull()
                .let { toRepeat.add(it); mediumMistakes.remove(it) }
            else easyMistakes.randomOrNull()
                .let { toRepeat.add(it); easyMistakes.remove(it) }

            // потом берем вторую - из средней, если средних нет - из легкой
            if (mediumMistakes.isEmpty()) easyMistakes
                .randomOrNull()
                .let { toRepeat.add(it); easyMistakes.remove(it) }
            else mediumMistakes
                .randomOrNull()
                .let { toRepeat.add(it); mediumMistakes.remove(it) }

            return toRepeat
                .filterNotNull()
                .map { MemorizingIdiom("", idiom, it, MemorizingIdiomType.MISTAKE) }
        }

        // механика подходит, если есть нужная иконка, слово достаточно длинное и, при необходимости, без скобок
        private infix fun Idiom.canBeUsed(mechanic: MemorizingMechanic) =
            (this.icon.isNotBlank() || !mechanic.requiresIcon) &&
                    (this.targetWord?.spelling?.length ?: 0) >= mechanic.minLength &&
                    (!mechanic.noParentheses || (this.targetWord?.spelling?.contains("[()]".toRegex()) == false))
    }
}
