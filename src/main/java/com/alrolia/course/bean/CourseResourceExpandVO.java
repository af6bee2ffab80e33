/*
 * Pairs a resource list with a push state; the list getter never returns null and strips null
 * entries before returning.
 */
package com.alrolia.course.bean;

import com.alrolia.ajzbase.bean.CommonBaseVO;

import java.util.Collections;
import java.util.List;

public class CourseResourceExpandVO extends CommonBaseVO {

    private List<CourseResourceVO> resourceList;

    private int pushState;

    public CourseResourceExpandVO(List<CourseResourceVO> resourceList, int pushState) {
        this.resourceList = resourceList;
        this.pushState = pushState;
    }

    public int getPushState() {
        return pushState;
    }

    public List<CourseResourceVO> getResourceList() {
        if (resourceList == null) {
            resourceList = Collections.emptyList();
        }
        // Nulls are removed in place from the same list passed to the constructor, so the caller's
        // list changes too; on the empty default nothing happens.
        resourceList.removeAll(Collections.singleton(null));
        return resourceList;
    }
}
