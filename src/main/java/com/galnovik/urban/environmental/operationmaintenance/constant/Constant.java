/*
 * String keys shared through one interface, with no logic. Most values repeat the constant's own
 * name. REQUEST_TYPE and CHAPTER_NAME are lower case, and COURSE_WARE_PRACTICE_RESULT_BEAN is
 * camel case, so a lookup must use the value rather than the constant's spelling.
 */
package com.galnovik.urban.environmental.operationmaintenance.constant;

public interface Constant {

    String REQUEST_TYPE = "request_type";

    String ACTIVITY_ID = "ACTIVITY_ID";
    String EXAM_ID = "EXAM_ID";
    String COURSE_TYPE = "COURSE_TYPE";
    String COURSE_ID = "COURSE_ID";
    String COURSE_DETAIL_ID = "COURSE_DETAIL_ID";
    String WARE_ID = "WARE_ID";

    String CHAPTER_NAME = "chapter_name";
    String EXERCISE_TIME = "EXERCISE_TIME";

    String WRONG_TITLE_BOOK_ID = "WRONG_TITLE_BOOK_ID";

    /**
     * 公用 ID
     */
    String ID = "ID";
    /**
     * 公用 PID
     */
    String PID = "PID";
    /**
     * 公用 学习
     */
    String LEARNING = "LEARNING";

    String TITLE_NAME = "TITLE_NAME";

    String TODO_TYPE = "TODO_TYPE";
    String TODO_ID = "TODO_ID";

    String CURRENT_REACT_NATIVE_NAME = "CURRENT_REACT_NATIVE_NAME";

    String COURSE_WARE_PRACTICE_RESULT_BEAN = "CourseWarePracticeResultBean";
    String EXAMINATION_RESULT_BEAN = "EXAMINATION_RESULT_BEAN";

    /**
     * Holds the two request method names as lower-case text, "post" and "get".
     */
    interface RequestType {
        String POST = "post";
        String GET = "get";
    }

}
