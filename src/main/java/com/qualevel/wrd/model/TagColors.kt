/*
 * Lists the fixed tag colour choices, each carrying an accent colour and a day and a night
 * background colour as Android colour ints. Every value is parsed once, by Color.parseColor, when
 * the enum class is first initialised. After that, each lookup is only a field read.
 */
package com.qualevel.wrd.model

import android.graphics.Color

/**
 * Entry order sets ordinal() and values() order, so reordering or inserting entries changes both.
 */
enum class TagColors constructor(val accentColor: Int, val bgColorDay: Int, val bgColorNight: Int) {
    /**
     * A six-digit string like #4DC7EC has no alpha, so it parses to the opaque int 0xFF4DC7EC. A
     * malformed literal would throw IllegalArgumentException during enum initialisation.
     */
    Sky(Color.parseColor("#4DC7EC"), Color.parseColor("#D9F6FF"), Color.parseColor("#004B73")),
    Dust(Color.parseColor("#A89999"), Color.parseColor("#F0E6E6"), Color.parseColor("#4A3939")),
    Frost(Color.parseColor("#5ACAC7"), Color.parseColor("#D5FBFA"), Color.parseColor("#325662")),
    Navy(Color.parseColor("#58AFF5"), Color.parseColor("#DCEEFC"), Color.parseColor("#22447D")),
    Silver(Color.parseColor("#90B3D3"), Color.parseColor("#E1E9F2"), Color.parseColor("#364F65")),
    Bronze(Color.parseColor("#DAB955"), Color.parseColor("#FFF6CC"), Color.parseColor("#604000")),
    Mocco(Color.parseColor("#DAAD79"), Color.parseColor("#FFF0DB"), Color.parseColor("#6D3D13")),
    Ivory(Color.parseColor("#C3B083"), Color.parseColor("#F5EDDA"), Color.parseColor("#534425")),
    Lavender(Color.parseColor("#A28CE2"), Color.parseColor("#EFE5FF"), Color.parseColor("#4C3E73")),
    Stone(Color.parseColor("#98A2DA"), Color.parseColor("#E7EBFF"), Color.parseColor("#4B4963")),
    Violet(Color.parseColor("#ED98DF"), Color.parseColor("#FFEBFD"), Color.parseColor("#613967")),
    Rose(Color.parseColor("#F992A4"), Color.parseColor("#FFEBEE"), Color.parseColor("#63343D")),
    Forest(Color.parseColor("#9DD183"), Color.parseColor("#E3F8D8"), Color.parseColor("#2E6124")),
    Ocean(Color.parseColor("#67C1A5"), Color.parseColor("#DAF5ED"), Color.parseColor("#14644B")),
    Pear(Color.parseColor("#B8D163"), Color.parseColor("#F4FCC9"), Color.parseColor("#4E690F")),
    Khaki(Color.parseColor("#67C1A5"), Color.parseColor("#E5F0D3"), Color.parseColor("#505E3E"));
}
