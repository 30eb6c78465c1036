/*
 * Flattens a SmartSignal into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance met twice in one write is stored once and read back as the
 * same object. write and read must visit fields in the same order (name, type name, value),
 * because the parcel carries no field tags. The CREATOR and writeToParcel each start a fresh
 * identity map, while SmartSignalSecurity$$Parcelable passes in its own map to share identities
 * across nested objects.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class SmartSignal$$Parcelable
implements Parcelable, ParcelWrapper<SmartSignal>
{
	public static final Parcelable.Creator<SmartSignal$$Parcelable> CREATOR = new Parcelable.Creator<SmartSignal$$Parcelable>() {
		@Override public SmartSignal$$Parcelable createFromParcel(Parcel parcel) {
			return new SmartSignal$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public SmartSignal$$Parcelable[] newArray(int size) {
			return new SmartSignal$$Parcelable[size];
		}
	};
	private SmartSignal smartSignal;

	public SmartSignal$$Parcelable(SmartSignal smartSignal) {
		this.smartSignal = smartSignal;
	}

	/**
	 * Reads the identity int first; an id already in the map returns the stored instance instead
	 * of reading fields again.
	 */
	public static SmartSignal read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved id means that instance is still being built further up this read, so it
			// cannot be handed back yet.
			if (identityMap.isReserved(identity))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (SmartSignal)identityMap.get(identity);
		}
		// Reserve an id so references to this instance can be resolved while it is being read
		int reservation = identityMap.reserve();
		SmartSignal smartSignal = new SmartSignal();
		// The new instance is registered under the reservation before its fields are read, then
		// registered again under the written identity once complete.
		identityMap.put(reservation, smartSignal);
		smartSignal.name = parcel.readString();
		String typeName = parcel.readString();
		// The type travels as its enum constant name; null stays null, and Enum.valueOf throws
		// IllegalArgumentException for a name no SmartSignalType constant has.
		smartSignal.type = (typeName == null ? null : Enum.valueOf(SmartSignalType.class, typeName));
		smartSignal.value = parcel.readDouble();
		identityMap.put(identity, smartSignal);
		return smartSignal;
	}

	public static void write(SmartSignal smartSignal, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written; any other value means it is already in
		// this parcel, so only its id is written and read will return the earlier object.
		int identity = identityMap.getKey(smartSignal);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		// put assigns the id that read will see first for this record.
		identity = identityMap.put(smartSignal);
		parcel.writeInt(identity);
		parcel.writeString(smartSignal.name);
		SmartSignalType type = smartSignal.type;
		parcel.writeString(type == null ? null : type.name());
		parcel.writeDouble(smartSignal.value);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel _parcel, int _flags) {
		write(smartSignal, _parcel, _flags, new IdentityCollection());
	}

	@Override public SmartSignal getParcel() {
		return smartSignal;
	}
}
