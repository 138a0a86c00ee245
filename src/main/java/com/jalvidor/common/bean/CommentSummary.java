/*
 * Summarizes comments as an int average star value, a total comment count and a list of hot tag
 * strings.
 */
package com.jalvidor.common.bean;

import java.util.List;

public class CommentSummary {
    /**
     * average_star : 0
     * hot_tags : []
     */

    private int average_star;
    /**
     * The total is a separate field, not derived from the tag list; hot_tags stays null until set,
     * since it has no default list.
     */
    private int total_comment;
    private List<String> hot_tags;


    public int getAverage_star() {
        return average_star;
    }

    public void setAverage_star(int average_star) {
        this.average_star = average_star;
    }

    public List<String> getHot_tags() {
        return hot_tags;
    }

    public void setHot_tags(List<String> hot_tags) {
        this.hot_tags = hot_tags;
    }

    public int getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(int total_comment) {
        this.total_comment = total_comment;
    }
}
