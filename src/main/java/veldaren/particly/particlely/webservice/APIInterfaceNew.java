package veldaren.particly.particlely.webservice;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import veldaren.particly.particlely.models.Model_Video_List;

/**
 * The template API. sort is "newest", "oldest", "popular" or "random"; ids lists the template ids
 * already loaded (e.g. "12, 40, 7", "" for the first page), which the answer leaves out.
 */
public interface APIInterfaceNew {

    /**
     * The home list: the next page of templates of all categories, and the categories.
     */
    @GET("api/templates/home")
    Call<Model_Video_List> getTemplatesBooHome(@Query("sort") String sort, @Query("ids") String loadedIds);

    /**
     * The next page of one category's templates.
     */
    @GET("api/templates/category")
    Call<Model_Video_List> getTemplatesBooMain(@Query("sort") String sort, @Query("category_id") int categoryId, @Query("ids") String loadedIds);
}
