/*
 * Declares two Retrofit GET endpoints returning RxJava Singles: one yields the current contents
 * version, and the other the animals for a given version and language query.
 */
package app.aws.signing

import art.teamlab.forest.model.api.Animal
import art.teamlab.forest.model.api.ContentsVersion
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content API: the current contents version, and the animal list of a version in one language
 * ("ja" or "en").
 */
interface AnimalApi {
    @GET("contents-version")
    fun getContentsVersion(): Single<ContentsVersion>

    @GET("animals")
    fun getAnimalList(
        @Query("contentsVersion") contentsVersion: String,
        @Query("lang") lang: String
    ): Single<List<Animal>>
}
