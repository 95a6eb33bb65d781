/*
 * Declares a class with no fields or methods.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning;

public class OverallPlanningBean {
}
