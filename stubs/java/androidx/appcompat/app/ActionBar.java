// Stand-in for androidx.appcompat.app.ActionBar (Google Maven is not reachable): only the members the app calls.
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void setTitle(CharSequence title);
}
