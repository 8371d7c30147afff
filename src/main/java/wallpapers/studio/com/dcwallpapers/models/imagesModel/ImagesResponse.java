package wallpapers.studio.com.dcwallpapers.models.imagesModel;

import java.util.List;

/**
 * One page of images; next is the link to the following page, or null on the last one.
 */
public final class ImagesResponse {
    public List<ResultsItem> results;
    public String next;
}
