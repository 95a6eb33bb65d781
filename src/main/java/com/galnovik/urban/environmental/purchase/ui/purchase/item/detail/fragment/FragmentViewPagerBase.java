/*
 * Base for the item-detail view-pager fragments, requiring onStarShow, where FragmentHost starts
 * loading.
 */
package com.galnovik.urban.environmental.purchase.ui.purchase.item.detail.fragment;

import com.galnovik.bttenlibrary.base.FragmentSupport;

/**
 * 带viewpager的fragment的父类
 */

public abstract class FragmentViewPagerBase extends FragmentSupport {
    public abstract void onStarShow();
}
