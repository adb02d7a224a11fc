package pelvitia.o_app_yeast.network.interfaces;

import java.util.List;

import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.RecordCount;
import pelvitia.o_app_yeast.network.models.handler.State;
import pelvitia.o_app_yeast.network.models.handler.Tag;
import pelvitia.o_app_yeast.network.models.handler.Task;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HandlerServiceInterface {

    /*
      tag calls
     */

    /**
     * Write a tag to a batch
     *
     * @param batch id of the batch
     * @param tag   the tag
     * @return the retrofit call
     */
    @FormUrlEncoded
    @POST("tag/{batch}")
    Call<Tag> addTags(@Path("batch") String batch,
                      @Field("tag") String tag);

    /**
     * Get non-essential default tags for OApp
     *
     * @return the retrofit call
     */
    @GET("tagdefaults")
    Call<Tag> readDefaultTags();

    /**
     * Read all the tags from a batch
     *
     * @param batch id of the batch
     * @return the retrofit call
     */
    @GET("tag/{batch}")
    Call<Tag> readTags(@Path("batch") String batch);

    /*
     * Batch calls
     */

    /**
     * Creates a new batch.
     *
     * @param method           the compute method for the batch
     * @param name             name of the batch
     * @param desc             description of the sample (besides the tags)
     * @param appVersion      the app version (will be stored for diagnostics)
     * @param methodAttributes the server only sets a set of default models for recognition and charts. The app can overwrite this. The string must be a serialized json array.
     * @param pelvitiaDeviceMmsdk the pelvitia device used for acquiring the batch
     * @return the retrofit call
     */
    @FormUrlEncoded
    @POST("batches")
    Call<Batch> createBatch(@Field("method") ComputeMethod method, @Field("name") String name,
                            @Field("desc") String desc, @Field("app_version") String appVersion,
                            @Field("method_attributes") String methodAttributes, @Field("pelvitia_device_mmsdk") String pelvitiaDeviceMmsdk);

    /*
      Primary Batch calls
     */

    /**
     * Creates a new primary batch.
     * A primary batches must be referenced to records on the server.
     *
     * @param name             name of the batch
     * @param fermentedAt      ISO 8601 date-time without timezone
     * @param tags             description of the sample
     * @param appVersion       the app version (will be stored for diagnostics)
     * @param method the compute method for the batch
     * @return the retrofit call
     */
    @FormUrlEncoded
    @POST("fermentation")
    Call<PrimaryBatch> createPrimaryBatch(@Field("name") String name, @Field("fermented_at") String fermentedAt,
                                          @Field("tags") String tags, @Field("app_version") String appVersion,
                                          @Field("method") ComputeMethod method);

    /**
     * Updates a batch, resetting tags
     *
     * @param batch            id o the batch
     * @param name             name of the batch
     * @param desc             description of the batch
     * @param state            state of the batch
     * @param dilutionSample  the dilution factor 0 - x
     * @param dilutionSample1  the dilution factor 0 - x
     * @param dilutionSample2  for compatibility: see dilution_sample_1 & dilution_stain_1
     * @param dilutionStain   the dilution factor for methylene blue y - x
     * @param dilutionStain1   the dilution factor for methylene blue y - x
     * @param dilutionStain2   for compatibility: see dilution_sample_1 & dilution_stain_1
     * @param imageVolume     the volume of image taken
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("batches/{batch}")
    Call<Batch> updateBatch(@Path("batch") String batch, @Field("name") String name, @Field("desc") String desc,
                            @Field("state") State state, @Field("dilution_sample") double dilutionSample,
                            @Field("dilution_sample_1") double dilutionSample1, @Field("dilution_sample_2") double dilutionSample2,
                            @Field("dilution_stain") double dilutionStain, @Field("dilution_stain_1") double dilutionStain1,
                            @Field("dilution_stain_2") double dilutionStain2, @Field("image_volume") double imageVolume);

    /**
     * Update some optional fields of a batch, resetting tags if a new list is given.
     *
     * @param batch           id of the batch
     * @param name            new name
     * @param desc            new description
     * @param state           new state
     * @param dilutionSample1  the dilution factor 0 - x
     * @param dilutionSample2  for compatibility: see dilution_sample_1 & dilution_stain_1
     * @param dilutionStain1   the dilution factor for methylene blue y - x
     * @param dilutionStain2   for compatibility: see dilution_sample_1 & dilution_stain_1
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("batches/{batch}")
    Call<Batch> editBatch(@Path("batch") String batch, @Field("name") String name, @Field("desc") String desc,
                          @Field("state") State state, @Field("dilution_sample_1") double dilutionSample1,
                          @Field("dilution_sample_2") double dilutionSample2, @Field("dilution_stain_1") double dilutionStain1,
                          @Field("dilution_stain_2") double dilutionStain2);

    /**
     * Set the state of a fermentation reading
     *
     * @param batchId          id of the batch
     * @param state   the new state of the reading
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("fermentation-batch-activation/{batchId}")
    Call<Batch> setFermentationReadingActivation(@Path("batchId") String batchId, @Field("state") State state);

    /**
     * Updates a batch, resetting tags
     *
     * @param batchId              id o the batch
     * @param name                 name of the batch
     * @param desc                 description of the batch
     * @param state                state of the batch
     * @param dilutionSample       the dilution factor 0 - x
     * @param dilutionSample1      the dilution factor 0 - x
     * @param dilutionSample2      the dilution factor 0 - x
     * @param dilutionStain        the dilution factor for methylene blue y - x
     * @param dilutionStain1       the dilution factor for methylene blue y - x
     * @param dilutionStain2       the dilution factor for methylene blue y - x
     * @param imageVolume        the volume of image taken
     * @param createdLocallyAt  datetime string when the reading was taken
     * @param fermentedAt   datetime string of the fermentation
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("batches/{batchId}")
    Call<Batch> updateFermentationReading(@Path("batchId") String batchId,
                                          @Field("name") String name, @Field("desc") String desc,
                                          @Field("state") State state,
                                          @Field("dilution_sample") double dilutionSample,
                                          @Field("dilution_sample_1") double dilutionSample1,
                                          @Field("dilution_sample_2") double dilutionSample2,
                                          @Field("dilution_stain") double dilutionStain,
                                          @Field("dilution_stain_1") double dilutionStain1,
                                          @Field("dilution_stain_2") double dilutionStain2,
                                          @Field("image_volume") double imageVolume,
                                          @Field("created_locally_at") String createdLocallyAt,
                                          @Field("fermented_at") String fermentedAt);

    /**
     * Update some optional fields of a fermentation reading.
     *
     * @param batchId          id of the reading batch
     * @param name             new name
     * @param desc             new description
     * @param state            new state
     * @param dilutionSample1  the dilution factor 0 - x
     * @param dilutionSample2  the dilution factor 0 - x
     * @param dilutionStain1   the dilution factor for methylene blue y - x
     * @param dilutionStain2   the dilution factor for methylene blue y - x
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("batches/{batchId}")
    Call<Batch> editFermentationReading(@Path("batchId") String batchId, @Field("name") String name, @Field("desc") String desc,
                                        @Field("state") State state, @Field("dilution_sample_1") double dilutionSample1,
                                        @Field("dilution_sample_2") double dilutionSample2, @Field("dilution_stain_1") double dilutionStain1,
                                        @Field("dilution_stain_2") double dilutionStain2);

    /**
     * Set the state of a primary batch
     *
     * @param fermentationBatchId          id of the batch
     * @param state   the new state of the reading
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("fermentation/{fermentationBatchId}")
    Call<PrimaryBatch> updatePrimaryBatch(@Path("fermentationBatchId") String fermentationBatchId, @Field("state") State state);

    /**
     * Set the favourite_reference of a primary batch
     *
     * @param fermentationBatchId      id of the batch
     * @param favouriteReference the new favourite-reference of the reading
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("fermentation/{fermentationBatchId}")
    Call<PrimaryBatch> updatePrimaryBatchReference(@Path("fermentationBatchId") String fermentationBatchId, @Field("favourite_reference") String favouriteReference);

    /**
     * Set the is_favourite of a primary batch
     *
     * @param fermentationBatchId      id of the batch
     * @param isFavourite the new is_favourite of the batch
     * @return the retrofit call
     */
    @FormUrlEncoded
    @PUT("fermentation/{fermentationBatchId}")
    Call<PrimaryBatch> setFavouritePrimaryBatch(@Path("fermentationBatchId") String fermentationBatchId, @Field("is_favourite") Boolean isFavourite);

    /**
     * Read a batch from the stored's records
     *
     * @param batch id of the required batch
     * @return the retrofit call
     */
    @GET("batches/{batch}")
    Call<Batch> readBatch(@Path("batch") String batch);

    /**
     * Re-Aggregate records in all Batches.
     *
     * @return the retrofit call
     */
    @PUT("aggregation")
    Call<RecordCount> reAggregateBatches();

    /**
     * Read all the batches, with header time control
     *
     * @param ifModifiedSince cache control: latest time of operation
     * @param states         filter for multiple apps: list of states
     * @param pageSize       page size limit
     * @param activePage     active page we want
     * @return the retrofit call
     */
    @GET("batches")
    Call<List<Batch>> readBatches(@Header("If-Modified-Since") String ifModifiedSince, @Query("states") String states,
                                  @Query("page_size") int pageSize, @Query("page") int activePage);

    /**
     * Read a batch from the stored's records
     *
     * @param batchId id of the required batch
     * @return the retrofit call
     */
    @GET("batches/{batchId}")
    Call<Batch> readFermentationReading(@Path("batchId") String batchId);

    /**
     * Read all the batches, with header time control
     *
     * @param ifModifiedSince cache control: latest time of operation
     * @param states         filter for multiple apps: list of states
     * @param pageSize       page size limit
     * @param activePage     active page we want
     * @return the retrofit call
     */
    @GET("fermentation")
    Call<List<PrimaryBatch>> readPrimaryBatches(@Header("If-Modified-Since") String ifModifiedSince, @Query("states") String states,
                                                @Query("page_size") int pageSize, @Query("page") int activePage);

    /**
     * Create a new task
     *
     * @param batch        id of the batch
     * @param image as a file
     * @return the retrofit call
     */
    @Multipart
    @PUT("batches/{batch}/tasks")
    Call<Task> createTask(@Path("batch") String batch, @Part("image\"; filename=\"image.jpg\" ") RequestBody image);

    /**
     * Create a new task
     *
     * @param batch        batch id
     * @param image      raw image file
     * @param manualStat serialised manual stat
     * @return the retrofit call
     */
    @Multipart
    @PUT("batches/{batch}/tasks")
    Call<Task> createManualTask(@Path("batch") String batch, @Part("image\"; filename=\"image.jpg\" ") RequestBody image,
                                @Part(value = "manual_stat") RequestBody manualStat);

    /**
     * Create a new fermentation reading task when creating a new primary batch
     *
     * @param batchId        id of the batch
     * @param image as a file
     * @return the retrofit call
     */
    @Multipart
    @PUT("batches/{batchId}/tasks")
    Call<Task> createFermentationReadingTask(@Path("batchId") String batchId, @Part("image\"; filename=\"image.jpg\" ") RequestBody image);

    /**
     * Create a new manual fermentation reading task when creating a new primary batch
     *
     * @param batchId      reading batch id
     * @param image      raw image file
     * @param manualStat serialised manual stat
     * @return the retrofit call
     */
    @Multipart
    @PUT("batches/{batchId}/tasks")
    Call<Task> createFermentationReadingManualTask(@Path("batchId") String batchId, @Part("image\"; filename=\"image.jpg\" ") RequestBody image,
                                @Part(value = "manual_stat") RequestBody manualStat);


    /**
     * Create new fermentation reading
     *
     * @param batchId             id of the batch from which we want to create new reading
     * @param createdLocallyAt   datetime string when we take the reading
     * @param method          compute method for the new reading
     * @param appVersion       app version for the new reading
     * @param methodAttributes method attributes for the new reading
     * @param pelvitiaDeviceMmsdk pelvitia device used to create the new reading
     * @return the retrofit call
     */
    @FormUrlEncoded
    @POST("fermentation/{fermentationBatchId}/batches")
    Call<Batch> createFermentationReading(@Path("fermentationBatchId") String batchId, @Field("created_locally_at") String createdLocallyAt,
                                          @Field("method") ComputeMethod method, @Field("app_version") String appVersion,
                                          @Field("method_attributes") String methodAttributes, @Field("pelvitia_device_mmsdk") String pelvitiaDeviceMmsdk);


    /**
     * Update some client props of a task
     *
     * @param batch        id of the batch
     * @param task         id of the task
     * @param detections serialised client detection props
     * @return the retrofit call
     */
    @Multipart
    @PUT("batches/{batch}/tasks/{task}")
    Call<Task> updateTask(@Path("batch") String batch, @Path("task") String task,
                          @Part(value = "detections") RequestBody detections);

    /**
     * Download one image type from a task of a batch. The following types may exist:
     * <ul>
     * <li>so clean: original image, manual or automatic</li>
     * <li>ro0:      snippet of original image, cut out when server was able to segment a region of interest</li>
     * <li>rc0:      no longer used: segmented category data layer
     * <li>sn0:      the snippet merged with the segmentation data layer</li>
     * <li>mc0:      merged with an overlay-image</li>
     * <li>or0:      snippet with the region of interest as boolean-mask</li>
     * <li>lbp:      summary of grey values along the y-axis</li>
     * <li>tag:      editable png image from graphite, identified at server</li>
     * </ul>
     *
     * @param batch     id of the batch
     * @param task      id of the task
     * @param imageType type of image, the client should have local copies of appreciated sizes
     * @return the retrofit call
     */
    @GET("batches/{batch}/tasks/{task}/{imageType}")
    Call<ResponseBody> readImage(@Path("batch") String batch, @Path("task") String task,
                                 @Path("imageType") String imageType);

    /**
     * Download one image type from a task of a batch. The following types may exist:
     * <ul>
     * <li>so clean: original image, manual or automatic</li>
     * <li>ro0:      snippet of original image, cut out when server was able to segment a region of interest</li>
     * <li>rc0:      no longer used: segmented category data layer
     * <li>sn0:      the snippet merged with the segmentation data layer</li>
     * <li>mc0:      merged with an overlay-image</li>
     * <li>or0:      snippet with the region of interest as boolean-mask</li>
     * <li>lbp:      summary of grey values along the y-axis</li>
     * <li>tag:      editable png image from graphite, identified at server</li>
     * </ul>
     *
     * @param fermentationReadingId     id of the fermentation reading
     * @param taskId      id of the task of the reading
     * @param imageType type of image, the client should have local copies of appreciated sizes
     * @return the retrofit call
     */
    @GET("batches/{batchId}/tasks/{taskId}/{imageType}")
    Call<ResponseBody> readFermentationReadingTaskImage(@Path("batchId") String fermentationReadingId, @Path("taskId") String taskId,
                                 @Path("imageType") String imageType);

    /**
     * Get detailed info about a task
     *
     * @param batch id of the batch
     * @param task  id of the task
     * @return the retrofit call
     */
    @GET("batches/{batch}/tasks/{task}")
    Call<Task> readTask(@Path("batch") String batch, @Path("task") String task);

    /**
     * Get detailed info about all tasks in a batch
     *
     * @param batch id of the batch
     * @return the retrofit call
     */
    @GET("batches/{batch}/tasks")
    Call<List<Task>> readTasks(@Path("batch") String batch);
}
