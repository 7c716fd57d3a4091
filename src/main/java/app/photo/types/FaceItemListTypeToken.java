/*
 * Captures the generic type ArrayList of FaceItem, so Gson can deserialize a JSON array into a
 * typed list.
 */
package app.photo.types;

import com.dallaren.creatorphotowatch.ui.main.FaceItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class FaceItemListTypeToken extends TypeToken<ArrayList<FaceItem>> {

}
