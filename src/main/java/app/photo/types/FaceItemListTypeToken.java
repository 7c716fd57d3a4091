package app.photo.types;

import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import java.util.ArrayList;

/**
 * Keeps ArrayList<FaceItem> with its element type. A plain class literal would lose the element
 * type.
 */
public final class FaceItemListTypeToken extends u.c.c.d0.a<ArrayList<FaceItem>> {

}
