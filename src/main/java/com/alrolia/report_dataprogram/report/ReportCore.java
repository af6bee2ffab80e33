/*
 * Builds, signs and submits event bodies held in one reused ReportParamsBodyVO. The constructor
 * fills device fields once. Setters fill per-event fields, and those values stay in place for
 * later sends until they are overwritten. send links each event to the previous one by id, stamps
 * the time, signs, then hands the body to the presenter.
 */
package com.alrolia.report_dataprogram.report;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.report_dataprogram.bean.ReportParamsBodyVO;
import com.alrolia.report_dataprogram.interfaces.IAPIDataContract;
import com.alrolia.report_dataprogram.presenter.ReportDataPresenter;
import com.alrolia.report_dataprogram.util.AJZUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;

public final class ReportCore {

    //请求体
    private ReportParamsBodyVO params;
    private IAPIDataContract.Presenter presenter;
    /**
     * Id of the last sent event, which becomes the next event's peid; it is "" before the first
     * send.
     */
    private String previousEid;

    public ReportCore() {
        params = new ReportParamsBodyVO();
        previousEid = "";
        presenter = new ReportDataPresenter();
        // Device details, including the IP and network type, are captured only here and not
        // refreshed on later sends.
        fillDeviceInfo();
    }

    //设备信息
    private void fillDeviceInfo() {
        params.getData().setUniqid(DeviceUtils.getUniqueDeviceId());
        params.getData().setIp(NetworkUtils.getIPAddress(true));
        params.getData().setDc("1");
        params.getData().setDt(DeviceUtils.getManufacturer() + "_"
                + DeviceUtils.getModel() + "_"
                + DeviceUtils.getSDKVersionName());
        params.getData().setVn(AppUtils.getAppVersionName());
        params.getData().setCn("0");
        params.getData().setBn("appss");
        params.getData().setNt(NetworkUtils.getNetworkType());
    }


    /**
     * Generates a fresh sid on every call.
     */
    public void setSessionId() {
        params.getData().setSid(AJZUtil.generateId());
    }

    void clearSessionId() {
        params.getData().setSid("");
    }

    public void setExt1(String ext1) {
        params.getData().setExt1(ext1);
    }

    public void setMemMax(final String memMax) {
        params.getData().setMem_max(memMax);
    }

    public void setMemUsed(final String memU) {
        params.getData().setMem_u(memU);
    }

    public void setNetworkBandwidth(String nbw) {
        params.getData().setNbw(nbw);
    }

    public void setNetworkStatus(String ns) {
        params.getData().setNs(ns);
    }


    public void setObjectId(String objectId) {
        params.getData().setOid(objectId);
    }


    public void setObjectType(String ot) {
        params.getData().setOt(ot);
    }


    public void setTag(String tag) {
        params.getData().setTag(tag);
    }

    public void setUrl(String url) {
        params.getData().setUrl(url);
    }

    /**
     * The signature is the lowercase MD5 of et, tag, ut, oid, ot, ext1, url and the session key,
     * joined by "_" in that order. A null field adds the text "null". For example, et="open",
     * tag="t", ut="123" and the rest null give "open_t_123_null_null_null_null_" followed by the
     * key.
     */
    private void signRequest() {
        String et = params.getData().getEt();
        String tag = params.getData().getTag();
        String ut = params.getData().getUt();
        String oid = params.getData().getOid();
        String ot = params.getData().getOt();
        String ext1 = params.getData().getExt1();
        String url = params.getData().getUrl();
        String tech_sk = AJZSession.getSessionKey();
        String sg = EncryptUtils.encryptMD5ToString(et + "_" + tag + "_" + ut +
                "_" + oid + "_" + ot +
                "_" + ext1 + "_" + url +
                "_" + tech_sk).toLowerCase();
        params.setSg(sg);
    }

    void setBundleName(String bn) {
        params.getData().setBn(bn);
    }

    void setChannel(String cn) {
        params.getData().setCn(cn);
    }


    /**
     * The steps must run in this order: peid takes the old id before a new eid replaces it, and
     * signing comes after ut is set, because ut is part of the hash.
     */
    public void send(boolean isWriteLocalLog) {
        params.getData().setPeid(previousEid);
        previousEid = AJZUtil.generateId();
        params.getData().setEid(previousEid);
        params.getData().setUt(TimeUtils.getNowMills() + "");
        signRequest();

        // false goes to submitLog and true goes to submitReport.
        if (!isWriteLocalLog) {

            presenter.submitLog(params);

        } else {

            presenter.submitReport(params);
        }

    }


    /**
     * 事件的类型
     */
    public void setEventType(String et) {
        params.getData().setEt(et);
    }

}
