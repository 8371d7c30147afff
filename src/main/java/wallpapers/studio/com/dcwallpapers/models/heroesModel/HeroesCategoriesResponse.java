package wallpapers.studio.com.dcwallpapers.models.heroesModel;

import java.util.List;

/**
 * One page of hero or movie categories; next is null on the last page.
 */
public final class HeroesCategoriesResponse {
    public List<HeroesCategoryItem> results;
    public String next;
}
