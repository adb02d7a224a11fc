/*
 * Declares one webhook POST whose JSON body is the crash message wrapper, sent to a fixed path
 * under the webhook base URL.
 */
package pelvitia.o_app_yeast.network.slack;

import pelvitia.o_app_yeast.network.slack.requests.SlackMessageWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SlackWebhookApiDefinitions {
	@POST("YOUR_WORKSPACE_ID/YOUR_BOT_ID/YOUR_WEBHOOK_SECRET")
	Call<Void> sendCrash(@Body SlackMessageWrapper report);
}
