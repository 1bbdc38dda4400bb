/*
 * Checks that ScopeCreator rebuilds a Scope from a Parcel, both one written by Scope itself and
 * one laid out by hand with an extra field, and that newArray returns a typed Scope array.
 */
package parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ScopeCreator reads back a Scope that was written to a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class ScopeCreatorTest {

    private static final String URI = "https://www.googleapis.com/auth/drive.file";

    @Test
    public void readsBackAWrittenScopeAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        new Scope(URI).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(URI, ((Scope) new ScopeCreator().createFromParcel(parcel)).getScopeUri());

        parcel = Parcel.obtain();
        // Field 1 is an int, field 7 a long the reader does not know, and field 2 the URI; the
        // unknown field must be skipped by its size.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeLong(parcel, 7, 42L);
        SafeParcelWriter.writeString(parcel, 2, URI, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals(URI, ((Scope) new ScopeCreator().createFromParcel(parcel)).getScopeUri());
        // Position equal to size shows the whole object, unknown field included, was read.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        Object[] scopes = new ScopeCreator().newArray(3);
        assertEquals(Scope[].class, scopes.getClass());
        assertEquals(3, scopes.length);
    }
}
