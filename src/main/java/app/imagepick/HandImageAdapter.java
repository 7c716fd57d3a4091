/*
 * Shows a grid of clock-hand pairs, loading an hour image and a minute image per row with Glide
 * and showing a border on the row at selectedPosition. items and handItems are parallel lists:
 * only items sets the row count, so handItems needs at least as many entries or binding throws
 * IndexOutOfBoundsException. A tap on the hour image passes both paths and the position to
 * listener, which must be set beforehand or the tap throws.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class HandImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnHandImageClickListener listener;
    /**
     * Minute-hand image paths, read by the same index as items.
     */
    public List<String> handItems;
    /**
     * Hour-hand image paths; its size is the adapter's row count.
     */
    public List<String> items;
    /**
     * -1 means no row is selected. Changing it does not redraw anything; rows show the new border
     * state only when rebound.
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
            Intrinsics.checkNotNullExpressionValue(image, "view.imageHH");
            this.hourImage = image;
            image = (ImageView) view.findViewById(ResourceIds.imageMM);
            Intrinsics.checkNotNullExpressionValue(image, "view.imageMM");
            this.minuteImage = image;
            image = (ImageView) view.findViewById(ResourceIds.imageBorder);
            Intrinsics.checkNotNullExpressionValue(image, "view.imageBorder");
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
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (holder instanceof HandImageViewHolder) {
            // Example: with items [a, b] and handItems [x, y], row 1 loads b as its hour image and
            // y as its minute image.
            final String hourPath = this.items.get(position);
            final String minutePath = this.handItems.get(position);
            // Both loads show image_place_holder until the image is ready; recycled holders get
            // new requests into the same views on each bind.
            Glide.with(this.context).load(hourPath).placeholder(R.drawable.image_place_holder).into(((HandImageViewHolder) holder).hourImage);
            Glide.with(this.context).load(minutePath).placeholder(R.drawable.image_place_holder).into(((HandImageViewHolder) holder).minuteImage);
            ((HandImageViewHolder) holder).borderImage.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
            ((HandImageViewHolder) holder).hourImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (v == null) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        throw null;
                    }
                    OnHandImageClickListener onHandImageClickListener = HandImageAdapter.this.listener;
                    if (onHandImageClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // The callback runs before the selectedPosition check below, so that check
                    // sees the value as it stands after the callback returns. Only the hour image
                    // carries this listener.
                    onHandImageClickListener.onItemClick(v, hourPath, minutePath, position);
                    // The border is shown at once for the row equal to selectedPosition, and set
                    // again on each bind. 0 is View.VISIBLE.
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
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // Inflated with the adapter's stored context rather than the parent's, and not attached,
        // since RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item_image_hand, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new HandImageViewHolder(view);
    }
}
