/*
 * Shows saved faces as cards, loading each FaceItem's image through Glide's generated API,
 * center-cropped, with automatic disk caching and a cross-fade. The list passed to the constructor
 * is kept as is and read directly for counts and binding, so changes to it show only after a
 * notify call. Card taps go to listener. Unlike the other adapters here, a null listener makes the
 * tap do nothing rather than throw.
 */
package app.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaren.creatorphotowatch.R;
import com.dallaren.creatorphotowatch.ui.main.FaceItem;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.graphics.drawable.Drawable;

import app.notification.glide.GlideApp;
import app.notification.glide.GlideRequest;
import app.notification.glide.GlideRequests;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class FaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnFaceClickListener listener;
    /**
     * The same List object given to the constructor; the adapter itself never changes it.
     */
    public List<FaceItem> faceItems;

    public interface OnFaceClickListener {
        void onItemClick(View view, FaceItem faceItem, int position);
    }

    public final class FaceViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView faceImage;

        public FaceViewHolder(View view) {
            super(view);
            ImageView image = (ImageView) view.findViewById(ResourceIds.itemImageView);
            Intrinsics.checkNotNullExpressionValue(image, "view.itemImageView");
            this.faceImage = image;
            CardView card = (CardView) view.findViewById(ResourceIds.holderCardView);
            Intrinsics.checkNotNullExpressionValue(card, "view.holderCardView");
            this.cardView = card;
        }
    }

    /**
     * A null list makes Intrinsics throw, reporting it under the name itemList.
     */
    public FaceAdapter(List<FaceItem> faceItems) {
        if (faceItems == null) {
            Intrinsics.checkNotNullParameter(faceItems, "itemList");
            throw null;
        }
        this.faceItems = faceItems;
    }

    @Override
    public int getItemCount() {
        return this.faceItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            throw null;
        } else if (viewHolder instanceof FaceViewHolder) {
            final FaceItem item = this.faceItems.get(position);
            String imageUrl = item.getImage();
            ImageView imageView = ((FaceViewHolder) viewHolder).faceImage;
            // AUTOMATIC lets Glide choose what to store on disk based on where the image comes
            // from.
            DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
            Intrinsics.checkNotNullExpressionValue(diskCacheStrategy, "DiskCacheStrategy.AUTOMATIC");
            // A null view or strategy throws here, before any request is started.
            if (imageView == null) {
                Intrinsics.checkNotNullParameter(imageView, "imageViewToLoad");
                throw null;
            } else if (diskCacheStrategy == null) {
                Intrinsics.checkNotNullParameter(diskCacheStrategy, "diskCacheStrategy");
                throw null;
            } else {
                // The context is taken from the ImageView, so the request follows the view's host
                // rather than one stored in the adapter.
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "imageViewToLoad.context");
                GlideRequests request = GlideApp.with(context);
                // centerCrop scales the image to fill the view and trims whatever overflows.
                GlideRequest<Drawable> centerCrop = request.load(imageUrl).centerCrop();
                Intrinsics.checkNotNullExpressionValue(centerCrop, "GlideApp.with(context).load(imageUrl).centerCrop()");
                // Options are added to the same request before into, which starts the load, so
                // into must stay the last call.
                centerCrop.diskCacheStrategy(diskCacheStrategy);
                // Cross-fade the loaded image in over 300 ms
                centerCrop.transition(DrawableTransitionOptions.withCrossFade(300));
                centerCrop.into(imageView);
                ((FaceViewHolder) viewHolder).cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (v == null) {
                            Intrinsics.checkNotNullParameter(v, "v");
                            throw null;
                        }
                        // listener is read at tap time, so assigning it after binding still takes
                        // effect; while it is null the tap is dropped.
                        OnFaceClickListener onFaceClickListener = FaceAdapter.this.listener;
                        if (onFaceClickListener != null) {
                            onFaceClickListener.onItemClick(v, item, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // Inflated with the parent's context and not attached; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_item_home, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new FaceViewHolder(view);
    }
}
