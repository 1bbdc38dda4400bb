/*
 * Rebuilds a Scope from a SafeParcel-encoded Parcel by reading tagged fields until the object's
 * end position. Unknown fields are skipped, and the scope URI read becomes the new Scope; if none
 * is read, it stays null.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads the object header and returns the absolute position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        String scopeUri = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // The field id sits in the low 16 bits of the header: 1 is the version, 2 the scope
            // URI, and others are skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    scopeUri = SafeParcelReader.createString(in, header);
                    continue;
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    continue;
                default:
                   SafeParcelReader.skipUnknownField(in, header);

            }
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(in, end);
        return new Scope(scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed Scope array of the requested size with null entries.
        return new Scope[size];
    }
}
