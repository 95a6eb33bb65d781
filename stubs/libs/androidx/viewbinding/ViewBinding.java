// Stand-in for androidx.viewbinding (not served by any registry), written from this app's binding classes.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: holds the root view of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
