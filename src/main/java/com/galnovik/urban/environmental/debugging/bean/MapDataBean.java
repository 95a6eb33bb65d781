/*
 * Models the business-trip map reply, with Gson filling the fields. The first DataBean gives
 * people and project totals plus a list of places. AddressBean and PeopleBean implement Parcelable
 * so a place and its people can be written to a Parcel and rebuilt. In each class, writeToParcel
 * and the protected constructor must handle the same fields in the same order. status is the only
 * value with a setter, so it is the one value changed after parsing.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnovik.mvparm.http.ResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * People on business trips for the map. The first DataBean holds the totals and the places; each
 * place lists the people there.
 */
public class MapDataBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Totals for the whole map, not per place.
         */
        private int peopleCount;
        private int itemCount;
        private List<AddressBean> address;

        public int getPeopleCount() {
            return peopleCount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        /**
         * A place on the map. latlng is "latitude,longitude"; status is worked out on the phone
         * from the people's steps and picks the marker look. Parcelable because a tapped place is
         * handed to MapDataDialogFragment in its arguments.
         */
        public static class AddressBean implements Parcelable {
            /**
             * Both coordinates share one string, so they must be split at the comma; for example
             * "31.2,121.5" gives latitude 31.2 and longitude 121.5.
             */
            private String latlng;
            private String position;
            private int status;
            private List<PeopleBean> people;

            public String getLatlng() {
                return latlng;
            }

            public String getPosition() {
                return position;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Stores the status worked out on the phone; because writeToParcel writes it, the
             * value travels with the place through a Parcel.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public List<PeopleBean> getPeople() {
                return people;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The Parcel constructor reads in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.latlng);
                dest.writeString(this.position);
                dest.writeInt(this.status);
                // writeTypedList also writes the list size, and a null list is written as a marker
                // so the reader gets null back.
                dest.writeTypedList(this.people);
            }

            /**
             * Reads latlng, position, status and then the people in writeToParcel's order;
             * changing one side alone shifts every later field.
             */
            protected AddressBean(Parcel in) {
                this.latlng = in.readString();
                this.position = in.readString();
                this.status = in.readInt();
                // Rebuilds each person through PeopleBean.CREATOR; a list written as null comes
                // back null.
                this.people = in.createTypedArrayList(PeopleBean.CREATOR);
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild a place, as when
             * the dialog fragment reads its arguments.
             */
            public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
                @Override
                public AddressBean createFromParcel(Parcel source) {
                    return new AddressBean(source);
                }

                @Override
                public AddressBean[] newArray(int size) {
                    // Only allocates an array of the given size; its slots start null.
                    return new AddressBean[size];
                }
            };

            /**
             * A person at the place. classX is the person's specialty (sent as "class"), and step
             * the project node such as "倒送电", "点火" or "并网".
             */
            public static class PeopleBean implements Parcelable {
                private String userId;
                private String name;
                private String itemName;
                private String step;
                /**
                 * Maps the reply's "class" key onto classX, since class is a Java keyword and
                 * cannot name a field.
                 */
                @SerializedName("class")
                private String classX;

                public String getUserId() {
                    return userId;
                }

                public String getName() {
                    return name;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getStep() {
                    return step;
                }

                public String getClassX() {
                    return classX;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the five strings in field order; the Parcel constructor below reads
                    // them back in that same order.
                    dest.writeString(this.userId);
                    dest.writeString(this.name);
                    dest.writeString(this.itemName);
                    dest.writeString(this.step);
                    dest.writeString(this.classX);
                }

                protected PeopleBean(Parcel in) {
                    // Reads the strings in writeToParcel's order; a string written as null is read
                    // back as null.
                    this.userId = in.readString();
                    this.name = in.readString();
                    this.itemName = in.readString();
                    this.step = in.readString();
                    this.classX = in.readString();
                }

                /**
                 * Used by AddressBean's Parcel constructor to rebuild each person of a place.
                 */
                public static final Parcelable.Creator<PeopleBean> CREATOR = new Parcelable.Creator<PeopleBean>() {
                    @Override
                    public PeopleBean createFromParcel(Parcel source) {
                        return new PeopleBean(source);
                    }

                    @Override
                    public PeopleBean[] newArray(int size) {
                        return new PeopleBean[size];
                    }
                };
            }
        }
    }
}
