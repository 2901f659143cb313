/*
 * A plain serializable record of one day matter. It is carried whole between screens and filled by
 * the database and by the edit screen. Every field is boxed and starts null, so a matter that has
 * never been saved is known by its null id.
 */
package com.gallevio.daysmatter;

import java.io.Serializable;

/**
 * A day matter: a titled date in a category. Passed between screens in Intents under
 * "day_matter".
 */
public final class DayMatter implements Serializable {
    /**
     * A fixed value, so the Serializable form read back from an Intent does not depend on a
     * computed class hash.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private String matter;
    /** Epoch milliseconds. */
    private Long date;
    private String category;
    /**
     * Holds 1 for the pinned matter shown on the board and 0 otherwise. EditDayMatter compares it
     * with 1 when drawing the pin button.
     */
    private Integer top;
    private Integer sort;
    private String remarks;

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getMatter() {
        return matter;
    }

    public final void setMatter(String matter) {
        this.matter = matter;
    }

    public final Long getDate() {
        return date;
    }

    public final void setDate(Long date) {
        this.date = date;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final Integer getTop() {
        return top;
    }

    public final void setTop(Integer top) {
        this.top = top;
    }

    public final Integer getSort() {
        return sort;
    }

    public final void setSort(Integer sort) {
        this.sort = sort;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
