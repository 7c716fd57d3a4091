/*
 * Adapts a list of FontItem entries for a spinner and draws each row in that font's own typeface.
 * The constructor copies the given list into a list of its own, so later changes to the caller's
 * list do not show up here. findPositionById maps a stored id back to a row position, and
 * getItemId maps a row back to its id.
 */
package app.faceadd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dallaren.creatorphotowatch.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FontSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * getView needs this; a null context throws there.
     */
    public Context context;
    public final List<FontItem> items;

    /** Returns the position of the first item with the given id, or -1. */
    public final int findPositionById(long id) {
        // Linear scan: with ids [3, 7, 7], id 7 returns 1 and id 5 returns -1. Items with a null
        // id never match, and an empty list returns -1.
        int position = 0;
        for (FontItem item : this.items) {
            Long itemId = item.itemId;
            // itemId is unboxed so the comparison is numeric rather than by Long reference.
            if (itemId != null && itemId == id) {
                return position;
            }
            position++;
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Throws NullPointerException when the item's id is null, for example on an item built
        // with the no-arg constructor.
        Long itemId = this.items.get(position).itemId;
        if (itemId == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return (long) itemId;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }

        // A fresh font_item row is inflated on each call.
        View rootView = View.inflate(context, R.layout.font_item, (ViewGroup) null);
        TextView fontName = (TextView) rootView.findViewById(R.id.fontName);
        FontItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(fontName, "fontName");
        fontName.setText((CharSequence) item.name);
        context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }

        Integer fontStyle = item.fontStyle;
        if (fontStyle == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // fontStyle is a font resource id loaded with ResourcesCompat.getFont; a null
            // fontStyle has already thrown above.
            fontName.setTypeface(ResourcesCompat.getFont(context, fontStyle.intValue()));
            Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
            return rootView;
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * A null list throws NullPointerException.
     */
    public FontSpinnerAdapter(Context context, @NotNull List<FontItem> list) {
        if (list == null) {
            throw null;
        } else {
            this.items = new ArrayList<>();
            this.items.clear();
            this.items.addAll(list);
            this.context = context;
        }
    }
}
