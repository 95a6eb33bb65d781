/*
 * Base for pager page fragments, adding an onStarShow hook each subclass implements.
 */
package com.galnovik.urban.environmental.protection.ui.purchase.item.detail.fragment;

import com.galnovik.bttenlibrary.base.FragmentSupport;

public abstract class FragmentViewPagerBase extends FragmentSupport {
    public abstract void onStarShow();
}
