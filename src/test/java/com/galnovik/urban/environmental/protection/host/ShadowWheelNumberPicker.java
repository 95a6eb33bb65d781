package com.galnovik.urban.environmental.protection.host;

import android.widget.NumberPicker;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinearLayout;

/**
 * Part of the host, not of the app: Robolectric's own NumberPicker shadow keeps the displayed values and the change
 * listener to itself, so a wheel shows its position ("126") instead of its item ("2026年") and a turned wheel tells
 * nobody. This shadow in its place lets the platform's NumberPicker do both, as on a device. Registered in
 * robolectric.properties.
 */
@Implements(NumberPicker.class)
public class ShadowWheelNumberPicker extends ShadowLinearLayout {
}
