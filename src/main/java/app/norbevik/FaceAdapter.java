package app.norbevik;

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

import u.b.a.i;
import u.b.a.n.u.k;
import u.b.a.n.w.c.m;

import app.notification.glide.GlideOptions;
import app.notification.glide.GlideRequest;
import app.notification.glide.GlideRequests;

import app.resources.ResourceIds;

import w.s.b.h;

/**
 * Adapter for the home-screen faces. It keeps the caller's list by reference, so changes to that
 * list show after the adapter is notified.
 */
public final class FaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnFaceClickListener listener;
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
            h.b(image, "view.itemImageView");
            this.faceImage = image;
            CardView card = (CardView) view.findViewById(ResourceIds.holderCardView);
            h.b(card, "view.holderCardView");
            this.cardView = card;
        }
    }

    public FaceAdapter(List<FaceItem> faceItems) {
        // A null list is rejected at construction. It ends in a thrown NullPointerException.
        if (faceItems == null) {
            h.f("itemList");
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
            h.f("viewHolder");
            throw null;
        } else if (viewHolder instanceof FaceViewHolder) {
            final FaceItem item = this.faceItems.get(position);
            String imageUrl = item.getImage();
            ImageView imageView = ((FaceViewHolder) viewHolder).faceImage;
            // The check message names this value as DiskCacheStrategy.AUTOMATIC.
            k diskCacheStrategy = k.c_3;
            h.b(diskCacheStrategy, "DiskCacheStrategy.AUTOMATIC");
            // The null checks on the target view and on the cache strategy come before any request
            // is built.
            if (imageView == null) {
                h.f("imageViewToLoad");
                throw null;
            } else if (diskCacheStrategy == null) {
                h.f("diskCacheStrategy");
                throw null;
            } else {
                // The request is built from the image view's own context.
                Context context = imageView.getContext();
                h.b(context, "imageViewToLoad.context");
                i request = ((GlideRequests) u.b.a.c.d(context)).n();
                request.G(imageUrl);
                GlideRequest centerCrop = (GlideRequest) ((GlideRequest) request).w(m.c, new u.b.a.n.w.c.i());
                // The check message names this chain as a center-cropped load of imageUrl.
                h.b(centerCrop, "GlideApp.with(context).load(imageUrl).centerCrop()");
                GlideOptions glideOptions = new GlideOptions(null, null);
                centerCrop.K = null;
                centerCrop.z(glideOptions);
                centerCrop.J(diskCacheStrategy);
                // Cross-fade the loaded image in over 300 ms
                u.b.a.k transitionOptions = new u.b.a.n.w.e.c();
                u.b.a.r.j.a transitionFactory = new u.b.a.r.j.a(300, false);
                t.b.k.i.j.r(transitionFactory, "Argument must not be null");
                transitionOptions.a = transitionFactory;
                t.b.k.i.j.r(transitionOptions, "Argument must not be null");
                centerCrop.I = transitionOptions;
                // The transition options are applied before the request is handed the image view.
                centerCrop.L = false;
                centerCrop.E(imageView);
                ((FaceViewHolder) viewHolder).cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (v == null) {
                            h.f("v");
                            throw null;
                        }
                        // Unlike the other adapters, a missing listener is ignored here: the tap
                        // does nothing instead of throwing.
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
            h.f("parent");
            throw null;
        }
        // Rows are inflated from the parent's context and are not attached to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.face_item_home, parent, false);
        h.b(view, "itemView");
        return new FaceViewHolder(view);
    }
}
