/*
 * Binds each wallpaper to a full-size page layout, loading it as a Bitmap and setting it on
 * imgFull by hand. Each ThumbnailHolder remembers its pending Glide target so that the next bind
 * can cancel the earlier load. Every position uses one layout, so no view types are needed.
 */
package wallpapers.studio.com.dcwallpapers.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.binding.FullImageBinding;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

public final class ThumbnailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ResultsItem> images;

    public ThumbnailAdapter(Context context, List<ResultsItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same page layout, whatever the view type.
        FullImageBinding fullImageBinding =
                DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_wallpaper,
                                parent, false);
        return new ThumbnailHolder(fullImageBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap()
                .load(images.get(position).getImage());
        RequestOptions options = new RequestOptions().centerCrop();
        options = options.placeholder(R.drawable.ic_place_holder_24dp);
        // Uses a custom target, so the bitmap is placed on imgFull directly rather than through
        // into(ImageView). The holder's earlier request is cleared first, and its bitmap taken off
        // the view, so a recycled holder never shows the photo it was bound to before.
        thumbnailHolder.binding.imgFull.setImageDrawable(null);
        Glide.with(context).clear(thumbnailHolder.target);
        // SimpleTarget made with no size asks Glide for the image at its original size, not the
        // view's size; no fade is applied.
        thumbnailHolder.target = requestBuilder.apply(options.dontTransform().dontAnimate()).into(new SimpleTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                thumbnailHolder.binding.imgFull.setImageBitmap(resource);
            }
        });

    }

    final class ThumbnailHolder extends RecyclerView.ViewHolder {

        final FullImageBinding binding;
        /**
         * Null before the first bind; Glide's clear accepts null and does nothing with it.
         */
        SimpleTarget<Bitmap> target;

        ThumbnailHolder(FullImageBinding fullImageBinding) {
            super(fullImageBinding.getRoot());
            this.binding = fullImageBinding;
        }

    }
}
