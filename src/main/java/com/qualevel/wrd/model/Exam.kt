package com.qualevel.wrd.model

/**
 * Exam packs are word packs (WordsManager.getExamPacks), and the exam pack view holders read their
 * items as WordPack, so an exam item on the learn screen is the pack itself.
 */
object Exam {
    fun fromGroupWithExam(pack: WordPack): WordPack = pack
}
