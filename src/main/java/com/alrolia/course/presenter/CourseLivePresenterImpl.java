/*
 * Drives a live lesson screen through a chain of asynchronous requests. loadRoomInfo fetches room
 * meta info and creates the room in parallel. Its room id then drives loadLiveInfo, which starts
 * both the "ali_mqtt" token request, whose credentials open the MQTT connection, and the
 * room-state check. Once connected, two topics built from the live info's MQTT settings are
 * subscribed, and incoming messages become class-state changes or exercise pushes. The video
 * channel is joined at most once, guarded by mJoinedChannel, either from room state 2 or from a
 * class-begin message; later token fetches only update the token.
 */
package com.alrolia.course.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alrolia.course.bean.CourseLessonQuestionSubVO;
import com.alrolia.course.bean.CourseLiveAuthVO;
import com.alrolia.course.bean.CourseLiveInfoVO;
import com.alrolia.course.bean.CourseLiveMqttAuthVO;
import com.alrolia.course.bean.CourseLiveMqttDataVO;
import com.alrolia.course.bean.CourseLiveMqttHeaderVO;
import com.alrolia.course.bean.CourseLiveMqttVO;
import com.alrolia.course.bean.CourseLiveSignalVO;
import com.alrolia.course.bean.CourseRoomMetaInfoVO;
import com.alrolia.course.interfaces.ICourseLiveContract;
import com.alrolia.course.provider.CourseLiveProviderImpl;
import com.alrolia.enhance.rxjava.function.Zip2;
import com.alrolia.mqtt.IMqttConnection;
import com.alrolia.mqtt.MqttConnectionManager;
import com.alrolia.network.APICodeException;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 直播Presenter实现
 */
public class CourseLivePresenterImpl implements ICourseLiveContract.Presenter {

    /**
     * Receives every result, error and state change, and supplies the lifecycle transformer each
     * request is composed with.
     */
    private ICourseLiveContract.View mView;

    /**
     * Room id returned by createRoom in loadRoomInfo; it stays 0 until that succeeds, so getRoomId
     * and token requests made earlier use 0.
     */
    private long mRoomId;
    /**
     * Set by loadLiveInfo; setupMqttConnection and fetchAgoraAuth both read its supporter config,
     * so they must run after it is stored.
     */
    private CourseLiveInfoVO mLiveInfo;
    /**
     * First entry of the meta list from loadRoomInfo; stays null when the list is empty, and
     * handleRoomMeta then does nothing.
     */
    private CourseRoomMetaInfoVO mRoomMetaInfoVO;
    private CourseLiveAuthVO mAuth;
    private MqttConnectionManager mMqttManager;

    /**
     * Set true just before joinChannel is first called, so later fetchAgoraAuth successes only
     * update the token and neither handleRoomMeta nor setClassState(2) starts another fetch.
     */
    private boolean mJoinedChannel = false;

    /**
     * Filled from the "ali_mqtt" token response and read by setupMqttConnection; empty until
     * loadMqttAuth succeeds.
     */
    private String mMqttUserName = "";
    private String mMqttPassword = "";
    /**
     * Full topic names (parent plus suffix) set in subscribeTopics and unsubscribed in release;
     * empty strings before the first subscription.
     */
    private String mPublishTopic = "";
    private String mSubscribeTopic = "";
    private ICourseLiveContract.Provider provider;

    /**
     * Creates its own provider; no request is sent until loadRoomInfo is called.
     */
    public CourseLivePresenterImpl(ICourseLiveContract.View view) {
        this.mView = view;
        provider = new CourseLiveProviderImpl();
    }

    @Override
    public long getRoomId() {
        return mRoomId;
    }

