/*
 * Shows a grid of images from path strings, each cropped to a circle by Glide, with a border on
 * the row at selectedPosition. replaceItems swaps in a new list and redraws every row, and items
 * alone sets the row count. Tapping an image sends its path and position to listener, which must
 * be set first. After that call the border is shown if the tapped position matches
 * selectedPosition.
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

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnImageClickListener listener;
    public Context context;
    public List<String> items;
    /**
     * -1 means none. Setting it does not redraw rows; the border follows on the next bind or on
     * the tap check below.
     */
    public int selectedPosition = -1;

    public interface OnImageClickListener {
        void onItemClick(View view, String path, int position);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView borderView;
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            ImageView image = (ImageView) view.findViewById(ResourceIds.imageView);
            Intrinsics.checkNotNullExpressionValue(image, "view.imageView");
            this.imageView = image;
            image = (ImageView) view.findViewById(ResourceIds.imageBorder);
            Intrinsics.checkNotNullExpressionValue(image, "view.imageBorder");
            this.borderView = image;
        }
    }

    public ImageAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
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
        } else if (holder instanceof ImageViewHolder) {
            final String imagePath = this.items.get(position);
            // circleCropTransform crops the loaded image to a circle, and the placeholder shows
            // while the load runs.
            Glide.with(this.context).load(imagePath).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.image_place_holder).into(((ImageViewHolder) holder).imageView);
            ((ImageViewHolder) holder).borderView.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
            ((ImageViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (v == null) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        throw null;
                    }
                    OnImageClickListener onImageClickListener = ImageAdapter.this.listener;
                    if (onImageClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // Called before the check below, so the check reads selectedPosition after any
                    // change the callback made; the 0 below is View.VISIBLE.
                    onImageClickListener.onItemClick(v, imagePath, position);
                    if (position == ImageAdapter.this.selectedPosition) {
                        ((ImageViewHolder) holder).borderView.setVisibility(0);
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
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ImageViewHolder(view);
    }

    public final void replaceItems(List<String> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
        // The list is cleared and refilled in place, so the adapter keeps the same List object.
        // Passing items itself would clear it before copying and leave it empty.
        this.items.clear();
        this.items.addAll(list);
        // Rebinds every visible row, since no per-item changes are computed.
        notifyDataSetChanged();
    }
}
