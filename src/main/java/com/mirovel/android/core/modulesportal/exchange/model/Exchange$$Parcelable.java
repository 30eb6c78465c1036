/*
 * Wraps an Exchange so it can travel through an Android Parcel. It writes an identity number, then
 * the four fields, and read rebuilds them in the same order. Both directions share an
 * IdentityCollection, so an Exchange already met in the same pass is written or read as just its
 * number and resolves to the one instance. The list wrappers call the static write and read
 * directly, passing their own collection.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class Exchange$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.exchange.model.Exchange> {

    /**
     * Each top-level unparcel starts with a fresh IdentityCollection, so identity numbers never
     * carry over from one parcel to another.
     */
    public static final Creator<Exchange$$Parcelable> CREATOR = new Creator<Exchange$$Parcelable>() {
        @Override
        public Exchange$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new Exchange$$Parcelable(Exchange$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public Exchange$$Parcelable[] newArray(int size) {
            return new Exchange$$Parcelable[size];
        }
    };

    private com.mirovel.android.core.modulesportal.exchange.model.Exchange exchange$$0;

    public Exchange$$Parcelable(com.mirovel.android.core.modulesportal.exchange.model.Exchange exchange$$2) {
        this.exchange$$0 = exchange$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(exchange$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.exchange.model.Exchange exchange$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection context$$2) {
        // getKey yields -1 for an instance not yet recorded in this pass; any other value means it
        // was written earlier and only its number is needed.
        int identity$$1 = context$$2.getKey(exchange$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // The field order here has to match read exactly, because Parcel values carry no
            // names: symbolCode, lastValue, secondExchange, firstExchange.
            parcel$$1.writeInt(context$$2.put(exchange$$1));
            parcel$$1.writeString(exchange$$1.symbolCode);
            parcel$$1.writeDouble(exchange$$1.lastValue);
            parcel$$1.writeString(exchange$$1.secondExchange);
            parcel$$1.writeString(exchange$$1.firstExchange);
        }
    }

    public static com.mirovel.android.core.modulesportal.exchange.model.Exchange read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection context$$3) {
        int identity$$0 = parcel$$3.readInt();
        if (context$$3.containsKey(identity$$0)) {
            if (context$$3.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.exchange.model.Exchange) context$$3.get(identity$$0);
        }
        // The new instance is registered before its fields are read, so a reference to an entry
        // still being built is caught by the reserved check above instead of returning a
        // half-filled object.
        int identity$$2 = context$$3.reserve();
        com.mirovel.android.core.modulesportal.exchange.model.Exchange exchange$$3 = new com.mirovel.android.core.modulesportal.exchange.model.Exchange();
        context$$3.put(identity$$2, exchange$$3);
        exchange$$3.symbolCode = parcel$$3.readString();
        exchange$$3.lastValue = parcel$$3.readDouble();
        exchange$$3.secondExchange = parcel$$3.readString();
        exchange$$3.firstExchange = parcel$$3.readString();
        // Maps the writer's identity number to this instance, so later occurrences of that number
        // return the same object.
        context$$3.put(identity$$0, exchange$$3);
        return exchange$$3;
    }

    @Override
    public com.mirovel.android.core.modulesportal.exchange.model.Exchange getParcel() {
        return exchange$$0;
    }
}
