/*
 * Writes a HeatmapLabel into a Parcel as an identity number, its text string and its locale, and
 * rebuilds it from that layout. A shared IdentityCollection maps each label instance to a number.
 * A label met again in the same pass is therefore written as its number only and read back as the
 * object already built.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class HeatmapLabel$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel> {

    public static final Creator<HeatmapLabel$$Parcelable> CREATOR = new Creator<HeatmapLabel$$Parcelable>() {
        @Override
        public HeatmapLabel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Unparceling begins with an empty IdentityCollection, so numbers are meaningful only
            // within this parcel.
            return new HeatmapLabel$$Parcelable(HeatmapLabel$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public HeatmapLabel$$Parcelable[] newArray(int size) {
            return new HeatmapLabel$$Parcelable[size];
        }
    };

    private com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel heatmapLabel$$0;

    public HeatmapLabel$$Parcelable(com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel heatmapLabel$$2) {
        this.heatmapLabel$$0 = heatmapLabel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(heatmapLabel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel heatmapLabel$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection context$$2) {
        int identity$$1 = context$$2.getKey(heatmapLabel$$1);
        // For a previously written instance only the number is emitted and no fields follow.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(context$$2.put(heatmapLabel$$1));
            parcel$$1.writeString(heatmapLabel$$1.text);
            // The locale goes through Java serialization rather than as a string; read undoes this
            // with readSerializable.
            parcel$$1.writeSerializable(heatmapLabel$$1.locale);
        }
    }

    public static com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection context$$3) {
        int identity$$0 = parcel$$3.readInt();
        if (context$$3.containsKey(identity$$0)) {
            if (context$$3.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel) context$$3.get(identity$$0);
        }
        // A slot is reserved before the fields are read, so the loop check above can recognise an
        // unfinished instance.
        int identity$$2 = context$$3.reserve();
        com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel heatmapLabel$$3 = new com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel();
        context$$3.put(identity$$2, heatmapLabel$$3);
        heatmapLabel$$3.text = parcel$$3.readString();
        // The cast relies on write having stored a Locale in this position; any other object here
        // would raise ClassCastException.
        heatmapLabel$$3.locale = (java.util.Locale) parcel$$3.readSerializable();
        // Once both fields are set, the instance is stored under the writer's number for later
        // back-references.
        context$$3.put(identity$$0, heatmapLabel$$3);
        return heatmapLabel$$3;
    }

    @Override
    public com.mirovel.android.core.modulesportal.heatmap.model.HeatmapLabel getParcel() {
        return heatmapLabel$$0;
    }
}
