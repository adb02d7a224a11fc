/*
 * Declares the multipart POST to api/files.upload. Only the file parts go in the multipart body;
 * every other value is a query parameter, and Retrofit leaves null ones out of the URL.
 */
package pelvitia.o_app_yeast.network.slack;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface SlackApiDefinition {
	@Multipart
	@POST("api/files.upload")
	Call<Void> uploadFile(
			@Query("token") String token,
			@PartMap Map<String, RequestBody> part,
			@Query("filetype") String fileType,
			@Query("filename") String fileName,
			@Query("title") String fileTitle,
			@Query("initial_comment") String initialMessage,
			@Query("channels") String channels
	);
}
