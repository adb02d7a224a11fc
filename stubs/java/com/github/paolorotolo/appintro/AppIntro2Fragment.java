// Stand-in for AppIntro's com.github.paolorotolo.appintro.AppIntro2Fragment (not served by a reachable registry): only
// the members the app calls. One slide: title, image and description on a background colour, built in code.
package com.github.paolorotolo.appintro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntro2Fragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "imageDrawable";
    private static final String ARG_BG_COLOR = "bgColor";

    public static AppIntro2Fragment newInstance(CharSequence title, CharSequence description, int imageDrawable, int bgColor) {
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_DESCRIPTION, description);
        args.putInt(ARG_IMAGE, imageDrawable);
        args.putInt(ARG_BG_COLOR, bgColor);
        AppIntro2Fragment fragment = new AppIntro2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This stub builds the slide's views in code, with a fixed 16 dp padding and white text, while
     * the AppIntro library inflates a layout resource for each slide.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(args.getInt(ARG_BG_COLOR, Color.DKGRAY));

        TextView title = text(context, args.getCharSequence(ARG_TITLE), 24);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);

        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (args.getInt(ARG_IMAGE) != 0) {
            image.setImageResource(args.getInt(ARG_IMAGE));
        }
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        layout.addView(text(context, args.getCharSequence(ARG_DESCRIPTION), 16));
        return layout;
    }

    /** A centred white text, gone when empty. */
    private static TextView text(Context context, CharSequence value, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return view;
    }
}
