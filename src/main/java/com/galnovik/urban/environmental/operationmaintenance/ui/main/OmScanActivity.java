/*
 * Empty activity with no behaviour beyond AppCompatActivity's defaults.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main;

import androidx.appcompat.app.AppCompatActivity;

public class OmScanActivity extends AppCompatActivity {
}
