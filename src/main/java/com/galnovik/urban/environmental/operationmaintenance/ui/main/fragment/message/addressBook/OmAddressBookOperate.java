/*
 * Declares an empty class with no fields or methods.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.message.addressBook;

public class OmAddressBookOperate {
}
