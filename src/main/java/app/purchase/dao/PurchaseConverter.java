/*
 * Turns a billing Purchase into one string and back, so a purchase fits in a single text column.
 * serialize joins the purchase's original JSON and its signature with a vertical bar, and parse
 * splits on that bar and rebuilds the Purchase from the first two parts.
 */
package app.purchase.dao;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.Purchase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class PurchaseConverter {

    public final String serialize(Purchase purchase) {
        if (purchase == null) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            throw null;
        }
        // Example: JSON {"a":1} and signature S give {"a":1}|S, and parse reads the two halves
        // back in that same order.
        return purchase.getOriginalJson() + "|" + purchase.getSignature();
    }

    public final Purchase parse(String data) throws JSONException {
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "data");
            throw null;
        }

        String delimiter = String.valueOf((new char[]{'|'})[0]);
        // The search is case-sensitive, which makes no difference for a bar; each match ends one
        // part and the next search starts just past it.
        int index = StringsKt.indexOf(data, delimiter, 0, false);
        List<String> split;
        if (index != -1) {
            ArrayList<String> parts = new ArrayList<>(10);
            split = parts;
            int start = 0;
            do {
                parts.add(data.subSequence(start, index).toString());
                start = delimiter.length() + index;
                index = StringsKt.indexOf(data, delimiter, start, false);
            } while (index != -1);
            // Adds the text after the last bar as the final part, so "x|y" yields [x, y] and
            // "x|y|z" yields three parts, of which only the first two are used.
            parts.add(data.subSequence(start, data.length()).toString());
        } else {
            // With no bar the list holds only the whole string, so get(1) below throws
            // IndexOutOfBoundsException; input must come from serialize.
            split = CollectionsKt.listOf(data.toString());
        }
        // The Purchase constructor parses the first part as JSON and may throw JSONException.
        return new Purchase(split.get(0), split.get(1));
    }
}
