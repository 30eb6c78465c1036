/*
 * Writes a News3Options into an Android Parcel and reads it back, tracking instances with the
 * Parceler library's IdentityCollection. CREATOR and writeToParcel each start a fresh context and
 * delegate to the static read and write. write emits the fields in a fixed order, and read
 * consumes them in exactly that order, so the two methods must change together. Lists travel as a
 * size followed by their strings, and -1 marks null. An instance already in the context is written
 * as its id alone and read back as the same object.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Options$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.news3.model.News3Options> {

    private com.mirovel.android.core.modulesportal.news3.model.News3Options wrappedOptions;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable>() {

        @Override
        public com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable createFromParcel(Parcel parcel) {
            return new com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable(com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable[] newArray(int size) {
            return new com.mirovel.android.core.modulesportal.news3.model.News3Options$$Parcelable[size];
        }
    };

    public News3Options$$Parcelable(com.mirovel.android.core.modulesportal.news3.model.News3Options model) {
        this.wrappedOptions = model;
    }

    public com.mirovel.android.core.modulesportal.news3.model.News3Options getParcel() {
        return wrappedOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        News3Options$$Parcelable.write(wrappedOptions, parcel, flags, new IdentityCollection());
    }

    public static void write(final com.mirovel.android.core.modulesportal.news3.model.News3Options options, final Parcel parcel, final int parcelableFlags, final IdentityCollection context) {
        // getKey gives -1 for an options object not yet in this context; otherwise only its id is
        // written as a back-reference.
        int id = context.getKey(options);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put registers the object and returns the id written first, which read uses to tell
            // new instances from back-references.
            parcel.writeInt(context.put(options));
            if (options.sources == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(options.sources.size());
                for (String s : options.sources) {
                    parcel.writeString(s);
                }
            }
            // Single values sit between the lists in this order (maxLastDate, then count and
            // language after relatedStocks, then maxFirstDate), and read must follow the same
            // sequence.
            parcel.writeLong(options.maxLastDate);
            if (options.relatedStocks == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(options.relatedStocks.size());
                for (String s : options.relatedStocks) {
                    parcel.writeString(s);
                }
            }
            parcel.writeInt(options.count);
            parcel.writeString(options.language);
            parcel.writeLong(options.maxFirstDate);
            if (options.categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(options.categories.size());
                for (String s : options.categories) {
                    parcel.writeString(s);
                }
            }
            if (options.fields == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(options.fields.size());
                for (String s : options.fields) {
                    parcel.writeString(s);
                }
            }
            // tagOperator is the last value of the layout, so read takes it only after the fields
            // list is complete.
            parcel.writeString(options.tagOperator);
        }
    }

    public static com.mirovel.android.core.modulesportal.news3.model.News3Options read(Parcel parcel, final IdentityCollection context) {
        int id = parcel.readInt();
        // A known id that is still only reserved means an object refers back to one still being
        // built, so reading stops with an exception.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.news3.model.News3Options) context.get(id);
        }
        // The new object is stored under a reserved key before any field is read, so nested
        // lookups in the same context can find it.
        int reservation = context.reserve();
        com.mirovel.android.core.modulesportal.news3.model.News3Options options = new com.mirovel.android.core.modulesportal.news3.model.News3Options();
        context.put(reservation, options);
        int sourceIndex;
        int relatedStocksSize;
        int relatedStockIndex;
        int categoriesSize;
        int sourcesSize = parcel.readInt();
        ArrayList<String> sources;
        // A negative size restores null; any other size is followed by that many strings, the same
        // rule used for every list below.
        if (sourcesSize < 0) {
            sources = null;
        } else {
            sources = new ArrayList<>(sourcesSize);
            for (sourceIndex = 0; sourceIndex < sourcesSize; sourceIndex++) {
                sources.add(parcel.readString());
            }
        }
        options.sources = sources;
        options.maxLastDate = parcel.readLong();
        relatedStocksSize = parcel.readInt();
        ArrayList<String> relatedStocks;
        if (relatedStocksSize < 0) {
            relatedStocks = null;
        } else {
            relatedStocks = new ArrayList<>(relatedStocksSize);
            for (relatedStockIndex = 0; relatedStockIndex < relatedStocksSize; relatedStockIndex++) {
                relatedStocks.add(parcel.readString());
            }
        }
        options.relatedStocks = relatedStocks;
        options.count = parcel.readInt();
        options.language = parcel.readString();
        options.maxFirstDate = parcel.readLong();
        categoriesSize = parcel.readInt();
        ArrayList<String> categories;
        if (categoriesSize < 0) {
            categories = null;
        } else {
            categories = new ArrayList<>(categoriesSize);
            for (int categoryIndex = 0; categoryIndex < categoriesSize; categoryIndex++) {
                categories.add(parcel.readString());
            }
        }
        options.categories = categories;
        int fieldsSize = parcel.readInt();
        ArrayList<String> fields;
        if (fieldsSize < 0) {
            fields = null;
        } else {
            fields = new ArrayList<>(fieldsSize);
            for (int fieldIndex = 0; fieldIndex < fieldsSize; fieldIndex++) {
                fields.add(parcel.readString());
            }
        }
        options.fields = fields;
        String tagOperator = parcel.readString();
        options.tagOperator = tagOperator;
        // The object is also stored under the id read from the parcel, which later back-references
        // in the same stream resolve to.
        context.put(id, options);
        return options;
    }
}
