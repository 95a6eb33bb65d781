// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any registry), written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A group row whose sub items BaseQuickAdapter.expand/collapse put into and take out of the list. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
