/*
 * Holds one CAMERA_SETTING row as a plain mutable object: a Long id, a Long cameraId, String
 * fields and int fields, each with a getter and setter that pass values through unchanged. The
 * Long and String fields can be null and map to nullable columns, while the int fields always
 * carry a value, matching the NOT NULL integer columns in CameraSettingDao's table.
 * CameraSettingDao builds instances through the full constructor or refreshes them through the
 * setters, and reads them back through the getters.
 */
package com.velvivel.greendao;

/**
 * Entity mapped to table "CAMERA_SETTING".
 */
public class CameraSetting {
    /**
     * Null means no key yet; CameraSettingDao leaves a null id unbound on insert and afterwards
     * stores the assigned row id here.
     */
    private Long Id;
    /**
     * Nullable; stored in the INTEGER column CAMERA_ID, with null written as NULL rather than 0.
     */
    private Long cameraId;
    private String email1;
    private String email2;
    private String email3;
    private String email4;
    /**
     * The int fields from here on have no null state: an instance from the no-arg constructor
     * holds 0 in each, and the DAO binds every one of them on insert.
     */
    private int instantcheck;
    private int instant;
    private int dailyreportcheck;
    /**
     * dailyreport, smsstart and smsstop are the only String fields after the email fields and may
     * be null, unlike the int fields around them.
     */
    private String dailyreport;
    private int sendsize;
    private int camramode;
    private int videosize;
    private int videolength;
    private int pirtriggercheck;
    private int pirsentity;
    private int pirinterval;
    private int timelapsecheck;
    private int timelapse;
    private int smsswitch;
    private String smsstart;
    private String smsstop;

    /**
     * Leaves Id, cameraId and all String fields null and all int fields 0.
     */
    public CameraSetting() {
    }

    /**
     * Parameter order equals the DAO's column ordinals 0 to 21, which readEntity relies on when it
     * passes cursor values positionally; swapping two parameters of the same type would compile
     * yet silently exchange their columns.
     */
    public CameraSetting(Long Id, Long cameraId, String email1, String email2, String email3, String email4, int instantcheck, int instant, int dailyreportcheck, String dailyreport, int sendsize, int camramode, int videosize, int videolength, int pirtriggercheck, int pirsentity, int pirinterval, int timelapsecheck, int timelapse, int smsswitch, String smsstart, String smsstop) {
        this.Id = Id;
        this.cameraId = cameraId;
        this.email1 = email1;
        this.email2 = email2;
        this.email3 = email3;
        this.email4 = email4;
        this.instantcheck = instantcheck;
        this.instant = instant;
        this.dailyreportcheck = dailyreportcheck;
        this.dailyreport = dailyreport;
        this.sendsize = sendsize;
        this.camramode = camramode;
        this.videosize = videosize;
        this.videolength = videolength;
        this.pirtriggercheck = pirtriggercheck;
        this.pirsentity = pirsentity;
        this.pirinterval = pirinterval;
        this.timelapsecheck = timelapsecheck;
        this.timelapse = timelapse;
        this.smsswitch = smsswitch;
        this.smsstart = smsstart;
        this.smsstop = smsstop;
    }

    public Long getId() {
        return Id;
    }

    /**
     * The DAO calls this after insert with the new row id, and when refreshing an instance from a
     * cursor.
     */
    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getEmail3() {
        return email3;
    }

    public void setEmail3(String email3) {
        this.email3 = email3;
    }

    public String getEmail4() {
        return email4;
    }

    public void setEmail4(String email4) {
        this.email4 = email4;
    }

    /**
     * No getter or setter here checks ranges; any int value, including negatives, is stored and
     * persisted as given.
     */
    public int getInstantcheck() {
        return instantcheck;
    }

    public void setInstantcheck(int instantcheck) {
        this.instantcheck = instantcheck;
    }

    public int getInstant() {
        return instant;
    }

    public void setInstant(int instant) {
        this.instant = instant;
    }

    public int getDailyreportcheck() {
        return dailyreportcheck;
    }

    public void setDailyreportcheck(int dailyreportcheck) {
        this.dailyreportcheck = dailyreportcheck;
    }

    public String getDailyreport() {
        return dailyreport;
    }

    public void setDailyreport(String dailyreport) {
        this.dailyreport = dailyreport;
    }

    public int getSendsize() {
        return sendsize;
    }

    public void setSendsize(int sendsize) {
        this.sendsize = sendsize;
    }

    public int getCamramode() {
        return camramode;
    }

    public void setCamramode(int camramode) {
        this.camramode = camramode;
    }

    public int getVideosize() {
        return videosize;
    }

    public void setVideosize(int videosize) {
        this.videosize = videosize;
    }

    public int getVideolength() {
        return videolength;
    }

    public void setVideolength(int videolength) {
        this.videolength = videolength;
    }

    public int getPirtriggercheck() {
        return pirtriggercheck;
    }

    public void setPirtriggercheck(int pirtriggercheck) {
        this.pirtriggercheck = pirtriggercheck;
    }

    public int getPirsentity() {
        return pirsentity;
    }

    public void setPirsentity(int pirsentity) {
        this.pirsentity = pirsentity;
    }

    public int getPirinterval() {
        return pirinterval;
    }

    public void setPirinterval(int pirinterval) {
        this.pirinterval = pirinterval;
    }

    public int getTimelapsecheck() {
        return timelapsecheck;
    }

    public void setTimelapsecheck(int timelapsecheck) {
        this.timelapsecheck = timelapsecheck;
    }

    public int getTimelapse() {
        return timelapse;
    }

    public void setTimelapse(int timelapse) {
        this.timelapse = timelapse;
    }

    public int getSmsswitch() {
        return smsswitch;
    }

    public void setSmsswitch(int smsswitch) {
        this.smsswitch = smsswitch;
    }

    public String getSmsstart() {
        return smsstart;
    }

    public void setSmsstart(String smsstart) {
        this.smsstart = smsstart;
    }

    public String getSmsstop() {
        return smsstop;
    }

    public void setSmsstop(String smsstop) {
        this.smsstop = smsstop;
    }

}
