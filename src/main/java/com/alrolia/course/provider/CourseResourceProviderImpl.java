/*
 * Loads a lesson's task resources and keeps only the usable ones, returning a new list in server
 * order. A separate method fetches a lesson's push-exercise flag.
 */
package com.alrolia.course.provider;

import android.text.TextUtils;

import com.alrolia.course.bean.CourseResourceVO;
import com.alrolia.course.interfaces.IAPIResource;
import com.alrolia.course.interfaces.ICourseLessonResourceContract;
import com.alrolia.network.API;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseResourceProviderImpl implements ICourseLessonResourceContract.Provider {

    @Override
    public Single<List<CourseResourceVO>> getResources(long courseId, long lessonId) {
        return API.BUSINESS.create(IAPIResource.class)
                .fetchStudentLessonTaskList(courseId, lessonId)
                .map(courseResourceVOS -> {
                    // Null entries are removed first so the loop below can call getters without a
                    // null check. This changes the received list itself.
                    courseResourceVOS.removeAll(Collections.singleton(null));
                    // 去掉没有地址和 PREPARE_TEACH 类型的资源
                    List<CourseResourceVO> list = new ArrayList<>();
                    for (CourseResourceVO vo : courseResourceVOS) {
                        // TextUtils.isEmpty treats null and "" alike, and TextUtils.equals is
                        // null-safe. A resource with a null subassembly type is therefore kept as
                        // long as it has an upload address.
                        if (!TextUtils.isEmpty(vo.getUploadAddress()) && !TextUtils.equals("PREPARE_TEACH", vo.getSubassemblyType())) {
                            list.add(vo);
                        }
                    }
                    return list;
                });
    }

    @Override
    public Single<Integer> getPushExerciseFlag(long lessonId) {
        // The push-exercise flag value from the server, passed on as is.
        return API.BUSINESS.create(IAPIResource.class)
                .fetchPushExerciseFlag(lessonId);
    }

}
