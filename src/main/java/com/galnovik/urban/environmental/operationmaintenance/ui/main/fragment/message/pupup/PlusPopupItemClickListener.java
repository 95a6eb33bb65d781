/*
 * Contract for reporting which entry of the plus popup was tapped.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.message.pupup;

public interface PlusPopupItemClickListener {

    void onPlusPopupItemClick(int position);
}
