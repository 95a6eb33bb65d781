/*
 * One-method callback taking a string; the privacy dialog implements it to open the privacy
 * agreement.
 */
package com.galnovik.urban.environmental.protection.welcome;

public interface ITextListener {
    void onClickText(String str);
}
