/*
 * Writes a CalendarEntity and its whole child tree to an Android Parcel and reads it back. It uses
 * Parceler's IdentityCollection, so an entity reached twice within one writeToParcel is written
 * once and restored as one shared instance. write and read must walk the fields in exactly the
 * same order. Enums travel as their name strings, dates as nested Parcelables, booleans as 1 or 0
 * ints, and the child list as a count followed by each child in turn. CREATOR builds the wrapper
 * from a parcel, and getParcel returns the wrapped entity.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import app.client.shared.core.util.date.CalendarDate;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalendarEntity$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity> {
   public static final Creator<CalendarEntity$$Parcelable> CREATOR = new Creator<CalendarEntity$$Parcelable>() {
      public CalendarEntity$$Parcelable createFromParcel(Parcel parcel) {
         // A new IdentityCollection per parcel means identities only need to be consistent within
         // one read.
         return new CalendarEntity$$Parcelable(CalendarEntity$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public CalendarEntity$$Parcelable[] newArray(int size) {
         return new CalendarEntity$$Parcelable[size];
      }
   };
   private CalendarEntity calendarEntity$$0;

   public CalendarEntity$$Parcelable(CalendarEntity entity) {
      this.calendarEntity$$0 = entity;
   }

   /**
    * The identity is read first. An identity already in the map either throws, if it is still
    * reserved, or returns the instance built earlier, so shared entities come back as one object.
    */
   public static CalendarEntity read(Parcel parcel, IdentityCollection identityMap) {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity)) {
         if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         } else {
            CalendarEntity existing = (CalendarEntity)identityMap.get(identity);
            return existing;
         }
      } else {
         // The new entity is stored under a reserved key before its fields and children are read.
         // It is stored again under the parcel identity once it is complete, at the end.
         int reservation = identityMap.reserve();
         CalendarEntity entity = new CalendarEntity();
         identityMap.put(reservation, entity);
         // CalendarDate values are read with this class's class loader. A null written by
         // writeParcelable comes back as null.
         entity.date = (CalendarDate)parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
         String countryName = parcel.readString();
         Country country;
         // A null string marks a missing Country. Any other string must be a name Country.valueOf
         // accepts.
         if (countryName == null) {
            country = null;
         } else {
            country = Country.valueOf(countryName);
         }

         entity.country = country;
         entity.lastUpdateDate = (CalendarDate)parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
         String importanceName = parcel.readString();
         Importance importance;
         if (importanceName == null) {
            importance = null;
         } else {
            importance = Importance.valueOf(importanceName);
         }

         entity.importance = importance;
         entity.groupId = parcel.readInt();
         entity.periodName = parcel.readString();
         int childCount = parcel.readInt();
         ArrayList childList;
         // A count of -1 stands for a null child list. Otherwise each child is read by a recursive
         // call sharing identityMap, so children already seen resolve to the same objects.
         if (childCount < 0) {
            childList = null;
         } else {
            childList = new ArrayList(childCount);

            for(int i = 0; i < childCount; ++i) {
               childList.add(read(parcel, identityMap));
            }
         }

         entity.childList = childList;
         entity.countryId = parcel.readInt();
         entity.sentDate = (CalendarDate)parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
         entity.countryCode = parcel.readString();
         entity.id = parcel.readInt();
         entity.event = parcel.readString();
         entity.periodId = parcel.readInt();
         entity.actual = parcel.readString();
         entity.marketEffect = parcel.readInt();
         boolean visible;
         // Booleans are stored as ints. Only 1 reads as true; any other value reads as false.
         if (parcel.readInt() == 1) {
            visible = true;
         } else {
            visible = false;
         }

         entity.visible = visible;
         entity.previous = parcel.readString();
         entity.descId = parcel.readInt();
         entity.tsiString = parcel.readString();
         entity.forecast = parcel.readString();
         boolean hasInfo;
         if (parcel.readInt() == 1) {
            hasInfo = true;
         } else {
            hasInfo = false;
         }

         entity.hasInfo = hasInfo;
         entity.flagUrl = parcel.readString();
         entity.parentId = parcel.readInt();
         entity.kriter = parcel.readInt();
         entity.tsiInt = parcel.readInt();
         boolean hasChild;
         if (parcel.readInt() == 1) {
            hasChild = true;
         } else {
            hasChild = false;
         }

         entity.hasChild = hasChild;
         entity.sendStatus = parcel.readInt();
         entity.countryName = parcel.readString();
         entity.detail = parcel.readString();
         entity.commentary = parcel.readString();
         int statusValue = parcel.readInt();
         boolean status = false;
         if (statusValue == 1) {
            status = true;
         }

         entity.status = status;
         // Registering under the parcel identity only at this point means later references to this
         // identity in the same parcel return this entity.
         identityMap.put(identity, entity);
         return entity;
      }
   }

   public static void write(CalendarEntity entity, Parcel parcel, int flags, IdentityCollection identityMap) {
      // An identity of -1 means the entity has not been written in this context. Otherwise only
      // its identity is written, and read will look it up.
      int identity = identityMap.getKey(entity);
      if (identity != -1) {
         parcel.writeInt(identity);
      } else {
         // put assigns the identity that read will see first. Every field after it must follow the
         // same order as read.
         parcel.writeInt(identityMap.put(entity));
         parcel.writeParcelable(entity.date, flags);
         Country country = entity.country;
         String importanceName = null;
         String countryName;
         // Enums are written by name, with a null string standing for a null value. read reverses
         // this with valueOf.
         if (country == null) {
            countryName = null;
         } else {
            countryName = entity.country.name();
         }

         parcel.writeString(countryName);
         parcel.writeParcelable(entity.lastUpdateDate, flags);
         Importance importance = entity.importance;
         if (importance != null) {
            importanceName = entity.importance.name();
         }

         parcel.writeString(importanceName);
         parcel.writeInt(entity.groupId);
         parcel.writeString(entity.periodName);
         // A null list is written as -1 so read can tell it apart from an empty list, which is
         // written as 0.
         if (entity.childList == null) {
            parcel.writeInt(-1);
         } else {
            parcel.writeInt(entity.childList.size());
            Iterator iterator = entity.childList.iterator();

            while(iterator.hasNext()) {
               CalendarEntity child = (CalendarEntity)iterator.next();
               // Children go through the same identityMap, so a child already written appears only
               // as its identity.
               write(child, parcel, flags, identityMap);
            }
         }

         parcel.writeInt(entity.countryId);
         parcel.writeParcelable(entity.sentDate, flags);
         parcel.writeString(entity.countryCode);
         parcel.writeInt(entity.id);
         parcel.writeString(entity.event);
         parcel.writeInt(entity.periodId);
         parcel.writeString(entity.actual);
         parcel.writeInt(entity.marketEffect);
         byte visibleValue;
         // true becomes 1 and false becomes 0, matching the readInt() == 1 checks in read.
         if (entity.visible) {
            visibleValue = 1;
         } else {
            visibleValue = 0;
         }

         parcel.writeInt(visibleValue);
         parcel.writeString(entity.previous);
         parcel.writeInt(entity.descId);
         parcel.writeString(entity.tsiString);
         parcel.writeString(entity.forecast);
         byte hasInfoValue;
         if (entity.hasInfo) {
            hasInfoValue = 1;
         } else {
            hasInfoValue = 0;
         }

         parcel.writeInt(hasInfoValue);
         parcel.writeString(entity.flagUrl);
         parcel.writeInt(entity.parentId);
         parcel.writeInt(entity.kriter);
         parcel.writeInt(entity.tsiInt);
         byte hasChildValue;
         if (entity.hasChild) {
            hasChildValue = 1;
         } else {
            hasChildValue = 0;
         }

         parcel.writeInt(hasChildValue);
         parcel.writeInt(entity.sendStatus);
         parcel.writeString(entity.countryName);
         parcel.writeString(entity.detail);
         parcel.writeString(entity.commentary);
         byte statusValue;
         if (entity.status) {
            statusValue = 1;
         } else {
            statusValue = 0;
         }

         parcel.writeInt(statusValue);
      }
   }

   public int describeContents() {
      return 0;
   }

   public CalendarEntity getParcel() {
      return this.calendarEntity$$0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // Each call starts with an empty IdentityCollection, so no identities carry over between
      // parcels.
      write(this.calendarEntity$$0, parcel, flags, new IdentityCollection());
   }
}
