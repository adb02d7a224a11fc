// Stand-in for com.google.android.material.textfield.TextInputLayout (Google Maven is not reachable): only the members
// the app calls. A vertical LinearLayout that puts its hint (android:hint or setHint) on the EditText it holds.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private CharSequence mHint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        mHint = a.getText(0);
        a.recycle();
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) ((EditText) getChildAt(i)).setHint(hint);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof EditText && mHint != null) ((EditText) child).setHint(mHint);
    }
}
