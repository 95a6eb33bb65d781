/*
 * Receives the results of the verification module's two phases; the switch-phase methods default
 * to doing nothing, so implementers can leave them out.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation;

public interface DebugSystemToOperationVerificationCallback {


    void onObtainingAccessTokenSuccess();

    void onObtainingAccessTokenFailed(String reason);

    default void onChangeSystemToOperationSuccess() {

    }

    default void onChangeSystemToOperationFailed(String reason) {

    }

}
