/*
 * Declares an empty class with no fields or methods.
 */
package com.galnovik.urban.environmental.protection.ui.supplier;

public class AcMessageNotificationSearch {
}
