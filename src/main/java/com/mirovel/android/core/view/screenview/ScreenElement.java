/*
 * One entry of a screen stack: it remembers which ScreenView class to build, an optional tag, a
 * saved-state Bundle and a process-local id. It holds the built view strongly, softly through a
 * SoftReference, or not at all. makeSoft, makeStrong and makeNull move the view between these
 * holds, and getScreenView reads whichever hold is set. Parcelling keeps only the tag, the class
 * name and the Bundle, so an unparcelled element gets a new id and has no view until
 * createAndGetScreenView builds one.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.logging.LogFacade;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class ScreenElement implements Parcelable
{

    /**
     * Unmarshalling goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ScreenElement> CREATOR = new Parcelable.Creator<ScreenElement>()
    {
        @Override
        public ScreenElement createFromParcel(Parcel source)
        {
            return new ScreenElement(source);
        }

        @Override
        public ScreenElement[] newArray(int size)
        {
            return new ScreenElement[size];
        }
    };

    public static final String EXTRAS_EXCEPTION = "EXTRAS_EXCEPTION";
    private static final String TAG = "ScreenElement";
    private Bundle savedBundle;
    private Class<? extends ScreenView> screenViewClass;
    private int id;
    private ScreenView screenView;
    private SoftReference<ScreenView> screenViewSoft;
    private String tag;

    private String softDate;

    private ScreenElement(String tag, Class<? extends ScreenView> screenViewClass, Bundle savedBundle)
    {
        this.screenViewClass = screenViewClass;
        this.savedBundle = savedBundle;
        // Ids come from a static counter, so the first element created in a process gets 101, the
        // next 102, and so on.
        this.id = IDGenerator.getId();
        this.tag = tag;
    }

    public static ScreenElement create(String tag, Class<? extends ScreenView> screenViewClass, Bundle savedBundle)
    {
        return new ScreenElement(tag, screenViewClass, savedBundle);
    }

    private String getStackTraceString(Exception ex)
    {
        // Returns an empty string if writing the trace fails.
        String s = "";
        try
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            s = sw.toString();
            sw.close();
            pw.close();
        }
        catch (Exception e)
        {
            LogFacade.logThrowable(TAG, e);
        }

        return s;
    }

    /**
     * Geriye yeni ScreenView döndürür. Oluşturma sırasında exception fırlarsa ScreenView fallbackClass ile
     * oluşturulur, o da başarısız olursa düz bir ScreenView döndürülür.
     */
    public ScreenView createAndGetScreenView(ScreenProperties screenProperties, Class<? extends ScreenView> fallbackClass)
    {
        LogFacade.info(TAG, "createAndGetScreenView");

        // The properties carry this element's id into whichever view is built below, including the
        // fallback views.
        screenProperties.setId(getId());

        try
        {
            // Only the strong field is consulted here; a view that is already held strongly is
            // reused.
            if (screenView == null)
            {
                // Reflection needs a (ScreenProperties, Bundle) constructor on the class. A
                // missing constructor, or one that throws, lands in the catch.
                screenView = screenViewClass.getDeclaredConstructor(ScreenProperties.class, Bundle.class).newInstance(screenProperties, savedBundle);
            }
            return screenView;
        }
        catch (Exception e)
        {
            LogFacade.logThrowable(TAG, e);
            LogFacade.logThrowableUntagged(e);

            try
            {
                // Gives the fallback a non-null Bundle, which is also kept for later calls.
                if (savedBundle == null)
                {
                    savedBundle = new Bundle();
                }
                screenView = fallbackClass.getDeclaredConstructor(ScreenProperties.class, Bundle.class).newInstance(screenProperties, savedBundle);
                return screenView;
            }
            catch (Exception innerException)
            {
                LogFacade.logThrowable(TAG, innerException);
                LogFacade.logThrowableUntagged(innerException);
            }


            // Last resort: a plain ScreenView. It is not stored in screenView, so the next call
            // tries the class again.
            return new ScreenView(screenProperties, savedBundle);
        }
    }

    public boolean equalTo(String tag, Class<? extends ScreenView> screenViewClass)
    {

        // A null or empty tag, or a null class, gives false. Otherwise both the tag and the class
        // must be equal.
        return !(tag == null || tag.length() == 0 || screenViewClass == null) && tag.equals(this.tag) && screenViewClass.equals(this.screenViewClass);

    }

    public boolean equalToTagOptional(String tag, Class<? extends ScreenView> screenViewClass)
    {

        // With no tag, the class alone decides: an element ("a", X) matches (null, X) and ("", X).
        // With tag "b", it goes through equalTo.
        if (tag == null || tag.length() == 0)
        {
            return screenViewClass.equals(this.screenViewClass);
        }
        else
        {
            return equalTo(tag, screenViewClass);
        }
    }

    public int getId()
    {
        return id;
    }

    public Bundle getSavedBundle()
    {
        return savedBundle;
    }

    public ScreenView getScreenView()
    {
        //strong eleman ise soft referans null olacak
        if (screenView == null && screenViewSoft != null)
        {
            // Returns the soft referent, which is null once the collector has cleared it.
            return screenViewSoft.get();
        }
        return screenView;
    }

    public Class<? extends ScreenView> getScreenViewClass()
    {
        return screenViewClass;
    }

    public String getTag()
    {
        return tag;
    }

    /**
     * Üst elemana yiyecek referansları soft reference yaptığımızdan buradaki elemanları tamamiyle kaldırıyoruz.
     */
    public void makeNull()
    {
        // Clears both holds, so no view is reachable through this element afterwards;
        // ScreenElementStack.restore calls this.
        if (screenViewSoft != null)
        {
            screenViewSoft.clear();
        }
        screenView = null;
        screenViewSoft = null;

    }

    public void makeSoft()
    {
        // If screenView was null, the SoftReference holds null.
        screenViewSoft = new SoftReference<>(screenView);
        screenView = null;

        Date date = new Date();
        // Records when the view went soft as H:MM:SS, with padded minutes and seconds but unpadded
        // hours, for example 9:05:07.
        softDate = date.getHours() + ":" + (date.getMinutes() < 10 ? "0" + date.getMinutes() : date.getMinutes()) + ":" + (date.getSeconds() < 10 ? "0" + date.getSeconds() : date.getSeconds());
    }

    /**
     * softrefererans aruzanlıdır, bu fonksiyon onu strong yapar.
     */
    public void makeStrong()
    {
        if (screenViewSoft != null)
        {
            // If the collector already cleared the referent, screenView ends up null. With no soft
            // hold, the strong field is left as it is.
            screenView = screenViewSoft.get();
            screenViewSoft.clear();
            screenViewSoft = null;
        }
    }

    public void setSavedBundle(Bundle savedBundle)
    {
        this.savedBundle = savedBundle;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only the tag, the class name and the Bundle are written, in the order the Parcel
        // constructor reads them; the view and the id are not kept.
        dest.writeString(this.tag);
        dest.writeString(this.screenViewClass.getName());
        dest.writeBundle(this.savedBundle);
    }

    @Override
    public String toString()
    {
        return "";
    }

    protected ScreenElement(Parcel in)
    {
        this.tag = in.readString();
        try
        {
            // An unknown class name falls back to ScreenView.class.
            this.screenViewClass = (Class<? extends ScreenView>) Class.forName(in.readString());
        }
        catch (ClassNotFoundException e)
        {
            this.screenViewClass = ScreenView.class;
            LogFacade.logThrowableUntagged(e);
            LogFacade.logThrowable(TAG, e);
        }

        this.savedBundle = in.readBundle();

        if (savedBundle != null)
        {
            // The Bundle gets the view class's loader so that Parcelable values inside it can be
            // read back.
            this.savedBundle.setClassLoader(this.screenViewClass.getClassLoader());
        }

        this.screenView = null;
        this.screenViewSoft = null;
        // The id is not parcelled, so each unparcelled element draws a fresh one.
        this.id = IDGenerator.getId();
        LogFacade.wtf(TAG, "createFromParcel: " + this);
    }


    private static class IDGenerator
    {

        /**
         * Starts at 100 and increments before returning; because it is atomic, concurrent
         * creations never share an id.
         */
        private static AtomicInteger id = new AtomicInteger(100);

        private static int getId()
        {
            return id.incrementAndGet();
        }
    }
}
