/*
 * Plain holder for one choice question's title, answer, multiple-choice and selected flags, and a
 * subans string, with no logic beyond getters and setters.
 */
package com.mcxtzhang.indexlib.bean.om;

public class CourseExerciseChoiceQuestionBean {

    private String title;
    private String answer;
    private boolean isMultipleChoice;
    private boolean isSelect;
    private String subans;

    /**
     * Leaves the strings null and both flags false.
     */
    public CourseExerciseChoiceQuestionBean() {
    }

    /**
     * Arguments follow the field order, and the two booleans sit next to each other, so swapping
     * isMultipleChoice and isSelect still compiles.
     */
    public CourseExerciseChoiceQuestionBean(String title, String answer, boolean isMultipleChoice, boolean isSelect,String subans) {
        this.title = title;
        this.answer = answer;
        this.isMultipleChoice = isMultipleChoice;
        this.isSelect = isSelect;
        this.subans = subans;
    }

    public String getSubans() {
        return subans;
    }

    public void setSubans(String subans) {
        this.subans = subans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    /**
     * The setter drops the is prefix of the field it writes.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
