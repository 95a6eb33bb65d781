package com.galnovik.mvparm.util;

/**
 * 吐司：与 bttenlibrary 的 ShowToast 同一个，共用它的 Toast
 */
public class ShowToast extends com.galnovik.bttenlibrary.util.ShowToast {
}
