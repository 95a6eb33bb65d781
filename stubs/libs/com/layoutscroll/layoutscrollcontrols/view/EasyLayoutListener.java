// Stand-in for layoutscrollcontrols (com.layoutscroll, not served by any registry): the click
// listener of the rows of an EasyLayoutScroll.
package com.layoutscroll.layoutscrollcontrols.view;

import android.view.View;

public interface EasyLayoutListener {

    interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
