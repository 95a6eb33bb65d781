package com.galnovik.urban.environmental.purchase.view.wheel.tools;

/**
 * The purchase name of the debugging assets reader, which does the work.
 */
public class AssetsUtils extends com.galnovik.urban.environmental.debugging.view.wheel.tools.AssetsUtils {
}
