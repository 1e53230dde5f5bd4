/*
 * Carries the start-up page settings and can travel in an Intent or Bundle as a Parcelable.
 * writeToParcel writes the seven strings in one fixed order, and CREATOR rebuilds the bean through
 * the Parcel constructor, which reads them back in that same order. Adding, removing or moving a
 * field means changing both methods together.
 */
package com.fenvoza.railway.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvoza.android.http.BaseBean;

public class StartUpPageBean extends BaseBean implements Parcelable {
    private String isShow;
    private String logo;
    private String type;
    private String id;
    private String resType;
    private String name;
    private String alias;

    public StartUpPageBean() {
    }

    /**
     * The reads must follow writeToParcel exactly. A mismatch shifts every later value into the
     * wrong field without any error.
     */
    protected StartUpPageBean(Parcel in) {
        isShow = in.readString();
        logo = in.readString();
        type = in.readString();
        id = in.readString();
        resType = in.readString();
        name = in.readString();
        alias = in.readString();
    }

    public static final Creator<StartUpPageBean> CREATOR = new Creator<StartUpPageBean>() {
        @Override
        public StartUpPageBean createFromParcel(Parcel in) {
            return new StartUpPageBean(in);
        }

        @Override
        public StartUpPageBean[] newArray(int size) {
            return new StartUpPageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isShow);
        dest.writeString(logo);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(resType);
        dest.writeString(name);
        dest.writeString(alias);
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getResType() {
        return resType;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }
}
