/*
 * Writes a News3Entity into an Android Parcel and reads it back, tracking instances with the
 * Parceler library's IdentityCollection. CREATOR and writeToParcel each start a fresh
 * IdentityCollection and delegate to the static read and write. Those methods pass the same
 * context on to News3Sender$$Parcelable for the nested sender. write emits fields in a fixed order
 * and read consumes them in exactly that order, so adding, removing or moving a field means
 * changing both methods together. An instance already in the context is written as its id alone
 * and read back as the same object.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.shared.core.util.date.CalendarDate;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Entity$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.news3.model.News3Entity> {

    private com.mirovel.android.core.modulesportal.news3.model.News3Entity wrappedEntity;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable>() {

        @Override
        public com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable createFromParcel(Parcel parcel) {
            return new com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable(com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable[] newArray(int size) {
            return new com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable[size];
        }
    };

    public News3Entity$$Parcelable(com.mirovel.android.core.modulesportal.news3.model.News3Entity model) {
        this.wrappedEntity = model;
    }

    public com.mirovel.android.core.modulesportal.news3.model.News3Entity getParcel() {
        return wrappedEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        News3Entity$$Parcelable.write(wrappedEntity, parcel, flags, new IdentityCollection());
    }

    /**
     * The field order here defines the parcel layout. relatedSymbols is not written, so a read
     * entity keeps the empty list its constructor creates.
     */
    public static void write(final com.mirovel.android.core.modulesportal.news3.model.News3Entity entity, final Parcel parcel, final int parcelableFlags, final IdentityCollection context) {
        // getKey gives -1 for an instance not yet in this context. Otherwise only its id is
        // written, so a second reference to one entity costs one int and reads back as the same
        // object.
        int id = context.getKey(entity);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put registers the entity and returns its new id, which read uses to tell a fresh
            // instance from a back-reference.
            parcel.writeInt(context.put(entity));
            parcel.writeString(entity.sourceReference);
            parcel.writeString(entity.summary);
            parcel.writeParcelable(entity.date, parcelableFlags);
            // Lists are written as a size followed by their elements, with -1 standing for null so
            // read can restore null rather than an empty list.
            if (entity.attachments == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(entity.attachments.size());
                for (String s : entity.attachments) {
                    parcel.writeString(s);
                }
            }
            parcel.writeString(entity.cookie);
            parcel.writeString(entity.source);
            parcel.writeString(entity.title);
            parcel.writeLong(entity.dateUnix);
            if (entity.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(entity.tags.size());
                for (String s : entity.tags) {
                    parcel.writeString(s);
                }
            }
            if (entity.relatedSymbolCodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(entity.relatedSymbolCodes.size());
                for (String s : entity.relatedSymbolCodes) {
                    parcel.writeString(s);
                }
            }
            parcel.writeString(entity.contentUrl);
            // The sender goes through the same context, so a sender reached twice within one write
            // call is written once and later referenced by id.
            News3Sender$$Parcelable.write(entity.sender, parcel, parcelableFlags, context);
            parcel.writeString(entity.imageURL);
            parcel.writeString(entity.id);
        }
    }

    public static com.mirovel.android.core.modulesportal.news3.model.News3Entity read(Parcel parcel, final IdentityCollection context) {
        int id = parcel.readInt();
        // A known id is a back-reference. If that id is still only reserved, it points to an
        // object still being built, and reading stops with an exception.
        if (context.containsKey(id)) {
            if (context.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.news3.model.News3Entity) context.get(id);
        }
        // The new entity is stored under a reserved key before any field is read, so nested reads
        // in the same context can find it.
        int reservation = context.reserve();
        com.mirovel.android.core.modulesportal.news3.model.News3Entity entity = new com.mirovel.android.core.modulesportal.news3.model.News3Entity();
        int relatedSymbolCodesSize;
        int relatedSymbolCodeIndex;
        context.put(reservation, entity);
        entity.sourceReference = parcel.readString();
        entity.summary = parcel.readString();
        // Parcel needs a class loader to rebuild the CalendarDate; the loader of this class is
        // used.
        entity.date = (CalendarDate) parcel.readParcelable(com.mirovel.android.core.modulesportal.news3.model.News3Entity$$Parcelable.class.getClassLoader());
        int attachmentsSize = parcel.readInt();
        ArrayList<String> attachments;
        // A negative size is the null marker from write; any other size is followed by that many
        // strings.
        if (attachmentsSize < 0) {
            attachments = null;
        } else {
            attachments = new ArrayList<>(attachmentsSize);
            for (int attachmentIndex = 0; attachmentIndex < attachmentsSize; attachmentIndex++) {
                attachments.add(parcel.readString());
            }
        }
        entity.attachments = attachments;
        entity.cookie = parcel.readString();
        entity.source = parcel.readString();
        entity.title = parcel.readString();
        entity.dateUnix = parcel.readLong();
        int tagsSize = parcel.readInt();
        ArrayList<String> tags;
        if (tagsSize < 0) {
            tags = null;
        } else {
            tags = new ArrayList<>(tagsSize);
            for (int tagIndex = 0; tagIndex < tagsSize; tagIndex++) {
                tags.add(parcel.readString());
            }
        }
        entity.tags = tags;
        relatedSymbolCodesSize = parcel.readInt();
        ArrayList<String> relatedSymbolCodes;
        if (relatedSymbolCodesSize < 0) {
            relatedSymbolCodes = null;
        } else {
            relatedSymbolCodes = new ArrayList<>(relatedSymbolCodesSize);
            for (relatedSymbolCodeIndex = 0; relatedSymbolCodeIndex < relatedSymbolCodesSize; relatedSymbolCodeIndex++) {
                relatedSymbolCodes.add(parcel.readString());
            }
        }
        entity.relatedSymbolCodes = relatedSymbolCodes;
        entity.contentUrl = parcel.readString();
        com.mirovel.android.core.modulesportal.news3.model.News3Sender sender = News3Sender$$Parcelable.read(parcel, context);
        entity.sender = sender;
        entity.imageURL = parcel.readString();
        entity.id = parcel.readString();
        // The entity is also stored under the id read from the parcel, which later back-references
        // in the same stream resolve to.
        context.put(id, entity);
        return entity;
    }
}
