package app.api3;

import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The concept chosen on the concept screen, by its key. */
public interface ConceptService {
    @GET("concepts/{concept_key}")
    Call<SoloResponse<SoloResponseData<Concept>>> getConcept(@Path("concept_key") String key);
}
