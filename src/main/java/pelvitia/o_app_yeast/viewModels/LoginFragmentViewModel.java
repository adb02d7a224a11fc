/*
 * Backs the login screen: it holds the email and password the layout binds to, checks them, and
 * sends login or password-reset requests through TokenHelper's auth service. Before any click
 * handler runs, updateContext must supply the activity and the view fields must be bound, because
 * the toasts and tfPassword are used directly. Only email, password, app_version and count go into
 * the parcel; the activity and views are transient. A successful login stores the token and email
 * and starts SplashScreenActivity, and startTutorial steps a showcase overlay through the fields
 * using count.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.res.Resources;
import android.text.InputType;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;

import butterknife.BindView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.activities.SplashScreenActivity;
import pelvitia.o_app_yeast.network.models.auth.Token;
import pelvitia.o_app_yeast.utils.Helpers;
import pelvitia.o_app_yeast.utils.NavigationHelper;
import pelvitia.o_app_yeast.utils.TokenHelper;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.dev.DevSetting;
import pelvitia.o_app_yeast.utils.dev.DevUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.Transient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Parcel
public class LoginFragmentViewModel extends BaseObservable {

	private static final String TAG = "LoginFragmentViewModel";

	/**
	 * Set by updateContext; every handler that shows a toast, dialog or showcase reads it.
	 */
	@Transient private BaseActivity context;

	@BindView(R.id.tfEmail) @Transient protected EditText tfEmail;
	@BindView(R.id.tfPassword) @Transient protected EditText tfPassword;
	@BindView(R.id.BtnVisibility) @Transient protected ToggleButton BtnVisibility;
	@BindView(R.id.btnLogin) @Transient protected Button btnLogin;
	@BindView(R.id.btnPWReset) @Transient protected Button btnPWReset;

	protected String email = "";
	protected String password = "";
	/**
	 * Sent with each token request as the app version argument.
	 */
	protected String app_version = "2.6.3";
	/**
	 * The current tutorial step, read and advanced by the showcase button; it is parcelled along
	 * with the credentials.
	 */
	protected int count;

	public LoginFragmentViewModel() {
		//If enabled: get the test user credentials from dev settings. Else: empty strings.
		if (DevUtils.provider().getBooleanSetting(DevSetting.ENABLE_LOGIN_PREFILL)) {
			email = DevUtils.provider().getStringSetting(DevSetting.LOGIN_PREFILL_EMAIL);
			password = DevUtils.provider().getStringSetting(DevSetting.LOGIN_PREFILL_PASSWORD);
		}
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void changePasswordVisibility(View view) {
		if (BtnVisibility.isChecked()) {
			tfPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			tfPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Moves the cursor to the end of the text after the input type is replaced.
		tfPassword.setSelection(tfPassword.length());
	}

	public void updateContext(BaseActivity context) {
		this.context = context;
	}

	/**
	 * Starts a login when the keyboard sends Enter on key down or the Done action; with a null
	 * event, only actionId counts. It returns false so the editor still runs its own handling of
	 * the action.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean was_server_action = false;
		if (event != null) {
			was_server_action = (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
		}
		was_server_action = was_server_action || actionId == EditorInfo.IME_ACTION_DONE;
		if (was_server_action) {
			doLoginAttempt(null);
		}
		return false;
	}

	public static boolean isEmailValid(String email) {
		// An empty string does not match, so an untouched field fails here.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isPasswordValid(String password) {
		// Any non-empty string passes; there is no length or content rule.
		return null != password && !password.isEmpty();
	}

	/**
	 * Checks the network and then the email before asking the server to send a reset mail. The
	 * inbox toast appears as soon as the email is non-empty, before the request answers. An
	 * unsuccessful response adds an error toast, and a failed call adds a backend-error toast.
	 */
	public void doPasswordReset(View view) {
		final Resources res = context.getResources();
		if (!Helpers.manager().isNetworkOnline()) {
			String no_network_msg = res.getString(R.string.noNetwork);
			Toast.makeText(context, no_network_msg, Toast.LENGTH_SHORT).show();
			return;
		}
		if (email.isEmpty()) {
			String enter_email_msg = res.getString(R.string.fillEmail);
			Toast.makeText(context, enter_email_msg, Toast.LENGTH_SHORT).show();
			return;
		} else {
			String email_send_msg = res.getString(R.string.checkInbox);
			Toast.makeText(context, email_send_msg, Toast.LENGTH_SHORT).show();
		}
		TokenHelper.manager().authServiceInterface.passwordReset(email).enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				if (!response.isSuccessful()) {
					String invalid_email_msg = res.getString(R.string.emailError);
					Toast.makeText(context, invalid_email_msg, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<Void> call, Throwable throwable) {
				String no_network_msg = res.getString(R.string.backendError);
				Toast.makeText(context, no_network_msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Runs from the button or from onEditorAction, which passes a null view. The checks go
	 * network, then email format, then password; the first failure shows its toast and stops, and
	 * an empty password also clears the field.
	 */
	public void doLoginAttempt(View view) {
		final Resources res = context.getResources();

		if (!Helpers.manager().isNetworkOnline()) {
			String no_network_msg = res.getString(R.string.noNetwork);
			Toast.makeText(context, no_network_msg, Toast.LENGTH_SHORT).show();
			return;
		}

		if (!isEmailValid(email)) {
			String invalid_email_msg = res.getString(R.string.invalidEmail);
			Toast.makeText(context, invalid_email_msg, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!isPasswordValid(password)) {
			String invalid_password_msg = res.getString(R.string.invalidPassword);
			Toast.makeText(context, invalid_password_msg, Toast.LENGTH_SHORT).show();
			tfPassword.setText("");
			password = "";
			return;
		}

		// The request is built with the current email and password values, so clearing the
		// password field right after enqueueing does not change what is sent.
		TokenHelper.manager().authServiceInterface.getToken("password", email, password, app_version).enqueue(new Callback<Token>() {
			@Override
			public void onResponse(Call<Token> call, Response<Token> response) {
				if (response.isSuccessful()) {
					Log.d(TAG, "response successful");
					Token token = response.body();
					TokenHelper.manager().fromToken(token);
					// Reads the email field when the response arrives, not when the request was
					// made.
					UserHelper.manager().putEmail(email);
					NavigationHelper.manager().startActivity(SplashScreenActivity.class);
				} else {
					// A response whose status message contains FORBIDDEN gets a dialog instead of
					// the invalid-credentials toast, and the password field is left as it is.
					if (response.message().contains("FORBIDDEN")) {
						new AlertDialog.Builder(context)
								.setTitle(R.string.dialogLoginExpiredTitle)
								.setMessage(R.string.dialogLoginExpiredBody)
								.setPositiveButton(R.string.ok, null)
								.show();
					} else {
						Log.d(TAG, response.message());
						String invalid_email_or_pw = res.getString(R.string.invalidEmailOrPass);
						Toast.makeText(context, invalid_email_or_pw, Toast.LENGTH_SHORT).show();
						tfPassword.setText("");
					}
				}
			}

			@Override
			public void onFailure(Call<Token> call, Throwable throwable) {
				Log.e(TAG, "Error occurred", throwable);
			}
		});
		// The plain-text password is dropped as soon as the request is queued; the field text
		// itself is cleared only on a failed check or a rejected login.
		password = "";
	}

	/**
	 * First shows an overlay with no target; each press of its button then spotlights the next
	 * view based on count and increments it. Counts 0 to 3 cover email, password, login and reset,
	 * and count 4 hides the overlay. Because count is never reset here, a later call resumes from
	 * wherever count stopped, and presses past 4 match no case.
	 */
	public void startTutorial() {
		final ShowcaseView showcaseView;

		// sets the alignment of the buttons and the gravity
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		p.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Turns 12 dp into pixels: density 2.0 gives 24 px and 1.5 gives 18 px, and intValue drops
		// any fraction.
		int margin = Float.valueOf(12 * context.getResources().getDisplayMetrics().density).intValue();
		p.setMargins(margin, margin, margin, margin);

		// setup the screen
		showcaseView = new ShowcaseView.Builder(context)
				.withMaterialShowcase()
				.setTarget(Target.NONE)
				.singleShot(1L)
				.setContentTitle(R.string.tutorial_login_fragment_mainTitle)
				.setContentText(R.string.tutorial_login_fragment_mainMessage)
				.blockAllTouches()
				.build();
		showcaseView.setButtonPosition(p);
		showcaseView.setStyle(R.style.CustomShowcaseThemeIntro);
		showcaseView.setButtonText(context.getString(R.string.tutorial_buttonNext));
		showcaseView.overrideButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first press switches from the intro style to the normal style; later presses
				// apply the same style again.
				showcaseView.setStyle(R.style.CustomShowcaseTheme);
				switch (count) {
					case 0:
						showcaseView.setShowcase(new ViewTarget(tfEmail), true);
						showcaseView.setContentTitle(context.getString(R.string.tutorial_login_fragment_mailText));
						showcaseView.setContentText("");
						showcaseView.setButtonText(context.getString(R.string.tutorial_buttonNext));
						break;
					case 1:
						showcaseView.setShowcase(new ViewTarget(tfPassword), true);
						showcaseView.setContentTitle(context.getString(R.string.tutorial_login_fragment_passwordText));
						showcaseView.setButtonText(context.getString(R.string.tutorial_buttonNext));
						break;
					case 2:
						showcaseView.setShowcase(new ViewTarget(btnLogin), true);
						showcaseView.setContentTitle(context.getString(R.string.tutorial_login_fragment_loginTitle));
						showcaseView.setContentText(context.getString(R.string.tutorial_login_fragment_loginText));
						showcaseView.setButtonText(context.getString(R.string.tutorial_buttonNext));
						break;
					case 3:
						showcaseView.setShowcase(new ViewTarget(btnPWReset), true);
						showcaseView.setContentTitle(context.getString(R.string.tutorial_login_fragment_pswResText));
						showcaseView.setContentText("");
						showcaseView.setButtonText(context.getString(R.string.tutorial_buttonClose));
						break;
					case 4:
						showcaseView.setButtonText(context.getString(R.string.tutorial_buttonClose));
						showcaseView.hide();
						break;
				}
				count++;
			}
		});
	}

	/**
	 * Opens the find-out-more address, taken from string resources, in a browser through the
	 * activity.
	 */
	public void findOutMore(View view) {
		String findOutMoreUrl = context.getResources().getString(R.string.url_FindOutMore);
		context.startWebBrowser(findOutMoreUrl);
	}
}
