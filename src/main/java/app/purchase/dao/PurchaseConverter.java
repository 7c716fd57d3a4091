package app.purchase.dao;

import java.util.ArrayList;
import java.util.List;

import u.a.a.a.j;

import w.s.b.h;

public final class PurchaseConverter {

    /**
     * Stores a then b joined by '|'. A value that itself contains '|' will not parse back into the
     * same two parts.
     */
    public final String serialize(j purchase) {
        if (purchase == null) {
            h.f("purchase");
            throw null;
        }
        return purchase.a + "|" + purchase.b;
    }

    public final j parse(String data) {
        if (data == null) {
            h.f("data");
            throw null;
        }

        String delimiter = String.valueOf((new char[]{'|'})[0]);
        int index = w.x.f.b(data, delimiter, 0, false);
        List<String> split;
        if (index != -1) {
            ArrayList<String> parts = new ArrayList<>(10);
            split = parts;
            int start = 0;
            do {
                parts.add(data.subSequence(start, index).toString());
                start = delimiter.length() + index;
                index = w.x.f.b(data, delimiter, start, false);
            } while (index != -1);
            parts.add(data.subSequence(start, data.length()).toString());
        } else {
            split = u.c.a.b.b.l.d.t0(data.toString());
        }
        // With the split loop, "x|y|z" yields x and y. Parts after the second are dropped.
        return new j(split.get(0), split.get(1));
    }
}
