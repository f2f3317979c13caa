/*
 * Mutable record of a status entry, with a getter and a setter for each of its 13 fields.
 * writeToParcel and the Parcel constructor copy the fields by position, so their order must stay
 * in step.
 */
package com.bratanor.dudu.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    private int status;
    private int pid;
    /**
     * Both times are kept as strings, and no code here parses or checks them.
     */
    private String create_time;
    private boolean isTop;
    private int id;
    private String topTime;
    private int from;
    private int cid;
    private int day;
    private boolean isApply;
    private String statusContent;
    private int fid;
    private int type;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves all strings null, numbers 0 and flags false until the setters fill them.
     */
    public Status() {
    }

    /**
     * Writes the fields in declaration order, with isTop and isApply as one byte each, 1 for true
     * and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.pid);
        dest.writeString(this.create_time);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.topTime);
        dest.writeInt(this.from);
        dest.writeInt(this.cid);
        dest.writeInt(this.day);
        dest.writeByte(this.isApply ? (byte) 1 : (byte) 0);
        dest.writeString(this.statusContent);
        dest.writeInt(this.fid);
        dest.writeInt(this.type);
    }

    /**
     * Reads in the same order writeToParcel wrote. Any nonzero byte turns isTop or isApply into
     * true.
     */
    protected Status(Parcel in) {
        this.status = in.readInt();
        this.pid = in.readInt();
        this.create_time = in.readString();
        this.isTop = in.readByte() != 0;
        this.id = in.readInt();
        this.topTime = in.readString();
        this.from = in.readInt();
        this.cid = in.readInt();
        this.day = in.readInt();
        this.isApply = in.readByte() != 0;
        this.statusContent = in.readString();
        this.fid = in.readInt();
        this.type = in.readInt();
    }

    /**
     * The framework finds this by name to rebuild Status objects and arrays from a Parcel.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public int getPid() {
        return pid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isTop() {
        return isTop;
    }

    public int getId() {
        return id;
    }

    public String getTopTime() {
        return topTime;
    }

    public int getFrom() {
        return from;
    }

    public int getCid() {
        return cid;
    }

    public int getDay() {
        return day;
    }

    public boolean isApply() {
        return isApply;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public int getFid() {
        return fid;
    }

    public int getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The setters for isTop and isApply drop the "is" prefix, so setTop and setApply map to those
     * fields.
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
