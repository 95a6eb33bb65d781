/*
 * Lists the entries the operation "more" popup can report; it has one value.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation.popup;

public enum DSOperationMoreMenu {
    MY_PROJECT
}
