package wallpapers.studio.com.dcwallpapers.models.heroesModel;

/**
 * One hero or movie category.
 */
public final class HeroesCategoryItem {
    public int id;
    public String name;
    public String image;
}
