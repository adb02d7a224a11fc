// Stand-in for AppIntro's com.github.paolorotolo.appintro.AppIntro2 (not served by a reachable registry): only the
// members the app calls. An activity that shows the added slides one at a time in a container built in code, with
// skip, next and done buttons; done (and skip) call onDonePressed with the slide shown.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro2 extends AppCompatActivity {

    private static final String KEY_CONTAINER = "appIntroContainerId";
    private static final String KEY_CURRENT = "appIntroCurrentSlide";

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private int containerId;
    private boolean skipEnabled = true;
    private Button skipButton;
    private Button nextButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the container keeps its old id, so the restored slide finds it until addSlide replaces it.
        containerId = savedInstanceState != null ? savedInstanceState.getInt(KEY_CONTAINER) : 0;
        current = savedInstanceState != null ? savedInstanceState.getInt(KEY_CURRENT) : 0;
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        skipButton = button("SKIP", v -> onDonePressed(currentSlide()));
        nextButton = button("NEXT", v -> showSlide(current + 1));
        doneButton = button("DONE", v -> onDonePressed(currentSlide()));
        bar.addView(skipButton);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateButtons();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER, containerId);
        outState.putInt(KEY_CURRENT, current);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        return button;
    }

    /** Adds a slide; the slide at the current position is shown as soon as it is added. */
    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (slides.size() - 1 == current) {
            showSlide(current);
        } else {
            updateButtons();
        }
    }

    public void showSkipButton(boolean show) {
        skipEnabled = show;
        updateButtons();
    }

    /** Called by the done button with the slide shown (null without slides). */
    public void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        return current < slides.size() ? slides.get(current) : null;
    }

    private void showSlide(int index) {
        if (index < 0 || index >= slides.size()) {
            return;
        }
        current = index;
        getSupportFragmentManager().beginTransaction().replace(containerId, slides.get(index), "slide" + index).commit();
        updateButtons();
    }

    private void updateButtons() {
        if (skipButton == null) {
            return;
        }
        boolean last = current >= slides.size() - 1;
        skipButton.setVisibility(skipEnabled && !last ? View.VISIBLE : View.GONE);
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
