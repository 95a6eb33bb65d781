/*
 * Empty marker event: it carries no data, so only its type matters.
 */
package com.galnovik.urban.environmental.protection.eventbus;

public class UpdateContactListEvent implements Event {
}
