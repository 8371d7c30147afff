/*
 * Shows a horizontally snapping pager of the photos passed in the arguments, starting at the given
 * position, with actions for the page on screen. onSnapPositionChanged keeps position, the title
 * and the favourite icon in step with the snapped page, and the favourite, save and
 * set-as-wallpaper buttons act on photos.get(position). Save and set-as-wallpaper both go through
 * loadImageForAction. It fetches the image as a bitmap with Glide, then either inserts it into the
 * media store or writes it to the cache and offers it to a "Set as" chooser. Favourites live in a
 * Paper book, keyed by photo id, whose name is read from the default book under FAVOURITES.
 */
package wallpapers.studio.com.dcwallpapers.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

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

public final class DetailFragment extends BaseFragment
        implements OnSnapPositionListener {

    private PhotoBinding binding;
    private List<ResultsItem> photos;
    /**
     * Index into photos of the page on screen; it comes from the arguments and then from each
     * snap.
     */
    private int position;
    private ThumbnailAdapter adapter;

    /**
     * Name of the last JPEG written to the cache images folder, used to build the FileProvider URI
     * for it.
     */
    private String imageName = "";

    /**
     * Runs on a background thread started from loadImageForAction. It empties the cache images
     * folder so only one copy is kept and writes the bitmap there as a quality-100 JPEG. It then
     * lets the user pick an app to apply the image, granting that app read and write access to the
     * content URI.
     */
    private void setWallpaperFromBitmap(Bitmap bitmap) {
        try {
            //clear old images
            File imagesFolder = new File(binding.getRoot().getContext().getCacheDir(), "images");
            imagesFolder.mkdirs();
            File[] files = imagesFolder.listFiles();
            for (File anImage : files) {
                anImage.delete();
            }

            // A timestamp in the name gives each write a new file name and so a new content URI.
            imageName = "image" + System.currentTimeMillis() + ".jpg";
            FileOutputStream out = new FileOutputStream(imagesFolder + "/" + imageName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            // The authority must match a FileProvider declared for the app that shares the cache
            // images path, or getUriForFile throws IllegalArgumentException.
            Uri imageUri = FileProvider
                    .getUriForFile(
                            Objects.requireNonNull(getContext()),
                            "wallpapers.studio.com.dcwallpapers.provider",
                            new File(new File(Objects.requireNonNull(getContext()).getCacheDir(), "images"),
                                    imageName));

            if (imageUri != null) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivityForResult(Intent.createChooser(intent, "Set as"), 101);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The toast is posted to the view because this method runs off the main thread.
            binding.getRoot().post(() -> Toast.makeText(binding.getRoot().getContext(), "Error setting Wallpaper",
                    Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * From Android 6.0 on, writing to storage needs a runtime grant. Without it the permission is
     * requested, and the save continues from onRequestPermissionsResult under request code 111.
     */
    private void onSaveClick(View v) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] perm = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // ask the host to request the permission
                requestPermissions(perm, 111);
            } else {
                loadImageForAction("ACTION_SAVE");
            }
        } else {
            loadImageForAction("ACTION_SAVE");
        }
    }

    /**
     * Glide loads the current photo's image as a bitmap, and onResourceReady dispatches on the
     * action tag. A tag other than the two handled cases passes through the switch and does
     * nothing.
     */
    private void loadImageForAction(String action) {
        Glide.with(getContext())
                .asBitmap()
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .load(photos.get(position).getImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable errorDrawable) {
                        super.onLoadStarted(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        switch (action) {
                            case "ACTION_SAVE":
                                if (bitmap != null) {
                                    // insertImage returns the new item's URI as a string, or null
                                    // when the insert fails, and that result picks the toast.
                                    String path = MediaStore.Images.Media.insertImage(
                                            Objects.requireNonNull(DetailFragment.this.getContext()).getContentResolver(), bitmap,
                                            "img_" + System.currentTimeMillis(), "Img from attachments");
                                    if (path != null)
                                        Toast.makeText(DetailFragment.this.getContext(), "Saved to the Gallery",
                                                Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(DetailFragment.this.getContext(), "Error saving Image",
                                                Toast.LENGTH_SHORT).show();
                                }
                                break;

                            // The file write is moved off the main thread; setWallpaperFromBitmap
                            // posts back to the view for its error toast.
                            case "ACTION_SET_AS_WALLPAPER":
                                if (bitmap != null) {
                                    //save the bitmap as a jpeg and pass the path
                                    new Thread(() -> setWallpaperFromBitmap(bitmap)).start();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Toast.makeText(DetailFragment.this.getContext(), "Load failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void onSetWallpaperClick(View v) {
        loadImageForAction("ACTION_SET_AS_WALLPAPER");
    }

    /**
     * Toggles the current photo in the favourites book. A present id is deleted and the outline
     * icon is shown; an absent one stores the whole photo under its id and shows the filled icon.
     */
    private void onFavoriteClick(View v) {
        ResultsItem photo = photos.get(position);

        if (Paper.bookOn(Paper.book().read("FAVOURITES"))
                .contains(String.valueOf(photo.getId()))) {
            //delete it from favoritess
            Paper.bookOn(Paper.book().read("FAVOURITES"))
                    .delete(String.valueOf(photo.getId()));
            binding.actionFav.setImageDrawable(ContextCompat
                    .getDrawable(Objects.requireNonNull(getContext()), R.drawable.ic_favorite_selector));
            Toast.makeText(getContext(), "Removed from Favorites", Toast.LENGTH_SHORT).show();
        } else {
            //save it to favourites
            Paper.bookOn(Paper.book().read("FAVOURITES"))
                    .write(String.valueOf(photo.getId()), photo);
            binding.actionFav.setImageDrawable(ContextCompat
                    .getDrawable(Objects.requireNonNull(getContext()), R.drawable.ic_favorite_filled_selector));

            Toast.makeText(getContext(), "Added to Favorites", Toast.LENGTH_SHORT).show();
        }

        // Set after either branch, so both adding and removing mark the stored favourites as
        // changed.
        MainActivity.reloadRequired = true;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false);

        // Without arguments nothing is wired up, and the buttons have no listeners.
        if (getArguments() != null) {
            // Unchecked cast: the arguments must hold a serializable list of ResultsItem under
            // "photos" and an index into it under "position".
            photos = (List<ResultsItem>) getArguments().getSerializable("photos");
            position = getArguments().getInt("position");

            adapter = new ThumbnailAdapter(getContext(), photos);
            binding.recyclerView.setLayoutManager(
                    new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            PagerSnapHelper helper = new PagerSnapHelper();
            // attach the snap helper to the list
            helper.attachToRecyclerView(binding.recyclerView);
            binding.recyclerView.setAdapter(adapter);

            // Passes this fragment as the listener that receives snap positions from the scroll
            // listener.
            binding.recyclerView.addOnScrollListener(
                    new SnapOnScrollListener(helper, this, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE));
            binding.recyclerView.scrollToPosition(position);
            // Fills the title and favourite icon for the starting page directly instead of waiting
            // for a scroll event.
            onSnapPositionChanged(position);

            binding.actionFav.setOnClickListener(this::onFavoriteClick);
            binding.setAsWallpaper.setOnClickListener(this::onSetWallpaperClick);
            binding.saveImage.setOnClickListener(this::onSaveClick);
            binding.share.setEnabled(false);

            //set up swipe down to go back
            ItemTouchHelper ith =
                    new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.DOWN) {
                        @Override public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh,
                            RecyclerView.ViewHolder target) {
                            return false;
                        }

                        @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                            DetailFragment.this.getActivity().onBackPressed();
                        }
                    });

            ith.attachToRecyclerView(binding.recyclerView);
        }

        return binding.getRoot();
    }

    /**
     * Updates the title and favourite icon for the snapped photo. The index is stored last, so
     * later button clicks act on that photo.
     */
    @Override public void onSnapPositionChanged(int snapPosition) {
        binding.photoTitle.setText(photos.get(snapPosition).getName());

        if (Paper.bookOn(Paper.book().read("FAVOURITES"))
                .contains(String.valueOf(photos.get(snapPosition).getId()))) {
            binding.actionFav.setImageDrawable(ContextCompat
                    .getDrawable(getContext(), R.drawable.ic_favorite_filled_selector));
        } else {
            binding.actionFav.setImageDrawable(ContextCompat
                    .getDrawable(getContext(), R.drawable.ic_favorite_selector));
        }
        position = snapPosition;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 111 is the request code sent by onSaveClick when it asks for the storage permission.
        if (requestCode == 111) {
            loadImageForAction("ACTION_SAVE");
        }
    }
}
