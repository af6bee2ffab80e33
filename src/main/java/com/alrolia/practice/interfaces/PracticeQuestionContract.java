/*
 * One provider serves both presenters. Its default methods route loadQuestionInfos and
 * uploadAnswer to loadQuestions and submitAnswer, so an implementation writes getRecordId and the
 * practice methods, plus any other methods the parent contracts declare.
 */
package com.alrolia.practice.interfaces;

import com.alrolia.examination.interfaces.QuestionEditContract;
import com.alrolia.examination.interfaces.QuestionInfoContract;
import com.alrolia.question.QuestionInfo;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The questions of a practice: shown by QuestionInfoPresenter and answered through
 * QuestionEditPresenter, answer by answer.
 */
public interface PracticeQuestionContract {

    interface Provider extends QuestionInfoContract.Provider, QuestionEditContract.Provider {

        Single<Long> getRecordId();

        Single<List<QuestionInfo>> loadQuestions();

        Completable submitAnswer(QuestionInfo questionInfo);

        @Override
        default Single<List<QuestionInfo>> loadQuestionInfos() {
            return loadQuestions();
        }

        @Override
        default Completable uploadAnswer(QuestionInfo question) {
            return submitAnswer(question);
        }

        /** A practice is handed in answer by answer: there is nothing more to hand in. */
        @Override
        default Single<Integer> commit() {
            // The Single fails when subscribed rather than the call throwing, so a caller sees
            // this in its error handler.
            return Single.error(new UnsupportedOperationException());
        }

        /** A practice has no time limit. */
        @Override
        default Single<Long> getDuration() {
            return null;
        }
    }
}
