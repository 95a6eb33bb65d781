/*
 * Holds one value string and one score string, set in the constructor, plus three independent
 * boolean flags that callers set afterwards.
 */
package com.galnovik.urban.environmental.debugging.bean;

public class DebugSystemIndexResultItemsBean {
    /**
     * Each of the three flags starts false and is set on its own; nothing keeps them mutually
     * exclusive.
     */
    private boolean isMax;

    private boolean isEqulas;

    private boolean isMin;

    /**
     * Package-private, so code in this package can change value and score directly without calling
     * the setters.
     */
    String value;

    String score;
    public DebugSystemIndexResultItemsBean(String value, String score) {
        this.value = value;
        this.score= score;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public boolean isEqulas() {
        return isEqulas;
    }

    public void setEqulas(boolean equlas) {
        isEqulas = equlas;
    }

    public boolean isMin() {
        return isMin;
    }

    public void setMin(boolean min) {
        isMin = min;
    }

    public String getValue() {
        return value;
    }

    public String getScore() {
        return score;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
