/*
 * Bounded back stack of ScreenElements in three tiers. strongReferences holds the newest elements
 * with strongly held views, with the top at the last index. softReferences holds older elements
 * whose views are soft, newest last. firstElement keeps the first element that overflows the soft
 * tier while that slot is empty. push demotes from the bottom of the strong tier past
 * maxStrongSize and drops from the soft tier past maxSoftSize, while pop refills the strong tier
 * from the newest soft element. Searches and clears walk the strong tier, then the soft tier, then
 * firstElement, and the whole structure is Parcelable.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Parcel;
import android.os.Parcelable;

import app.logging.LogFacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * bu listede güçlü ve yumuşak olmak üzere iki bölüm var
 * * üst taraf güçlü elemanlardan alt taraf yumuşak elemanlardan oluşuyor
 */
public class ScreenElementStack implements Parcelable {
    public static final Parcelable.Creator<ScreenElementStack> CREATOR = new Parcelable.Creator<ScreenElementStack>() {
        @Override
        public ScreenElementStack createFromParcel(Parcel source) {
            return new ScreenElementStack(source);
        }

        @Override
        public ScreenElementStack[] newArray(int size) {
            return new ScreenElementStack[size];
        }
    };
    /**
     * Guards the tier lists and firstElement in the search, clear, push and pop methods.
     */
    private final Object lock = new Object();
    private int maxStrongSize;
    private int maxSoftSize;
    private List<ScreenElement> strongReferences;
    private List<ScreenElement> softReferences;
    /**
     * Bottom anchor. push sets it only when it is null, so later overflow elements are dropped.
     * pop, getAndRemove and the clear methods remove it.
     */
    private ScreenElement firstElement;
    private boolean debuggable = false;

    public ScreenElementStack(int strong, int weak, boolean debuggable) {
        // The weak argument sets the soft-tier limit. Capacities are one above the limits because
        // push holds one extra element before demoting.
        maxStrongSize = strong;
        maxSoftSize = weak;
        firstElement = null;
        this.debuggable = debuggable;
        strongReferences = new ArrayList<>(maxStrongSize + 1);
        softReferences = new ArrayList<>(maxSoftSize + 1);
    }

    public void clear() {
        // Leaves firstElement in place and returns nothing, unlike clearAll.
        strongReferences.clear();
        softReferences.clear();
    }

    /**
     * tamamen tüm elemanları siler ve geriye döndürür
     *
     * @return temizlenen elemanlar
     *
     * @see #clearTop(String, Class)   //Eleman bulununcaya dek siler
     * @see #clearAllWithCondition(ClearCondition)  //belli koşula uyan tüm elemanları temizler
     */
    public List<ScreenElement> clearAll() {

        // Each removed element is inserted at index 0. For strong [S0,S1], soft [W0,W1] and
        // firstElement F, the result is [F, W1, W0, S1, S0].
        List<ScreenElement> array = new ArrayList<>();
        synchronized (lock) {
            Iterator<ScreenElement> iterator = strongReferences.iterator();
            while (iterator.hasNext()) {
                ScreenElement screenElement = iterator.next();
                array.add(0, screenElement);
                iterator.remove();
            }
            iterator = softReferences.iterator();
            while (iterator.hasNext()) {
                ScreenElement screenElement = iterator.next();
                array.add(0, screenElement);
                iterator.remove();
            }
            if (firstElement != null) {
                array.add(0, firstElement);
                firstElement = null;
            }
        }
        return array;
    }


