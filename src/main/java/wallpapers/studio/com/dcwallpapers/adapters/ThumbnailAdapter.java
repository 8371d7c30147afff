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

import java.util.List;

import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.binding.FullImageBinding;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

/**
 * Pages of full images, each decoded to a Bitmap and placed into imgFull, with a placeholder
 * drawable shown while loading.
 */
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
        FullImageBinding fullImageBinding = (FullImageBinding)
                DataBindingUtil
                        .a(LayoutInflater.from(parent.getContext()), R.layout.fragment_wallpaper,
                                parent);
        return new ThumbnailHolder(fullImageBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap()
                .load(images.get(position).getImage());
        RequestOptions options = new RequestOptions().c();
        // work on a copy while auto-cloning is enabled, as placeholder() does
        while (options.isAutoCloneEnabled) {
            options = options.clone();
        }
        // Setting the id, the 32 flag and a null drawable, then clearing 16 (-17 is ~16), matches
        // placeholder(int). Only the resource id remains for Glide to show.
        options.placeholderId = R.drawable.ic_place_holder_24dp;
        options.fields |= 32;
        options.placeholderDrawable = null;
        options.fields &= -17;
        // Uses a custom target, so the bitmap is placed on imgFull directly rather than through
        // into(ImageView).
        requestBuilder.apply(options.i().g()).into(new com.bumptech.glide.request.a.f() {
            @Override
            public final void a(Object resource) {
                // The cast holds because the request was built with asBitmap().
                Bitmap bmp = (Bitmap) resource;
                thumbnailHolder.binding.imgFull.setImageBitmap(bmp);
            }
        });

    }

    final class ThumbnailHolder extends RecyclerView.ViewHolder {

        final FullImageBinding binding;

        ThumbnailHolder(FullImageBinding fullImageBinding) {
            super(fullImageBinding.getRoot());
            this.binding = fullImageBinding;
        }

    }
}
