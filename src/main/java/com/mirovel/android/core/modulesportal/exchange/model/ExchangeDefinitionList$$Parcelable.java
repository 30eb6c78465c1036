/*
 * Parcels an ExchangeDefinitionList by writing its identity number, then the length of its inner
 * list, then each ExchangeDefinition through ExchangeDefinition$$Parcelable with the same
 * IdentityCollection. Reading mirrors that layout. The number either resolves to an instance
 * already built in this pass or starts a new one, whose list is refilled element by element.
 * Because the list and its elements share one collection, a definition listed twice comes back as
 * a single shared instance rather than two copies.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unused")
public class ExchangeDefinitionList$$Parcelable
        implements android.os.Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList> {

    public static final Creator<ExchangeDefinitionList$$Parcelable> CREATOR = new Creator<ExchangeDefinitionList$$Parcelable>() {
        @Override
        public ExchangeDefinitionList$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            // createFromParcel reads with a fresh collection, and the list and all of its elements
            // resolve identities within that one collection.
            return new ExchangeDefinitionList$$Parcelable(ExchangeDefinitionList$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public ExchangeDefinitionList$$Parcelable[] newArray(int size) {
            return new ExchangeDefinitionList$$Parcelable[size];
        }
    };

    private com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList exchangeDefinitionList$$0;

    public ExchangeDefinitionList$$Parcelable(com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList exchangeDefinitionList$$2) {
        this.exchangeDefinitionList$$0 = exchangeDefinitionList$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(exchangeDefinitionList$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList exchangeDefinitionList$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection context$$2) {
        int identity$$1 = context$$2.getKey(exchangeDefinitionList$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(context$$2.put(exchangeDefinitionList$$1));
            if (exchangeDefinitionList$$1.exchangeDefinitionList == null) {
                // -1 stands for a null list, so read can tell it apart from an empty list, which
                // writes 0 and no elements.
                parcel$$1.writeInt(-1);
            } else {
                // Example: a list [A, B, A] writes 3, then A in full, then B in full, then only
                // A's identity number; read returns a list whose first and third entries are the
                // same object.
                parcel$$1.writeInt(exchangeDefinitionList$$1.exchangeDefinitionList.size());
                for (com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition exchangeDefinition$$2 : exchangeDefinitionList$$1.exchangeDefinitionList) {
                    ExchangeDefinition$$Parcelable.write(exchangeDefinition$$2, parcel$$1, flags, context$$2);
                }
            }
        }
    }

    public static com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection context$$3) {
        int identity$$0 = parcel$$3.readInt();
        if (context$$3.containsKey(identity$$0)) {
            if (context$$3.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList) context$$3.get(identity$$0);
        }
        int identity$$2 = context$$3.reserve();
        com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList exchangeDefinitionList$$3 = new com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList();
        context$$3.put(identity$$2, exchangeDefinitionList$$3);
        int length$$3 = parcel$$3.readInt();
        java.util.ArrayList<com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition> collection$$3;
        // Any negative length gives a null list, restoring the null that write encoded as -1.
        if (length$$3 < 0) {
            collection$$3 = null;
        } else {
            // Capacity is set to the known count; a count of 0 yields an empty, non-null list.
            collection$$3 = new java.util.ArrayList<com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition>(length$$3);
            for (int i$$3 = 0; i$$3 < length$$3; i$$3++) {
                // Each element is read with the same context, so a back-reference to an earlier
                // element resolves to the existing object rather than a new one.
                com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinition exchangeDefinition$$4 = ExchangeDefinition$$Parcelable.read(parcel$$3, context$$3);
                collection$$3.add(exchangeDefinition$$4);
            }
        }
        // The field is assigned only after every element has been read, so it never holds a partly
        // filled list.
        exchangeDefinitionList$$3.exchangeDefinitionList = collection$$3;
        context$$3.put(identity$$0, exchangeDefinitionList$$3);
        return exchangeDefinitionList$$3;
    }

    @Override
    public com.mirovel.android.core.modulesportal.exchange.model.ExchangeDefinitionList getParcel() {
        return exchangeDefinitionList$$0;
    }
}
