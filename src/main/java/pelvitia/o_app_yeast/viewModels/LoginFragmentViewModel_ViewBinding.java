/*
 * Fills the five view fields of a LoginFragmentViewModel from a root view and clears them again.
 * The constructor looks up each view by id and type and fails if a view is missing or of another
 * type; unbind releases them. Binding must happen before any handler that touches these views.
 */
package pelvitia.o_app_yeast.viewModels;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;

/**
 * Automatisch erstellter View-Binding-Code für die LoginFragmentViewModel-Klasse
 */
public class LoginFragmentViewModel_ViewBinding implements Unbinder {

	private LoginFragmentViewModel target;

	public LoginFragmentViewModel_ViewBinding(LoginFragmentViewModel target, View source) {
		this.target = target;

		target.tfPassword = Utils.findRequiredViewAsType(source, R.id.tfPassword, "field 'tfPassword'", EditText.class);
		target.BtnVisibility = Utils.findRequiredViewAsType(source, R.id.BtnVisibility, "field 'BtnVisibility'",
				ToggleButton.class);
		target.tfEmail = Utils.findRequiredViewAsType(source, R.id.tfEmail, "field 'tfEmail'", EditText.class);
		target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
		target.btnPWReset = Utils.findRequiredViewAsType(source, R.id.btnPWReset, "field 'btnPWReset'", Button.class);
	}

	@Override
	public void unbind() {
		final LoginFragmentViewModel _target = target;
		if (_target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes a second unbind hit the IllegalStateException above.
		target = null;

		_target.tfPassword = null;
		_target.BtnVisibility = null;
		_target.tfEmail = null;
		_target.btnLogin = null;
		_target.btnPWReset = null;
	}
}
