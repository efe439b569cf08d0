package app.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/** A class isolating the default PROTOBUF instance of the `Map<String, String>` field. */
public abstract class StringMapDefaults {
    /**
     * Key and value are both STRING wire fields; an entry that omits either reads back as its
     * empty default.
     */
    public static final MapEntryLite<String, String> DEFAULT_ENTRY =
            MapEntryLite.newDefaultInstance(
                    WireFormat.FieldType.STRING,
                    /*keyDefaultValue=*/"",
                    WireFormat.FieldType.STRING,
                    /*valueDefaultValue=*/"");
}
