/*
 * Codes 0 to 3 select which list a child page shows and are sent as the request's type string.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child;

public interface ToolsProjectInfoChildType {
    int TOOLS_ISSUE_TYPE = 0;
    int DEVICE_ISSUE_TYPE = 1;
    int TOOLS_RECEIVE_TYPE = 2;
    int DEVICE_RECEIVE_TYPE = 3;
}
