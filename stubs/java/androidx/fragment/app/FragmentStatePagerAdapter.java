// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (Google Maven is not reachable): only the members the app
// calls. Without page recycling it behaves as FragmentPagerAdapter.
package androidx.fragment.app;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
