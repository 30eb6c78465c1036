/*
 * Flattens a SmartSignalSecurity, including its Symbol and its map of SmartSignal values, into an
 * Android Parcel and rebuilds it. read and write thread one IdentityCollection through
 * Symbol$$Parcelable and SmartSignal$$Parcelable, so identities stay consistent across nested
 * objects, and a SmartSignal placed under two keys is written once and read back as one shared
 * instance. Field order is fixed and must match on both sides: market, symbol, buy sum, sell sum,
 * exchange, value, map size and entries, group.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;

public class SmartSignalSecurity$$Parcelable
implements Parcelable, ParcelWrapper<SmartSignalSecurity>
{
	public static final Parcelable.Creator<SmartSignalSecurity$$Parcelable> CREATOR = new Parcelable.Creator<SmartSignalSecurity$$Parcelable>() {
		@Override public SmartSignalSecurity$$Parcelable createFromParcel(Parcel parcel) {
			return new SmartSignalSecurity$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public SmartSignalSecurity$$Parcelable[] newArray(int size) {
			return new SmartSignalSecurity$$Parcelable[size];
		}
	};
	private SmartSignalSecurity smartSignalSecurity;

	public SmartSignalSecurity$$Parcelable(SmartSignalSecurity smartSignalSecurity) {
		this.smartSignalSecurity = smartSignalSecurity;
	}

	public static SmartSignalSecurity read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			return (SmartSignalSecurity)identityMap.get(identity);
		}
		// Reserve an id so references to this instance can be resolved while it is being read
		int reservation = identityMap.reserve();
		SmartSignalSecurity smartSignalSecurity = new SmartSignalSecurity();
		identityMap.put(reservation, smartSignalSecurity);
		smartSignalSecurity.market = parcel.readString();
		// The nested Symbol is read with the same identity map, so a Symbol already seen in this
		// parcel comes back as that same object.
		smartSignalSecurity.symbol = Symbol$$Parcelable.read(parcel, identityMap);
		smartSignalSecurity.buySignalSum = parcel.readInt();
		smartSignalSecurity.sellSignalSum = parcel.readInt();
		smartSignalSecurity.exchange = parcel.readString();
		smartSignalSecurity.value = parcel.readDouble();
		// Any negative size gives a null map; write uses -1 for null, and zero gives an empty map.
		int mapSize = parcel.readInt();
		java.util.HashMap<String,SmartSignal> smartSignalMap;
		if (mapSize < 0)
			smartSignalMap = null;
		else {
			// The rebuilt map is always a HashMap, so iteration order after a round trip need not
			// match the LinkedHashMap order that createFromJSON builds.
			smartSignalMap = new java.util.HashMap<String,SmartSignal>(MapsUtil.initialHashMapCapacity(mapSize));
			for (int index = 0; index < mapSize; ++index) {
				// Each entry is a key string followed by a SmartSignal record, matching the loop
				// in write.
				String key = parcel.readString();
				SmartSignal smartSignal;
				smartSignal = SmartSignal$$Parcelable.read(parcel, identityMap);
				smartSignalMap.put(key, smartSignal);
			}
		}
		smartSignalSecurity.smartSignalMap = smartSignalMap;
		smartSignalSecurity.group = parcel.readString();
		// Registered under its written identity only after the map and group are read, so the
		// reservation covers the whole nested read.
		identityMap.put(identity, smartSignalSecurity);
		return smartSignalSecurity;
	}

	public static void write(SmartSignalSecurity smartSignalSecurity, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(smartSignalSecurity);
		// Already written in this parcel, so only the id is emitted.
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		identity = identityMap.put(smartSignalSecurity);
		parcel.writeInt(identity);
		parcel.writeString(smartSignalSecurity.market);
		Symbol$$Parcelable.write(smartSignalSecurity.symbol, parcel, flags, identityMap);
		parcel.writeInt(smartSignalSecurity.buySignalSum);
		parcel.writeInt(smartSignalSecurity.sellSignalSum);
		parcel.writeString(smartSignalSecurity.exchange);
		parcel.writeDouble(smartSignalSecurity.value);
		if (smartSignalSecurity.smartSignalMap == null)
			parcel.writeInt(-1);
		else {
			// The entry count comes before the entries so read knows how many key and value pairs
			// follow.
			parcel.writeInt(smartSignalSecurity.smartSignalMap.size());
			for (java.util.Map.Entry<String,SmartSignal> entry : smartSignalSecurity.smartSignalMap.entrySet()) {
				parcel.writeString(entry.getKey());
				SmartSignal$$Parcelable.write(entry.getValue(), parcel, flags, identityMap);
			}
		}
		// group comes last on both sides; moving it in only one method would shift every later
		// read.
		parcel.writeString(smartSignalSecurity.group);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel _parcel, int _flags) {
		write(smartSignalSecurity, _parcel, _flags, new IdentityCollection());
	}

	@Override public SmartSignalSecurity getParcel() {
		return smartSignalSecurity;
	}
}
