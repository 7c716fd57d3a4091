package app.notification

import app.faceadd.FontItem
import com.dallaren.creatorphotowatch.R

/**
 * The fonts a text element of a face can use. A model's fontId is the item id; the faces store 0.
 */
object FontCatalog {
    val fonts: List<FontItem> = listOf(
        FontItem("DejaVu Sans", 0, R.font.dejavu_sans),
        FontItem("DejaVu Sans Mono", 1, R.font.dejavu_sans_mono),
        FontItem("DejaVu Serif", 2, R.font.dejavu_serif),
        FontItem("DejaVu Serif Bold", 3, R.font.dejavu_serif_bold)
    )

    fun availableFonts(): List<FontItem> = fonts

    /** The font with this id; an id no font has gets the first font. */
    fun fontItem(id: Long): FontItem = fonts.firstOrNull { it.itemId == id } ?: fonts[0]
}
