package app.imagepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaren.creatorphotowatch.R;

import java.util.ArrayList;
import java.util.List;

import u.b.a.c;
import u.b.a.i;

import app.resources.ResourceIds;

import w.s.b.h;

/**
 * items holds the hour paths and handItems the minute paths, paired by index. The row count comes
 * from items alone, so handItems must hold at least as many entries.
 */
public final class HandImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnHandImageClickListener listener;
    public List<String> handItems;
    public List<String> items;
    /**
     * -1 matches no position, so no border is shown until selectedPosition is set.
     */
    public int selectedPosition = -1;

    public interface OnHandImageClickListener {
        void onItemClick(View view, String hourPath, String minutePath, int position);
    }

    public final class HandImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView borderImage;
        public ImageView hourImage;
        public ImageView minuteImage;

        public HandImageViewHolder(View view) {
            super(view);
            ImageView image = (ImageView) view.findViewById(ResourceIds.imageHH);
            h.b(image, "view.imageHH");
            this.hourImage = image;
            image = (ImageView) view.findViewById(ResourceIds.imageMM);
            h.b(image, "view.imageMM");
            this.minuteImage = image;
            image = (ImageView) view.findViewById(ResourceIds.imageBorder);
            h.b(image, "view.imageBorder");
            this.borderImage = image;
        }
    }

    public HandImageAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.handItems = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder ends in a thrown NullPointerException. Other holder types are left
        // unbound.
        if (holder == null) {
            h.f("holder");
            throw null;
        } else if (holder instanceof HandImageViewHolder) {
            // If handItems is shorter than items, the get on handItems throws
            // IndexOutOfBoundsException for the trailing rows.
            final String hourPath = this.items.get(position);
            final String minutePath = this.handItems.get(position);
            ((i) c.d(this.context).p(hourPath).o(R.drawable.image_place_holder)).E(((HandImageViewHolder) holder).hourImage);
            ((i) c.d(this.context).p(minutePath).o(R.drawable.image_place_holder)).E(((HandImageViewHolder) holder).minuteImage);
            ((HandImageViewHolder) holder).hourImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (v == null) {
                        h.f("v");
                        throw null;
                    }
                    OnHandImageClickListener onHandImageClickListener = HandImageAdapter.this.listener;
                    // The listener must be set before a tap, or the tap throws.
                    if (onHandImageClickListener == null) {
                        h.g("listener");
                        throw null;
                    }
                    onHandImageClickListener.onItemClick(v, hourPath, minutePath, position);
                    // The border is only ever made visible here, and only for the row equal to
                    // selectedPosition. 0 is View.VISIBLE.
                    if (position == HandImageAdapter.this.selectedPosition) {
                        ((HandImageViewHolder) holder).borderImage.setVisibility(0);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            h.f("parent");
            throw null;
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item_image_hand, parent, false);
        h.b(view, "itemView");
        return new HandImageViewHolder(view);
    }
}
