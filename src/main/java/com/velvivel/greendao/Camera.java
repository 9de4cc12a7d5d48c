package com.velvivel.greendao;

/**
 * Entity mapped to table "CAMERA".
 */
public class Camera {
    /**
     * Stays null until the row is inserted. CameraDao then sets it to the assigned row id.
     */
    private Long Id;
    private String name;
    private String type;
    private String phonenumber;
    /**
     * Stored as TEXT, so ordering by this column compares strings, not dates.
     */
    private String time;

    public Camera() {
    }

    /**
     * The parameter order matches the CAMERA column order, because CameraDao.readEntity passes
     * cursor values positionally.
     */
    public Camera(Long Id, String name, String type, String phonenumber, String time) {
        this.Id = Id;
        this.name = name;
        this.type = type;
        this.phonenumber = phonenumber;
        this.time = time;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
