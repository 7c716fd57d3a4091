/*
 * Holds one font choice: a display name, a numeric id and a font resource id. All three stay null
 * after the no-arg constructor.
 */
package app.faceadd;

public final class FontItem {
    public String name;
    public Long itemId;
    public Integer fontStyle;

    public FontItem(String name, long itemId, int fontStyle) {
        this.name = name;
        this.itemId = itemId;
        this.fontStyle = fontStyle;
    }

    public FontItem() {
    }
}
