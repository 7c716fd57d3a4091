package app.photo.types;

import com.dallaren.creatorphotowatch.ui.main.FaceItem;

/**
 * An empty subclass keeps FaceItem in the generic superclass signature, where reflection can read
 * it.
 */
public final class FaceItemTypeToken extends u.c.c.d0.a<FaceItem> {
}
