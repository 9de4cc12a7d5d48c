package com.velvivel.greendao;

/**
 * Entity mapped to table "COMMAND".
 */
public class Command {
    /**
     * Stays null until the row is inserted. CommandDao then sets it to the assigned row id.
     */
    private Long Id;
    private String type;
    private String status;
    /**
     * Stored as TEXT, so comparisons and ordering on this column are string comparisons.
     */
    private String time;
    /**
     * Nullable, and the table declares no foreign key for it, so nothing ties it to an existing
     * CAMERA row.
     */
    private Long cameraId;

    public Command() {
    }

    /**
     * The parameter order matches the COMMAND column order, because CommandDao.readEntity passes
     * cursor values positionally.
     */
    public Command(Long Id, String type, String status, String time, Long cameraId) {
        this.Id = Id;
        this.type = type;
        this.status = status;
        this.time = time;
        this.cameraId = cameraId;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

}
