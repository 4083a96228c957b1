package com.qualevel.wrd.utils.view

import android.text.Layout

// Get alignment property from layout
internal fun Layout.getExplicitAlignment(): ExplicitLayoutAlignment {
    // A layout with no lines reports LEFT.
    if (this.lineCount == 0) {
        return ExplicitLayoutAlignment.LEFT
    }

    val alignments = mutableListOf<ExplicitLayoutAlignment>()

    for (index in 0 until lineCount) {
        getLineExplicitAlignment(index)?.let(alignments::add)
    }

    val uniqueAlignments = alignments.distinct()
    // Differing line alignments give MIXED; if none were collected, LEFT.
    return if (uniqueAlignments.size > 1)
        ExplicitLayoutAlignment.MIXED
    else
        uniqueAlignments.firstOrNull() ?: ExplicitLayoutAlignment.LEFT
}

// Get alignment property of a certain line within the layout
private fun Layout.getLineExplicitAlignment(index: Int): ExplicitLayoutAlignment? {
    if (index < 0 || index >= lineCount)
        return null

    val ltrParagraph = getParagraphDirection(index) == Layout.DIR_LEFT_TO_RIGHT
    val alignment = getParagraphAlignment(index)

    return when {
        // ALIGN_RIGHT and ALIGN_LEFT are hidden SDK constants, so they are matched by name.
        alignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
        alignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
        alignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
        // In right-to-left paragraphs NORMAL means RIGHT and OPPOSITE falls through to LEFT.
        ltrParagraph && alignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.LEFT
        ltrParagraph && alignment == Layout.Alignment.ALIGN_OPPOSITE -> ExplicitLayoutAlignment.RIGHT
        alignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.RIGHT
        else -> ExplicitLayoutAlignment.LEFT
    }
}
