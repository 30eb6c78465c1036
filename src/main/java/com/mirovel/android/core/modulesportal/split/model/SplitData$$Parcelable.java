/*
 * Flattens a SplitData into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so a repeated instance is written once as an id and read back as the same object. The date goes
 * through the Parcelable mechanism, the flag as an int, and the rest as primitives or a string.
 * read and write must share one order: date, split flag, code, bonus issues, dividend, right
 * issues, ratio. That order differs from the field order in SplitData, so copy it from write, not
 * from the class.
 */
package com.mirovel.android.core.modulesportal.split.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.shared.core.util.date.CalendarDate;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class SplitData$$Parcelable
implements Parcelable, ParcelWrapper<SplitData>
{
	public static final Parcelable.Creator<SplitData$$Parcelable> CREATOR = new Parcelable.Creator<SplitData$$Parcelable>() {
		@Override public SplitData$$Parcelable createFromParcel(Parcel parcel) {
			return new SplitData$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public SplitData$$Parcelable[] newArray(int size) {
			return new SplitData$$Parcelable[size];
		}
	};
	private SplitData splitData;

	public SplitData$$Parcelable(SplitData splitData) {
		this.splitData = splitData;
	}

	public static SplitData read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (SplitData)identityMap.get(identity);
		}
		// Reserve an id so references to this instance can be resolved while it is being read
		int reservation = identityMap.reserve();
		SplitData splitData = new SplitData();
		identityMap.put(reservation, splitData);
		// readParcelable uses this wrapper's class loader to find the CalendarDate class named in
		// the parcel.
		splitData.date = (CalendarDate)parcel.readParcelable(SplitData$$Parcelable.class.getClassLoader());
		// Only 1 reads back as true, which is what write stores for true.
		splitData.isSplitted = parcel.readInt() == 1;
		splitData.cloudCode = parcel.readString();
		splitData.bonusIssues = parcel.readInt();
		splitData.dividend = parcel.readInt();
		splitData.rightIssues = parcel.readInt();
		splitData.ratio = parcel.readDouble();
		// Registered under its identity once all fields are read, replacing the role of the
		// reservation.
		identityMap.put(identity, splitData);
		return splitData;
	}

	public static void write(SplitData splitData, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(splitData);
		// An id already known to this map means the object was written earlier in the same parcel.
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		identity = identityMap.put(splitData);
		parcel.writeInt(identity);
		// writeParcelable records the date's class name with its contents, so readParcelable can
		// recreate it.
		parcel.writeParcelable(splitData.date, flags);
		parcel.writeInt(splitData.isSplitted ? 1 : 0);
		parcel.writeString(splitData.cloudCode);
		parcel.writeInt(splitData.bonusIssues);
		parcel.writeInt(splitData.dividend);
		parcel.writeInt(splitData.rightIssues);
		parcel.writeDouble(splitData.ratio);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel _parcel, int _flags) {
		write(splitData, _parcel, _flags, new IdentityCollection());
	}

	@Override public SplitData getParcel() {
		return splitData;
	}
}
