// Stand-in for com.cunoraz.tagview.Tag (not served by a reachable registry): only the fields the app uses.
package com.cunoraz.tagview;

import android.graphics.Color;

/** One chip of a TagView; the app sets its public fields before adding it. */
public class Tag {

    public int id;
    public String text;
    public int tagTextColor = Color.WHITE;
    public int layoutColor = Color.rgb(0x55, 0x8B, 0x2F);
    public int layoutColorPress = Color.rgb(0x3F, 0x6A, 0x22);
    public int deleteIndicatorColor = Color.WHITE;
    public boolean isDeletable;

    public Tag(String text) {
        this.text = text;
    }
}
