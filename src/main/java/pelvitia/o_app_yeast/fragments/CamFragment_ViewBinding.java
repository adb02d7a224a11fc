/*
 * Looks up CamFragment's four views by id and stores them in its fields, then clears those fields
 * again on unbind. Each instance serves one target and can be unbound only once.
 */
package pelvitia.o_app_yeast.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.views.AutoFitTextureView;

public class CamFragment_ViewBinding implements Unbinder {
    private CamFragment target;

    public CamFragment_ViewBinding(CamFragment target, View source) {
        this.target = target;

        // Throws with the quoted field name in its message when the id is missing or the view is
        // of a different type.
        target.takePicture = Utils.findRequiredViewAsType(source, R.id.btnTakePicture, "field 'takePicture'", Button.class);
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.viewCamera, "field 'cameraView'", AutoFitTextureView.class);
        target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
        target.tvSharpCount = Utils.findRequiredViewAsType(source, R.id.tvSharpCount, "field 'tvSharpCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CamFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.takePicture = null;
        target.cameraView = null;
        target.tvTaskCount = null;
        target.tvSharpCount = null;
    }
}
