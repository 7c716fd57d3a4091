/*
 * Shows a list of date-format choices, binding each DateFormatItem's description, example and
 * format into one row and forwarding taps on the row's card to a single listener. formats supplies
 * both the row count and the data bound at each position. listener must be assigned before any row
 * is tapped, because the click code throws while it is null.
 */
package app.dateformat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dallaren.creatorphotowatch.R;

import java.util.ArrayList;
import java.util.List;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until a caller assigns it; a tap while it is null throws
     * UninitializedPropertyAccessException naming listener.
     */
    public OnDateFormatClickListener listener;
    /**
     * Starts empty, so the list shows no rows until entries are added and the adapter is told to
     * refresh.
     */
    public List<DateFormatItem> formats = new ArrayList<>();

    public interface OnDateFormatClickListener {
        void onItemClick(View view, DateFormatItem item, int position);
    }

    /**
     * Looks up the row's four views once, so each bind only sets text and a click listener.
     */
    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionText;
        public TextView exampleText;
        public MaterialCardView rowCard;
        public TextView formatText;

        public DateViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(ResourceIds.tvFormat);
            // Each lookup is checked at once, so a layout without one of these ids fails when the
            // holder is built, not at bind time.
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvFormat");
            this.formatText = textView;
            textView = (TextView) view.findViewById(ResourceIds.tvDescription);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvDescription");
            this.descriptionText = textView;
            textView = (TextView) view.findViewById(ResourceIds.tvExample);
            Intrinsics.checkNotNullExpressionValue(textView, "view.tvExample");
            this.exampleText = textView;
            MaterialCardView card = (MaterialCardView) view.findViewById(ResourceIds.dateRowContainer);
            Intrinsics.checkNotNullExpressionValue(card, "view.dateRowContainer");
            this.rowCard = card;
        }
    }

    @Override
    public int getItemCount() {
        return this.formats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder makes Intrinsics throw naming the parameter; a holder of any other type is
        // left unbound.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (holder instanceof DateViewHolder) {
            DateFormatItem item = this.formats.get(position);
            DateViewHolder finalHolder = (DateViewHolder) holder;
            finalHolder.descriptionText.setText(item.description);
            finalHolder.exampleText.setText(item.example);
            finalHolder.formatText.setText(item.format);
            // A new listener is set on every bind and captures item and position from that bind,
            // so the callback gets the values the row had when last bound.
            finalHolder.rowCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnDateFormatClickListener clickListener = DateFormatAdapter.this.listener;
                    if (clickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    clickListener.onItemClick(view, item, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_format_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new DateViewHolder(view);
    }
}
