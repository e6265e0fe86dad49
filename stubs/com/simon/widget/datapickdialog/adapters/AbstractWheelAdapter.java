// Stand-in for the com.simon wheel widget (private module, not served by any registry):
// the items of a WheelView.
package com.simon.widget.datapickdialog.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractWheelAdapter {
    public abstract int getItemsCount();

    /** The view of item index, reusing convertView when it is given. */
    public abstract View getItem(int index, View convertView, ViewGroup parent);
}