    /**
     * 设置MQTT连接
     */
    private void setupMqttConnection() {
        // Runs only after loadLiveInfo and loadMqttAuth; when the config or MQTT info is missing
        // it returns early, leaving mMqttManager null so release does nothing.
        if (mLiveInfo == null || mLiveInfo.getSupporterConf() == null) return;
        final CourseLiveInfoVO.MqttInfoVO mqttInfo = mLiveInfo.getSupporterConf().getMQTT_INFO();
        if (mqttInfo == null) return;
        MqttConnectionManager.Builder builder = new MqttConnectionManager.Builder();
        builder.setHost(mqttInfo.getHost());
        builder.setUsername(mMqttUserName);
        builder.setPassword(mMqttPassword);
        builder.setClientId(mqttInfo.getClientId());
        // Builds a persistent session with automatic reconnection off, a keep-alive interval of 3
        // and no SSL, using the credentials stored by loadMqttAuth.
        builder.setCleanSession(false);
        builder.setAutoReconnect(false);
        builder.setKeepAliveInterval(3);
        builder.setSsl(false);
        mMqttManager = builder.build();
        mMqttManager.connect(Utils.getApp());
        // Both this listener's onConnectSuccess and the connect listener's onSuccess call
        // subscribeTopics, which recomputes the topic names and subscribes again each time.
        mMqttManager.setCallBackListener(new IMqttConnection.IClientCallBackListener() {
            @Override
            public void onConnectSuccess() {
                Log.e("MQTT", "MQTT connectSuccess");
                subscribeTopics(mqttInfo);
            }

            @Override
            public void onReconnecting() {

            }

            @Override
            public void onReconnected() {

            }

            @Override
            public void onConnectionLost() {
                // Loss and failure are only forwarded to the view; since auto-reconnect is off,
                // nothing here reconnects.
                mView.onConnectionLost();
            }

            @Override
            public void onConnectionFailed() {
                mView.onConnectionFailed();
            }

            @Override
            public void messageArrived(String s, MqttMessage message) {
                // Messages with an empty topic or no payload are dropped; the payload bytes are
                // decoded with the platform default charset.
                if (TextUtils.isEmpty(s) || message.getPayload() == null) {
                    return;
                }
                String msg = new String(message.getPayload());
                handleMqttMessage(message.getQos(), msg);
            }
        });
        mMqttManager.setConnectListener(new IMqttConnection.IClientConnectListerner() {
            @Override
            public void onSuccess() {
                subscribeTopics(mqttInfo);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取声网的Auth信息
     */
    private void fetchAgoraAuth() {
        // Requests the "agora_live" token for the current room; used from handleRoomMeta and
        // setClassState(2).
        provider.getLiveToken(mRoomId, "agora_live", true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty response is ignored silently and mJoinedChannel stays false, so
                        // a later state-2 trigger can try again.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        mAuth = new Gson().fromJson(s, CourseLiveAuthVO.class);
                        // The channel number becomes the channel name string, and the desktop id
                        // string is parsed to an int for the last joinChannel argument.
                        String appId = mLiveInfo.getSupporterConf().getLIVE_INFO().getAgoraAppId();
                        int channel = mLiveInfo.getSupporterConf().getLIVE_INFO().getChannel();
                        if (!mJoinedChannel) {
                            mJoinedChannel = true;
                            mView.joinChannel(appId, mAuth.getUser(), String.valueOf(channel), Integer.parseInt(mAuth.getDesktop().getId()));
                        } else {
                            mView.updateToken(mAuth.getUser());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Error reporting shared by every request here: API errors keep their own
                        // code, any other throwable is shown with code 403 and its message.
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(403, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取直播平台信息
     *
     * @param liveId liveId
     */
    private void loadLiveInfo(long liveId) {
        // Second step of the chain, called from loadRoomInfo with the room id just created.
        provider.getLiveInfo(liveId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<CourseLiveInfoVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(CourseLiveInfoVO courseLiveInfoVO) {
                        if (courseLiveInfoVO == null) {
                            return;
                        }
                        // Stored before the next two calls because both paths read mLiveInfo; the
                        // MQTT auth request and the room-state handling then proceed
                        // independently.
                        mLiveInfo = courseLiveInfoVO;
                        loadMqttAuth(mRoomId);
                        handleRoomMeta(mRoomMetaInfoVO);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(403, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取MQTT认证信息
     *
     * @param roomId roomId
     */
    private void loadMqttAuth(long roomId) {
        // Requests the "ali_mqtt" token, whose JSON carries the MQTT user name and password.
        provider.getLiveToken(roomId, "ali_mqtt", true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(String mqttAuthJson) {
                        if (TextUtils.isEmpty(mqttAuthJson)) {
                            return;
                        }
                        CourseLiveMqttAuthVO auth = new Gson().fromJson(mqttAuthJson, CourseLiveMqttAuthVO.class);
                        mMqttUserName = auth.getUserName();
                        mMqttPassword = auth.getPassword();
                        // The credentials must be in the fields first, since setupMqttConnection
                        // copies them into the builder.
                        setupMqttConnection();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(403, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 加载上课信息
     *
     * @param lessonId lessonId
     */
    @Override
    public void loadRoomInfo(long lessonId) {
        mView.showLoading();
        // The id list holds the lesson id twice, e.g. lesson 42 sends ["42", "42"]; only the first
        // returned meta entry is kept.
        List<String> roomIdGroup = new ArrayList<>(Arrays.asList(String.valueOf(lessonId), String.valueOf(lessonId)));
        // Meta info and room creation run together; the zip emits only when both succeed and fails
        // on the first error, reaching onError.
        Single.zip(provider.getRoomMetaInfos(roomIdGroup), provider.createRoom(String.valueOf(lessonId), ""), Zip2.<List<CourseRoomMetaInfoVO>, Long>create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<Zip2<List<CourseRoomMetaInfoVO>, Long>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Zip2<List<CourseRoomMetaInfoVO>, Long> zip2) {
                        // A missing part ends the chain without an error or any view update.
                        if (zip2 == null || zip2.first == null || zip2.second == null) {
                            return;
                        }
                        if (!zip2.first.isEmpty()) {
                            mRoomMetaInfoVO = zip2.first.get(0);
                        }
                        // The created room id feeds loadLiveInfo and every later token request.
                        mRoomId = zip2.second;
                        loadLiveInfo(mRoomId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(403, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 刷新Agora授权信息
     */
    @Override
    public void refreshAgoraAuth() {
        // Fetches a fresh token without touching mAuth or mJoinedChannel, so it only ever updates
        // the token and never joins the channel.
        provider.getLiveToken(mRoomId, "agora_live", true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(mView.bindToLifecycle())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(String agoraAuthJson) {

                        CourseLiveAuthVO auth = null;
                        // An empty response or JSON that parses to null is reported as code -1
                        // with an empty message.
                        if (!TextUtils.isEmpty(agoraAuthJson)) {
                            auth = new Gson().fromJson(agoraAuthJson, CourseLiveAuthVO.class);
                        }
                        if (auth != null) {
                            mView.updateToken(auth.getUser());
                        } else {
                            mView.showError(-1, "");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof APICodeException) {
                            mView.showError(((APICodeException) throwable).getCode(), throwable.getMessage());
                        } else {
                            mView.showError(403, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 释放连接
     */
    @Override
    public void release() {
        // Acts only after setupMqttConnection built a manager; topics are unsubscribed before
        // disconnecting, and are still empty strings if subscribeTopics never ran.
        if (mMqttManager != null) {
            mMqttManager.unsubscribe(mSubscribeTopic);
            mMqttManager.unsubscribe(mPublishTopic);
            mMqttManager.disconnect();
        }
    }

    /**
     * 订阅Topic
     *
     * @param mqttInfo mqttInfo
     */
    private void subscribeTopics(CourseLiveInfoVO.MqttInfoVO mqttInfo) {
        // Names are plain concatenation, e.g. parent "room/" and suffix "pub" give "room/pub"; the
        // publish topic is subscribed at QoS 1, the subscribe topic at QoS 0, and results are only
        // logged.
        mPublishTopic = mqttInfo.getParentTopic() + mqttInfo.getPublishTopic();
        mSubscribeTopic = mqttInfo.getParentTopic() + mqttInfo.getSubscribeTopic();
        mMqttManager.subscribe(mPublishTopic, 1, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.e("MQTT", "mPublishTopic onSuccess");
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                Log.e("MQTT", "mPublishTopic onFailure");
            }
        });
        mMqttManager.subscribe(mSubscribeTopic, 0, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken iMqttToken) {
                Log.e("MQTT", "mSubscribeTopic onSuccess");
            }

            @Override
            public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                Log.e("MQTT", "mSubscribeTopic onFailure");
            }
        });
    }

    /**
     * Always pushes the state to the view; only state 2 with no channel joined yet starts the
     * token fetch, and every other case, including state 2 after joining, calls onRoomNotReady.
     */
    private void handleRoomMeta(CourseRoomMetaInfoVO metaInfoVO) {
        if (metaInfoVO == null) {
            return;
        }
        mView.setClassState(metaInfoVO.getState());
        if (!mJoinedChannel && metaInfoVO.getState() == 2) {
            fetchAgoraAuth();
        } else {
            mView.onRoomNotReady();
        }
    }

    /**
     * Sequence numbers of QoS 1 messages already handled, used to skip redeliveries; entries are
     * only ever appended.
     */
    private List<Long> mSeqNos = new ArrayList<>();

    /**
     * Parses the envelope, then re-serializes its data field and parses it again as
     * CourseLiveMqttDataVO to obtain the typed inner message.
     */
    private void handleMqttMessage(int qos, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Gson gson = new Gson();
        CourseLiveMqttVO mqttMsg = gson.fromJson(msg, CourseLiveMqttVO.class);
        CourseLiveMqttHeaderVO head = mqttMsg.getHead();
        // A missing head gives sender "" and sequence number -1.
        String from = head == null || head.getFrom() == null ? "" : head.getFrom();
        long seqNo = head == null ? -1L : head.getSeqNo();
        // The sender is split on "-_-" and the second part kept, e.g. "a-_-b" gives "b"; with no
        // separator the topic is "".
        String[] topics = from.split("-_-");
        String topic = topics.length > 1 ? topics[1] : "";
        CourseLiveMqttDataVO data = gson.fromJson(gson.toJson(mqttMsg.getData()), CourseLiveMqttDataVO.class);
        // Only QoS 1 messages are checked; with a missing head every such message has seqNo -1, so
        // after one is handled all later headless QoS 1 messages are skipped.
        if (qos == 1 && mSeqNos.contains(seqNo)) {
            return;
        }
        if (data == null) {
            return;
        }

        // classBegin and classContinue map to state 2, classPaste to 3, classEnd to 4; exercise
        // messages go to their handlers and unknown types are ignored.
        switch (data.getType()) {
            case "classBegin":
            case "classContinue":
                setClassState(2);
                break;
            case "classPaste":
                setClassState(3);
                break;
            case "classEnd":
                setClassState(4);
                break;

            case "pushTest":
                handlePushTest(data.getData());
                break;

            case "finishTest":
                handleFinishTest(data.getData());
                break;

            case "closeResult":
                handleCloseResult(data.getData());
                break;

            case "":
                handleUntypedMessage(data.getData());
                break;
            default:
                break;
        }
        // The number is recorded only after handling, and only for messages that passed the data
        // null check.
        if (qos == 1) {
            mSeqNos.add(seqNo);
        }
    }

    /**
     * Always forwards the state; 2 also signals class begin and starts the token fetch if no
     * channel is joined, 3 signals paste, and others such as 4 only update the state.
     */
    private void setClassState(int state) {
        mView.setClassState(state);
        switch (state) {
            case 2:
                mView.onClassBegin();
                if (!mJoinedChannel) {
                    fetchAgoraAuth();
                }
                break;
            case 3:
                mView.onClassPaste();
                break;
        }
    }

    /**
     * 处理未明确类型的指令
     *
     * @param object object
     */
    private void handleUntypedMessage(Object object) {

    }

    /**
     * 处理push_test的指令
     *
     * @param object object
     */
    private void handlePushTest(Object object) {
        // The inner object is converted by a JSON round trip into the push-test type.
        if (object == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(object);
        CourseLiveSignalVO.LivePushTestVO pushTestVO = gson.fromJson(json, CourseLiveSignalVO.LivePushTestVO.class);
        List<CourseLessonQuestionSubVO> exercises = new ArrayList<>();
        // Each question version id string is parsed to an Integer, e.g. ["12", "7"] yields two
        // exercises with ids 12 and 7; a non-numeric id throws NumberFormatException.
        for (String id :
                pushTestVO.getQuestionVersionIdList()) {
            CourseLessonQuestionSubVO exercise = new CourseLessonQuestionSubVO();
            exercise.setQuestionId(Integer.valueOf(id));
            exercises.add(exercise);
        }
        // Work time is scaled by 60 * 1000 in int arithmetic, e.g. 5 becomes 300000.
        startPractice(pushTestVO.getExerciseId(), pushTestVO.getPushId(), pushTestVO.getWorkTime() * 60 * 1000, exercises);
    }

    private void startPractice(long exerciseId, int pushId, int time, List<CourseLessonQuestionSubVO> questions) {
    }

    /**
     * 处理finish_test的指令
     *
     * @param object object
     */
    private void handleFinishTest(Object object) {

    }

    /**
     * 处理close_result的指令
     *
     * @param object object
     */
    private void handleCloseResult(Object object) {

    }
}
