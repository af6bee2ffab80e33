/*
 * Defines the lesson resource screen's contract. The provider has two separate single-result
 * requests: the lesson's resources, and an integer push-exercise flag for the lesson. The view
 * gets an expanded resource object or the empty state.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseResourceExpandVO;
import com.alrolia.course.bean.CourseResourceVO;

import io.reactivex.Single;

import java.util.List;

public interface ICourseLessonResourceContract {

    interface View
            extends IRxLifecycleView {

        void showResources(CourseResourceExpandVO resources);

        void showEmpty();
    }

    interface Presenter {

        void loadResources(long courseId, long lessonId);
    }

    interface Provider {

        Single<List<CourseResourceVO>> getResources(
                long courseId,
                long lessonId
        );

        Single<Integer> getPushExerciseFlag(long lessonId);
    }
}
