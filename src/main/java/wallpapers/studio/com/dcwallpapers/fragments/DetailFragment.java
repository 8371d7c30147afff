package wallpapers.studio.com.dcwallpapers.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.a_2;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ax;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.bumptech.glide.request.a.f;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import wallpapers.studio.com.dcwallpapers.BaseFragment;
import wallpapers.studio.com.dcwallpapers.MainActivity;
import wallpapers.studio.com.dcwallpapers.R;
import wallpapers.studio.com.dcwallpapers.adapters.OnSnapPositionListener;
import wallpapers.studio.com.dcwallpapers.adapters.SnapOnScrollListener;
import wallpapers.studio.com.dcwallpapers.adapters.ThumbnailAdapter;
import wallpapers.studio.com.dcwallpapers.binding.PhotoBinding;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ResultsItem;

/**
 * Pages through the photos passed in the arguments and offers save, set-as-wallpaper and favourite
 * actions for the photo at position.
 */
public final class DetailFragment extends BaseFragment
        implements OnSnapPositionListener {

    private PhotoBinding binding;
    private List<ResultsItem> photos;
    /**
     * Index into photos of the snapped item. It is updated on every snap so the buttons act on the
     * photo on screen.
     */
    private int position;
    private ThumbnailAdapter adapter;

    private String imageName = "";

    /**
     * Runs on a worker thread. Only one exported file is kept: every file already in cache/images
     * is deleted first, so an earlier chooser's uri may point at a removed file.
     */
    private void setWallpaperFromBitmap(Bitmap bitmap) {
        try {
            //clear old images
            File cacheCheck = new File(binding.b.getContext().getCacheDir(), "images");
            cacheCheck.mkdirs();
            File[] files = cacheCheck.listFiles();
            for (File anImage : files) {
                anImage.delete();
            }

            // A millisecond timestamp gives each export its own name, image<millis>.jpg, and so
            // its own content uri.
            imageName = "image" + System.currentTimeMillis() + ".jpg";
            FileOutputStream out = new FileOutputStream(cacheCheck + "/" + imageName);
            // Quality 100 is the highest JPEG setting, so compression loses as little as possible.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            // The authority must match a FileProvider entry declared for this app, and the file
            // must sit under a directory that provider exposes, or no uri is produced.
            Uri imageUri = FileProvider
                    .a(
                            Objects.requireNonNull(i()),
                            "wallpapers.studio.com.dcwallpapers.provider",
                            new File(new File(Objects.requireNonNull(i()).getCacheDir(), "images"),
                                    imageName));

            if (imageUri != null) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                // The receiving app can open the content uri only through these grants.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                a(Intent.createChooser(intent, "Set as"), 101);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onSaveClick(View v) {
        // Runtime permission checks apply only from API 23 (M); older versions grant the
        // permission at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (android.support.v4.content.c.a(i(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] perm = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // ask the host to request the permission
                if (C == null) {
                    throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                }
                C.a(this, perm);
            } else {
                loadImageForAction("ACTION_SAVE");
            }
        } else {
            loadImageForAction("ACTION_SAVE");
        }
    }

    /**
     * Loads the current photo through Glide and hands the result to the given action. Only
     * "ACTION_SAVE" and "ACTION_SET_AS_WALLPAPER" do anything; any other string is ignored.
     */
    private void loadImageForAction(String action) {
        c_2.b(i())
                .d()
                .a(new com.bumptech.glide.request.e().c().g())
                .a(photos.get(position).getImage())
                .a(new f() {
                    @Override
                    public void a(Drawable errorDrawable) {
                        super.a(errorDrawable);
                    }

                    @Override
                    public void a(Object resource) {
                        Bitmap bitmap = (Bitmap) resource;
                        switch (action) {
                            case "ACTION_SAVE":
                                if (bitmap != null) {
                                    // insertImage returns null when the gallery write fails, and
                                    // that choice picks the toast shown.
                                    String path = MediaStore.Images.Media.insertImage(
                                            Objects.requireNonNull(DetailFragment.this.i()).getContentResolver(), bitmap,
                                            "img_" + System.currentTimeMillis(), "Img from attachments");
                                    if (path != null)
                                        Toast.makeText(DetailFragment.this.i(), "Saved to the Gallery",
                                                Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(DetailFragment.this.i(), "Error saving Image",
                                                Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "ACTION_SET_AS_WALLPAPER":
                                if (bitmap != null) {
                                    //save the bitmap as a jpeg and pass the path
                                    new Thread(() -> setWallpaperFromBitmap(bitmap)).start();
                                }
                                break;
                        }
                    }

                    @Override
                    public void c(Drawable errorDrawable) {
                        super.c(errorDrawable);
                        Toast.makeText(DetailFragment.this.i(), "Load failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onSetWallpaperClick(View v) {
        loadImageForAction("ACTION_SET_AS_WALLPAPER");
    }

    /**
     * Toggles the favourite for the current photo, keyed by its id as a string. The whole item is
     * stored, so the favourites screen can show it without a network call.
     */
    private void onFavoriteClick(View v) {
        ResultsItem data = photos.get(position);

        if (Paper.bookOn(Paper.book().read("FAVOURITES"))
                .contains(String.valueOf(data.getId()))) {
            //delete it from favoritess
            Paper.bookOn(Paper.book().read("FAVOURITES"))
                    .delete(String.valueOf(data.getId()));
            binding.actionFav.setImageDrawable(a_2
                    .a(Objects.requireNonNull(i()), R.drawable.ic_favorite_selector));
            Toast.makeText(i(), "Removed from Favorites", Toast.LENGTH_SHORT).show();
        } else {
            //save it to favourites
            Paper.bookOn(Paper.book().read("FAVOURITES"))
                    .write(String.valueOf(data.getId()), data);
            binding.actionFav.setImageDrawable(a_2
                    .a(Objects.requireNonNull(i()), R.drawable.ic_favorite_filled_selector));

            Toast.makeText(i(), "Added to Favorites", Toast.LENGTH_SHORT).show();
        }

        // Flags MainActivity that the stored favourites changed.
        MainActivity.reloadRequired = true;
    }

    @Override public View a(LayoutInflater inflater, ViewGroup container) {
        binding = android.databinding.f.a(inflater, R.layout.fragment_test, container);

        if (q != null) {
            // The photos and the start position come only from the arguments; without arguments
            // nothing below is set up and the buttons get no listeners.
            photos = (List<ResultsItem>) q.getSerializable("photos");
            position = q.getInt("position");

            adapter = new ThumbnailAdapter(i(), photos);
            binding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(0));
            ax helper = new ax();
            RecyclerView recyclerView = binding.recyclerView;
            // attach the snap helper to the list
            if (helper.a != recyclerView) {
                if (helper.a != null) {
                    helper.a.b(helper.c);
                    helper.a.setOnFlingListener(null);
                }
                helper.a = recyclerView;
                if (helper.a != null) {
                    if (helper.a.getOnFlingListener() != null) {
                        // A list can hold only one fling listener, so attaching a second snap
                        // helper to the same list fails here.
                        throw new IllegalStateException("An instance of OnFlingListener already set.");
                    }
                    helper.a.a(helper.c);
                    helper.a.setOnFlingListener(helper);
                    helper.b = new Scroller(helper.a.getContext(), new DecelerateInterpolator());
                    helper.a();
                }
            }
            binding.recyclerView.setAdapter(adapter);

            binding.recyclerView.a(
                    new SnapOnScrollListener(helper, this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE));
            // Jumps to the starting photo and syncs the title and favourite icon by hand, because
            // the snap listener reports only after a scroll settles.
            binding.recyclerView.b(position);
            onSnapPositionChanged(position);

            binding.actionFav.setOnClickListener(this::onFavoriteClick);
            binding.setAsWallpaper.setOnClickListener(this::onSetWallpaperClick);
            binding.saveImage.setOnClickListener(this::onSaveClick);
            binding.share.setEnabled(false);

            //set up swipe down to go back
            android.support.v7.widget.a.a ith =
                    new android.support.v7.widget.a.a(new android.support.v7.widget.a.a.d() {
                        @Override public void b() {
                            DetailFragment.this.j().onBackPressed();
                        }
                    });

            ith.a(binding.recyclerView);
        }

        return binding.b;
    }

    /**
     * Updates the title and favourite icon for the newly snapped photo, then records it as the
     * current position.
     */
    @Override public void onSnapPositionChanged(int data) {
        binding.photoTitle.setText(photos.get(data).getName());

        if (Paper.bookOn(Paper.book().read("FAVOURITES"))
                .contains(String.valueOf(photos.get(data).getId()))) {
            binding.actionFav.setImageDrawable(a_2
                    .a(i(), R.drawable.ic_favorite_filled_selector));
        } else {
            binding.actionFav.setImageDrawable(a_2
                    .a(i(), R.drawable.ic_favorite_selector));
        }
        position = data;
    }

    @Override public void a(int requestCode, String[] permissions,
        int[] grantResults) {
        super.a(requestCode, permissions, grantResults);

        // A result for request code 111 resumes the save action.
        if (requestCode == 111) {
            loadImageForAction("ACTION_SAVE");
        }
    }
}
