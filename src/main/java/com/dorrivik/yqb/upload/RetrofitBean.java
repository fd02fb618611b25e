/*
 * Holds a total count, an incomplete-results flag and a list of clipboard items. The count and the
 * flag have setters and may be null, while the list has only a getter.
 */
package com.dorrivik.yqb.upload;

import android.content.ClipData;

import java.util.ArrayList;
import java.util.List;

public class RetrofitBean {
    private Integer total_count;
    private Boolean incompleteResults;
    /**
     * Starts empty, and getItems returns this same list, so callers fill or clear it in place
     * rather than replacing it.
     */
    private List<ClipData.Item> items = new ArrayList<>();

    public Integer getTotalCount() {
        return total_count;
    }

    public void setTotalCount(Integer total_count) {
        this.total_count = total_count;
    }

    public Boolean getIncompleteResults() {
        return incompleteResults;
    }

    public void setIncompleteResults(Boolean incompleteResults) {
        this.incompleteResults = incompleteResults;
    }

    public List<ClipData.Item> getItems() {
        return items;
    }
}
