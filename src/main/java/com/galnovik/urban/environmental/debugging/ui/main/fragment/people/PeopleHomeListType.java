/*
 * Integer codes for the list kinds, consecutive from 0: debug, operation, people.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.people;

public interface PeopleHomeListType {
    int DEBUG_TYPE = 0;
    int OPERATION_TYPE = DEBUG_TYPE + 1;
    int PEOPLE_TYPE = DEBUG_TYPE + 2;
}