    /**
     * Tüm eleman içerisinde bir koşul the uyan tüm elemanları temizler
     *
     * @param clearCondition eleman içerisinde ne arandığını bu sağlar
     *
     * @return sırayla temizlene elemanların array listi
     *
     * @see #clearAll() kondisyonu olmadan tüm elemanları siler
     * @see #clearTopWithCondition(ClearCondition, String, Class) //Eleman bulununcaya dek koşula uyanları siler
     */
    public List<ScreenElement> clearAllWithCondition(ClearCondition clearCondition) {
        // Same walk and result order as clearAll, but only elements for which willRemoved is true
        // are taken; the rest keep their positions.
        List<ScreenElement> array = new ArrayList<>();
        synchronized (lock) {
            Iterator<ScreenElement> iterator = strongReferences.iterator();
            while (iterator.hasNext()) {
                ScreenElement screenElement = iterator.next();
                if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                    array.add(0, screenElement);
                    iterator.remove();
                }
            }
            iterator = softReferences.iterator();
            while (iterator.hasNext()) {
                ScreenElement screenElement = iterator.next();
                if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                    array.add(0, screenElement);
                    iterator.remove();
                }
            }
            if (firstElement != null) {
                if (clearCondition.willRemoved(firstElement.getTag(), firstElement.getScreenViewClass())) {
                    array.add(0, firstElement);
                    firstElement = null;
                }
            }
        }
        return array;
    }

    /**
     * Koşula uyan elemanları temizler
     * <p/>
     * çalışma mantığı şu şekilde;
     * strong elemanlar sırayla gezilir, koşula uyanlar silinir, aranan eleman bulununca durulur.
     * eleman bulunamamış ise soft elemanlar ve ilk eleman da koşula göre temizlenir.
     *
     * @param clearCondition eleman içerisinde ne arandığını bu sağlar
     *
     * @return sırayla temizlene elemanların array listi
     *
     * @see #clearTop(String, Class)
     * @see #clearAllWithCondition(ClearCondition)
     */
    public List<ScreenElement> clearTopWithCondition(ClearCondition clearCondition, String tag, Class<? extends ScreenView> screenViewClass) {
        List<ScreenElement> array = new ArrayList<>();
        synchronized (lock) {
            // The strong tier is walked from index 0, the oldest strong element, upward. The first
            // element that matches the tag and class stops the walk whether or not the condition
            // removed it, and elements above it are untouched.
            Iterator<ScreenElement> iterator = strongReferences.iterator();
            boolean isFound = false;
            while (iterator.hasNext()) {
                ScreenElement screenElement = iterator.next();
                if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                    array.add(0, screenElement);
                    iterator.remove();
                }
                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    isFound = true;
                    break;
                }
            }
            // With no match in the strong tier, the whole soft tier and firstElement are also
            // filtered.
            if (!isFound) { //önce strongda ara yoksa soft a geç bak sonra
                iterator = softReferences.iterator();
                while (iterator.hasNext()) {
                    ScreenElement screenElement = iterator.next();
                    if (clearCondition.willRemoved(screenElement.getTag(), screenElement.getScreenViewClass())) {
                        array.add(0, screenElement);
                        iterator.remove();
                    }
                }
            }
            if (!isFound && firstElement != null) {
                if (clearCondition.willRemoved(firstElement.getTag(), firstElement.getScreenViewClass())) {
                    array.add(0, firstElement);
                    firstElement = null;
                }
            }
        }
        return array;
    }


    /**
     * bize yollanan screenViewClass, bu listenin içerisindeyse true aksi halde false döner
     *
     * @return true liste içinde varsa,
     * false liste içinde yoksa
     */
    public boolean contains(Class<? extends ScreenView> screenViewClass) {
        // A null tag makes the search match by class alone.
        return get(null, screenViewClass) != null;
    }

    /**
     * bize yollanan screenViewClass, bu listenin içerisindeyse true aksi halde false döner
     *
     * @return true liste içinde varsa,
     * false liste içinde yoksa
     */
    public boolean contains(String tag, Class<? extends ScreenView> screenViewClass) {
        ScreenElement arrayItem = get(tag, screenViewClass);
        return arrayItem != null;
    }

    public ScreenElement get(String tag, Class<? extends ScreenView> screenViewClass) {
        synchronized (lock) {
            // Search order is the strong tier from index 0, then the soft tier from index 0, then
            // firstElement. The first hit wins, so among duplicates the oldest strong one is
            // returned.
            Iterator<ScreenElement> iterator = strongReferences.iterator();

            while (iterator.hasNext()) {
                ScreenElement element = iterator.next();
                if (element.equalToTagOptional(tag, screenViewClass)) {
                    return element;
                }
            }

            iterator = softReferences.iterator();

            while (iterator.hasNext()) {
                ScreenElement element = iterator.next();
                if (element.equalToTagOptional(tag, screenViewClass)) {
                    return element;
                }
            }

            if (firstElement != null) {
                if (firstElement.equalToTagOptional(tag, screenViewClass)) {
                    return firstElement;
                }
            }
        }
        return null;
    }

    public ScreenElement getAndRemove(String tag, Class<? extends ScreenView> screenViewClass) {
        synchronized (lock) {
            // Same search order as get. The found element leaves its tier with no refill from the
            // other tiers, so the strong tier can drop below its limit.
            Iterator<ScreenElement> iterator = strongReferences.iterator();

            while (iterator.hasNext()) {
                ScreenElement element = iterator.next();
                if (element.equalToTagOptional(tag, screenViewClass)) {
                    iterator.remove();
                    return element;
                }
            }

            iterator = softReferences.iterator();

            while (iterator.hasNext()) {
                ScreenElement element = iterator.next();
                if (element.equalToTagOptional(tag, screenViewClass)) {
                    iterator.remove();
                    return element;
                }
            }

            // The bottom element is returned and removed, like matches in the strong or soft
            // lists.
            if (firstElement != null) {
                if (firstElement.equalToTagOptional(tag, screenViewClass)) {
                    ScreenElement select = firstElement;
                    firstElement = null;
                    return select;
                }
            }
        }
        return null;
    }

    public boolean isEmpty() {
        // Looks at the strong tier alone; size() also counts the soft tier and firstElement.
        return strongReferences.isEmpty();
    }

    public ScreenElement lastElement() {
        synchronized (lock) {
            // Returns the top of the strong tier without removing it. When that tier is empty, it
            // returns firstElement, never a soft element.
            if (strongReferences.size() > 0) {
                return strongReferences.get(strongReferences.size() - 1);
            }

            if (firstElement != null) {
                return firstElement;
            }
            return null;
        }
    }

    public void log(String header) {
        // Prints each tier from top to bottom, and only when debuggable is true.
        if (debuggable) {
            LogFacade.warn("SoftableDeque", "LogStart: " + header);
            for (int i = strongReferences.size() - 1; i >= 0; i--) {
                ScreenElement arrayItem = strongReferences.get(i);
                LogFacade.verbose("SoftableDeque", i + ". Strong: " + arrayItem);
            }
            for (int i = softReferences.size() - 1; i >= 0; i--) {
                ScreenElement arrayItem = softReferences.get(i);
                LogFacade.verbose("SoftableDeque", i + ". Soft: " + arrayItem);
            }

            LogFacade.verbose("SoftableDeque", "FirstElement: " + firstElement);

            LogFacade.warn("SoftableDeque", "LogEnd: " + header);
        }
    }

    /**
     * en üstteki elemanı verir
     *
     * @return eleman yoksa null döner
     */
    public ScreenElement pop() {
        synchronized (lock) {

            // Before taking the top, the newest soft element is made strong and put at index 0,
            // the bottom of the strong tier, so the strong tier stays full. For example, with
            // strong [D,E], soft [B,C] and firstElement A, C moves down to give [C,D,E]. E is
            // returned, leaving strong [C,D] and soft [B].
            if (softReferences.size() > 0) {
                ScreenElement softElement = softReferences.remove(softReferences.size() - 1);
                // If the view was collected while soft, the element has no view until one is built
                // again.
                softElement.makeStrong();
                strongReferences.add(0, softElement);
            }

            if (strongReferences.size() > 0) {

                int last_element_pos = strongReferences.size() - 1;
                ScreenElement select = this.strongReferences.get(last_element_pos);
                strongReferences.remove(last_element_pos);
                return select;

            } else if (firstElement != null) {

                ScreenElement select = firstElement;
                firstElement = null;
                return select;

            }
            return null;
        }
    }

    /**
     * yeni bir eleman ekler, yeni eleman eklenme işlemi ve yumuşak elemana atılma işlemi sonrasında listede 3 değer
     * tutabilinir -> Güçlü+YumuşakWeak+softArraItem
     *
     * @param element eklenecek yeni eleman
     *
     * @return aynı eleman
     */
    public ScreenElement push(ScreenElement element) {

        synchronized (lock) {
            // Example with maxStrongSize 2 and maxSoftSize 1. Pushing A, B, C gives strong [B,C]
            // and soft [A]. Pushing D makes soft [A,B], so A becomes firstElement and soft is [B].
            // Pushing E makes soft [B,C]; B is dropped because firstElement is already A, leaving
            // soft [C].
            strongReferences.add(element);
            if (strongReferences.size() > maxStrongSize) {
                ScreenElement softElement = strongReferences.remove(0);
                softElement.makeSoft();
                softReferences.add(softElement);
                if (softReferences.size() > maxSoftSize) {
                    ScreenElement pos = softReferences.remove(0);
                    if (firstElement == null) {
                        firstElement = pos;
                    }
                }
            }
            return element;
        }
    }

    /**
     * verilen yığının durumunu alır ve elemanların screenView referanslarını temizler
     */
    public void restore(ScreenElementStack arrayList) {

        // Takes over the other stack's list objects rather than copies, so both instances share
        // them afterwards; debuggable keeps this stack's own value.
        maxSoftSize = arrayList.maxSoftSize;
        maxStrongSize = arrayList.maxStrongSize;
        firstElement = arrayList.firstElement;

        strongReferences = arrayList.strongReferences;
        softReferences = arrayList.softReferences;

        // Views are dropped from every element, so each view has to be built again from its class
        // and Bundle.
        for (int i = 0; i < strongReferences.size(); i++) {
            strongReferences.get(i).makeNull();
        }
        for (int i = 0; i < softReferences.size(); i++) {
            softReferences.get(i).makeNull();
        }

        if (firstElement != null) {
            firstElement.makeNull();
        }

    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public int size() {
        // Counts all three tiers: for example, 2 strong, 1 soft and a firstElement give 4.
        int count = strongReferences.size() + softReferences.size();
        if (firstElement != null) {
            count++;
        }
        return count;
    }

    /**
     * strong elemanlar sırayla gezilip silinir, aranan eleman bulununca durulur
     *
     * @return silinen elemanlar.
     * <p/>
     * Eleman bulunamamış ise soft elemanlar ve ilk eleman da silinir
     *
     * @see #clearAll()
     * @see #clearAllWithCondition(ClearCondition)
     */
    public List<ScreenElement> clearTop(String tag, Class<? extends ScreenView> screenViewClass) {

        List<ScreenElement> array = new ArrayList<>();

        synchronized (lock) {
            // Walks the strong tier from index 0 upward, removing each element up to and including
            // the first match, then stops. With no match, the soft tier and firstElement are
            // removed too, which empties the stack. Removed elements are prepended, so a found
            // match is first in the result.
            boolean isFound = false;

            Iterator<ScreenElement> iterator = strongReferences.iterator();

            while (iterator.hasNext()) {
                ScreenElement screenElement = iterator.next();
                array.add(0, screenElement);
                iterator.remove();

                if (screenElement.equalToTagOptional(tag, screenViewClass)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                iterator = softReferences.iterator();
                while (iterator.hasNext()) {
                    ScreenElement screenElement = iterator.next();
                    array.add(0, screenElement);
                    iterator.remove();
                }
            }

            if (!isFound) {
                if (firstElement != null) {
                    array.add(0, firstElement);
                    firstElement = null;
                }
            }

            return array;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor. debuggable and the lock are not
        // written, so an unparcelled stack starts with debuggable false and its own lock.
        dest.writeInt(this.maxStrongSize);
        dest.writeInt(this.maxSoftSize);
        dest.writeTypedList(this.strongReferences);
        dest.writeTypedList(this.softReferences);
        dest.writeParcelable(this.firstElement, 0);
    }

    @Override
    public String toString() {
        return "";
    }

    protected ScreenElementStack(Parcel in) {
        this.maxStrongSize = in.readInt();
        this.maxSoftSize = in.readInt();
        this.strongReferences = in.createTypedArrayList(ScreenElement.CREATOR);
        this.softReferences = in.createTypedArrayList(ScreenElement.CREATOR);
        // Elements come back with new ids and no views, and firstElement may be null.
        this.firstElement = in.readParcelable(ScreenElement.class.getClassLoader());
    }


}
