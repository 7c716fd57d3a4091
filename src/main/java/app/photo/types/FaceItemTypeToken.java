/*
 * Gives Gson a type token for reading or writing a single FaceItem.
 */
package app.photo.types;

import com.dallaren.creatorphotowatch.ui.main.FaceItem;
import com.google.gson.reflect.TypeToken;

public final class FaceItemTypeToken extends TypeToken<FaceItem> {
}
