/*
 * Shows an intro slide tutorial at full screen brightness and opens the home screen when the user
 * presses done. It picks one of two slide sets based on the user's manual-count setting. Slides
 * are added in onCreate after the base setup, so the order of the calls here is the order shown.
 */
package pelvitia.o_app_yeast.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntro2Fragment;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.utils.NavigationHelper;
import pelvitia.o_app_yeast.utils.UserHelper;

/**
 * Initial tutorial with sample images
 */
public class TutorialSlidesActivity extends AppIntro2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A value of 1 is the maximum brightness override, and it applies only to this window.
        lp.screenBrightness = 1;
        getWindow().setAttributes(lp);
        // With manual counting on, only the two manual-count slides appear; otherwise the six
        // general slides do. Each slide has an empty title and takes its text from a string
        // resource.
        if (UserHelper.manager().getManualCount()) {
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlideManCount), R.drawable.tutorial_mancount_wo_other, Color.DKGRAY));
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlideManCount2), R.drawable.tutorial_mancount2_wo_other, Color.DKGRAY));
            // The skip button is hidden in both branches, so the user must page through to the
            // end.
            showSkipButton(false);
        } else {
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlide1), R.drawable.tutorial_1, Color.DKGRAY));
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlide2), R.drawable.tutorial_2, Color.DKGRAY));
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlide3), R.drawable.tutorial_3, Color.DKGRAY));
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlide4), R.drawable.tutorial_4, Color.DKGRAY));
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlide5), R.drawable.tutorial_5_arrows, Color.DKGRAY));
            addSlide(AppIntro2Fragment.newInstance("", getString(R.string.tutorialSlide6), R.drawable.tutorial_6_arrows, Color.DKGRAY));
            showSkipButton(false);
        }
    }

    @Override
    public void onDonePressed(Fragment fragment) {
        // The base handling runs first, then the home activity is started through the shared
        // navigation helper.
        super.onDonePressed(fragment);
        NavigationHelper.manager().startActivity(HomeActivity.class);
    }
}
