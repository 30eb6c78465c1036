/*
 * Converts an ExchangeDefinition to and from a Parcel as an identity number followed by its code
 * and description strings. The static write and read take the caller's IdentityCollection. This
 * lets ExchangeDefinitionList$$Parcelable encode every list element in one pass, so a definition
 * repeated in a list is stored once. The instance method writeToParcel and CREATOR each handle a
 * single object with a new collection.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class ExchangeDefinition$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition> {

    public static final Creator<ExchangeDefinition$$Parcelable> CREATOR = new Creator<ExchangeDefinition$$Parcelable>() {
        @Override
        public ExchangeDefinition$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new ExchangeDefinition$$Parcelable(ExchangeDefinition$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public ExchangeDefinition$$Parcelable[] newArray(int size) {
            return new ExchangeDefinition$$Parcelable[size];
        }
    };

    private com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition exchangeDefinition$$0;

    public ExchangeDefinition$$Parcelable(com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition exchangeDefinition$$2) {
        this.exchangeDefinition$$0 = exchangeDefinition$$2;
    }

    @Override
    public int describeContents() {
        // Zero, because the payload holds only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(exchangeDefinition$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition exchangeDefinition$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection context$$2) {
        // A key other than -1 means this exact instance was already written in this pass, so only
        // its number goes out; on read, that number returns the same object.
        int identity$$1 = context$$2.getKey(exchangeDefinition$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(context$$2.put(exchangeDefinition$$1));
            // code is written before description and read takes them in the same order; changing
            // one side alone shifts every later value in the parcel.
            parcel$$1.writeString(exchangeDefinition$$1.code);
            parcel$$1.writeString(exchangeDefinition$$1.description);
        }
    }

    public static com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection context$$3) {
        int identity$$0 = parcel$$3.readInt();
        if (context$$3.containsKey(identity$$0)) {
            // Reached when a number refers to an object whose read has not finished; the exception
            // stops unparceling rather than handing back an incomplete instance.
            if (context$$3.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition) context$$3.get(identity$$0);
        }
        int identity$$2 = context$$3.reserve();
        com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition exchangeDefinition$$3 = new com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition();
        context$$3.put(identity$$2, exchangeDefinition$$3);
        exchangeDefinition$$3.code = parcel$$3.readString();
        exchangeDefinition$$3.description = parcel$$3.readString();
        // Stored under the writer's number only after both strings are set, so back-references get
        // a complete object.
        context$$3.put(identity$$0, exchangeDefinition$$3);
        return exchangeDefinition$$3;
    }

    @Override
    public com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition getParcel() {
        return exchangeDefinition$$0;
    }
}
