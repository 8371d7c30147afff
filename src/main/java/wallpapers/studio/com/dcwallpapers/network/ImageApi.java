/*
 * Declares the Retrofit endpoints for searching wallpapers and for the heroes and movies category
 * lists, each paged by page and page_size. Retrofit leaves out a query parameter whose value is
 * null, so the Integer filters and name can be passed as null to skip them.
 */
package wallpapers.studio.com.dcwallpapers.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import wallpapers.studio.com.dcwallpapers.models.heroesModel.HeroesCategoriesResponse;
import wallpapers.studio.com.dcwallpapers.models.imagesModel.ImagesResponse;

public interface ImageApi {

    /**
     * Filters on heroes_category, movies_category and name may be combined; null ones are not
     * sent.
     */
    @GET("/v1/images/")
    Call<ImagesResponse> searchImages(
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("heroes_category") Integer heroesCategory,
            @Query("movies_category") Integer moviesCategory,
            @Query("name") String name);

    @GET("/v1/images/heroes_category/")
    Call<HeroesCategoriesResponse> getHeroesCategory(
            @Query("page") Integer page,
            @Query("page_size") int pageSize);

    /**
     * Movie categories are parsed into the same HeroesCategoriesResponse type as the hero list.
     */
    @GET("/v1/images/movies_category/")
    Call<HeroesCategoriesResponse> getMoviesCategory(
            @Query("page") Integer page,
            @Query("page_size") int pageSize);

}
