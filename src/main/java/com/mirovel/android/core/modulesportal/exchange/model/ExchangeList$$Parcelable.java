/*
 * Moves an ExchangeList through a Parcel as an identity number, then a size or -1 for a null list,
 * then each Exchange encoded by Exchange$$Parcelable under the same IdentityCollection. read walks
 * the same layout. When the number is already known it returns the cached instance; otherwise it
 * builds a new ExchangeList whose inner list is an ArrayList of decoded Exchanges. Since the
 * collection is shared, a duplicated Exchange instance is stored once and restored as one object.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class ExchangeList$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.exchange.model.ExchangeList> {

    public static final Creator<ExchangeList$$Parcelable> CREATOR = new Creator<ExchangeList$$Parcelable>() {
        @Override
        public ExchangeList$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // Top-level entry point; the list and every Exchange in it share this single new
            // IdentityCollection.
            return new ExchangeList$$Parcelable(ExchangeList$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public ExchangeList$$Parcelable[] newArray(int size) {
            return new ExchangeList$$Parcelable[size];
        }
    };

    private com.mirovel.android.core.modulesportal.exchange.model.ExchangeList exchangeList$$0;

    public ExchangeList$$Parcelable(com.mirovel.android.core.modulesportal.exchange.model.ExchangeList exchangeList$$2) {
        this.exchangeList$$0 = exchangeList$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new collection is used for each write, so numbering starts afresh every time the
        // wrapper is parceled.
        write(exchangeList$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.exchange.model.ExchangeList exchangeList$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection context$$2) {
        int identity$$1 = context$$2.getKey(exchangeList$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(context$$2.put(exchangeList$$1));
            // Null is encoded as -1 and an empty list as 0, so both survive the round trip
            // unchanged.
            if (exchangeList$$1.exchangeList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(exchangeList$$1.exchangeList.size());
                for (com.mirovel.android.core.modulesportal.exchange.model.Exchange exchange$$2 : exchangeList$$1.exchangeList) {
                    // Exchange$$Parcelable.write may emit only an identity number here if this
                    // Exchange was already written earlier in the same pass.
                    Exchange$$Parcelable.write(exchange$$2, parcel$$1, flags, context$$2);
                }
            }
        }
    }

    public static com.mirovel.android.core.modulesportal.exchange.model.ExchangeList read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection context$$3) {
        int identity$$0 = parcel$$3.readInt();
        if (context$$3.containsKey(identity$$0)) {
            if (context$$3.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.exchange.model.ExchangeList) context$$3.get(identity$$0);
        }
        // The new ExchangeList is registered before its elements are decoded, so the reserved
        // check can detect a reference to it while it is still incomplete.
        int identity$$2 = context$$3.reserve();
        com.mirovel.android.core.modulesportal.exchange.model.ExchangeList exchangeList$$3 = new com.mirovel.android.core.modulesportal.exchange.model.ExchangeList();
        context$$3.put(identity$$2, exchangeList$$3);
        int length$$3 = parcel$$3.readInt();
        java.util.ArrayList<com.mirovel.android.core.modulesportal.exchange.model.Exchange> collection$$3;
        if (length$$3 < 0) {
            collection$$3 = null;
        } else {
            collection$$3 = new java.util.ArrayList<com.mirovel.android.core.modulesportal.exchange.model.Exchange>(length$$3);
            for (int i$$3 = 0; i$$3 < length$$3; i$$3++) {
                // Reads pair one-for-one with the writes above; a size that does not match the
                // entries that follow would misalign every later value.
                com.mirovel.android.core.modulesportal.exchange.model.Exchange exchange$$4 = Exchange$$Parcelable.read(parcel$$3, context$$3);
                collection$$3.add(exchange$$4);
            }
        }
        exchangeList$$3.exchangeList = collection$$3;
        context$$3.put(identity$$0, exchangeList$$3);
        return exchangeList$$3;
    }

    @Override
    public com.mirovel.android.core.modulesportal.exchange.model.ExchangeList getParcel() {
        return exchangeList$$0;
    }
}
