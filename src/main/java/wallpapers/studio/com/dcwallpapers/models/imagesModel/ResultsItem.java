package wallpapers.studio.com.dcwallpapers.models.imagesModel;

import java.io.Serializable;

/**
 * One wallpaper. Serializable, so it travels in a Bundle and is stored as a favourite.
 */
public final class ResultsItem implements Serializable {
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
