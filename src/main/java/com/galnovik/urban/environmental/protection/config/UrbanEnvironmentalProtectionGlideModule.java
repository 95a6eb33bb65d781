/*
 * Registers the app's Glide module with default options, which enables Glide's annotation-based
 * API.
 */
package com.galnovik.urban.environmental.protection.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class UrbanEnvironmentalProtectionGlideModule extends AppGlideModule {
}
